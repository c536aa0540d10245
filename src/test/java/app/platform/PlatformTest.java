/*
 * Robolectric tests for the platform layer. One test checks that the Android components report
 * themselves available, expose a poster, and tell the test thread apart from a newly started
 * thread. The other checks that the version-aware provider hands back the modern component and
 * compares the emulated SDK level against thresholds.
 */
package app.platform;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.compat.VersionAwareProvider;
import app.modern.ModernComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Test
    public void componentsAreAvailableAndTellTheMainThread() throws Exception {
        assertTrue(AndroidComponents.isAvailable());
        AndroidComponents components = AndroidComponents.getInstance();
        assertNotNull(components.poster);
        assertTrue(components.support.isMainThread());
        // The one-element array lets the lambda store a result that the test thread reads after
        // join. It starts as true, so a lambda that never ran would fail the assertFalse.
        boolean[] onOther = {true};
        Thread other = new Thread(() -> onOther[0] = components.support.isMainThread());
        other.start();
        other.join();
        assertFalse(onOther[0]);
    }

    @Test
    public void providerPicksTheModernComponentOnNewSdks() {
        VersionAwareProvider provider = new VersionAwareProvider();
        assertTrue(provider.create() instanceof ModernComponent);
        assertTrue(provider.isSdkAtLeast(34));
        assertFalse(provider.isSdkAtLeast(99));
    }
}
