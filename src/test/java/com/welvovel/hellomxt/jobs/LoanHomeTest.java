/*
 * Drives the signed-in home: MainActivity with its bottom tabs, the home page's city, banner,
 * recommendation and product list, the loan hall's bank and fast-loan panes, and the web page
 * those entries open. Tests reshape the backend's answers through its setters and call() before
 * pulling a list to reload. pull(list, false) appends the next page and pull(list, true) reloads
 * from the first, so row counts move from 10 to 11 and back to 10. Screens opened by taps are
 * checked through the intents they start. The home's product dialog is checked as the user's
 * verification state changes.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CityPickActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CustomerServiceActivity;
import com.welvovel.hellomxt.Main.Main.Activity.FalseMainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoanDetailsActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoanProgressActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.RealNameActivity;
import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;
import com.welvovel.hellomxt.Main.Main.Fragment.MainFragment;
import com.welvovel.hellomxt.Main.Main.Fragment.MainLoanFragment;
import com.welvovel.hellomxt.Main.Main.Fragment.MainMyFragment;
import com.welvovel.hellomxt.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.io.IOException;

/** The loan home in real mode (MainActivity, MainFragment, MainLoanFragment, WebViewActivity). */
public class LoanHomeTest extends JobTest {

    @Test
    public void theLoanHomeSwitchesTabsAsksForTheRealNameAndLeavesOnBackTwice() {
        MainActivity main = (MainActivity) signIn("13922000001", "0");
        // For this user the first bottom item is hidden and the second is shown; the phone
        // 13000000000 gets the reverse in a later test.
        assertEquals(View.GONE, main.findViewById(R.id.bottomBar_one).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomBar_two).getVisibility());
        // An unverified user is offered the real-name prompt as soon as the home opens.
        offer(main).findViewById(R.id.dialog_loan_details_authentication_go).performClick();
        started(main, RealNameActivity.class);
        // Tabs count from 0: 2 is the loan hall and 3 is the user's page, as the asserted
        // fragments show.
        tab(main, 2);
        assertShown(main, MainLoanFragment.class);
        tab(main, 3);
        assertShown(main, MainMyFragment.class);
        tab(main, 0);
        assertShown(main, MainFragment.class);
        back(main);
        // The first back press only shows a toast; the second starts an intent with the home
        // category.
        assertEquals("再按一次退出", lastToast());
        back(main);
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        // a loan-hall event already posted when the home starts opens the loan tab
        EventBus.getDefault().postSticky(new RefreshBean("MainLoadData"));
        // A sticky post stays with EventBus after it is made, which is what lets a screen created
        // afterwards still receive it.
        assertShown((FragmentActivity) open(new Intent(app(), MainActivity.class)), MainLoanFragment.class);
    }

    @Test
    public void onceVerifiedWithoutAssetsTheHomeOffersAProduct() throws Exception {
        MainActivity main = (MainActivity) signIn("13922000002", "0");
        offer(main).findViewById(R.id.dialog_loan_details_authentication_go).performClick();
        Activity realName = next(main);
        // The verification screen is opened with type "0" and the same "LoanDetails" marker that
        // the details page uses.
        assertEquals("0", realName.getIntent().getStringExtra("type"));
        assertEquals("LoanDetails", realName.getIntent().getStringExtra("otherType"));
        verify(realName, "张三", "110101199003070011");
        waitUntil(realName::isFinishing);
        // A new home is opened, so its dialog reflects a verified user with no assets and offers a
        // product instead of the real-name prompt.
        main = (MainActivity) open(new Intent(app(), MainActivity.class));
        View offer = offer(main);
        assertOffersTheRecommendation(main, offer);
        offer.findViewById(R.id.dialog_loan_details_authentication_go).performClick();
        // The offer's go button opens the application form with a loan amount of "5".
        assertEquals("5", started(main, ApplyLoanActivity.class).getStringExtra("loanAmount"));
    }

    @Test
    public void thePhone13000000000GetsTheFirstLoanItemAndItsOwnRecommendationTitle() {
        MainActivity main = (MainActivity) signIn("13000000000", "0");
        assertEquals(View.VISIBLE, main.findViewById(R.id.bottomBar_one).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.bottomBar_two).getVisibility());
        // This phone also gets its own recommendation heading, and its first bottom item opens the
        // loan hall.
        assertEquals("您的最佳推荐", text(main.getWindow().getDecorView(), R.id.main_recommend_title_name));
        main.findViewById(R.id.bottomBar_one).performClick();
        assertShown(main, MainLoanFragment.class);
    }

    @Test
    public void theHomeShowsCityBannerRecommendationAndProductsThatOpenTheirPages() {
        MainActivity main = (MainActivity) signIn("13922000003", "0");
        View home = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.main_product_recyclerView);
        ViewGroup banner = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        // Products, banner, city and recommendation load separately, so the test waits for all
        // four before reading any of them.
        waitUntil(() -> list.getChildCount() == 3 && banner.getChildCount() > 0 && text(home, R.id.main_title_city_name).equals("北京")
                && main.findViewById(R.id.main_top_layout).getVisibility() == View.VISIBLE);
        assertEquals("200000", text(home, R.id.main_recommend_loanAmount));
        assertEquals("月利0.98%", text(home, R.id.main_recommend_monthRate));
        assertEquals("30分钟内到账", text(home, R.id.main_recommend_time));
        assertEquals("闪电贷", text(list.getChildAt(1), R.id.item_main_bottom_list_name));
        // A product row opens the web page for that product, titled with its name.
        list.getChildAt(1).performClick();
        assertPage(main, "闪电贷", "page/闪电贷");
        banner.getChildAt(0).performClick();
        assertPage(main, "新用户专享", "page/新用户专享");
        main.findViewById(R.id.main_top_go).performClick();
        assertPage(main, "易借花", "page/易借花");
        main.findViewById(R.id.main_title_city_layout).performClick();
        started(main, CityPickActivity.class);
        main.findViewById(R.id.main_title_customer_service).performClick();
        started(main, CustomerServiceActivity.class);
    }

    @Test
    public void theHomeListFollowsTheCityPagesShowsWhenEmptyAndRetriesAfterAnError() throws Exception {
        MainActivity main = (MainActivity) signIn("13922000004", "0");
        View home = main.getWindow().getDecorView();
        RecyclerView list = main.findViewById(R.id.main_product_recyclerView);
        View empty = main.findViewById(R.id.default_page_main_data);
        SmartRefreshLayout refresh = main.findViewById(R.id.main_refreshLayout);
        waitUntil(() -> list.getChildCount() == 3);
        // Moving the user to 330100 yields Hangzhou with no products, so the home swaps the list
        // for the empty page and still shows the city's name.
        moveTo("330100", refresh);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE && text(home, R.id.main_title_city_name).equals("杭州"));
        assertEquals("该城市没有产品噢~", text(empty, R.id.default_page_text));
        moveTo("440300", refresh);
        // With 440300, the empty page goes away and a full first page of 10 products loads.
        waitUntil(() -> empty.getVisibility() == View.GONE && count(list) == 10);
        pull(refresh, false);
        // Loading more appends one row, so this city has 11 products across two pages.
        rows(list, 11);
        withTheServerDown(() -> {
            pull(refresh, true);
            // A reload with the server down shows the error page, a connection-error toast and the
            // nationwide label in place of the city.
            waitUntil(() -> main.findViewById(R.id.default_page_main).getVisibility() == View.VISIBLE
                    && text(home, R.id.main_title_city_name).equals("全国"));
            assertEquals("连接错误", lastToast());
            return null;
        });
        // Retrying with the server back restores the content, the first page of 10 and the user's
        // city.
        main.findViewById(R.id.default_page_main).findViewById(R.id.default_page_go).performClick();
        waitUntil(() -> main.findViewById(R.id.fragment_main_layout).getVisibility() == View.VISIBLE
                && count(list) == 10 && text(home, R.id.main_title_city_name).equals("深圳"));
    }

    @Test
    public void aPullReloadsAndALoadRunsTheUpdateAndReviewChecks() {
        String phone = "13922000005";
        MainActivity main = (MainActivity) signIn(phone, "0");
        RecyclerView list = main.findViewById(R.id.main_product_recyclerView);
        View recommendation = main.findViewById(R.id.main_top_layout);
        waitUntil(() -> list.getChildCount() == 3 && recommendation.getVisibility() == View.VISIBLE);
        SmartRefreshLayout refresh = main.findViewById(R.id.main_refreshLayout);
        // Each backend setter changes what the next reload returns: a newer version for the update
        // check, and a featured answer with no product.
        backend.setVersion("1.0.1", "0");
        // a featured answer without a product hides the recommendation
        backend.setFeatured("1000", "");
        backend.expireToken(phone);
        pull(refresh, true);
        await(() -> shownDialog(R.id.util_update_title) != null && recommendation.getVisibility() == View.GONE);
        assertEquals("发现新版本", text(shownDialog(R.id.util_update_title), R.id.util_update_title));
        // The version from the update check is kept in App.AppUpdateVersion, a static that
        // outlives the screen.
        assertEquals("1.0.1", App.AppUpdateVersion);
        backend.setInReview("1");
        backend.expireToken(phone);
        pull(refresh, true);
        // With review on and the token expired, the reload finishes the home, opens login and
        // records "1" in App.inReview.
        await(main::isFinishing);
        assertEquals("1", App.inReview);
        started(main, LoginActivity.class);
        // Now that App.inReview is "1", a further pull opens FalseMainActivity instead.
        pull(refresh, true);
        started(main, FalseMainActivity.class);
    }

    /** Drawn as on a phone: the pane titles are tapped where their text shows. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theLoanHallShowsBankProductsAndFastLoansByTab() {
        MainActivity main = (MainActivity) signIn("13922000006", "0");
        tab(main, 2);
        View hall = main.getWindow().getDecorView();
        RecyclerView bank = main.findViewById(R.id.main_loan_bank_recyclerView);
        // The bank pane shows first in the hall and starts with a first page of 10 products.
        waitUntil(() -> count(bank) == 10 && main.findViewById(R.id.main_loan_bank_title_layout).getVisibility() == View.VISIBLE);
        pull(main.findViewById(R.id.loan_bank_refreshLayout), false);
        rows(bank, 11);
        // The row appended by loading more sits at index 10 and opens its own details page.
        assertEquals("银行贷11", row(bank, 10, R.id.item_loan_bank_name));
        item(bank, 10).performClick();
        Activity details = open(started(main, LoanDetailsActivity.class));
        waitUntil(() -> text(details, R.id.loan_details_title_name).equals("银行贷11"));
        assertEquals("《征信授权书》", text(details, R.id.loan_details_http_two));
        assertEquals("期限3-36个月 | 3天放款", text(hall, R.id.main_loan_banner_bank_twoName));
        assertEquals("30", text(hall, R.id.main_loan_banner_bank_price));
        // Row 1 is product 202, and the banner's go button opens product 201; both pass their id
        // as the "goodsId" extra.
        assertEquals("业主经营贷", row(bank, 1, R.id.item_loan_bank_name));
        item(bank, 1).performClick();
        assertEquals("202", started(main, LoanDetailsActivity.class).getStringExtra("goodsId"));
        main.findViewById(R.id.main_loan_banner_bank_go).performClick();
        assertEquals("201", started(main, LoanDetailsActivity.class).getStringExtra("goodsId"));
        // Switching to the fast-loan pane hides the bank pane with GONE.
        touch(main.findViewById(R.id.main_loan_title_right_text));
        assertEquals(View.GONE, main.findViewById(R.id.loan_bank_refreshLayout).getVisibility());
        RecyclerView tabs = main.findViewById(R.id.main_loan_fast_tab_recyclerView);
        RecyclerView fast = main.findViewById(R.id.main_loan_fast_recyclerView);
        // The fast pane loads its tabs and its first list separately, so the test waits for both
        // counts and for its title.
        waitUntil(() -> count(fast) == 3 && count(tabs) == 3
                && main.findViewById(R.id.main_loan_fast_title_layout).getVisibility() == View.VISIBLE);
        assertEquals("闪电贷", text(hall, R.id.main_loan_banner_fast_name));
        assertEquals("5", text(hall, R.id.main_loan_banner_fast_price));
        assertEquals("小额急用", row(tabs, 1, R.id.item_main_loan_fast_tab_name));
        // Choosing the second tab narrows the list to two rows; the second of these opens its
        // product page.
        item(tabs, 1).performClick();
        rows(fast, 2);
        item(fast, 1).performClick();
        assertPage(main, "零钱借", "page/零钱借");
        main.findViewById(R.id.main_loan_banner_fast_go).performClick();
        assertPage(main, "闪电贷", "page/闪电贷");
        touch(main.findViewById(R.id.main_loan_title_left_text));
        assertEquals(View.VISIBLE, main.findViewById(R.id.loan_bank_refreshLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.loan_fast_refreshLayout).getVisibility());
    }

    @Test
    public void aPendingApplicationLeadsToItsProgressAndThePanesRefreshAndPage() throws IOException {
        MainActivity main = (MainActivity) signIn("13922000007", "0");
        tab(main, 2);
        View hall = main.getWindow().getDecorView();
        // The apply count starts at 5230 and must rise by one once an application exists.
        waitUntil(() -> text(hall, R.id.main_loan_banner_bank_applyCount).equals("5230人已申请"));
        // The verification and an application for product 201 are saved directly on the server, so
        // only a pull brings them into the hall.
        call("userverify/save", "{\"idNo\":\"110101199003070027\",\"name\":\"李四\"}");
        call("goodsselfapply/save", "{\"goodsId\":\"201\",\"assetParamKV\":{\"occupation\":\"2\"},\"occupationInfo\":{\"monthIncome\":\"3000\"}}");
        pull(main.findViewById(R.id.loan_bank_refreshLayout), true);
        await(() -> text(hall, R.id.main_loan_banner_bank_applyCount).equals("5231人已申请"));
        main.findViewById(R.id.main_loan_banner_bank_go).performClick();
        // With a pending application, the banner's go button shows a confirm dialog instead of the
        // details page, and its positive button opens the progress screen.
        await(() -> shownDialog(R.id.util_custom_dialog_positive) != null);
        shownDialog(R.id.util_custom_dialog_positive).findViewById(R.id.util_custom_dialog_positive).performClick();
        started(main, LoanProgressActivity.class);
        main.findViewById(R.id.main_loan_title_right_text).performClick();
        RecyclerView fast = main.findViewById(R.id.main_loan_fast_recyclerView);
        rows(fast, 3);
        SmartRefreshLayout refresh = main.findViewById(R.id.loan_fast_refreshLayout);
        // Moving to 440300 gives the fast pane a full page of 10; loading more reaches 11 and a
        // reload returns to 10.
        moveTo("440300", refresh);
        rows(fast, 10);
        pull(refresh, false);
        rows(fast, 11);
        pull(refresh, true);
        rows(fast, 10);
    }

    @Test
    public void theWebPageShowsItsTitleGoesBackReloadsAndOpensTheBrowser() {
        String url = backend.url() + "page/易借花";
        Activity web = open(new Intent(app(), WebViewActivity.class).putExtra("title", "易借花").putExtra("url", url));
        WebView view = web.findViewById(R.id.webView_webView);
        ShadowWebView page = shadowOf(view);
        assertEquals(url, page.getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle(view, "页面");
        // A title extra wins over the page's own title; the last part of this test shows the page
        // title used when no extra is given.
        assertEquals("易借花", text(web.getWindow().getDecorView(), R.id.webView_title_name));
        page.pushEntryToHistory(url);
        // A link followed inside the page loads in the same WebView instead of leaving the screen.
        page.getWebViewClient().shouldOverrideUrlLoading(view, backend.url() + "page/下一页");
        assertEquals(backend.url() + "page/下一页", page.getLastLoadedUrl());
        page.pushEntryToHistory(page.getLastLoadedUrl());
        web.findViewById(R.id.icon_webView_back).performClick();
        assertEquals(1, page.getGoBackInvocations());
        // With history to go back to, the back icon goes back in the WebView and leaves the screen
        // open.
        assertFalse(web.isFinishing());
        // The first menu entry leaves the starting url as the last one loaded.
        menu(web, R.id.item_webview_pop_one);
        assertEquals(url, page.getLastLoadedUrl());
        // The second menu entry hands the url to another app through an ACTION_VIEW intent.
        menu(web, R.id.item_webview_pop_two);
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        back(web);
        // The system back press then finishes the screen.
        assertTrue(web.isFinishing());
        Activity untitled = open(new Intent(app(), WebViewActivity.class).putExtra("url", url));
        WebView other = untitled.findViewById(R.id.webView_webView);
        shadowOf(other).getWebChromeClient().onReceivedTitle(other, "页面");
        assertEquals("页面", text(untitled.getWindow().getDecorView(), R.id.webView_title_name));
    }

    /** The user's city changed on the server (CityPickTest picks one through the app), and the list pulled to reload. */
    private static void moveTo(String cityId, SmartRefreshLayout list) throws IOException {
        call("user/updateLocation/" + cityId, null);
        pull(list, true);
    }

    /** Opens the page's menu and picks an entry. */
    private static void menu(Activity web, int entry) {
        tap(web.findViewById(R.id.webview_right_other));
        // The menu is a popup window, so its entries are found through the latest popup
        // Robolectric recorded, not among the activity's views.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
    }

    /** The product dialog shows the recommended product (the stand-in's "1007"), whose page a tap opens. */
    static void assertOffersTheRecommendation(Activity screen, View offer) {
        // The method is package-private and static, so other tests in this package can share the
        // same checks.
        assertEquals("易借花", text(offer, R.id.item_main_loan_fast_name));
        assertEquals("0.5-20万", text(offer, R.id.item_main_loan_fast_price));
        assertEquals("月利率0.98% | 30分钟放款", text(offer, R.id.item_main_loan_fast_tip));
        offer.findViewById(R.id.dialog_loan_details_layout).performClick();
        assertPage(screen, "易借花", "page/易借花");
    }

    /** The view of the NiceDialog that the home shows, once it shows one. */
    private static View offer(Activity main) {
        // The dialog is looked up once to wait for it and again to return the view that was found.
        waitUntil(() -> dialog(main) != null);
        return dialog(main);
    }

    private static void assertShown(FragmentActivity activity, Class<?> type) {
        // Idling first applies pending fragment transactions, so visibility reflects the last tab
        // switch.
        idle(0);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Dialog fragments are skipped because a dialog such as the home's offer may show
            // alongside the tabs. Every other fragment must be visible exactly when it has the
            // expected type, and the fragment's name labels any failure.
            if (!(fragment instanceof DialogFragment)) {
                assertEquals(fragment.getClass().getSimpleName(), type.isInstance(fragment), fragment.isVisible());
            }
        }
    }
}
