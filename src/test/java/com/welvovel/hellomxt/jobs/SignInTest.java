/*
 * Tests the login screen and the session rules behind it, driving views by id and checking toasts,
 * started intents, stored preferences and the static App.inReview flag. Each test either launches
 * the login screen or signs in through JobTest helpers. The backend field controls the server's
 * review flag, codes and tokens. App.inReview is static and shared across tests, so the tests that
 * assert on it set it first.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.App;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.FalseMainActivity;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.MainActivity;
import com.welvovel.hellomxt.R;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The start, the sign-in and the session rules every screen rests on. */
public class SignInTest extends JobTest {

    @Test
    public void theStartSetsTheAgreementLinksAndTheReviewFlag() {
        // Setting "1" before the launch means the assertion below only passes if the start
        // overwrote it with the backend's "0". With review off, the agreement text carries exactly
        // two clickable links.
        App.inReview = "1";
        backend.setInReview("0");
        LoginActivity login = launch();
        assertEquals("我已阅读并同意星河优选《用户注册协议》和《用户隐私协议》", text(login, R.id.login_bottom_agreement));
        assertEquals(2, links(login).length);
        assertEquals("0", App.inReview);
    }

    @Test
    public void withoutTheServerTheStartStaysInReview() throws Exception {
        // Starting from "0", the wait below can only end if the start sets review mode itself when
        // the server cannot be reached. The in-review agreement then has no links.
        App.inReview = "0";
        withTheServerDown(() -> {
            // Opened through the package's launch intent rather than launch(), so the app's real
            // entry activity runs. The cast below fails if that entry does not end on the login
            // screen.
            Activity login = open(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
            waitUntil(() -> App.inReview.equals("1"));
            assertEquals(0, links((LoginActivity) login).length);
            return null;
        });
    }

    @Test
    public void anAgreementLinkOpensItsPage() {
        LoginActivity login = launch();
        // The first span is the registration agreement. The page gets the short title as an extra
        // but loads backend.url() + "page/" with a longer title, so the shown title and the path
        // differ.
        links(login)[0].onClick(login.findViewById(R.id.login_bottom_agreement));
        Activity page = next(login);
        assertEquals("用户注册协议", page.getIntent().getStringExtra("title"));
        assertEquals(backend.url() + "page/用户注册服务协议", shadowOf((WebView) page.findViewById(R.id.webView_webView)).getLastLoadedUrl());
    }

    @Test
    public void aCodeIsSentAndTheButtonCountsDown() {
        LoginActivity login = launch();
        String phone = "13911000001";
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
        // One click on the check layout ticks the agreement, which the code button requires.
        login.findViewById(R.id.login_bottom_check_layout).performClick();
        login.findViewById(R.id.login_edit_code_button).performClick();
        TextView button = login.findViewById(R.id.login_edit_code_button);
        // The countdown starts only after the request returns, so wait for the disabled button
        // before asking the backend for the sent code.
        waitUntil(() -> !button.isEnabled());
        assertNotNull(backend.lastCode(phone));
        // The countdown runs 60 seconds. It reads 59s at once, 29s after 30 seconds of idle, and
        // after another 30 the button shows its original text and is enabled again.
        assertEquals("59s", button.getText().toString());
        idle(30000);
        assertEquals("29s", button.getText().toString());
        idle(30000);
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void theFormWantsElevenDigitsASixCharacterCodeAndTheAgreement() {
        LoginActivity login = launch();
        EditText phone = login.findViewById(R.id.login_edit_phone);
        EditText code = login.findViewById(R.id.login_edit_code);
        // A ten-digit phone keeps login disabled even with a six-character code, and the code
        // button refuses it with the eleven-digit toast.
        phone.setText("1391100000");
        code.setText("123456");
        assertFalse(login.findViewById(R.id.login_bottom_button).isEnabled());
        tap(login.findViewById(R.id.login_edit_code_button));
        assertEquals("请填写11位手机号", lastToast());
        // Eleven digits starting with 2 pass the length check and enable login. The format
        // complaint at the next code request arrives asynchronously, so the screen itself checks
        // only the length.
        phone.setText("23456789012");
        assertTrue(login.findViewById(R.id.login_bottom_button).isEnabled());
        // The agreement is still unticked, so login is refused with a toast before any request.
        tap(login.findViewById(R.id.login_bottom_button));
        assertEquals("请查看并同意协议", lastToast());
        // Two clicks tick and then untick the agreement, so the code button is refused again.
        login.findViewById(R.id.login_bottom_check_layout).performClick();
        login.findViewById(R.id.login_bottom_check_layout).performClick();
        tap(login.findViewById(R.id.login_edit_code_button));
        assertEquals("请查看并同意协议", lastToast());
        login.findViewById(R.id.login_bottom_check_layout).performClick();
        tap(login.findViewById(R.id.login_edit_code_button));
        waitUntil(() -> "手机号格式不正确".equals(lastToast()));
        // A rejected code request leaves the button enabled, with no countdown.
        assertTrue(login.findViewById(R.id.login_edit_code_button).isEnabled());
        // Five characters disable login again even though the phone has eleven digits.
        code.setText("12345");
        assertFalse(login.findViewById(R.id.login_bottom_button).isEnabled());
        // The delete button next to the phone field empties it.
        tap(login.findViewById(R.id.login_edit_phone_del));
        assertEquals("", phone.getText().toString());
    }

    @Test
    public void signingInStoresTheSessionAndOpensTheLoanHome() throws ReflectiveOperationException {
        String phone = "13911000002";
        Activity home = signIn(phone, "0");
        assertTrue(home instanceof MainActivity);
        // one login call: a second would find the code used
        callsEnded();
        // A repeated login would surface this wrong-code toast, so its absence backs up
        // callsEnded.
        assertFalse(ShadowToast.showedToast("验证码错误或已过期"));
        SharedPreferencesUtil sp = new SharedPreferencesUtil(app());
        // The 32-character token is written to both SharedPreferencesUtil and App.settings under
        // "accessToken", and the two must agree.
        assertEquals(32, sp.getSP("token").length());
        assertEquals(sp.getSP("token"), App.settings.getString("accessToken", ""));
        assertEquals(phone, sp.getSP("LoginPhone"));
        // A new account reports "0" for both verifyStatus and assetStatus; VerifyTest relies on
        // these starting values.
        assertEquals("0", sp.getSP("verifyStatus"));
        assertEquals("0", sp.getSP("assetStatus"));
        assertFalse(sp.getSP("userId").isEmpty());
    }

    @Test
    public void aWrongCodeGetsTheServersMessageAndInReviewTheSignInOpensTheShop() {
        String phone = "13911000003";
        // With the backend in review, a wrong code shows the server's own message and starts
        // nothing. A real code then finishes the login and opens FalseMainActivity instead of
        // MainActivity.
        backend.setInReview("1");
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.login_edit_code)).setText("000000");
        login.findViewById(R.id.login_bottom_check_layout).performClick();
        login.findViewById(R.id.login_bottom_button).performClick();
        waitUntil(() -> "验证码错误或已过期".equals(lastToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        login.findViewById(R.id.login_edit_code_button).performClick();
        // Wait until the code request reaches the backend before copying the code into the field.
        waitUntil(() -> backend.lastCode(phone) != null);
        ((EditText) login.findViewById(R.id.login_edit_code)).setText(backend.lastCode(phone));
        tap(login.findViewById(R.id.login_bottom_button));
        waitUntil(login::isFinishing);
        started(login, FalseMainActivity.class);
    }

    @Test
    public void backTwiceLeavesToTheHomeScreen() {
        LoginActivity login = launch();
        // The first back press only warns and starts nothing. The immediate second press starts a
        // HOME-category intent.
        back(login);
        assertEquals("再按一次退出", lastToast());
        assertNull(shadowOf(login).getNextStartedActivity());
        back(login);
        assertTrue(shadowOf(login).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void anExpiredTokenIsRenewedOnceAndAnUnknownOneEndsTheSession() {
        String phone = "13911000004";
        Activity main = signIn(phone, "0");
        SharedPreferencesUtil sp = new SharedPreferencesUtil(app());
        String token = sp.getSP("token");
        // The token expires on the server only. Loading the list through the second tab still
        // succeeds, and the stored token is replaced by another 32-character one, so one expired
        // token is renewed.
        backend.expireToken(phone);
        main.findViewById(R.id.bottomBar_two).performClick();
        // Runs the pending main-looper work so the tab switch is complete before the title button
        // is clicked.
        idle(0);
        main.findViewById(R.id.main_loan_title_right_text).performClick();
        RecyclerView list = main.findViewById(R.id.main_loan_fast_recyclerView);
        waitUntil(() -> list.getChildCount() > 0);
        assertNotEquals(token, sp.getSP("token"));
        assertEquals(32, sp.getSP("token").length());
        // Prefixing "0" gives a token the backend has never issued. The next request, a row click,
        // ends the session: the activity finishes, userId is cleared and the login screen opens.
        sp.putSP("token", "0" + token);
        list.getChildAt(0).performClick();
        waitUntil(main::isFinishing);
        assertEquals("", sp.getSP("userId"));
        assertTrue(next(main) instanceof LoginActivity);
    }

    /**
     * Returns the clickable spans over the whole agreement text. Plain text without spans, as
     * shown in review, gives an empty array rather than null, so callers can always check length.
     */
    private static ClickableSpan[] links(LoginActivity login) {
        CharSequence text = ((TextView) login.findViewById(R.id.login_bottom_agreement)).getText();
        return text instanceof Spanned ? ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class) : new ClickableSpan[0];
    }
}
