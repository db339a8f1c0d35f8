/*
 * Drives the review-mode home screen through Robolectric: each test signs in under its own number,
 * then taps tabs, banners, list rows and menu entries and checks the texts shown and the intents
 * started against what the backend serves. Loads arrive asynchronously, so each test waits on
 * visible counts or labels before asserting. The refresh tests set App.inReview and always put it
 * back to "1" in a finally block, because that static field is shared by every test in the run.
 * Two fragments that no screen hosts are mounted by host on a bare FragmentActivity.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.AboutUsActivity;
import com.welvovel.hellomxt.Main.Main.Activity.FeedBackActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MessageActivity;
import com.welvovel.hellomxt.Main.Main.Activity.SettingActivity;
import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;
import com.welvovel.hellomxt.Main.Main.Fragment.FalseMainFragment;
import com.welvovel.hellomxt.Main.Main.Fragment.FalseMainLoanFragment;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.AT_Web_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.My.AT_Help_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order.AT_Order_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Shop_FenLei_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Shop_Item_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_SouSuo_Activity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The review-mode home (shop and my tabs) and the two screens nothing hosts. */
public class ReviewHomeTest extends JobTest {

    @Test
    public void theHomeSwitchesTabsAndLeavesOnTheSecondBack() {
        // The shop's city label marks the first tab as visible, and the my tab's phone label marks
        // the second; each tab switch shows one and hides the other.
        Activity home = signIn("13718000001", "1");
        View shop = home.findViewById(R.id.at_shop_city);
        assertTrue(shop.isShown());
        tab(home, 1);
        assertFalse(shop.isShown());
        assertTrue(home.findViewById(R.id.false_my_phone).isShown());
        tab(home, 0);
        assertTrue(shop.isShown());
        assertFalse(home.findViewById(R.id.false_my_phone).isShown());

        // The first back press only toasts and starts nothing; the second starts the launcher (an
        // intent with CATEGORY_HOME) rather than finishing, so the activity is not finishing
        // afterwards.
        back(home);
        assertEquals("再按一次退出", lastToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        back(home);
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    @Test
    public void theShopTabShowsTheMenuBannersAndListsAndOpensEachScreen() {
        final Activity home = signIn("13718000002", "1");
        final RecyclerView local = home.findViewById(R.id.at_home_fujin_recy);
        final RecyclerView other = home.findViewById(R.id.at_shop_qita_recy);
        // Both lists and the city label load asynchronously, so all three are awaited together:
        // ten rows in the other-cities list, a full page, and two in the local list.
        await(() -> count(other) == 10 && count(local) == 2 && text(home, R.id.at_shop_city).length() > 0);
        assertEquals("北京", text(home, R.id.at_shop_city));
        assertEquals("悦享咖啡", row(local, 0, R.id.at_shop_name));
        assertEquals("月销量120", row(local, 0, R.id.at_shop_xiaoliang));
        assertEquals("动感健身", row(local, 1, R.id.at_shop_name));
        assertEquals("净美洗车", row(other, 0, R.id.at_shop_name));
        assertTrue(home.findViewById(R.id.at_shop_text1).isShown());
        assertEquals(5, count(home.findViewById(R.id.at_home_caidan_recy)));

        // The first page of each banner links a shop and the second a web page, so each kind of
        // banner entry starts a different screen with its own extras.
        ViewGroup banner = home.findViewById(R.id.at_homebanner);
        tap(page(banner, 0));
        Intent shop = started(home, AT_Shop_Item_Activity.class);
        assertEquals("s1", shop.getStringExtra("shopId"));
        assertEquals(backend.url() + "page/悦享咖啡", shop.getStringExtra("remarkUrl"));
        tap(page(banner, 1));
        Intent web = started(home, AT_Web_Activity.class);
        assertEquals(backend.url() + "page/会员日", web.getStringExtra("url"));
        assertEquals("会员日", web.getStringExtra("title"));
        ViewGroup banner2 = home.findViewById(R.id.at_shop_banner2);
        assertTrue(banner2.isShown());
        tap(page(banner2, 0));
        assertEquals("s2", shadowOf(home).getNextStartedActivity().getStringExtra("shopId"));
        tap(page(banner2, 1));
        assertEquals("健身周", started(home, AT_Web_Activity.class).getStringExtra("title"));
        // No further started intent remains after the four banner taps.
        assertNull(shadowOf(home).getNextStartedActivity());

        RecyclerView menu = home.findViewById(R.id.at_home_caidan_recy);
        tap(item(menu, 0).findViewById(R.id.at_top));
        Intent category = started(home, AT_Shop_FenLei_Activity.class);
        assertEquals("1", category.getStringExtra("menuId"));
        assertEquals("美食", category.getStringExtra("title"));
        // The category intent's ip is kept so the search screen can be checked to receive the same
        // value.
        String ip = category.getStringExtra("ip");

        tap(item(local, 1).findViewById(R.id.at_item_click));
        assertEquals("s2", shadowOf(home).getNextStartedActivity().getStringExtra("shopId"));
        tap(item(other, 0).findViewById(R.id.at_item_click));
        assertEquals("s3", started(home, AT_Shop_Item_Activity.class).getStringExtra("shopId"));

        tap(home.findViewById(R.id.at_shop_sousuo));
        assertEquals(ip, started(home, AT_SouSuo_Activity.class).getStringExtra("ip"));

        // The customer-service button opens a dialog, not a screen.
        tap(home.findViewById(R.id.at_shop_kf));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.xn_gzh_name).isShown());
    }

