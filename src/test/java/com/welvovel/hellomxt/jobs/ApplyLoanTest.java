/*
 * Drives the loan application screens against the test backend through JobTest's helpers. verified
 * and applied build the server-side state a test starts from by calling the API directly. form and
 * screen open an activity and block until a reply has filled a view, and the other helpers act on
 * the open form. onEvent records a RefreshBean's type only while one test has registered this
 * instance around its submit.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Bean.RefreshBean;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanActivity;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanResultActivity;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanSubmitActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CityPickActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CustomerServiceActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

public class ApplyLoanTest extends JobTest {

    /**
     * Saving a real-name record through the API leaves the account verified before any screen
     * opens; tests that start from signIn alone see the unverified form.
     */
    static void verified(String phone) throws IOException {
        signIn(phone, "0");
        call("userverify/save", "{\"idNo\":\"110101199001011234\",\"name\":\"张三\"}");
    }

    /** A verified user's application for product 201, made as the form makes it; returns its id. */
    static String applied(String phone) throws IOException {
        verified(phone);
        String saved = call("goodsselfapply/save", "{\"assetParamKV\":{\"house\":\"1\",\"occupation\":\"1\"},"
                + "\"occupationInfo\":{\"monthIncome\":\"5000\"},\"loanAmount\":\"8\",\"loanTerm\":\"12\",\"goodsId\":\"201\"}");
        // The greedy leading .* makes the last quoted numeric id in the reply win; a reply with no
        // such id comes back unchanged.
        return saved.replaceAll(".*\"id\":\"(\\d+)\".*", "$1");
    }

    /** The screen once the view shown has text. */
    private static Activity screen(Class<?> type, String id, String otherType, int shown) {
        // Both extras are always put, so a null otherType travels as an explicit null extra. The
        // given view's text turning non-empty marks the screen's reply as arrived.
        Intent intent = new Intent(app(), type);
        intent.putExtra("id", id);
        intent.putExtra("otherType", otherType);
        Activity activity = open(intent);
        waitUntil(() -> !text(activity, shown).isEmpty());
        return activity;
    }

    /** The form as LoanDetailsActivity opens it (otherType given) or as the verify page does (none). */
    private static Activity form(String otherType) {
        Intent intent = new Intent(app(), ApplyLoanActivity.class);
        // With otherType, the intent carries amount 5, term 3 and product 201 as the details page
        // sends them; with null the form opens bare.
        if (otherType != null) {
            intent.putExtra("otherType", otherType);
            intent.putExtra("loanAmount", "5");
            intent.putExtra("loanTerm", "3");
            intent.putExtra("goodsId", "201");
            intent.putExtra("goodsName", "工薪融易贷");
        }
        final Activity form = open(intent);
        // The occupation label and the second list's adapter are both filled from replies and both
        // used by the tests, so the wait covers each one.
        waitUntil(() -> !text(form, R.id.apply_loan_job_name_text).isEmpty() && ((RecyclerView) form.findViewById(R.id.apply_loan_other_recyclerView)).getAdapter() != null);
        idle(0);
        return form;
    }

    /** The option chips of a row in one of the form's two lists. */
    private static RecyclerView chips(Activity form, int list, int row) {
        // getChildAt counts the attached row views, not adapter positions, so row and option reach
        // only items laid out on screen.
        return ((ViewGroup) ((RecyclerView) form.findViewById(list)).getChildAt(row)).findViewById(R.id.item_apply_loan_recyclerView);
    }

    /** Taps the chip where it shows; returns its colour then. */
    private static int tapChip(Activity form, int list, int row, int option) {
        // The chip list is looked up again after the touch, so the colour comes from the views the
        // row shows once it has reacted.
        touch(chips(form, list, row).getChildAt(option));
        return chip(chips(form, list, row), option);
    }

    @Test
    public void theFormSendsTheAnswersWithTheLoanAndOpensTheSubmittedPage() throws Exception {
        verified("13200000001");
        Activity form = form("LoanDetails");
        // Before any choice, the occupation has a default and the month income reads 2000, the
        // least the form accepts, as the next test's toast shows.
        assertEquals("上班族", text(form, R.id.apply_loan_job_name_text));
        assertEquals("2000", text(form, R.id.apply_loan_edit_month));
        waitUntil(() -> text(form, R.id.apply_loan_area_name_text).equals("北京"));
        assertEquals(0xFF8533, tapChip(form, R.id.apply_loan_recyclerView, 0, 0));
        assertEquals(0xFF8533, tapChip(form, R.id.apply_loan_recyclerView, 0, 1));
        // Tapping option 1 returned option 0 to 0xAEB5C2, so a row holds one answer at a time.
        assertEquals(0xAEB5C2, chip(chips(form, R.id.apply_loan_recyclerView, 0), 0));
        assertEquals(0xFF8533, tapChip(form, R.id.apply_loan_other_recyclerView, 0, 0));
        form.findViewById(R.id.apply_loan_area_choose_layout).performClick();
        Intent city = started(form, CityPickActivity.class);
        assertEquals("ApplyLoan", city.getStringExtra("otherType"));
        // a submission that fails keeps the next button for another try
        withTheServerDown(() -> {
            form.findViewById(R.id.apply_loan_bottom_next).performClick();
            callsEnded();
            return null;
        });
        // The failed try left assetStatus at "0"; only the successful save below sets "1".
        assertEquals("0", new SharedPreferencesUtil(app()).getSP("assetStatus"));
        tap(form.findViewById(R.id.apply_loan_bottom_next));
        Activity submitted = next(form);
        assertEquals(ApplyLoanSubmitActivity.class, submitted.getClass());
        assertEquals("1", new SharedPreferencesUtil(app()).getSP("assetStatus"));
        // Both the application and the asset answers the form sent are now on the server.
        assertTrue(call("goodsselfapply/hasApply", null).contains("\"status\":\"1\""));
        assertTrue(call("userasset/assetInfo", null).contains("{\"content\":\"无房产\",\"choosed\":\"1\""));
    }

    /**
     * Holds the type of the last RefreshBean received; it stays null outside the registration
     * window in the occupation test.
     */
    private String refreshed;

    @Subscribe
    public void onEvent(RefreshBean event) {
        refreshed = event.getType();
    }

    /**
     * Waits for the label to show the new occupation, because the fields shown and checked next
     * depend on it.
     */
    private static void occupation(Activity form, int position, String name) {
        pick(form, R.id.apply_loan_job_name_layout, position);
        waitUntil(() -> text(form, R.id.apply_loan_job_name_text).equals(name));
    }

    /**
     * Sets the text directly, with no key events; the limits are then exercised by tapping next in
     * refused.
     */
    private static void type(Activity form, int field, String text) {
        ((EditText) form.findViewById(field)).setText(text);
    }

    private static void refused(Activity form, String toast) {
        // Clearing the recorded toasts first stops lastToast from returning a message left by an
        // earlier step.
        ShadowToast.reset();
        tap(form.findViewById(R.id.apply_loan_bottom_next));
        assertEquals(toast, lastToast());
    }

    @Test
    public void theOccupationSetsTheIncomeAskedAndItsLeastAndTheAnswersAloneAreSaved() throws IOException {
        signIn("13200000002", "0");
        Activity form = form(null);
        assertEquals(View.GONE, form.findViewById(R.id.apply_loan_area_layout).getVisibility());
        type(form, R.id.apply_loan_edit_month, "1999");
        refused(form, "月收入不低于2000元");
        occupation(form, 4, "企业主");
        assertEquals(View.GONE, form.findViewById(R.id.apply_loan_edit_month_layout).getVisibility());
        assertEquals("2", text(form, R.id.apply_loan_edit_businessIncome));
        // The toasts word these amounts in units of 10,000 yuan, so 2 is the least each field
        // takes: a stream of 1 is refused, and once the stream is 2, an income of 1 is refused.
        type(form, R.id.apply_loan_edit_all_stream, "1");
        refused(form, "总经营流水不低于2万元");
        type(form, R.id.apply_loan_edit_all_stream, "2");
        type(form, R.id.apply_loan_edit_businessIncome, "1");
        refused(form, "对公账户经营收入不低于2万元");
        // Occupation 5 drops the business income field, so only the stream is checked, and 3
        // passes.
        occupation(form, 5, "个体户");
        assertEquals(View.GONE, form.findViewById(R.id.apply_loan_edit_businessIncome_layout).getVisibility());
        type(form, R.id.apply_loan_edit_all_stream, "1");
        refused(form, "总经营流水不低于2万元");
        type(form, R.id.apply_loan_edit_all_stream, "3");
        // The finally unregisters this instance even when the wait fails, so later tests receive
        // no events.
        EventBus.getDefault().register(this);
        try {
            tap(form.findViewById(R.id.apply_loan_bottom_next));
            waitUntil(form::isFinishing);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // This submit finishes the form instead of opening the submitted page: only the answers
        // are saved, the user counts as verified and the server keeps the stream of 3.
        assertEquals("RealNameRefresh", refreshed);
        assertEquals("1", new SharedPreferencesUtil(app()).getSP("verifyStatus"));
        assertTrue(call("userasset/occupationInfo2/6", null).contains("\"businessAcount\":\"3\""));
    }

    @Test
    public void leavingBeforeVerificationOffersTheRecommendedProduct() throws Exception {
        signIn("13200000003", "0");
        Activity form = form(null);
        // An unverified user leaving the form meets a dialog offering the recommended product; its
        // go button keeps the form open and its close button finishes it.
        back(form);
        View dialog = dialog(form);
        LoanHomeTest.assertOffersTheRecommendation(form, dialog);
        dialog.findViewById(R.id.dialog_loan_details_authentication_go).performClick();
        idle(0);
        assertFalse(form.isFinishing());
        dialog.findViewById(R.id.dialog_loan_details_authentication_close).performClick();
        assertTrue(form.isFinishing());
        // without the recommendation there is none to offer: leaving closes the form
        Activity bare = openWithTheServerDown(new Intent(app(), ApplyLoanActivity.class));
        back(bare);
        assertTrue(bare.isFinishing());
        // With verifyStatus "1" the user counts as verified, so the back icon closes the form
        // without a dialog.
        new SharedPreferencesUtil(app()).putSP("verifyStatus", "1");
        form = form(null);
        form.findViewById(R.id.icon_apply_loan_back).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void theSubmittedPageShowsTheApplicantAndLeadsToTheResult() throws IOException {
        // The submitted page shows the applicant saved by verified, with the eighteen-character id
        // number masked to its first four and last four characters.
        String id = applied("13200000004");
        Activity submitted = screen(ApplyLoanSubmitActivity.class, id, null, R.id.apply_loan_submit_name);
        assertEquals("张三", text(submitted, R.id.apply_loan_submit_name));
        assertEquals("1101**********1234", text(submitted, R.id.apply_loan_submit_card));
        assertEquals("良好", text(submitted, R.id.apply_loan_submit_creditRate));
        submitted.findViewById(R.id.apply_loan_submit_next).performClick();
        Intent result = started(submitted, ApplyLoanResultActivity.class);
        assertEquals(id, result.getStringExtra("id"));
        submitted.findViewById(R.id.apply_loan_submit_my_service_text).performClick();
        started(submitted, CustomerServiceActivity.class);
        submitted.findViewById(R.id.icon_apply_loan_submit_back).performClick();
        started(submitted, MainActivity.class);
        assertTrue(submitted.isFinishing());
    }

    @Test
    public void theResultShowsTheReviewThenTheAgentAndSuggestsProducts() throws IOException {
        String id = applied("13200000005");
        // With otherType LoanProgress and no agent yet, the result shows the review tag, and
        // applied's amount 8 and term 12 read as 8万元 and 12个月.
        Activity result = screen(ApplyLoanResultActivity.class, id, "LoanProgress", R.id.apply_loan_result_createTime);
        assertEquals("审核中", text(result, R.id.apply_loan_result_title_tag));
        assertEquals(View.GONE, result.findViewById(R.id.apply_loan_result_title_applyStatus_layout).getVisibility());
        assertEquals("申请已提交，请耐心等待审核", text(result, R.id.apply_loan_result_title_tip));
        assertEquals("8万元", text(result, R.id.apply_loan_result_loanAmount));
        assertEquals("12个月", text(result, R.id.apply_loan_result_loanTerm));
        RecyclerView suggested = result.findViewById(R.id.apply_loan_result_fast_recyclerView);
        // The suggestion rows appear only after the screen's first text, so the test waits for
        // both rows before tapping the second.
        waitUntil(() -> suggested.getChildCount() == 2);
        suggested.getChildAt(1).performClick();
        assertPage(result, "闪电贷", "page/闪电贷");
        result.findViewById(R.id.icon_apply_loan_result_back).performClick();
        assertTrue(result.isFinishing());

        // Once the server assigns an agent, the result reopened without otherType drops the review
        // tag and shows the agent's name and phone.
        backend.assignAgent(id);
        Activity taken = screen(ApplyLoanResultActivity.class, id, null, R.id.apply_loan_result_title_name);
        assertEquals(View.GONE, taken.findViewById(R.id.apply_loan_result_title_tag).getVisibility());
        assertEquals("助贷专员：王经理", text(taken, R.id.apply_loan_result_title_name));
        assertEquals("联系电话：13900000000", text(taken, R.id.apply_loan_result_title_phone));
        assertEquals("专员将尽快与您联系", text(taken, R.id.apply_loan_result_title_notes));
        // System back starts MainActivity but leaves this screen unfinished, unlike the back icon
        // above, which finishes it.
        back(taken);
        started(taken, MainActivity.class);
        assertFalse(taken.isFinishing());
    }
}
