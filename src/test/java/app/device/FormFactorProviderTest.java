/*
 * Robolectric tests for FormFactorProvider, covering three things. The first is the form-factor
 * string chosen from the device's system features. The second is what the two shared instances
 * build from registered components. The third is the rule that a DetailMessageException message
 * may not be empty.
 */
package app.device;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;
import app.components.RegisteredComponents;
import app.platform.Component;
import app.platform.ComponentImpl;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class FormFactorProviderTest {
    @Test
    public void formFactorIsTheFirstMatchingFeature() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        FormFactorProvider provider = FormFactorProvider.formFactorInstance;
        // With no system features set, the result is the empty string.
        assertEquals("", provider.getFormFactor(context));
        packages.setSystemFeature(PackageManager.FEATURE_EMBEDDED, true);
        assertEquals("embedded", provider.getFormFactor(context));
        // Features are only ever added, never cleared, so each later assertion shows that the new
        // feature outranks every feature set before it: television over watch over automotive over
        // embedded.
        packages.setSystemFeature(PackageManager.FEATURE_AUTOMOTIVE, true);
        assertEquals("auto", provider.getFormFactor(context));
        packages.setSystemFeature(PackageManager.FEATURE_WATCH, true);
        assertEquals("watch", provider.getFormFactor(context));
        packages.setSystemFeature(PackageManager.FEATURE_TELEVISION, true);
        assertEquals("tv", provider.getFormFactor(context));
    }

    @Test
    public void createComponentGetsAllComponentsAndOneDeviceInfo() {
        Component a = new Component() {};
        Component b = new Component() {};
        ComponentImpl first = (ComponentImpl) FormFactorProvider.componentInstance
                .createComponent(new RegisteredComponents(a, b));
        // The second instance gets no registered components at all, so its component set must come
        // back empty.
        ComponentImpl second = (ComponentImpl) FormFactorProvider.formFactorInstance
                .createComponent(new RegisteredComponents());
        assertEquals(Set.of(a, b), first.components);
        assertTrue(second.components.isEmpty());
        assertNotNull(first.deviceInfo);
        // Components built through two different instances must share one non-null device-info
        // object.
        assertSame(first.deviceInfo, second.deviceInfo);
    }

    @Test
    public void detailMessageMustNotBeEmpty() {
        // An empty message is rejected when the exception is built, and a non-empty one comes back
        // unchanged from getMessage.
        assertThrows(IllegalArgumentException.class, () -> new DetailMessageException(""));
        assertEquals("broken", new DetailMessageException("broken").getMessage());
    }
}
