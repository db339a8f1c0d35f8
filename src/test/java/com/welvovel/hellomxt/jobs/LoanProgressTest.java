/*
 * Drives the loan-progress screen against the test backend. One test gives a user eleven
 * applications and two product visits, then checks the visited list, the switch to the
 * applications list with its ten-row pages, and the hand-off to the result screen. The other
 * breaks the stored token so the first load fails, then checks the error page and that retry loads
 * again. The two private helpers open the screen and wait for its list to settle at an exact row
 * count before anything reads it.
 */
package com.welvovel.hellomxt.jobs;

import static com.welvovel.hellomxt.jobs.ApplyLoanTest.applied;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.ApplyLoanResultActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoanProgressActivity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.junit.Test;

import java.io.IOException;

public class LoanProgressTest extends JobTest {

    private static Activity progress() {
        return open(new Intent(app(), LoanProgressActivity.class));
    }

    /**
     * Blocks until the list holds exactly items rows and is visible, then idles the looper so
     * pending layout is done before rows are read; a wrong expected count waits until await gives
     * up instead of passing early.
     */
    private static RecyclerView list(Activity progress, int items) {
        RecyclerView list = progress.findViewById(R.id.loan_progress_recyclerView);
        await(() -> count(list) == items && list.getVisibility() == View.VISIBLE);
        idle(0);
        return list;
    }

    @Test
    public void progressListsTheVisitedProductsAndTheApplicationsTenAPage() throws IOException {
        String id = applied("13300000001");
        // With the one application made by applied, these ten make eleven. At ten a page the first
        // and oldest one lands alone on page two, which is why the load-more below expects 11 rows
        // and reads index 10.
        for (int i = 0; i < 10; i++) {
            call("goodsselfapply/save", "{\"assetParamKV\":{\"occupation\":\"1\"},\"occupationInfo\":{\"monthIncome\":\"5000\"},\"goodsId\":\"202\"}");
        }
        call("goodsonline/accessGoodsOnline/101", null);
        call("goodsonline/accessGoodsOnline/102", null);
        Activity progress = progress();
        RecyclerView visited = list(progress, 2);
        tap(item(visited, 0));
        assertPage(progress, "闪电贷", "page/闪电贷");
        // Switches from the visited products to the applications, whose first page fills to
        // exactly ten rows.
        progress.findViewById(R.id.loan_progress_right_layout).performClick();
        list(progress, 10);
        SmartRefreshLayout layout = progress.findViewById(R.id.loan_progress_refreshLayout);
        pull(layout, false);
        // the first application, the oldest, is on the second page
        RecyclerView applied = list(progress, 11);
        assertEquals("工薪融易贷", row(applied, 10, R.id.item_loan_progress_name));
        assertEquals("8万元", row(applied, 10, R.id.item_loan_progress_loanAmount));
        tap(item(applied, 10));
        Intent result = started(progress, ApplyLoanResultActivity.class);
        assertEquals(id, result.getStringExtra("id"));
        assertEquals("LoanProgress", result.getStringExtra("otherType"));
        // A refresh starts again from page one, so the list drops from 11 rows back to 10.
        pull(layout, true);
        list(progress, 10);
    }

    @Test
    public void aFailedLoadShowsTheErrorPageAndRetryLoadsAgain() {
        signIn("13300000003", "0");
        SharedPreferencesUtil preferences = new SharedPreferencesUtil(app());
        String token = preferences.getSP("token");
        // The real token is kept in token and put back before retry, so only the first load fails.
        preferences.putSP("token", "ended");
        Activity progress = progress();
        View error = progress.findViewById(R.id.default_page_loan_progress_data);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("网络数据加载错误~", text(progress, R.id.default_page_text));
        assertEquals(View.GONE, progress.findViewById(R.id.loan_progress_recyclerView).getVisibility());
        preferences.putSP("token", token);
        error.findViewById(R.id.default_page_go).performClick();
        list(progress, 1);
        assertEquals(View.GONE, error.getVisibility());
    }
}
