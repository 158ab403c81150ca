/*
 * Helpers shared by the master-area Robolectric tests. logInAs writes a seeded user's id, token
 * and type to the app's preferences; row and last read the live tables in StandInServer.data(),
 * which tests edit before opening screens and read after taps. started, item and settle find
 * screens and rows, dialogMessage reads the shown dialog, and pickPhoto answers a photo picker
 * with a real JPEG file. started consumes the started-activity queue as it reads it.
 */
package com.dalvitra.iyiqi.ui.master;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.utils.PreferencesUtils;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the certification, recruiting and apprentice tests. */
final class Flow {

    private Flow() {
    }

    /** Stores a seeded user's session as a log-in does. */
    static void logInAs(String id) {
        // A user id missing from the users table gives null here and a NullPointerException below.
        JsonObject user = row("users", "id", id);
        // Writes the three keys a log-in stores: userid, then token and type taken from the user's
        // row.
        PreferencesUtils.putValue(RuntimeEnvironment.getApplication(), "userid", id);
        PreferencesUtils.putValue(RuntimeEnvironment.getApplication(), "token", user.get("token").getAsString());
        PreferencesUtils.putValue(RuntimeEnvironment.getApplication(), "type", user.get("type").getAsString());
    }

    static JsonObject row(String table, String key, String value) {
        // Linear scan returning the first row whose value, read as a string, equals value; the row
        // is the live object in the table, so tests deepCopy it before changing fields.
        for (com.google.gson.JsonElement e : StandInServer.data().getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject last(String table) {
        com.google.gson.JsonArray rows = StandInServer.data().getAsJsonArray(table);
        // Null for an empty table; otherwise the row added last, such as the one a submit just
        // stored.
        return rows.size() == 0 ? null : rows.get(rows.size() - 1).getAsJsonObject();
    }

    static void settle() {
        // Advances the main looper's clock by 50 ms, running the tasks due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The next started activity of the given class, skipping any others; null if none. */
    static Intent started(Class<? extends Activity> type) {
        Intent intent;
        // Each read removes the intent from the queue, so skipped intents are gone for later
        // calls.
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    /** Scrolls a list of applications to its end and checks that each row from the first pending one on shows its buttons. */
    static void assertActionsShownFrom(RecyclerView rows, int firstPending) {
        // Scrolls 10000 pixels so the list lands at its end.
        rows.scrollBy(0, 10000);
        for (int position = firstPending; position < rows.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
            // Only holders laid out after the scroll are checked; positions off screen give null
            // and are skipped, so with 13 rows only the pending positions now shown are checked.
            if (holder != null) {
                assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.ll_chuli).getVisibility());
            }
        }
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    static View item(RecyclerView list, int position) {
        settle();
        // Unlike Screens.row there is no scroll, so a position not on screen gives a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The message of the dialog shown last, or "" when there is none. */
    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        // Empty when no dialog was shown, it has no message view, or it is no longer showing, so a
        // dismissed dialog never satisfies a wait.
        return message == null || !dialog.isShowing() ? "" : message.getText().toString();
    }

    /** Answers the photo picker the screen started, as choosing one new photo does. */
    static void pickPhoto(Activity screen, Intent picker) throws IOException {
        // A new temporary file gives each pick its own path, so picking twice yields two different
        // paths.
        File photo = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // Writes a real 40 by 30 JPEG at quality 90, so code that decodes or sends the file
            // gets a valid image.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getAbsolutePath());
        // The picker's intent is given back so the result matches the request; the path list goes
        // under the "data" extra.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("data", paths));
        // Lets the screen show the picked photo before the caller goes on.
        settle();
    }
}
