/*
 * Exercises the settings screen, the my-data screen and log-off against the backend, each test
 * starting from the my page of a fresh number. A click is checked either through the intent it
 * starts or by following into the next activity, and asynchronous results are polled with
 * waitUntil. The avatar test registers Faces on the default EventBus to catch the upload's URL,
 * and unregisters it in a finally block so a failed wait leaves no subscriber behind for later
 * tests.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Bean.FaceUrlBean;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LogOffWebViewActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.RealNameActivity;
import com.welvovel.hellomxt.Main.Main.Activity.SettingMyDataActivity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;

public class SettingsTest extends JobTest {

    @Test
    public void settingsOpenTheirRowsChecksForUpdatesAndQuits() {
        // Given a row id, myPage opens that row's screen, here settings, whose phone label shows
        // the account's number.
        Activity setting = myPage("13822220001", R.id.my_setting_layout);
        assertEquals("13822220001", text(setting, R.id.setting_phone));
        setting.findViewById(R.id.setting_data_layout).performClick();
        Intent data = started(setting, SettingMyDataActivity.class);
        assertEquals("13822220001", data.getStringExtra("phone"));
        // The head URL is the backend's placeholder image because this account has uploaded
        // nothing; the close extra is absent, so the my-data screen keeps its verification rows.
        assertEquals(backend.url() + "img/placeholder.png", data.getStringExtra("head"));
        assertFalse(data.hasExtra("close"));
        setting.findViewById(R.id.setting_logoff_layout).performClick();
        assertEquals("注销协议", started(setting, LogOffWebViewActivity.class).getStringExtra("title"));

        setting.findViewById(R.id.setting_agreement_layout).performClick();
        Activity agreements = next(setting);
        RecyclerView list = agreements.findViewById(R.id.agreement_recyclerView);
        // The agreement list loads asynchronously with three entries, and the second opens the
        // privacy agreement page.
        waitUntil(() -> list.getChildCount() == 3);
        list.getChildAt(1).performClick();
        assertPage(agreements, "《隐私协议》", "page/隐私协议");

        setting.findViewById(R.id.setting_update_layout).performClick();
        // The backend's version is not newer, so the update check ends in the up-to-date toast.
        waitUntil(() -> "当前已是最新版本".equals(lastToast()));

        // Quitting finishes settings, starts login and leaves the stored token as an empty string.
        setting.findViewById(R.id.setting_quit).performClick();
        waitUntil(setting::isFinishing);
        started(setting, LoginActivity.class);
        assertEquals("", new SharedPreferencesUtil(setting).getSP("token"));
    }

    @Test
    public void aForcedUpdateDownloadsTheStandInsApkAndOpensTheInstaller() throws Exception {
        Activity setting = myPage("13822220002", R.id.my_setting_layout);
        // A newer version with an empty second value makes the check fail with a toast; with "1"
        // instead, the check shows the update dialog with its cancel button gone.
        backend.setVersion("9.9.9", "");
        setting.findViewById(R.id.setting_update_layout).performClick();
        waitUntil(() -> "检测失败，请稍后再试".equals(lastToast()));
        backend.setVersion("9.9.9", "1");
        tap(setting.findViewById(R.id.setting_update_layout));
        waitUntil(() -> shownDialog(R.id.util_update_ok) != null);
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, update.findViewById(R.id.util_update_cancel).getVisibility());
        assertEquals("1. 优化借款流程\n2. 修复已知问题", text(update.getWindow().getDecorView(), R.id.util_update_info));
        // Confirming downloads the package and starts the installer while the dialog stays on
        // screen.
        update.findViewById(R.id.util_update_ok).performClick();
        waitUntil(() -> shadowOf(setting).peekNextStartedActivity() != null);
        assertTrue(update.isShowing());
        Intent install = shadowOf(setting).getNextStartedActivity();
        // The installer intent carries the APK MIME type and a path under the app's external files
        // apk folder; the file there holds exactly the text the backend served.
        assertEquals("application/vnd.android.package-archive", install.getType());
        String apk = "Android/data/com.welvovel.hellomxt/files/apk/hellomxt.apk";
        assertTrue(install.getData().getPath().endsWith(apk));
        assertEquals("hellomxt 9.9.9 (stand-in download)\n",
                new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), apk).toPath()), "UTF-8"));
    }

    public static class Faces {
        final List<String> urls = new ArrayList<>();

        @Subscribe
        public void on(FaceUrlBean bean) {
            urls.add(bean.getFaceUrl());
        }
    }

    @Test
    public void myDataUploadsTheAvatarWhichMyPageAndSettingsThenShowAndShowsTheVerifications() throws Exception {
        Activity main = myPage("13822220003");
        main.findViewById(R.id.my_setting_layout).performClick();
        Activity setting = next(main);
        setting.findViewById(R.id.setting_data_layout).performClick();
        Activity data = next(setting);
        // Both verification rows read 去完善 while the account has neither; the real-name row starts
        // verification with type "0", and the asset row starts the loan application.
        waitUntil(() -> text(data, R.id.setting_my_data_asset_text).equals("去完善"));
        assertEquals("去完善", text(data, R.id.setting_my_data_real_name_text));
        data.findViewById(R.id.setting_my_data_real_name_layout).performClick();
        Intent verify = started(data, RealNameActivity.class);
        assertEquals("0", verify.getStringExtra("type"));
        data.findViewById(R.id.setting_my_data_asset_information_layout).performClick();
        started(data, ApplyLoanActivity.class);
        data.findViewById(R.id.setting_my_data_phone_layout).performClick();
        // The phone row opens nothing and only toasts.
        assertEquals("请联系微信客服修改", lastToast());

        data.findViewById(R.id.setting_my_data_head_layout).performClick();
        Faces faces = new Faces();
        // Registered before the picture is picked so the upload's event cannot be missed.
        EventBus.getDefault().register(faces);
        File picture;
        try {
            picture = picked(data, "face.png", 80, 80);
            waitUntil(() -> !faces.urls.isEmpty());
        } finally {
            EventBus.getDefault().unregister(faces);
        }
        // The picked 80 by 80 picture shows on this screen at once, its source bitmap 80 pixels
        // wide.
        assertEquals(80, ((RoundedDrawable) ((ImageView) data.findViewById(R.id.setting_my_data_head_img)).getDrawable()).getSourceBitmap().getWidth());
        // the avatar event: my page and settings load the upload, not the stand-in's placeholder
        waitUntil(() -> centre(main, R.id.my_head_img) == PICTURE && centre(setting, R.id.setting_head_img) == PICTURE);
        // The uploaded URL lies under the backend's files path, and fetching it returns exactly
        // the picked file's bytes.
        assertTrue(faces.urls.get(0).startsWith(backend.url() + "files/face-"));
        byte[] served = HTTP.newCall(new Request.Builder().url(faces.urls.get(0)).build()).execute().body().bytes();
        assertArrayEquals(Files.readAllBytes(picture.toPath()), served);

        data.findViewById(R.id.setting_my_data_nickname_layout).performClick();
        Activity nickname = next(data);
        EditText edit = nickname.findViewById(R.id.setting_my_data_edit_nickname_edit);
        View clear = nickname.findViewById(R.id.setting_my_data_edit_nickname_del);
        // Appending a trailing space leaves only 阿, so the field drops spaces; a non-empty field
        // shows the clear button, and clearing hides it as INVISIBLE rather than GONE.
        edit.getText().append("阿").append(" ");
        assertEquals("阿", edit.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", edit.getText().toString());
        assertEquals(View.INVISIBLE, clear.getVisibility());

        // verified on the real-name screen the row opens: a new visit shows it done
        Activity realName = open(verify);
        verify(realName, "王五", "110101199003077777");
        waitUntil(realName::isFinishing);
        // A fresh visit without close reads the verified state: the real-name row says 已认证 and
        // loses its arrow, while the asset row is still incomplete.
        Intent again = new Intent(setting, SettingMyDataActivity.class).putExtra("phone", "13822220003");
        Activity done = open(again);
        waitUntil(() -> text(done, R.id.setting_my_data_real_name_text).equals("已认证"));
        assertEquals(View.GONE, done.findViewById(R.id.setting_my_data_real_name_img_right).getVisibility());
        assertEquals("去完善", text(done, R.id.setting_my_data_asset_text));

        // The same intent with close "1" hides both verification rows as GONE.
        Activity hidden = open(again.putExtra("close", "1"));
        assertEquals(View.GONE, hidden.findViewById(R.id.setting_my_data_real_name_layout).getVisibility());
        assertEquals(View.GONE, hidden.findViewById(R.id.setting_my_data_asset_information_layout).getVisibility());
    }

    /** The colour at the centre of the picture that the rounded image view shows, 0 while it shows none. */
    private static int centre(Activity screen, int id) {
        // Any drawable that is not a RoundedDrawable, or has no source bitmap, gives 0, so a
        // comparison with the picture's colour fails until the upload is shown.
        Drawable shown = ((ImageView) screen.findViewById(id)).getDrawable();
        Bitmap picture = shown instanceof RoundedDrawable ? ((RoundedDrawable) shown).getSourceBitmap() : null;
        // The sampled pixel is at half width and half height, which for an 80 by 80 picture is
        // (40, 40).
        return picture == null ? 0 : picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
    }

    @Test
    public void logOffShowsTheAgreementAndDeletesTheAccount() {
        Activity setting = myPage("13822220004", R.id.my_setting_layout);
        setting.findViewById(R.id.setting_logoff_layout).performClick();
        Activity logoff = next(setting);
        // The log-off screen loads the cancellation agreement page from the backend, and the URL
        // must match whole.
        waitUntil(() -> (backend.url() + "page/账号注销协议").equals(shadowOf((WebView) logoff.findViewById(R.id.webView_webView)).getLastLoadedUrl()));
        // Confirming deletes the account: the screen finishes, toasts 账号已注销, starts login and
        // leaves the stored userId empty.
        logoff.findViewById(R.id.logoff_bottom_button).performClick();
        waitUntil(logoff::isFinishing);
        assertEquals("账号已注销", lastToast());
        started(logoff, LoginActivity.class);
        assertEquals("", new SharedPreferencesUtil(logoff).getSP("userId"));
    }
}
