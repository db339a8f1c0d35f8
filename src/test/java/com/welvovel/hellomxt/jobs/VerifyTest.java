/*
 * Tests real-name verification through the real-name page, the RealNameActivity form, and the
 * ApplyLoanActivity intent the form starts on success. The tests sign in or open the page through
 * JobTest helpers, then check toasts, dialogs, the stored verifyStatus and assetStatus, and how
 * the page refreshes. The "type" extra selects the mode: "0" is the editable form and "1" shows
 * the saved verification.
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
import android.widget.Toast;

import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanActivity;
import com.welvovel.hellomxt.Main.Main.Activity.RealNameActivity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class VerifyTest extends JobTest {

    @Test
    public void verifyingFromTheRealNamePageShowsItDoneThere() throws Exception {
        Activity page = myPage("13433330001", R.id.my_other_real_name_layout);
        // An unverified account shows "去完善" on both rows and a price of "0".
        waitUntil(() -> text(page, R.id.other_real_name_one_text).equals("去完善"));
        assertEquals("0", text(page, R.id.other_real_name_price));
        assertEquals("去完善", text(page, R.id.other_real_name_two_text));
        // The second row opens the loan form without otherType. The first row opens
        // RealNameActivity with type "0", the editable form.
        page.findViewById(R.id.other_real_name_two_layout).performClick();
        assertFalse(started(page, ApplyLoanActivity.class).hasExtra("otherType"));
        page.findViewById(R.id.other_real_name_one_layout).performClick();
        Intent form = started(page, RealNameActivity.class);
        assertEquals("0", form.getStringExtra("type"));

        Activity realName = open(form);
        // A valid name and 18-character id finish the form and open ApplyLoanActivity for product
        // 101 with otherType "LoanDetails". The stored verifyStatus becomes "1".
        verify(realName, "李四", "11010119900307123X");
        waitUntil(realName::isFinishing);
        Intent apply = started(realName, ApplyLoanActivity.class);
        assertEquals("LoanDetails", apply.getStringExtra("otherType"));
        assertEquals("101", apply.getStringExtra("goodsId"));
        assertEquals("易借花", apply.getStringExtra("goodsName"));
        assertEquals("1", new SharedPreferencesUtil(realName).getSP("verifyStatus"));
        // RealNameRefresh reloads the page
        waitUntil(() -> text(page, R.id.other_real_name_one_text).equals("已认证"));
        // After the refresh the price reads 10000 and the first row's arrow is hidden.
        assertEquals("10000", text(page, R.id.other_real_name_price));
        assertEquals(View.GONE, page.findViewById(R.id.other_real_name_one_right).getVisibility());
        tap(page.findViewById(R.id.other_real_name_one_layout));
        // Reopening shows the saved data read-only. The id is masked to its first and last four
        // characters: "1101" plus ten stars plus "123X" for an 18-character id. The name is
        // disabled and the next button is gone.
        Activity shown = open(started(page, RealNameActivity.class));
        waitUntil(() -> text(shown, R.id.real_name_edit_card).equals("1101**********123X"));
        assertEquals("李四", text(shown, R.id.real_name_edit_name));
        assertFalse(shown.findViewById(R.id.real_name_edit_name).isEnabled());
        assertEquals(View.GONE, shown.findViewById(R.id.real_name_bottom_next).getVisibility());
    }

    @Test
    public void theFormRefusesBadInputShowsLongErrorsLongAndAsksBeforeLeaving() throws Exception {
        signIn("13433330002", "0");
        SharedPreferencesUtil sp = new SharedPreferencesUtil(app());
        // Type "1" on an unverified account only toasts and hides the form layout.
        Activity unverified = open(new Intent(app(), RealNameActivity.class).putExtra("type", "1"));
        waitUntil(() -> "尚未实名认证".equals(lastToast()));
        assertEquals(View.GONE, unverified.findViewById(R.id.real_name_layout).getVisibility());

        Activity form = open(new Intent(app(), RealNameActivity.class).putExtra("type", "0"));
        // An empty name or a 14-digit id gets the same local refusal toast.
        verify(form, "", "110101199003071234");
        assertEquals("请输入正确的身份证与姓名", lastToast());
        verify(form, "李四", "11010119900307");
        assertEquals("请输入正确的身份证与姓名", lastToast());
        // an ended session's message is over ten characters: a long toast, and the user stays
        String token = sp.getSP("token");
        sp.putSP("token", "ended");
        verify(form, "李四", "110101199003071234");
        waitUntil(() -> "登录已失效，请重新登录".equals(lastToast()));
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        // The failed call does not clear or replace the stored token.
        assertEquals("ended", sp.getSP("token"));
        sp.putSP("token", token);
        // Saving a verification for the account directly makes the form's next save report it as
        // already done. That seven-character message gets a short toast, against the
        // eleven-character session message above, and the form neither finishes nor starts
        // anything.
        call("userverify/save", "{\"idNo\":\"110101199001011234\",\"name\":\"张三\"}");
        verify(form, "李四", "110101199003071234");
        waitUntil(() -> "已完成实名认证".equals(lastToast()));
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
        assertNull(shadowOf(form).getNextStartedActivity());
        assertFalse(form.isFinishing());

        // assetStatus "0": leaving asks first
        assertEquals("0", sp.getSP("assetStatus"));
        // With assetStatus "0", leaving shows a dialog. "继续认证" closes it and stays, while the
        // close button finishes the form. With assetStatus "1", the back icon finishes the form
        // straight away.
        back(form);
        View ask = dialog(form);
        assertEquals("继续认证", text(ask, R.id.dialog_loan_details_authentication_go));
        ask.findViewById(R.id.dialog_loan_details_authentication_go).performClick();
        assertNull(dialog(form));
        assertFalse(form.isFinishing());
        tap(form.findViewById(R.id.icon_real_name_back));
        dialog(form).findViewById(R.id.dialog_loan_details_authentication_close).performClick();
        assertTrue(form.isFinishing());
        sp.putSP("assetStatus", "1");
        Activity again = open(new Intent(app(), RealNameActivity.class).putExtra("type", "0"));
        again.findViewById(R.id.icon_real_name_back).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void aVerificationSavedBeforeAnyRecommendationStillOpensTheLoanForm() throws Exception {
        signIn("13433330003", "0");
        // The form is opened with the server down, so no recommended product is loaded. A later
        // successful verification still opens ApplyLoanActivity, just without a goodsId extra.
        Activity form = openWithTheServerDown(new Intent(app(), RealNameActivity.class).putExtra("type", "0"));
        verify(form, "李四", "110101199003071234");
        waitUntil(form::isFinishing);
        assertNull(started(form, ApplyLoanActivity.class).getStringExtra("goodsId"));
    }
}
