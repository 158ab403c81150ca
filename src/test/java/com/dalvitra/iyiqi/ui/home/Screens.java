/*
 * Helpers for Robolectric UI tests that advance the paused main looper, pick out activities a tap
 * started, read list rows, search a view tree for text, read the latest toast, fire a
 * pull-to-refresh and scroll a list to its end. The started-activity queue is consumed as it is
 * read, so tests drain it with clearStarted before a tap and read it with started after. row and
 * scrollToEnd settle around each move so holders are bound before they are looked up.
 */
package com.dalvitra.iyiqi.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the home-area tests. */
final class Screens {

    private Screens() {
    }

    /** Lets posted work and layout passes run for the given time of the app's clock. */
    static void settle(long ms) {
        // Runs every main-looper task that falls due within the next ms of the app's clock, so
        // settle(50) also runs work posted with a 30 ms delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The next started activity of the given class, skipping any others; null if none. */
    static Intent started(Class<? extends Activity> type) {
        Intent intent;
        // Each read removes the intent from the queue, so intents for other classes skipped here
        // are gone for later calls.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Intents without a component are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    static void clearStarted() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    /**
     * Zero before an adapter is set, so polling conditions can run before the first load.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The row at an adapter position, scrolled into view. */
    static View row(RecyclerView list, int position) {
        settle(50);
        // A position not laid out yet has no holder; scrolling to it and settling again binds it.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            settle(50);
        }
        // Throws NullPointerException if the position is still unbound, for example one past the
        // item count.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static boolean hasText(View view, String text) {
        // Matches the whole text exactly, depth first, so "ab" does not match a view showing
        // "abc".
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Pulls to refresh: runs the layout's refresh listener as the gesture does. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is read from the private field the layout keeps it in; a missing field
        // throws NoSuchFieldException, and a layout with no listener gives null and a
        // NullPointerException on the call.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        // The spinner is turned on before the listener runs, matching the state a real pull
        // leaves.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }

    /** Scrolls a list to its end as a finger does. */
    static void scrollToEnd(RecyclerView list) {
        settle(50);
        // The distance is far beyond a screen, so the list stops at its end rather than part way.
        list.scrollBy(0, 100000);
        settle(50);
    }
}
