/*
 * Gives each app test a backend of its own on the previous test's port, resets the static state
 * that Robolectric carries from test to test, and offers helpers that drive screens as a user
 * would. Network replies arrive on OkHttp threads while views live on Robolectric's main looper.
 * The helpers therefore alternate between running the looper and sleeping on the wall clock:
 * waitUntil waits in real time, while idle and await move the looper's own clock. callsEnded
 * closes every test so no reply reaches the next one, and the sign-in helpers build on launch,
 * next and tap to reach the screens under test.
 */
package com.welvovel.hellomxt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.welvovel.hellomxt.Base.Net.Interceptor.HttpHeaderInterceptor;
import com.welvovel.hellomxt.Base.Net.RetrofitManager;
import com.welvovel.hellomxt.Main.Main.Activity.LoginActivity;
import com.welvovel.hellomxt.Main.Main.Activity.WebViewActivity;
import com.welvovel.hellomxt.Main.Xiangniyou.OKHttpUtils.OkhttpUtil;
import com.welvovel.hellomxt.Util.SharedPreferencesUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Callable;

import backend.Backend;
import okhttp3.OkHttpClient;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the tests that run the app's jobs: a backend stand-in for each test, which the setting
 * hellomxt.server points the app at, and the phone's part (the user's taps, the wait for replies).
 */
@RunWith(AppRunner.class)
public abstract class JobTest {
    /**
     * Static so it outlives a test: the next test reads its URL for the port to reuse, then stops
     * it.
     */
    protected static Backend backend;
    /** The tests' own client, for what they fetch or send beside the app. */
    protected static final OkHttpClient HTTP = new OkHttpClient();

    @Before
    public void pointTheAppAtTheBackend() throws Exception {
        // a backend of its own for each test, on the port the app's clients already know
        int port = backend == null ? 0 : URI.create(backend.url()).getPort();
        if (backend != null) {
            backend.stop();
        }
        backend = new Backend();
        // The first test passes 0 and takes whatever port backend.url() then reports. The property
        // is set after start so it carries that port.
        backend.start(port);
        System.setProperty("hellomxt.server", backend.url());
        // Robolectric makes a new Application for each test while statics live on, as they would
        // not across two starts of the app: the header interceptor's static context becomes this
        // test's, so its token is read from here, and a ButterKnife click whose re-enabling post an
        // ended test dropped no longer blocks every later one.
        new HttpHeaderInterceptor(app());
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        // enabled is a static field, so it is set with a null instance.
        enabled.set(null, true);
        // The screens of ended tests are never destroyed: a fresh EventBus keeps their subscribers
        // (and sticky events) from taking this test's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the field cleared, the next EventBus.getDefault() builds a new bus.
        bus.set(null, null);
        // FileProvider keeps the folders of the first test's start: this test's are found anew
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Lets the calls still on their way end in this test, not against the next test's backend, and
     * their replies land here; this also runs ButterKnife's post that takes clicks again.
     */
    @After
    public void letTheCallsEnd() throws Exception {
        callsEnded();
    }

    /** Waits until no call of the app is on its way and the main looper has run their replies. */
    protected static void callsEnded() throws ReflectiveOperationException {
        // The shop's client is a private static field, reached by reflection so its dispatcher can
        // be watched as well as Retrofit's.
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
                // Five idle readings in a row are needed, about 100 ms with waitUntil's sleeps,
                // because a reply run on the looper may start another call. The sequence idle,
                // idle, busy resets the count to 0.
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
            // The finally restarts the backend on the same port even when the steps fail, so the
            // rest of the test and the next test still find it.
            backend.start(port);
        }
    }

    /** Opens the activity while the backend is down, once its failed calls have come back. */
    protected static Activity openWithTheServerDown(Intent intent) throws Exception {
        return withTheServerDown(() -> {
            Activity opened = open(intent);
            // The failed calls are awaited inside, while the server is still down, so none of them
            // reaches the restarted backend.
            callsEnded();
            return opened;
        });
    }

    /** A pull (see pull) while the backend is down, once its failed call has come back. */
    protected static void pullWithTheServerDown(SmartRefreshLayout layout, boolean down) throws Exception {
        withTheServerDown(() -> {
            pull(layout, down);
            callsEnded();
            return null;
        });
    }

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper run until the condition holds; replies come back on other threads. */
    protected static void waitUntil(Callable<Boolean> condition) {
        // The limit is ten seconds of wall-clock time, not looper time. A condition that throws
        // ends the wait as an AssertionError, and a timeout fails the test.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                // idle() runs only what is due on the looper now; the 20 ms sleep then gives the
                // network threads time to finish and post.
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
                // getNextStartedActivity takes the intent out of the queue, so the same start is
                // not seen twice.
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return open(started[0]);
    }

