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
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    @Test
    public void theManifestsLauncherOpensTheLoginForm() throws Exception {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        EditText phone = activity.findViewById(R.id.login_edit_phone);
        EditText code = activity.findViewById(R.id.login_edit_code);
        assertEquals(View.VISIBLE, phone.getVisibility());
        assertEquals(View.VISIBLE, code.getVisibility());
        assertTrue(activity.findViewById(R.id.login_edit_code_button).isShown());
        assertFalse(activity.findViewById(R.id.login_bottom_button).isEnabled());
    }
}
