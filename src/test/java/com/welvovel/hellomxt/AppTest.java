/*
 * Checks that the manifest's Application starts under the runner and fills App's statics. One
 * instance must stand behind getContext and getIntance, the preferences must be set, and
 * AppVersion must equal the build's version name.
 */
package com.welvovel.hellomxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AppTest extends JobTest {

    @Test
    public void theApplicationOfTheManifestStartsAndKeepsItsContextPreferencesAndVersion() {
        App app = app();
        assertSame(app, App.getContext());
        assertSame(app, App.getIntance());
        assertNotNull(App.settings);
        assertNotNull(App.editor);
        assertEquals(BuildConfig.VERSION_NAME, App.AppVersion);
    }
}
