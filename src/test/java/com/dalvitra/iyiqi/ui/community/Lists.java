/*
 * Static helpers for the community tests that mostly advance Robolectric's main looper, so that
 * posted work and layout have run before a view or count is read. The class only has a private
 * constructor, so these are used through static imports.
 */
package com.dalvitra.iyiqi.ui.community;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers for the community tests: lists, started screens, pull to refresh. */
final class Lists {

    private Lists() {
    }

    /**
     * Moves the main looper's clock 50 ms ahead and runs what falls due in that window; callers
     * use it after clicks and scrolls.
     */
    static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0 rows, so waitUntil conditions can be checked
        // before the screen has attached its adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The laid-out row at an adapter position. */
    static View row(RecyclerView list, int position) {
        // Scrolling first makes the list bind a holder for the position; without it
        // findViewHolderForAdapterPosition returns null for an off-screen row, and this line then
        // throws.
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void scrollToEnd(RecyclerView list) {
        // The first settle lets pending layout finish; 100000 px is far past the end of these
        // lists, so the scroll stops at the bottom, and the second settle lets scroll listeners
        // act.
        settle();
        list.scrollBy(0, 100000);
        settle();
    }

    /** The next started activity; null if none. */
    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Pulls to refresh: runs the layout's refresh listener as the gesture does. */
    static void pull(SwipeRefreshLayout layout) throws Exception {
        // The listener is read by reflection from the private "mListener" field;
        // setRefreshing(true) comes first so the spinner is on, as after a real pull, and tests
        // can wait for it to turn off.
        Field field = SwipeRefreshLayout.class.getDeclaredField("mListener");
        field.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) field.get(layout)).onRefresh();
    }
}
