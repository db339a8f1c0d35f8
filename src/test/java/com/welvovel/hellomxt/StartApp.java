/*
 * start() must keep its order. The server address goes into the property before the launcher
 * activity is built. The wait for the login reply ends before any text is read or the screen is
 * drawn. printTexts then reads the finished view tree recursively and changes nothing.
 */
package com.welvovel.hellomxt;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

/**
 * The start (mvn -B -Pstart test): plays the phone. Robolectric creates the manifest's content
 * providers and Application first, as Android does; this starts the backend stand-in and points the app at it,
 * launches the manifest's launcher activity, waits for its reply, prints the texts on the
 * screen and writes a screenshot to target/start.png.
 */
@RunWith(AppRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Backend backend = new Backend();
        backend.start(0);
        // This is set before the launcher activity is built, so the activity's first request
        // already goes to this backend.
        System.setProperty("hellomxt.server", backend.url());
        System.out.println("Backend stand-in at " + backend.url());
        App app = (App) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Started " + app.getClass().getName() + " " + App.AppVersion
                + "; launcher: " + launch.getComponent().getClassName());
        // The class is loaded by the name the manifest's intent resolves to, so the run follows
        // whatever the manifest declares; asSubclass fails at once if that class is not an
        // Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric's setup() takes the activity through create, start and resume, so its decor
        // view is laid out before it is drawn below.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // the screen is ready once getRegist has answered: its agreement text names the app
        JobTest.waitUntil(() -> JobTest.text(activity, R.id.login_bottom_agreement).contains("星河优选"));
        System.out.println("On the screen of " + launcher.getName() + ":");
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The bitmap takes the decor view's pixel size, which the @Config screen of 360 by 640 dp
        // at xhdpi's density of 2 bounds to 720 by 1280.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth first, printing each TextView's text or, when that is empty, its hint
     * in brackets. A view that is not VISIBLE is skipped with all its children. An empty field
     * with hint "Phone" prints "  [Phone]", and one with neither text nor hint prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String line = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "[" + text.getHint() + "]";
            if (!line.isEmpty()) {
                System.out.println("  " + line);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
