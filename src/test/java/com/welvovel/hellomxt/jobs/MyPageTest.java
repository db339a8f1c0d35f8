/*
 * Covers the "my" tab of the main screen and the screens it opens: the masked phone, the tools,
 * each row's target activity and extras, the offline error page with retry, the about page and the
 * update dialog. Clicks are checked with started, which reads the intent a click produced rather
 * than running the target screen. Backend setters such as setInReview and setVersion change the
 * server's answers partway through a test. The offline test also shows that a retry, once the
 * server is back, re-reads user info and stores the verify and asset flags in shared preferences.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.BuildConfig;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.AboutUsActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CertificationIncrementActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CustomerServiceActivity;
import com.welvovel.hellomxt.Main.Main.Activity.FeedBackActivity;
import com.welvovel.hellomxt.Main.Main.Activity.HelpActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoanProgressActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LogOffWebViewActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MessageActivity;
import com.welvovel.hellomxt.Main.Main.Activity.OtherRealNameActivity;
import com.welvovel.hellomxt.Main.Main.Activity.SettingActivity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.junit.Test;

import java.util.ArrayList;

public class MyPageTest extends JobTest {

    @Test
    public void myPageShowsTheUserToolsAndRows() {
        Activity main = myPage("13811110001");
        // The middle four digits of the phone are masked.
        assertEquals("138****0001", text(main, R.id.my_phone));
        RecyclerView tools = main.findViewById(R.id.my_tools_recyclerView);
        waitUntil(() -> tools.getChildCount() == 2);
        tools.getChildAt(1).performClick();
        assertPage(main, "征信查询", "page/征信查询");

        // rows and screens are paired by index: a row added to one array needs its activity at the
        // same position in the other.
        int[] rows = {R.id.my_other_real_name_layout, R.id.my_progress_layout, R.id.my_certification_increment_layout,
                R.id.my_message_layout, R.id.my_about_us_layout, R.id.my_help_layout, R.id.my_my_service_text};
        Class<?>[] screens = {OtherRealNameActivity.class, LoanProgressActivity.class, CertificationIncrementActivity.class,
                MessageActivity.class, AboutUsActivity.class, HelpActivity.class, CustomerServiceActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            started(main, screens[i]);
        }
        main.findViewById(R.id.my_feedback_layout).performClick();
        assertEquals("13811110001", started(main, FeedBackActivity.class).getStringExtra("phone"));
        main.findViewById(R.id.my_setting_layout).performClick();
        Intent setting = started(main, SettingActivity.class);
        assertEquals("13811110001", setting.getStringExtra("phone"));
        // The head extra is the backend's base URL followed by the placeholder image path.
        assertEquals(backend.url() + "img/placeholder.png", setting.getStringExtra("head"));
    }

    @Test
    public void withTheServerDownMyPageOffersRetryAndLogOffItsFallbackPage() throws Exception {
        Activity main = signIn("13811110003", "0");
        // While the server is down, the tab's requests fail, so its default page shows with a
        // "连接错误" toast, and the log-off page still loads its fixed address.
        withTheServerDown(() -> {
            tab(main, 3);
            waitUntil(() -> main.findViewById(R.id.default_page_my) != null && main.findViewById(R.id.default_page_my).isShown());
            assertEquals("连接错误", lastToast());
            WebView page = open(new Intent(main, LogOffWebViewActivity.class)).findViewById(R.id.webView_webView);
            waitUntil(() -> "https://logoff.example/orange/#/appstore/accountLogout".equals(shadowOf(page).getLastLoadedUrl()));
            return null;
        });
        // meanwhile verified and assets given: user/info stores both
        call("userverify/save", "{\"idNo\":\"110101199001011234\",\"name\":\"张三\"}");
        call("userasset/save", "{\"assetParamKV\":{\"occupation\":\"2\"},\"occupationInfo\":{\"monthIncome\":\"3000\"}}");
        View retry = main.findViewById(R.id.default_page_my);
        retry.findViewById(R.id.default_page_go).performClick();
        // Both conditions are needed: the error view hides and the phone is masked again, which
        // happens only once the retry's user info has been shown.
        waitUntil(() -> retry.getVisibility() == View.GONE && text(main, R.id.my_phone).contains("****"));
        SharedPreferencesUtil preferences = new SharedPreferencesUtil(app());
        assertEquals("1", preferences.getSP("verifyStatus"));
        assertEquals("1", preferences.getSP("assetStatus"));

        // refresh re-reads the review flag
        backend.setInReview("1");
        // A refresh pull re-reads the review flag after the backend changes it.
        pull(main.findViewById(R.id.fragment_my_refreshLayout), true);
        // App.inReview is static and set when the refresh answer arrives, so it is awaited rather
        // than read at once.
        await(() -> App.inReview.equals("1"));
    }

    @Test
    public void aboutUsShowsTheAppsNameAndVersion() {
        Activity about = myPage("13811110004", R.id.my_about_us_layout);
        assertEquals("V" + BuildConfig.VERSION_NAME, text(about, R.id.about_us_version));
        ArrayList<View> name = new ArrayList<>();
        // Collects every view showing the app's name; exactly one must show it.
        about.getWindow().getDecorView().findViewsWithText(name, about.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, name.size());
    }

    @Test
    public void theVersionCheckOffersTheUpdateOnlyWhenTheServersVersionDiffers() throws Exception {
        // App.AppUpdateVersion is static and outlives a single test, so it is cleared first to
        // start from a known state.
        App.AppUpdateVersion = null;
        Activity main = myPage("13811110005");
        main.findViewById(R.id.my_help_layout).performClick();
        Activity help = next(main);
        rows(help.findViewById(R.id.help_recyclerView), 10);
        // Once every call has ended while the server still reports the app's own version, no
        // update dialog may be showing.
        callsEnded();
        assertNull(shownDialog(R.id.util_update_title));
        // With a different version on the server, opening the next screen runs the check again and
        // the update dialog appears, with its cancel button visible.
        backend.setVersion("9.9.9", "0");
        main.findViewById(R.id.my_my_service_text).performClick();
        next(main);
        waitUntil(() -> shownDialog(R.id.util_update_title) != null);
        assertEquals(View.VISIBLE, shownDialog(R.id.util_update_title).findViewById(R.id.util_update_cancel).getVisibility());
    }
}