    /** Opens the activity that the intent names, as Android would. */
    protected static Activity open(Intent intent) {
        try {
            // The intent must name its component class. setup() then takes the activity through
            // create, start and resume as a launch would.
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
                // The wait is on the agreement text because it only takes its final wording after
                // that answer has been applied.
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
        // The review mode is set before launch, so the calls the login screen makes on opening
        // already get it.
        backend.setInReview(inReview);
        LoginActivity login = launch();
        ((EditText) login.findViewById(R.id.login_edit_phone)).setText(phone);
        // The agreement box is ticked before the code is asked for. The loop then waits until the
        // backend has recorded a code for this phone, and types it in.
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
        return next(login);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of the view with this id inside this view. */
    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Lets this many milliseconds pass on the main looper's clock, running what falls due (0: what is due now). */
    protected static void idle(long millis) {
        // idleFor moves the looper's clock forward, so delayed posts and animations run without
        // any real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets time pass (animations, delayed posts), unless the condition holds, until it does. */
    protected static void await(Callable<Boolean> condition) {
        waitUntil(() -> {
            if (condition.call()) {
                return true;
            }
            // Each round advances the looper 300 ms, so a post delayed by one second is reached by
            // the fourth round. The ten-second wall-clock limit of waitUntil still applies.
            idle(300);
            return condition.call();
        });
    }

    /**
     * A tap that the click guards take: AntiShakeUtils drops a view's click within a second of its
     * last, ButterKnife every click until its post after the last one has run.
     */
    protected static void tap(View view) {
        // A full second passes first so both guards accept the click; idle(0) afterwards runs what
        // the click posted.
        idle(1000);
        view.performClick();
        idle(0);
    }

    /** The same tap by a finger where the view shows, for views that take touches, not clicks. */
    protected static void touch(View view) {
        idle(1000);
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // This is the centre of the view in window coordinates: a 40 by 20 view at (100, 200) is
        // touched at (120, 210).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up go to the root view at the same point and time, so parents see the gesture
        // as they would a real tap and can intercept it.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(0);
    }

    /** The phone's back key, pressed on the activity. */
    protected static void back(Activity activity) {
        // Only the key-down is sent, so what reacts is the activity's onKeyDown.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Taps the tab at this index of the home's bottom bar, the real home's or the review-mode one's. */
    protected static void tab(Activity home, int index) {
        View bar = home.findViewById(R.id.bottomBarLayout);
        // bottomBarLayout is looked up first, and false_bottomBarLayout is used only when it is
        // missing.
        tap(((ViewGroup) (bar != null ? bar : home.findViewById(R.id.false_bottomBarLayout))).getChildAt(index));
    }

    /** The intent of the activity that this one starts next, once it does, which must be of this class. */
    protected static Intent started(Activity from, Class<?> screen) {
        // peek waits without taking the intent; the get below then removes it from the queue
        // before its class is checked.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The rows of the list, 0 while it has no adapter. */
    protected static int count(View list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) list).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** Lets time pass until the list holds this many rows. */
    protected static void rows(View list, int rows) {
        await(() -> count(list) == rows);
    }

    /** The row at this position, the list laid out tall enough to hold it. */
    protected static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        // Laying out 1000 by 10000 pixels binds as many rows as fit. A position beyond that has no
        // holder, and the call then fails with a NullPointerException.
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view with this id in the row at this position. */
    protected static String row(RecyclerView list, int position, int id) {
        return text(item(list, position), id);
    }

    /**
     * Pulls the list down to refresh it or up to load more, once the layout has settled from its last
     * pull: until its closing animation has run on the main looper's clock it refuses a new one. The
     * pull's own animation then runs, which ends in the layout's refresh or load-more listener.
     */
    protected static void pull(SmartRefreshLayout layout, boolean down) {
        await(() -> layout.getState() == RefreshState.None);
        // autoRefresh and autoLoadMore return false when the layout refuses the pull, which fails
        // the assertion; idle(1000) then runs the pull animation.
        assertTrue(down ? layout.autoRefresh() : layout.autoLoadMore());
        idle(1000);
    }

    /** Waits for the web page that the activity opens, with this title and a path on the backend. */
    protected static void assertPage(Activity activity, String title, String path) {
        Intent page = started(activity, WebViewActivity.class);
        assertEquals(title, page.getStringExtra("title"));
        // The url extra must be the backend's base URL followed by the path. The title and url
        // extras are the same keys MyClickText writes.
        assertEquals(backend.url() + path, page.getStringExtra("url"));
    }

    /** The text colour, without alpha, of the option chip at this position of a list of chips. */
    protected static int chip(View chips, int position) {
        idle(0);
        // The mask drops alpha, so 0xFF333333 compares as 0x333333.
        return ((TextView) ((ViewGroup) chips).getChildAt(position).findViewById(R.id.item_item_apply_loan_name)).getCurrentTextColor() & 0xFFFFFF;
    }

    /** The view of the NiceDialog that the activity shows, or null. */
    protected static View dialog(Activity activity) {
        idle(0);
        // The dialog is found by its fragment tag, so null means no such dialog is shown.
        Fragment dialog = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("NiceDialog");
        return dialog == null ? null : dialog.getView();
    }

    /** Taps the view, then the row at this position of the picker that it opens, which closes. */
    protected static void pick(Activity activity, int view, int position) {
        tap(activity.findViewById(view));
        tap(item(dialog(activity).findViewById(R.id.dialog_loan_details_month_recyclerView), position));
        assertNull(dialog(activity));
    }

    /** Asserts that the activity opened the dialer with this number filled in. */
    protected static void assertDialed(Activity activity, String number) {
        // This takes the next started intent from the queue, so it must be the dial intent itself.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getDataString());
    }

    /** Asserts that the activity put this text on the clipboard and said so with this toast. */
    protected static void assertCopied(Activity activity, String text, String toast) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(toast, lastToast());
    }

    /** The window of the shown dialog that holds a view with this id, or null. */
    protected static View shownDialog(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Only dialogs still showing count, and the first one holding the id wins, for example
            // UpdateManager's dialog by R.id.util_update_ok.
            if (dialog.isShowing() && dialog.findViewById(id) != null) {
                return dialog.getWindow().getDecorView();
            }
        }
        return null;
    }

    /** The colour of the pictures that picked hands over. */
    protected static final int PICTURE = 0xFF2E8B57;

    /** Hands the activity what the gallery that it opened returns: a picture of this size, which it returns. */
    protected static File picked(Activity activity, String name, int width, int height) throws IOException {
        // The gallery is the next started-for-result intent. Its result is delivered against that
        // request so the activity's onActivityResult runs.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = new File(activity.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(PICTURE);
        // The PNG is written at full quality so the activity reads back a picture of exactly this
        // size and colour.
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Path and compress path both name the same PNG, so the activity finds the file whichever
        // one it reads.
        media.setCompressPath(picture.getPath());
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        return picture;
    }

    /**
     * Fills in the real-name form once its screen's calls have ended (onSuccess reads the
     * recommendation it asked for on opening), and sends it, the toasts shown so far forgotten.
     */
    protected static void verify(Activity form, String name, String idNo) throws ReflectiveOperationException {
        callsEnded();
        ((EditText) form.findViewById(R.id.real_name_edit_name)).setText(name);
        ((EditText) form.findViewById(R.id.real_name_edit_card)).setText(idNo);
        ShadowToast.reset();
        tap(form.findViewById(R.id.real_name_bottom_next));
    }

    /** A call to the loan API as the signed-in user, for state that other screens make. */
    protected static String call(String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + "yxrdc/" + path).openConnection();
        // The token is read from the same preferences the app saved it in at sign-in.
        connection.setRequestProperty("token", new SharedPreferencesUtil(app()).getSP("token"));
        if (json != null) {
            // With a body the connection sends a POST; with json null it is a GET.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            connection.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // getInputStream throws an IOException for an error status, so a rejected call fails the
        // test rather than returning a body.
        try (InputStream in = connection.getInputStream()) {
            for (int b; (b = in.read()) >= 0; ) {
                body.write(b);
            }
        }
        return body.toString("UTF-8");
    }

    /** Signs in in real mode and shows the bottom bar's "my" tab once user/info has answered. */
    protected static Activity myPage(String phone) {
        Activity main = signIn(phone, "0");
        tab(main, 3);
        // The my page shows the phone masked with ****, so its appearance marks the user/info
        // answer.
        waitUntil(() -> text(main, R.id.my_phone).contains("****"));
        return main;
    }

    /** The screen that this row of the my page opens. */
    protected static Activity myPage(String phone, int row) {
        Activity main = myPage(phone);
        // performClick is used directly, without tap's one-second wait.
        main.findViewById(row).performClick();
        return next(main);
    }
}