    @Test
    public void loadMorePagesTheLocalListThenTheOtherCitiesACityReloadsBothAndRefreshFollowsTheReviewFlag() {
        final Activity home = signIn("13718000003", "1");
        final RecyclerView local = home.findViewById(R.id.at_home_fujin_recy);
        final RecyclerView other = home.findViewById(R.id.at_shop_qita_recy);
        await(() -> count(other) == 10 && count(local) == 2 && text(home, R.id.at_shop_city).length() > 0);
        // The second header stays hidden until a load-more has run.
        assertFalse(home.findViewById(R.id.at_shop_text2).isShown());
        SmartRefreshLayout refresh = home.findViewById(R.id.srl_fresh);
        // A load-more pull (false) with the local list at only two rows pages the other-cities
        // list from ten to twelve and leaves the local list alone; the second header then shows.
        pull(refresh, false);
        rows(other, 12);
        assertEquals(2, count(local));
        assertEquals("茶馆11", row(other, 11, R.id.at_shop_name));
        assertTrue(home.findViewById(R.id.at_shop_text2).isShown());

        // The city button opens a dialog of six cities; choosing the third closes it and reloads
        // both lists, giving ten local rows for the new city, an empty other list and a hidden
        // first header.
        tap(home.findViewById(R.id.at_shop_city));
        final android.app.Dialog cities = ShadowDialog.getLatestDialog();
        RecyclerView list = cities.findViewById(R.id.at_btm_dialog);
        assertEquals(6, count(list));
        assertEquals("广州", row(list, 2, R.id.at_btm_text));
        tap(item(list, 2).findViewById(R.id.at_itemclick));
        rows(local, 10);
        assertFalse(cities.isShowing());
        assertEquals("广州", text(home, R.id.at_shop_city));
        assertEquals(0, count(other));
        assertFalse(home.findViewById(R.id.at_shop_text1).isShown());
        // With the local list now a full page of ten, load-more pages the local list first, to
        // eleven, and also fills the other list with three rows, its header shown again.
        pull(refresh, false);
        await(() -> count(local) == 11 && count(other) == 3);
        assertTrue(home.findViewById(R.id.at_shop_text1).isShown());
        assertEquals("悦享咖啡", row(other, 0, R.id.at_shop_name));
        assertNull(shadowOf(home).getNextStartedActivity());

        // With inReview "0" a refresh (true) starts MainActivity; the finally restores the shared
        // static so later tests still see review mode.
        App.inReview = "0";
        try {
            pull(refresh, true);
            started(home, MainActivity.class);
        } finally {
            App.inReview = "1";
        }
    }

