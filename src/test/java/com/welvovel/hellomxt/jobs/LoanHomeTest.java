package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.Base.Net.Interceptor.HttpHeaderInterceptor;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CityPickActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CustomerServiceActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.RealNameActivity;
import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;
import com.welvovel.hellomxt.Main.Main.Fragment.MainFragment;
import com.welvovel.hellomxt.Main.Main.Fragment.MainLoanFragment;
import com.welvovel.hellomxt.Main.Main.Fragment.MainMyFragment;
import com.welvovel.hellomxt.R;

import org.junit.Before;
import org.robolectric.shadows.ShadowWebView;
import org.junit.Test;

import java.time.Duration;

/** Issue 12: the loan home in real mode (MainActivity, MainFragment, MainLoanFragment, WebViewActivity). */
public class LoanHomeTest extends JobTest {

    /** The header interceptor keeps the context it was built with: make it this test's app, as on a phone. */
    @Before
    public void oneAppAsOnAPhone() {
        new HttpHeaderInterceptor(app());
    }

    @Test
    public void theLoanHomeSwitchesTabsAsksForTheRealNameAndLeavesOnBackTwice() {
        MainActivity main = (MainActivity) signIn("13922000001", "0");
        assertEquals(View.GONE, main.findViewById(R.id.bottomBar_one).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomBar_two).getVisibility());
        View dialog = dialog(main);
        assertEquals(RealNameActivity.class, clickFor(main, dialog.findViewById(R.id.dialog_loan_details_authentication_go)));
        {
            android.view.ViewGroup bar = main.findViewById(R.id.bottomBarLayout);
            bar.getChildAt(2).performClick();
            assertShown(main, MainLoanFragment.class);
            bar.getChildAt(3).performClick();
            assertShown(main, MainMyFragment.class);
            bar.getChildAt(0).performClick();
            assertShown(main, MainFragment.class);
        }
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出", lastToast());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void onceVerifiedWithoutAssetsTheHomeOffersAProduct() {
        MainActivity main = (MainActivity) signIn("13922000002", "0");
        dialog(main).findViewById(R.id.dialog_loan_details_authentication_go).performClick();
        Activity realName = next(main);
        assertEquals("0", realName.getIntent().getStringExtra("type"));
        assertEquals("LoanDetails", realName.getIntent().getStringExtra("otherType"));
        ((EditText) realName.findViewById(R.id.real_name_edit_name)).setText("张三");
        ((EditText) realName.findViewById(R.id.real_name_edit_card)).setText("110101199003070011");
        realName.findViewById(R.id.real_name_bottom_next).performClick();
        waitUntil(realName::isFinishing);
        main = (MainActivity) open(new Intent(app(), MainActivity.class));
        View offer = dialog(main);
        assertEquals("易借花", text(offer, R.id.item_main_loan_fast_name));
        assertEquals("0.5-20万", text(offer, R.id.item_main_loan_fast_price));
        assertEquals("月利率0.98% | 30分钟放款", text(offer, R.id.item_main_loan_fast_tip));
        offer.findViewById(R.id.dialog_loan_details_layout).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("易借花", page.getStringExtra("title"));
        assertEquals(backend.url() + "page/易借花", page.getStringExtra("url"));
        assertEquals(ApplyLoanActivity.class, clickFor(main, offer.findViewById(R.id.dialog_loan_details_authentication_go)));
    }

    @Test
    public void theWebPageShowsItsTitleGoesBackReloadsAndOpensTheBrowser() {
        String url = backend.url() + "page/易借花";
        Activity web = open(new Intent(app(), WebViewActivity.class).putExtra("title", "易借花").putExtra("url", url));
        WebView view = web.findViewById(R.id.webView_webView);
        ShadowWebView page = shadowOf(view);
        assertEquals(url, page.getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle(view, "页面");
        assertEquals("易借花", text(web.getWindow().getDecorView(), R.id.webView_title_name));
        page.pushEntryToHistory(url);
        page.getWebViewClient().shouldOverrideUrlLoading(view, backend.url() + "page/下一页");
        assertEquals(backend.url() + "page/下一页", page.getLastLoadedUrl());
        page.pushEntryToHistory(page.getLastLoadedUrl());
        web.findViewById(R.id.icon_webView_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        menu(web, R.id.item_webview_pop_one);
        assertEquals(url, page.getLastLoadedUrl());
        menu(web, R.id.item_webview_pop_two);
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(web.isFinishing());
        Activity untitled = open(new Intent(app(), WebViewActivity.class).putExtra("url", url));
        WebView other = untitled.findViewById(R.id.webView_webView);
        shadowOf(other).getWebChromeClient().onReceivedTitle(other, "页面");
        assertEquals("页面", text(untitled.getWindow().getDecorView(), R.id.webView_title_name));
    }

    /** Opens the page's menu and picks an entry. */
    private static void menu(Activity web, int entry) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        web.findViewById(R.id.webview_right_other).performClick();
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    @Test
    public void theHomeShowsCityBannerRecommendationAndProductsThatOpenTheirPages() {
        MainActivity main = (MainActivity) signIn("13922000003", "0");
        View home = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.main_product_recyclerView);
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        waitUntil(() -> list.getChildCount() == 3 && banner.getChildCount() > 0 && text(home, R.id.main_title_city_name).equals("北京")
                && main.findViewById(R.id.main_top_layout).getVisibility() == View.VISIBLE);
        assertEquals("200000", text(home, R.id.main_recommend_loanAmount));
        assertEquals("月利0.98%", text(home, R.id.main_recommend_monthRate));
        assertEquals("30分钟内到账", text(home, R.id.main_recommend_time));
        assertEquals("闪电贷", text(list.getChildAt(1), R.id.item_main_bottom_list_name));
        list.getChildAt(1).performClick();
        assertPage(main, "闪电贷", "page/闪电贷");
        banner.getChildAt(0).performClick();
        assertPage(main, "新用户专享", "page/新用户专享");
        main.findViewById(R.id.main_top_go).performClick();
        assertPage(main, "易借花", "page/易借花");
        assertEquals(CityPickActivity.class, clickFor(main, main.findViewById(R.id.main_title_city_layout)));
        assertEquals(CustomerServiceActivity.class, clickFor(main, main.findViewById(R.id.main_title_customer_service)));
    }

    /** Waits for the web page the activity opens, with this title and a path on the backend. */
    private static void assertPage(Activity activity, String title, String path) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), started[0].getComponent().getClassName());
        assertEquals(title, started[0].getStringExtra("title"));
        assertEquals(backend.url() + path, started[0].getStringExtra("url"));
    }

    private static String text(View view, int id) {
        return ((android.widget.TextView) view.findViewById(id)).getText().toString();
    }

    private static void assertShown(FragmentActivity activity, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!(fragment instanceof DialogFragment)) {
                assertEquals(fragment.getClass().getSimpleName(), type.isInstance(fragment), fragment.isVisible());
            }
        }
    }

    /** The view of the dialog the activity shows, once it shows one. */
    private static View dialog(FragmentActivity activity) {
        View[] view = new View[1];
        waitUntil(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof DialogFragment && fragment.getView() != null) {
                    view[0] = fragment.getView();
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    /** Clicks after the anti-shake second and returns the class of the activity that it starts. */
    private static Class<?> clickFor(Activity activity, View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        try {
            return intent == null ? null : Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
