package app.platform;

// Device information shared by all ComponentImpl instances through instance.
public class DeviceInfo {
    public static volatile DeviceInfo instance;
}
