/*
 * Checks that the manifest's launch intent resolves to LoginActivity, and that opening it shows
 * the phone and code fields and the code button. JobTest's app() and open() supply the package
 * manager and the running activity.
 */
package com.welvovel.hellomxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;

import org.junit.Test;

public class LauncherTest extends JobTest {

    @Test
    public void theManifestsLauncherOpensTheLoginForm() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = open(launch);
        EditText phone = activity.findViewById(R.id.login_edit_phone);
        EditText code = activity.findViewById(R.id.login_edit_code);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, code.getVisibility());
        assertTrue(activity.findViewById(R.id.login_edit_code_button).isShown());
        // Nothing has been typed here, so this fixes the bottom button's disabled state for a
        // fresh form.
        assertFalse(activity.findViewById(R.id.login_bottom_button).isEnabled());
    }
}
