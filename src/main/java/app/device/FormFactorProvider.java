package app.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.Set;

import app.components.ComponentContainer;
import app.components.ComponentContext;
import app.components.ComponentFactory;
import app.platform.Component;
import app.platform.ComponentImpl;
import app.platform.ComponentRegistry;
import app.platform.DeviceInfo;

/**
 Component factory for ComponentImpl that also reports the device form factor.
*/
public final class FormFactorProvider
	  implements ComponentRegistry.ComponentRegistrar, ComponentFactory {
	/**
	 * Both instances are separate objects of the same stateless class, so either can serve as
	 * registrar or factory.
	 */
	public static final FormFactorProvider componentInstance = new FormFactorProvider();
	public static final FormFactorProvider formFactorInstance = new FormFactorProvider();

	// Builds the implementation from all registered components and the shared DeviceInfo,
	// creating that instance lazily with double-checked locking.
	@Override
	public Object createComponent(ComponentContext context) {
		// Every registered Component is handed to the implementation, so an empty set gives an
		// implementation with no components.
		Set components = ((ComponentContainer) context).getAll(Component.class);
		DeviceInfo deviceInfo = DeviceInfo.instance;
		if (deviceInfo == null) {
			synchronized (DeviceInfo.class) {
				// Re-read inside the lock so two threads racing past the first null check still
				// share one DeviceInfo.
				deviceInfo = DeviceInfo.instance;
				if (deviceInfo == null) {
					deviceInfo = new DeviceInfo();
					DeviceInfo.instance = deviceInfo;
				}
			}
		}
		return new ComponentImpl( components, deviceInfo );
	}

	// Extracts the form factor from the system features; empty if none matches.
	@Override
	public String getFormFactor(Object value) {
		Context c = (Context) value;
		String deviceType = "";
		int sdkVersion = Build.VERSION.SDK_INT;
		// Checks run in a fixed order and the first match wins, so a device reporting both
		// television and watch is "tv".
		if (c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEVISION)) {
			deviceType = "tv";
		} else if (sdkVersion >= Build.VERSION_CODES.KITKAT_WATCH
			  && c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH)) {
			deviceType = "watch";
		} else if (sdkVersion >= Build.VERSION_CODES.M
			  && c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
			deviceType = "auto";
		} else if (sdkVersion >= Build.VERSION_CODES.O
			  && c.getPackageManager().hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
			deviceType = "embedded";
		}
		// Empty string, never null, when no feature matches.
		return deviceType;
	}
}
