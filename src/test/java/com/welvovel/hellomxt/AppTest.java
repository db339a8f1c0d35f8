package com.welvovel.hellomxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @Test
    public void theApplicationOfTheManifestStartsAndKeepsItsContextPreferencesAndVersion() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app, App.getContext());
        assertSame(app, App.getIntance());
        assertNotNull(App.settings);
        assertNotNull(App.editor);
        assertEquals(BuildConfig.VERSION_NAME, App.AppVersion);
    }
}
