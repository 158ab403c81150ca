/*
 * Static helpers shared by the Robolectric tests. None keeps state of its own; all state lives in
 * StandInServer and the app's preferences. waitUntil is how tests let asynchronous answers arrive:
 * it alternates draining the main looper with short real sleeps. logIn writes the preference keys
 * the app reads for its session.
 */
package com.dalvitra.iyiqi;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: the stand-in server, waiting for Rx/Retrofit answers, a logged-in session, photo-grid cells.
 */
public final class TestSupport {

    /**
     * The private constructor prevents instances of this static helper class.
     */
    private TestSupport() {
    }

    /** Starts the stand-in server (once per JVM), puts its data back to the seed, returns its URL. */
    public static String startServer() {
        String url = StandInServer.start();
        // Resetting after start gives each test the seeded data, even when an earlier test changed
        // it, such as LoginTest overwriting a user's qqopenid.
        StandInServer.reset();
        return url;
    }

    /** Runs the main looper until the condition holds or ms pass; returns the condition. */
    public static boolean waitUntil(BooleanSupplier condition, long ms) {
        long deadline = System.currentTimeMillis() + ms;
        while (true) {
            // idle runs only tasks already due, without moving the clock. The condition is checked
            // after each idle and the deadline after the check, so ms of 0 still gives one try.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > deadline) {
                return false;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                // Restores the interrupt flag for the caller and reports the wait as failed.
                return false;
            }
        }
    }

    /** The picture of a laid-out photo-grid cell, which shows with its size. */
    public static View tile(GridView grid, int position) {
        // 50 ms of looper time lets the grid lay out its children before a cell is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // getChildAt counts visible children, so position matches the adapter position only while
        // the grid is scrolled to the top.
        View cell = grid.getChildAt(position);
        assertTrue(cell.getHeight() > 50);
        return cell.findViewById(R.id.im_image);
    }

    /** Stores the seeded user 1 as LoginActivity.saveLoginInfo does after a log-in. */
    public static void logIn(Context context) {
        JsonObject user = StandInServer.data().getAsJsonArray("users").get(0).getAsJsonObject();
        PreferencesUtils.putValue(context, "phone", user.get("phone").getAsString());
        PreferencesUtils.putValue(context, "token", user.get("token").getAsString());
        PreferencesUtils.putValue(context, "userid", user.get("id").getAsString());
        // The country code is always "86"; it is not read from the user record.
        PreferencesUtils.putValue(context, "countryCode", "86");
        PreferencesUtils.putValue(context, "type", user.get("type").getAsString());
    }
}