    @Test
    public void theMyTabShowsTheMaskedPhoneAndEachRowOpensItsScreen() {
        final Activity home = signIn("13718000004", "1");
        tab(home, 1);
        // The phone is masked by replacing its middle four digits with asterisks: 13718000004
        // becomes 137****0004.
        await(() -> text(home, R.id.false_my_phone).equals("137****0004"));

        // Each row starts its own screen; feedback and settings receive the unmasked phone, and
        // settings also receives close "1" and a head image URL on the backend.
        tap(home.findViewById(R.id.false_my_feedback_layout));
        Intent feedback = started(home, FeedBackActivity.class);
        assertEquals("13718000004", feedback.getStringExtra("phone"));
        tap(home.findViewById(R.id.false_my_order_layout));
        started(home, AT_Order_Activity.class);
        tap(home.findViewById(R.id.false_my_setting_layout));
        Intent settings = started(home, SettingActivity.class);
        assertEquals("13718000004", settings.getStringExtra("phone"));
        assertEquals("1", settings.getStringExtra("close"));
        assertTrue(settings.getStringExtra("head").startsWith(backend.url()));
        tap(home.findViewById(R.id.false_my_message_layout));
        assertEquals("1", started(home, MessageActivity.class).getStringExtra("false"));
        tap(home.findViewById(R.id.false_my_about_us_layout));
        started(home, AboutUsActivity.class);
        tap(home.findViewById(R.id.false_my_help_layout));
        started(home, AT_Help_Activity.class);
    }

    @Test
    public void anEndedSessionGoesToLoginAndRefreshRereadsTheReviewFlag() {
        final Activity home = signIn("13718000005", "1");
        // Overwriting the stored token makes the my tab's next load end the session: the screen
        // starts login, finishes itself and leaves the token as an empty string.
        new SharedPreferencesUtil(home).putSP("token", "ended");
        tab(home, 1);
        started(home, LoginActivity.class);
        assertTrue(home.isFinishing());
        assertEquals("", new SharedPreferencesUtil(home).getSP("token"));

        // The backend now reports "0"; refreshing the my tab rereads the flag into App.inReview,
        // which is awaited because the reply is asynchronous.
        backend.setInReview("0");
        try {
            pull(home.findViewById(R.id.fragment_my_refreshLayout), true);
            await(() -> "0".equals(App.inReview));
        } finally {
            App.inReview = "1";
        }
    }

