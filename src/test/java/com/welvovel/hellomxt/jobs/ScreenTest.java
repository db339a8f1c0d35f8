package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welvovel.hellomxt.JobTest;

import java.time.Duration;
import java.util.concurrent.Callable;

/** The phone's part shared by the review-home and shop tests: time passing, taps, list rows. */
abstract class ScreenTest extends JobTest {

    /** Lets time pass (animations, delayed posts) until the condition holds. */
    static void await(final Callable<Boolean> condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.call();
        });
    }

    /** Lets 1.5 s pass: animations end and a view takes a click again. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
    }

    /** A tap on a view bound by ButterKnife, which takes the next tap once the looper has run. */
    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The screen the activity started last, which must be of this class. */
    static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        idle();
        return intent;
    }

    static int count(View list) {
        return ((RecyclerView) list).getAdapter() == null ? 0 : ((RecyclerView) list).getAdapter().getItemCount();
    }

    static View item(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 10000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String row(RecyclerView list, int position, int id) {
        return text(item(list, position), id);
    }

    /** Taps a row, or the part of it that takes the tap. */
    static void click(RecyclerView list, int position, int part) {
        View row = item(list, position);
        (part == 0 ? row : row.findViewById(part)).performClick();
        idle();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
