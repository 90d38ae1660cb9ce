package app.platform;

import java.util.Set;

// Built from the registered components and the shared DeviceInfo.
public class ComponentImpl {
    public final Set components;

    public final DeviceInfo deviceInfo;

    public ComponentImpl(Set components, DeviceInfo deviceInfo) {
        this.components = components;
        this.deviceInfo = deviceInfo;
    }
}
