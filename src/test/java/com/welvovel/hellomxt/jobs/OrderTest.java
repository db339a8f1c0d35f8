/*
 * Tests the review-mode shop's order list, an order's detail screen, using a card at a store and
 * the records of its uses. paidOrder builds the state directly through shop HTTP calls: it creates
 * an order, has the backend mark it paid some days back, then confirms one use per loop. The UI is
 * reached through orders. page and tab find a status tab's fragment by its "status" argument and
 * wait until its list holds an exact count. detail opens a row and waits for its loading dialog to
 * close. status and tab are package-visible so PaymentTest can reuse them.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.FalseMainActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order.AT_Order_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order.AT_Order_OK_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Base.BaseActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Fragment.Order.AT_Order_Fragment;
import com.welvovel.hellomxt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;

/** The order list, an order's detail, using it and its records. */
public class OrderTest extends JobTest {

    /** An order of the item, paid daysAgo days ago (WeChat's notice, played here) and used uses times; its id. */
    private static String paidOrder(String itemId, int daysAgo, int uses) throws IOException {
        // The reply is JSON text and the regex keeps only the digits of orderId; if the field is
        // missing, replaceAll leaves the whole reply unchanged and markPaid below gets that text.
        String id = PaymentTest.shop("hqbOrderApi/order/create", "itemSpecId", itemId).replaceAll(".*\"orderId\":\"(\\d+)\".*", "$1");
        // daysAgo moves the payment date back. The detail below shows a validity of today to today
        // plus 89 days, so an order paid 100 days ago lists as expired.
        assertTrue(backend.markPaid(id, daysAgo));
        for (int i = 0; i < uses; i++) {
            // Each confirm records one use at the given store; five uses turn the detail's "5次"
            // into "0次" and leave five records.
            PaymentTest.shop("hqbShopApi/order/orderConfirm", "orderId", id, "storeId", "st12");
        }
        return id;
    }

    /** The orders screen, opened from the review-mode shop's "my" tab. */
    private static Activity orders(Activity home) {
        tab(home, 1);
        // Waits for the masked phone, which shows the "my" tab has loaded before the order row is
        // tapped.
        waitUntil(() -> text(home, R.id.false_my_phone).contains("****"));
        tap(home.findViewById(R.id.false_my_order_layout));
        return next(home);
    }

    /** The page of the tab with this status. */
    private static View page(Activity orders, String status) {
        // A tab's fragment exists only once the pager has created it, so page returns null until
        // then and callers keep polling.
        for (Fragment tab : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) {
            if (tab instanceof AT_Order_Fragment && status.equals(tab.getArguments().getString("status"))) {
                return tab.getView();
            }
        }
        return null;
    }

    /** The list of the tab with this status, once it holds this many orders (time passes meanwhile). */
    static RecyclerView tab(Activity orders, String status, int rows) {
        // page is looked up again on every poll, because the fragment and its view may not exist
        // when waiting starts.
        await(() -> page(orders, status) != null && count(page(orders, status).findViewById(R.id.at_order_recy)) == rows);
        return page(orders, status).findViewById(R.id.at_order_recy);
    }

    /** The status that row i shows. */
    static String status(RecyclerView list, int i) {
        View row = item(list, i);
        TextView typ1 = row.findViewById(R.id.at_order_typ1);
        // A row shows its status in either typ1 or typ2; whichever is visible is read.
        return (typ1.getVisibility() == View.VISIBLE ? typ1 : (TextView) row.findViewById(R.id.at_order_typ2)).getText().toString();
    }

    /** The detail that a tap on row i opens, once getOrderDetails has answered. */
    private static BaseActivity detail(Activity orders, RecyclerView list, int i) {
        tap(item(list, i));
        BaseActivity detail = (BaseActivity) next(orders);
        // The detail's own loadDialog closes when its request answers; reading fields earlier
        // would see empty views.
        waitUntil(() -> !detail.loadDialog.isShowing());
        return detail;
    }

