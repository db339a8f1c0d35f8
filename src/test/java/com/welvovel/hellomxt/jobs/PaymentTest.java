/*
 * Tests buying a card from the confirm screen and how the app handles WeChat Pay's replies. shop
 * posts form fields with the stored accessToken and is also used by OrderTest to build orders.
 * confirm opens the confirm screen with the extras the item page passes. buy taps buy and tells a
 * hand-off to the WeChat SDK from an error dialog by counting the SDK's refusal log lines. reply
 * then plays WeChat's answer through WXPayEntryActivity.onResp. The tests cover abandoning
 * payment, refused items, a cancel, a failure, and a paid order reaching the success and orders
 * pages.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.tencent.mm.opensdk.modelpay.PayResp;
import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.FalseMainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Order.AT_Order_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_Confirm_Order_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.Activity.Shop.AT_WXOK_Activity;
import com.welvovel.hellomxt.Main.Xiangniyou.View.CENTER_Dialog;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.Request;

/** Buying a card and WeChat Pay's replies. */
public class PaymentTest extends JobTest {

    /** A shop call as the signed-in user, with the fields given as name, value, ...; the reply. */
    static String shop(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // fields must come in name, value pairs; an odd count makes fields[i + 1] throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        Request request = new Request.Builder().url(backend.url() + path).post(form.build())
                .header("accessToken", App.settings.getString("accessToken", "")).build();
        // The call runs synchronously on the test thread, and the whole body is read as text.
        return HTTP.newCall(request).execute().body().string();
    }

    /** The confirm screen for this item as the item page's buy button opens it, once order/create has answered. */
    private static AT_Confirm_Order_Activity confirm(Activity home, String itemId) {
        Intent intent = new Intent(home, AT_Confirm_Order_Activity.class);
        intent.putExtra("itemSpecId", itemId);
        intent.putExtra("items_shop_name", "悦享咖啡");
        intent.putExtra("items_item_name", "咖啡月卡");
        AT_Confirm_Order_Activity confirm = (AT_Confirm_Order_Activity) open(intent);
        waitUntil(() -> !confirm.loadDialog.isShowing());
        return confirm;
    }

    /**
     * Taps buy; true once a request went to the WeChat SDK's sendReq, false on an error dialog.
     * Without WeChat on the phone, sendReq refuses every request with the line counted here, before
     * reading it: the PayReq's fields are seen nowhere.
     */
    private static boolean buy(AT_Confirm_Order_Activity confirm) {
        // The log count and the latest dialog are snapshotted first, so only a new refusal line or
        // a new CENTER_Dialog counts as the tap's outcome.
        int sent = sendReqs();
        Dialog before = ShadowDialog.getLatestDialog();
        tap(confirm.findViewById(R.id.at_confirm_buy));
        waitUntil(() -> sendReqs() > sent || ShadowDialog.getLatestDialog() instanceof CENTER_Dialog && ShadowDialog.getLatestDialog() != before);
        // The count is read again: if it rose, the SDK was reached; otherwise the wait ended on
        // the error dialog.
        return sendReqs() > sent;
    }

    private static int sendReqs() {
        // Counts the SDK's log entries under its tag whose message matches the refusal exactly.
        return (int) ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream()
                .filter(log -> log.msg.equals("sendReq failed for wechat app signature check failed")).count();
    }

    /** WeChat's reply with this code, handed to the entry activity that the manifest declares. */
    private static void reply(int errCode) {
        WXPayEntryActivity entry = (WXPayEntryActivity) open(new Intent(app(), WXPayEntryActivity.class));
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // errCode follows WeChat Pay's codes as used by the tests: 0 paid, -1 failed, -2 cancelled
        // by the user.
        entry.onResp(resp);
        // The entry activity finishes itself once it has handled the reply.
        assertTrue(entry.isFinishing());
    }

