/*
 * A single JUnit method does the work. It starts StandInServer, grants the storage permissions and
 * builds WelcomeActivity. It then loops, idling the main looper in 200 ms steps and replacing
 * current with each newly started activity. Finally it walks the view tree with collectTexts and
 * renders the decor view into a bitmap. All state is held in local variables, so every run begins
 * again at WelcomeActivity.
 */
package com.dalvitra.iyiqi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.GuidePageActivity;
import com.dalvitra.iyiqi.ui.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start, not a test: runs the app in Robolectric against the stand-in backend from
 * the manifest's launcher, follows each activity it starts, then prints the screen it ends on with
 * its visible texts and writes a screenshot to target/screen.png.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Started before the first activity is built, so the backend is reachable from the very
        // first screen.
        StandInServer.start();
        // The person running the app allows the storage permission the home screen asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity current = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Ends once nothing new has started for two seconds of the app's time. On a first start
        // the guide waits for its button, which shows on the last page: a person pages there and
        // taps it.
        for (int quiet = 0; quiet < 10; quiet++) {
            // quiet reaches 5 after five quiet rounds, about one second of looper time on the
            // guide. That is long enough for its pages to exist, and the tap happens once unless a
            // new start resets the count.
            if (current instanceof GuidePageActivity && quiet == 5) {
                ViewPager pager = current.findViewById(R.id.myviewpager);
                // The last page's index is getCount() - 1; for example, 4 pages give item 3.
                pager.setCurrentItem(pager.getAdapter().getCount() - 1);
                current.findViewById(R.id.btn_welcome_guide).performClick();
            }
            // Each round advances 200 ms of looper time; ten quiet rounds make the two seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            // A short real sleep gives work on other threads time to post back to the main looper
            // before the next check.
            Thread.sleep(20);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                // The class is loaded from the component name, so any activity the app starts can
                // be built from its own intent. asSubclass throws if the name is not an Activity.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                current = Robolectric.buildActivity(type, next).setup().get();
                System.out.println("started " + type.getSimpleName());
                // -1 so the loop's increment brings quiet back to 0, restarting the quiet count
                // for the new activity.
                quiet = -1;
            }
        }
        View root = current.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen: " + current.getClass().getSimpleName());
        System.out.println("texts: " + texts);
        // Math.max(..., 1) keeps createBitmap from failing when the root was never laid out and
        // has a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen.png");
        // The relative path depends on the working directory, and the target folder must already
        // exist. try-with-resources closes the stream even if compress throws.
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false if this view or any ancestor is not visible, so a whole hidden subtree
        // is skipped at its top.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out. Texts are collected depth-first, in child order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
