package com.welvovel.hellomxt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.welvovel.hellomxt.Base.Net.Interceptor.HttpHeaderInterceptor;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.concurrent.Callable;

import backend.Backend;
import okhttp3.OkHttpClient;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the tests that run the app's jobs: a backend stand-in for each test, which the setting
 * hellomxt.server points the app at, and the phone's part (the user's taps, the wait for replies).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected static Backend backend;

    @Before
    public void pointTheAppAtTheBackend() throws Exception {
        // a backend of its own for each test, on the port the app's clients already know
        int port = backend == null ? 0 : URI.create(backend.url()).getPort();
        if (backend != null) {
            backend.stop();
        }
        backend = new Backend();
        backend.start(port);
        System.setProperty("hellomxt.server", backend.url());
        // Robolectric makes a new Application for each test while statics live on, as they would
        // not across two starts of the app: the header interceptor's static context becomes this
        // test's, so its token is read from here, and a ButterKnife click whose re-enabling post an
        // ended test dropped no longer blocks every later one.
        new HttpHeaderInterceptor(app());
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /**
     * Lets the calls still on their way end in this test, not against the next test's backend, and
     * their replies land here; this also runs ButterKnife's post that takes clicks again.
     */
    @After
    public void letTheCallsEnd() throws Exception {
        Field shop = OkhttpUtil.class.getDeclaredField("client");
        shop.setAccessible(true);
        final OkHttpClient[] clients = {RetrofitManager.getInstance(app()).getOkHttpClient(true),
                (OkHttpClient) shop.get(null)};
        final int[] quiet = {0};
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                boolean idle = clients[0].dispatcher().runningCallsCount() + clients[1].dispatcher().runningCallsCount() == 0
                        && shadowOf(Looper.getMainLooper()).isIdle();
                quiet[0] = idle ? quiet[0] + 1 : 0;
                return quiet[0] == 5;
            }
        });
    }

    /** Runs the steps while the backend is unreachable, then starts it again where it was. */
    protected static <T> T withTheServerDown(Callable<T> steps) throws Exception {
        int port = URI.create(backend.url()).getPort();
        backend.stop();
        try {
            return steps.call();
        } finally {
            backend.start(port);
        }
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run until the condition holds; replies come back on other threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Waits until the activity starts another one, and opens it. */
    protected static Activity next(final Activity from) {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return open(started[0]);
    }

    /** Opens the activity that the intent names, as Android would. */
    protected static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The launcher's login screen once getRegist has answered. */
    protected static LoginActivity launch() {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        final LoginActivity login = (LoginActivity) open(launch);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(login, R.id.login_bottom_agreement).contains("星河优选");
            }
        });
        return login;
    }

    /**
     * Signs in from the launcher as a user does, with the code the backend sent, while the backend
     * says review mode is inReview; returns the screen that the login opens.
     */
    protected static Activity signIn(final String phone, String inReview) {
        backend.setInReview(inReview);
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
        login.findViewById(R.id.login_bottom_check_layout).performClick();
        login.findViewById(R.id.login_edit_code_button).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return backend.lastCode(phone) != null;
            }
        });
        ((EditText) login.findViewById(R.id.login_edit_code)).setText(backend.lastCode(phone));
        login.findViewById(R.id.login_bottom_button).performClick();
        Activity home = next(login);
        assertNotNull(home);
        return home;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
