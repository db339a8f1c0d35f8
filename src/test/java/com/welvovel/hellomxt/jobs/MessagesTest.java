/*
 * Exercises the message centre, help pages, feedback form and customer-service list reached from
 * the "my" tab, all against the test backend. Each test signs in its own number and opens its
 * screen through myPage or the review-mode home. It then waits on row counts, text or toasts
 * before asserting. Paging is driven with pull: a load-more adds a page and a refresh goes back to
 * the first ten rows. Stored feedback is read back from backend.feedback() to prove that a submit
 * reached the server and that a rejected one did not.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.HelpDetailsActivity;
import com.welvovel.hellomxt.R;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** Messages, help, feedback and customer service. */
public class MessagesTest extends JobTest {

    @Test
    public void messagesListBothTabsOpenTheirDetailsLoadMorePagesAndRefreshStartsAgain() throws Exception {
        Activity messages = myPage("13833330001", R.id.my_message_layout);
        RecyclerView list = messages.findViewById(R.id.message_loan_recyclerView);
        // The first tab must show exactly one message before it is clicked, so the click opens
        // that message's details.
        rows(list, 1);
        list.getChildAt(0).performClick();
        Activity details = next(messages);
        assertEquals("欢迎注册，完成实名认证和资料完善可提升额度。", text(details, R.id.message_details_content));
        // The time is checked only for its shape, yyyy-MM-dd HH:mm:ss, so the test does not rest
        // on an exact instant.
        assertTrue(text(details, R.id.message_details_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // The other tab's first page fills to ten rows, and its first row has a fixed timestamp,
        // unlike the message above.
        messages.findViewById(R.id.message_right_layout).performClick();
        rows(list, 10);
        assertEquals("五一期间客服工作时间为9:00至18:00。", row(list, 0, R.id.item_message_content));
        assertEquals("2024-05-01 09:00:00", row(list, 0, R.id.item_message_time));
        SmartRefreshLayout refresh = messages.findViewById(R.id.message_loan_refreshLayout);
        // a load-more that fails leaves its page for the next one
        pullWithTheServerDown(refresh, false);
        // This load-more fetches the page the failed one did not add, so the list goes from 10 to
        // 12 rows rather than skipping a page.
        pull(refresh, false);
        rows(list, 12);
        // A refresh resets to page one, so the list is back to ten rows.
        pull(refresh, true);
        rows(list, 10);
    }

    @Test
    public void reviewModeMessagesAreAStaticPageAndItsFeedbackIsStored() throws Exception {
        Activity home = signIn("13833330003", "1");
        tab(home, 1);
        waitUntil(() -> home.findViewById(R.id.false_my_phone) != null && text(home, R.id.false_my_phone).contains("****"));
        home.findViewById(R.id.false_my_message_layout).performClick();
        Activity messages = next(home);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.false_message_layout).getVisibility());
        assertEquals(View.GONE, messages.findViewById(R.id.message_layout).getVisibility());
        // The null adapter is read only once calls have ended, so it shows that the review-mode
        // page never set up the list, not that a load is still pending.
        callsEnded();
        assertNull(((RecyclerView) messages.findViewById(R.id.message_loan_recyclerView)).getAdapter());

        home.findViewById(R.id.false_my_feedback_layout).performClick();
        Activity feedback = next(home);
        assertEquals("13833330003", text(feedback, R.id.feedback_phone));
        ((EditText) feedback.findViewById(R.id.feedback_name)).setText("李四");
        ((EditText) feedback.findViewById(R.id.feedback_edit_content)).setText("商品页打不开了");
        feedback.findViewById(R.id.feedback_bottom_text).performClick();
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", lastToast());
        List<Map<String, String>> stored = backend.feedback();
        // The newest stored feedback is the last element, so only that entry's content is
        // compared.
        assertEquals("商品页打不开了", stored.get(stored.size() - 1).get("content"));
    }

    @Test
    public void feedbackChecksItsFieldsThenSubmits() {
        Activity feedback = myPage("13833330004", R.id.my_feedback_layout);
        assertEquals("13833330004", text(feedback, R.id.feedback_phone));
        EditText name = feedback.findViewById(R.id.feedback_name);
        EditText phone = feedback.findViewById(R.id.feedback_phone);
        EditText content = feedback.findViewById(R.id.feedback_edit_content);
        View submit = feedback.findViewById(R.id.feedback_bottom_text);
        // Each row holds name, phone, content and the expected toast. Each breaks one rule only:
        // the name is empty, the phone has ten digits, or the content has four characters. This
        // shows each check on its own and in this order.
        String[][] tries = {{"", "13833330004", "还款按钮无反应", "请输入姓名"},
                {"张三", "1383333000", "还款按钮无反应", "请输入11位手机号"},
                {"张三", "13833330004", "无反应啊", "内容至少不低于5个字"}};
        for (String[] attempt : tries) {
            name.setText(attempt[0]);
            phone.setText(attempt[1]);
            content.setText(attempt[2]);
            tap(submit);
            assertEquals(attempt[3], lastToast());
        }
        // None of the rejected tries reached the server: no stored feedback carries this phone
        // yet.
        assertTrue(backend.feedback().stream().noneMatch(f -> f.get("phone").equals("13833330004")));
        // Name and phone are still valid from the last try, so only the content needs five or more
        // characters.
        content.setText("还款按钮无反应");
        tap(submit);
        waitUntil(feedback::isFinishing);
        assertEquals("提交成功", lastToast());
        Map<String, String> stored = backend.feedback().get(backend.feedback().size() - 1);
        assertEquals("张三", stored.get("name"));
        assertEquals("13833330004", stored.get("phone"));
        assertEquals("还款按钮无反应", stored.get("content"));
    }

    @Test
    public void helpPagesQuestionsAndShowsAnAnswer() {
        Activity help = myPage("13833330005", R.id.my_help_layout);
        RecyclerView list = help.findViewById(R.id.help_recyclerView);
        rows(list, 10);
        pull(help.findViewById(R.id.help_refreshLayout), false);
        // Ten questions fill the first page and the load-more adds the eleventh, read at index 10.
        rows(list, 11);
        assertEquals("问题11", row(list, 10, R.id.item_help_name));
        list.getChildAt(1).performClick();
        Activity details = next(help);
        // The question fills in only after the details request answers, so the test waits for its
        // "Q：" prefix.
        waitUntil(() -> text(details, R.id.help_details_question).startsWith("Q："));
        assertEquals("Q：多久可以放款？", text(details, R.id.help_details_question));
        assertEquals("A：审核通过后一般1至3个工作日放款。", text(details, R.id.help_details_content));

        // Opened directly with an id that has no question behind it: a toast appears and the
        // content view stays hidden.
        Activity unknown = open(new Intent(help, HelpDetailsActivity.class).putExtra("id", "99"));
        waitUntil(() -> "没有这个问题".equals(lastToast()));
        assertEquals(View.GONE, unknown.findViewById(R.id.help_details_NestedScrollView).getVisibility());
    }

    @Test
    public void customerServiceDialsAPhoneAndCopiesAnyOtherAccount() {
        Activity service = myPage("13833330006", R.id.my_my_service_text);
        RecyclerView list = service.findViewById(R.id.customer_service_recyclerView);
        // Two service entries: the first dials its number and the second copies its account with a
        // toast.
        waitUntil(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        assertDialed(service, "400-800-0000");
        list.getChildAt(1).performClick();
        assertCopied(service, "hellomxt_kf", "已复制客服微信");
    }
}