    private static String dialogText(int id) {
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), id);
    }

    private static void tapInDialog(int id) {
        tap(ShadowDialog.getLatestDialog().findViewById(id));
    }

    @Test
    public void buyingSendsWeChatThePayRequestAndTheOrderStaysUnpaid() throws IOException {
        AT_Confirm_Order_Activity confirm = confirm(signIn("13820200001", "1"), "i11");
        assertEquals("咖啡月卡", text(confirm, R.id.at_item_name));
        assertEquals("悦享咖啡", text(confirm, R.id.at_shop_name));
        assertEquals("99元", text(confirm, R.id.at_confirm_allmoney));
        assertEquals("99元", text(confirm, R.id.at_confirm_money));
        assertTrue(buy(confirm));
        assertTrue(confirm.loadDialog.isShowing());
        // Sending the request pays nothing: the orders list is still empty and the loading dialog
        // stays up.
        assertTrue(shop("hqbShopApi/order/getOrderInfo", "page", "1", "status", "").contains("\"orderInfoVOList\":[]"));

        back(confirm);
        // Back asks to confirm abandoning payment. btn1 closes the dialog and stays; btn2 finishes
        // the screen.
        assertEquals("确认要放弃支付？", dialogText(R.id.at_bay_tetle1));
        tapInDialog(R.id.at_bay_btn1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(confirm.isFinishing());
        tap(confirm.findViewById(R.id.at_title_back));
        assertEquals("确认要放弃支付？", dialogText(R.id.at_bay_tetle1));
        tapInDialog(R.id.at_bay_btn2);
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void anItemOffShelfOrOutOfStockIsRefusedWithADialogLeadingHome() {
        String[][] cases = {{"i13", "抱歉，此商品已下架"}, {"i12", "抱歉，此商品库存不足"}};
        Activity shop = signIn("13820200010", "1");
        for (int i = 0; i < cases.length; i++) {
            AT_Confirm_Order_Activity confirm = confirm(shop, cases[i][0]);
            assertFalse(buy(confirm));
            assertEquals(cases[i][1], dialogText(R.id.at_bay_tetle1));
            assertEquals("暂时无法购买", dialogText(R.id.at_bay_tetle2));
            // Both of the dialog's buttons are checked, one per case, and each leads home with
            // CLEAR_TOP and SINGLE_TOP.
            tapInDialog(i == 0 ? R.id.at_bay_btn1 : R.id.at_bay_btn2);
            Intent home = started(confirm, MainActivity.class);
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        }
    }

    @Test
    public void weChatsCancelAndFailureRepliesReturnToTheConfirmScreen() {
        AT_Confirm_Order_Activity confirm = confirm(signIn("13820200021", "1"), "i11");
        assertTrue(buy(confirm));
        reply(-2);
        assertFalse(confirm.loadDialog.isShowing());
        // A cancel closes the loading dialog and only shows a toast, so the screen can buy again
        // straight away.
        assertEquals("您已取消支付", lastToast());

        assertTrue(buy(confirm));
        reply(-1);
        assertFalse(confirm.loadDialog.isShowing());
        assertEquals("购买失败", dialogText(R.id.at_bay_tetle1));
        // The failure dialog has one button only, and it leads home.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.at_bay_btn2).getVisibility());
        tapInDialog(R.id.at_bay_btn1);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        started(confirm, MainActivity.class);
    }

    @Test
    public void aPaidOrderShowsItsSuccessPageWhichLeadsToTheOrders() {
        AT_Confirm_Order_Activity confirm = confirm(signIn("13820200031", "1"), "i11");
        assertTrue(buy(confirm));
        // The order is marked paid before the success reply, so the orders list later shows it as
        // usable.
        assertTrue(backend.markPaid(confirm.orderId));
        reply(0);
        Activity ok = next(confirm);
        assertTrue(ok instanceof AT_WXOK_Activity);
        assertFalse(confirm.loadDialog.isShowing());
        // Both back buttons on the success page start the review-mode home, and so does the system
        // back.
        for (int back : new int[]{R.id.at_wxok_back, R.id.at_wxok_backs}) {
            tap(ok.findViewById(back));
            started(ok, FalseMainActivity.class);
        }
        back(ok);
        started(ok, FalseMainActivity.class);
        tap(ok.findViewById(R.id.at_wxok_order));
        Activity orders = next(ok);
        assertTrue(orders instanceof AT_Order_Activity);
        // The paid order appears as the only row of the all-orders tab, with status 可使用.
        assertEquals("可使用", OrderTest.status(OrderTest.tab(orders, "", 1), 0));
    }
}
