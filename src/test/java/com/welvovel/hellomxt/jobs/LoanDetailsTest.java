/*
 * Covers LoanDetailsActivity, which loads a product by its "goodsId" extra and shows its loan
 * terms and repayment figures. The amount and term pickers recompute interest and monthly payment.
 * The next button either asks for real-name verification or, once the user is verified, opens the
 * application form with the chosen terms. A product the server does not know shows an error page,
 * whose retry also acts on an ended session.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanActivity;
import com.welvovel.hellomxt.Main.Main.Activity.FeedBackActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoanDetailsActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.RealNameActivity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.junit.Test;

public class LoanDetailsTest extends JobTest {

    private static Activity details(String phone, String goodsId) {
        signIn(phone, "0");
        Intent intent = new Intent(app(), LoanDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        Activity details = open(intent);
        // An empty title means the product has not loaded, so the details are read only after the
        // title fills.
        waitUntil(() -> !text(details, R.id.loan_details_title_name).isEmpty());
        return details;
    }

    @Test
    public void detailsShowTheProductAndItsDefaultLoan() {
        Activity details = details("13100000001", "201");
        assertEquals("工薪融易贷", text(details, R.id.loan_details_title_name));
        assertEquals("(1-30万)", text(details, R.id.loan_details_amount_tip));
        assertEquals("5", text(details, R.id.loan_details_amount));
        assertEquals("3", text(details, R.id.loan_details_month));
        // The figures agree with principal × monthly rate × months: 5 in units of 10,000, as the
        // tip shows, is 50000, so 50000 × 0.35% × 3 = 525, and (50000 + 525) / 3 = 16841.67, shown
        // rounded as 16842.
        assertEquals("525", text(details, R.id.loan_details_interest));
        assertEquals("16842", text(details, R.id.loan_details_monthly));
        assertEquals("0.35%", text(details, R.id.loan_details_monthRate));
        assertEquals("《借款协议》", text(details, R.id.loan_details_http));
        pick(details, R.id.loan_details_borrowPrice_layout, 9);
        assertEquals("10", text(details, R.id.loan_details_amount));
        // Doubling the amount doubles the interest: 100000 × 0.35% × 3 = 1050.
        assertEquals("1050", text(details, R.id.loan_details_interest));
        pick(details, R.id.loan_details_borrowMonth_layout, 9);
        assertEquals("12", text(details, R.id.loan_details_month));
        assertEquals("4200", text(details, R.id.loan_details_interest));
        // With 12 months, 100000 × 0.35% × 12 = 4200, and (100000 + 4200) / 12 = 8683.33, shown as
        // 8683.
        assertEquals("8683", text(details, R.id.loan_details_monthly));
        details.findViewById(R.id.loan_details_http_two).performClick();
        assertPage(details, "《征信授权书》", "page/征信授权书");
        details.findViewById(R.id.loan_details_feedback).performClick();
        started(details, FeedBackActivity.class);
    }

    @Test
    public void nextAsksForVerificationUntilTheRefreshEventFindsTheUserVerified() throws Exception {
        Activity details = details("13100000002", "202");
        // An unverified user gets the verification dialog instead of the form.
        details.findViewById(R.id.loan_details_bottom_next).performClick();
        dialog(details).findViewById(R.id.dialog_loan_details_authentication_go).performClick();
        Activity realName = next(details);
        assertEquals(RealNameActivity.class, realName.getClass());
        // The "LoanDetails" marker tells the verification screen which page opened it.
        assertEquals("LoanDetails", realName.getIntent().getStringExtra("otherType"));
        verify(realName, "张三", "110101199001011234");
        next(realName);
        // the refresh event has reloaded the user's state once the calls have ended
        callsEnded();
        // Waiting for outstanding calls first lets the reload of the user's state finish, so this
        // tap sees a verified user.
        tap(details.findViewById(R.id.loan_details_bottom_next));
        Intent apply = started(details, ApplyLoanActivity.class);
        assertEquals("5", apply.getStringExtra("loanAmount"));
        // Product 202 starts on a term of 6, while product 201 starts on 3, so the default term
        // comes from the product.
        assertEquals("6", apply.getStringExtra("loanTerm"));
        assertEquals("202", apply.getStringExtra("goodsId"));
        assertEquals("业主经营贷", apply.getStringExtra("goodsName"));
    }

    @Test
    public void anUnknownProductShowsTheErrorPageAndAnEndedSessionGoesToLogin() {
        signIn("13100000003", "0");
        Intent intent = new Intent(app(), LoanDetailsActivity.class);
        intent.putExtra("goodsId", "999");
        Activity details = open(intent);
        waitUntil(() -> "没有这个产品".equals(lastToast()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.loan_details_default_page_layout).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.loan_details_layout).getVisibility());
        new SharedPreferencesUtil(app()).putSP("token", "ended");
        details.findViewById(R.id.default_page_go).performClick();
        assertEquals(LoginActivity.class.getName(), next(details).getClass().getName());
        // Besides opening login, the ended session clears the saved token to an empty string.
        assertEquals("", new SharedPreferencesUtil(app()).getSP("token"));
    }
}