    @Test
    public void theTabsListPaidOrdersByStatusRefreshAndLoadMore() throws IOException {
        Activity home = signIn("13820200101", "1");
        // Rows list newest first. After seven i31 orders come the usable, i21, used-up and expired
        // orders, so rows 0 to 3 are expired, used, i21 and usable. The eleventh paid order, the
        // first i31, is on page two.
        for (int i = 0; i < 7; i++) {
            paidOrder("i31", 0, 0);
        }
        String usable = paidOrder("i11", 0, 0);
        paidOrder("i21", 0, 0);
        paidOrder("i11", 0, 5);
        paidOrder("i11", 100, 0);
        // Created but never marked paid, so it must not appear: eleven paid orders give ten rows
        // plus one on load-more.
        PaymentTest.shop("hqbOrderApi/order/create", "itemSpecId", "i11");
        Activity orders = orders(home);
        RecyclerView all = tab(orders, "", 10);
        assertEquals("已过期", status(all, 0));
        assertEquals("已使用", status(all, 1));
        // The i21 order becomes usable only from the next day, and its row says so with that date.
        assertEquals(LocalDate.now().plusDays(1) + " 起可使用", status(all, 2));
        assertEquals("可使用", status(all, 3));
        assertEquals("咖啡月卡", row(all, 3, R.id.at_order_item_name));
        assertEquals("悦享咖啡", row(all, 3, R.id.at_order_shop_name));
        assertEquals("99元", row(all, 3, R.id.at_order_money));
        // The "00" tab holds eight orders, and its last row is still usable.
        assertEquals("可使用", status(tab(orders, "00", 8), 7));
        assertEquals("已使用", status(tab(orders, "11", 1), 0));
        // The title bar's third child is the 已使用 tab; tapping it moves the pager to index 2.
        TextView used = (TextView) ((ViewGroup) orders.findViewById(R.id.at_order_title)).getChildAt(2);
        assertEquals("已使用", used.getText().toString());
        tap(used);
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.at_order_vp)).getCurrentItem());

        SmartRefreshLayout refresh = page(orders, "").findViewById(R.id.srl_fresh);
        pull(refresh, false);
        assertEquals("洗车年卡", row(tab(orders, "", 11), 10, R.id.at_order_item_name));
        // After the refresh the list is back to ten rows, and row 3 is the usable order, whose
        // intent carries its id and shopStatus "00".
        pull(refresh, true);
        tap(item(tab(orders, "", 10), 3));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(usable, detail.getStringExtra("orderId"));
        assertEquals("00", detail.getStringExtra("shopStatus"));
    }

    @Test
    public void anOrdersDetailShowsTheCardAndUsingItLeadsToTheSuccessPage() throws IOException {
        Activity home = signIn("13820200111", "1");
        paidOrder("i11", 0, 0);
        Activity orders = orders(home);
        BaseActivity detail = detail(orders, tab(orders, "", 1), 0);
        assertEquals("咖啡月卡", text(detail, R.id.at_order_xq_item_mame));
        assertEquals("悦享咖啡", text(detail, R.id.at_order_xq_shop_mame));
        assertEquals("99", text(detail, R.id.at_order_xq_money));
        // The validity shown runs from today to 89 days later, 90 days counting both ends.
        assertEquals(LocalDate.now() + "-" + LocalDate.now().plusDays(89), text(detail, R.id.at_order_xiangqing_time));
        assertEquals("5次", text(detail, R.id.at_order_xq_cishu));
        assertEquals("悦享咖啡国贸店", text(detail, R.id.at_order_liet_shop_name));
        assertEquals("(2)", text(detail, R.id.at_order_mendian_size));
        assertEquals(2, count(detail.findViewById(R.id.at_order_guze_recy)));
        RecyclerView contents = detail.findViewById(R.id.at_shop_xiangqing_jieshao_recy);
        assertEquals(1, count(contents));
        // The expand toggle switches the label to 收起 and shows the contents list; a second tap
        // hides it again.
        tap(detail.findViewById(R.id.at_order_sq_zk));
        assertEquals("收起", text(detail, R.id.at_order_sqzk_text));
        assertEquals(View.VISIBLE, contents.getVisibility());
        tap(detail.findViewById(R.id.at_order_sq_zk));
        assertEquals(View.GONE, contents.getVisibility());

        tap(detail.findViewById(R.id.at_order_mendian_rl));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Idling lets the sheet's list lay out before the tap and the sheet close after it.
        idle(100);
        // Picking the second store updates the name and address shown, and later the store used.
        tap(((RecyclerView) sheet.findViewById(R.id.at_btm_dialog)).getChildAt(1).findViewById(R.id.at_itemclick));
        idle(100);
        assertFalse(sheet.isShowing());
        assertEquals("悦享咖啡望京店", text(detail, R.id.at_order_liet_shop_name));
        assertEquals("北京市朝阳区望京街9号", text(detail, R.id.at_order_list_shop_adderss));
        tap(detail.findViewById(R.id.at_order_xq_phone));
        assertDialed(detail, "010-61000002");
        tap(detail.findViewById(R.id.at_order_xq_adderss));
        assertCopied(detail, "北京市朝阳区建国路1号", "复制成功");
        tap(detail.findViewById(R.id.at_title_right_img));
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.xn_gzh_name).isShown());

        // the card is used at the store picked, 望京店
        assertEquals("立即使用", text(detail, R.id.at_order_xq_next));
        tap(detail.findViewById(R.id.at_order_xq_next));
        Dialog use = ShadowDialog.getLatestDialog();
        // The use dialog names the store picked above, not the first store.
        assertEquals("悦享咖啡望京店", text(use.getWindow().getDecorView(), R.id.at_bay_tetle1));
        tap(use.findViewById(R.id.at_bay_btn1));
        Activity ok = next(detail);
        assertTrue(ok instanceof AT_Order_OK_Activity);
        tap(ok.findViewById(R.id.at_wxok_order));
        // The success page's order button opens the orders list. Both its back button and the
        // system back start the review-mode home and finish the page.
        assertTrue(next(ok) instanceof AT_Order_Activity);
        tap(ok.findViewById(R.id.at_wxok_backs));
        started(ok, FalseMainActivity.class);
        assertTrue(ok.isFinishing());
        Activity okAgain = open(ok.getIntent());
        back(okAgain);
        started(okAgain, FalseMainActivity.class);
        assertTrue(okAgain.isFinishing());

        Activity again = open(detail.getIntent());
        // One use brings the count down from 5 to 4, and the records list then holds that single
        // use.
        waitUntil(() -> text(again, R.id.at_order_xq_cishu).equals("4次"));
        tap(again.findViewById(R.id.at_order_jilu));
        Activity records = next(again);
        RecyclerView list = records.findViewById(R.id.at_order_jelu_reyc);
        assertEquals(View.GONE, records.findViewById(R.id.at_order_nolist).getVisibility());
        assertEquals(1, count(list));
        assertEquals("悦享咖啡望京店", text(list.getChildAt(0), R.id.at_shop_jieshao_name));
    }

    @Test
    public void theDetailFollowsTheOrdersStatusAndItsRecords() throws IOException {
        Activity home = signIn("13820200121", "1");
        paidOrder("i21", 0, 0);
        paidOrder("i11", 0, 5);
        paidOrder("i11", 100, 0);
        Activity orders = orders(home);
        // Three orders, newest first: row 0 expired, row 1 used up, row 2 not yet usable.
        RecyclerView all = tab(orders, "", 3);

        BaseActivity expired = detail(orders, all, 0);
        // Expired and used-up details hide the bottom bar and show their own status mark instead.
        assertEquals(View.GONE, expired.findViewById(R.id.at_order_bottom).getVisibility());
        assertEquals(View.VISIBLE, expired.findViewById(R.id.at_order_xq_guoqi).getVisibility());
        tap(expired.findViewById(R.id.at_order_jilu));
        Activity none = next(expired);
        assertEquals(View.VISIBLE, none.findViewById(R.id.at_order_nolist).getVisibility());
        // With no uses, the records screen shows its empty view and hides the list.
        assertEquals(View.GONE, none.findViewById(R.id.at_new_list).getVisibility());

        BaseActivity used = detail(orders, all, 1);
        assertEquals(View.GONE, used.findViewById(R.id.at_order_bottom).getVisibility());
        assertEquals(View.VISIBLE, used.findViewById(R.id.at_order_xq_shiyong).getVisibility());
        assertEquals("0次", text(used, R.id.at_order_xq_cishu));
        tap(used.findViewById(R.id.at_order_jilu));
        Activity five = next(used);
        assertEquals(5, count(five.findViewById(R.id.at_order_jelu_reyc)));
        assertEquals(View.VISIBLE, five.findViewById(R.id.at_new_list).getVisibility());

        BaseActivity notYet = detail(orders, all, 2);
        assertEquals(View.VISIBLE, notYet.findViewById(R.id.at_order_bottom).getVisibility());
        assertEquals(LocalDate.now().plusDays(1) + "起可以使用", text(notYet, R.id.at_order_xq_next));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(notYet.findViewById(R.id.at_order_xq_next));
        // A tap before the start date opens no dialog: the latest dialog is still the one from
        // before the tap.
        assertEquals(before, ShadowDialog.getLatestDialog());
    }
}