    @Test
    public void theNewsTabsOpenTheirArticlesWhenHosted() {
        // The tabs' pictures are on outside hosts, which Glide asks through this machine instead.
        System.setProperty("https.proxyHost", "127.0.0.1");
        // The proxy port is the backend's own port, read from its URL, so outside image requests
        // reach the local backend.
        System.setProperty("https.proxyPort", String.valueOf(java.net.URI.create(backend.url()).getPort()));
        try {
            // FalseMainFragment is mounted on a bare FragmentActivity; its first tab lists eight
            // articles and a row opens its article in WebViewActivity.
            FragmentActivity host = host(new FalseMainFragment());
            RecyclerView list = host.findViewById(R.id.false_main_product_recyclerView);
            assertEquals(8, count(list));
            tap(item(list, 0));
            Intent article = started(host, WebViewActivity.class);
            assertEquals("在银行存多少钱才算VIP，有什么额外的福利吗？", article.getStringExtra("title"));
            assertTrue(article.getStringExtra("url").startsWith("https://open.toutiao.com/a6974744573968990723/"));

            // The fourth title switches the list to five articles, and the header image opens an
            // article of its own.
            tap(host.findViewById(R.id.false_main_title_four_layout));
            assertEquals(5, count(host.findViewById(R.id.false_main_product_recyclerView)));
            host.findViewById(R.id.false_main_title_img).performClick();
            assertEquals("花呗用户持续下降，年轻人正在觉醒的路上", started(host, WebViewActivity.class).getStringExtra("title"));
        } finally {
            // Glide's loads end (its executors shut down and awaited) before the proxy goes
            Glide.tearDown();
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    @Test
    public void theLoanCalculatorWantsEveryInputAndCountsFlatInterestWhenHosted() {
        FragmentActivity host = host(new FalseMainLoanFragment());
        // Counting before anything is picked only toasts the incomplete-input message.
        host.findViewById(R.id.false_loan_count).performClick();
        assertEquals("请输入完整", lastToast());

        // Picks are by index: amount index 2 shows "3", month index 6 shows "7" and type index 1
        // shows 等额本金.
        pick(host, R.id.false_loan_amount_layout, 2);
        pick(host, R.id.false_loan_month_layout, 6);
        pick(host, R.id.false_loan_type_layout, 1);
        assertEquals("3", text(host, R.id.false_loan_amount_text));
        assertEquals("7", text(host, R.id.false_loan_month_text));
        assertEquals("等额本金", text(host, R.id.false_loan_type_text));
        // the decimal field takes a lone point, which is no rate
        ((TextView) host.findViewById(R.id.false_loan_rate_edit)).setText(".");
        // The toast history is cleared so the next assertion reads the toast from this tap, not
        // the identical earlier one.
        ShadowToast.reset();
        tap(host.findViewById(R.id.false_loan_count));
        assertEquals("请输入完整", lastToast());
        ((TextView) host.findViewById(R.id.false_loan_rate_edit)).setText("0");
        tap(host.findViewById(R.id.false_loan_count));
        assertNull(dialog(host));

        ((TextView) host.findViewById(R.id.false_loan_rate_edit)).setText("0.123");
        tap(host.findViewById(R.id.false_loan_count));
        View result = dialog(host);
        assertEquals("借满7期,应还总额 ", text(result, R.id.dialog_false_loan_time));
        assertEquals("等额本金", text(result, R.id.dialog_false_loan_type));
        // The amount picked as "3" is counted as 30000.
        assertEquals("￥30000", text(result, R.id.dialog_false_loan_amount));
        // 30000 x 7 x 0.00123 = 258.3, cut to 258; (30000 + 258) / 7 = 4322.57, rounded
        assertEquals("￥258", text(result, R.id.dialog_false_loan_interest));
        assertEquals("￥4323", text(result, R.id.dialog_false_loan_month_amount));
        // The total is amount plus interest, 30000 + 258 = 30258, shown without the currency sign.
        assertEquals("30258", text(result, R.id.dialog_false_loan_all_amount));

        // 10000 x 1 x 0.0035 = 35 exactly: the rate's move to a hundredth must not fall short of it
        tap(result.findViewById(R.id.false_loan_dialog_ok));
        // Index 0 on both pickers gives an amount of 10000 and a term of one month.
        pick(host, R.id.false_loan_amount_layout, 0);
        pick(host, R.id.false_loan_month_layout, 0);
        ((TextView) host.findViewById(R.id.false_loan_rate_edit)).setText("0.35");
        tap(host.findViewById(R.id.false_loan_count));
        result = dialog(host);
        assertEquals("借满1期,应还总额 ", text(result, R.id.dialog_false_loan_time));
        assertEquals("￥10000", text(result, R.id.dialog_false_loan_amount));
        assertEquals("￥35", text(result, R.id.dialog_false_loan_interest));
    }

    // ---------------------------------------------------------------- the phone's part

    private static View page(ViewGroup banner, int position) {
        // The banner's first child is taken as its pager, and position is a child index within
        // that pager.
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        return pager.getChildAt(position);
    }

    private static FragmentActivity host(Fragment fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist once this line
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Idling with 1500 gives the fragment's first loads time to arrive before callers read its
        // lists.
        idle(1500);
        return host;
    }
}
