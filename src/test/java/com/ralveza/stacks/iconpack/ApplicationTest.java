/*
 * Checks that the running application is AdmobApplication and that the settings it created stay
 * available through BaseApplication.getConfiguration, with STYLE_4 and all three options turned
 * on.
 */
package com.ralveza.stacks.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ralveza.stacks.iconpack.applications.AdmobApplication;
import com.ralveza.stacks.iconpack.applications.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    @Test
    public void theManifestApplicationKeepsTheSettingsItCreated() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof AdmobApplication);
        BaseApplication.Settings settings = BaseApplication.getConfiguration();
        assertEquals(BaseApplication.Style.STYLE_4, settings.style);
        assertTrue(settings.primaryOption && settings.secondaryOption && settings.tertiaryOption);
    }
}
