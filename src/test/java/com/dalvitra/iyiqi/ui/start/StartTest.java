/*
 * Drives the launch sequence: the welcome screen goes to the guide on a first start and to the ad
 * screen on later starts, and both end at the main screen. Timed steps are run with advance(),
 * which moves the main looper's clock, while network results are polled with waitUntil. Intents
 * are read from the application's queue of started activities, so each nextStarted() call takes
 * the oldest intent not yet taken.
 */
package com.dalvitra.iyiqi.ui.start;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.stub.StandInServer;
import com.dalvitra.iyiqi.ui.activity.AdvertisingActivity;
import com.dalvitra.iyiqi.ui.activity.GuidePageActivity;
import com.dalvitra.iyiqi.ui.activity.MainActivity;
import com.dalvitra.iyiqi.ui.activity.WelcomeActivity;
import com.dalvitra.iyiqi.utils.PreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void advance(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void freshInstallShowsGuideThenMainAndLaterStartsShowTheAdFirst() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        String adPic = StandInServer.data().get("adPic").getAsString();
        // The welcome screen fetches the ad picture and stores its URL as lastAdUrl; waiting for
        // it lets the second start find a stored ad.
        assertTrue(TestSupport.waitUntil(() -> PreferencesUtils.getValue(welcome, "lastAdUrl", "").toString().endsWith(adPic), 5000));
        // Advancing 1100 ms passes the welcome delay; on a first start this starts the guide and
        // finishes welcome.
        advance(1100);
        Intent guideIntent = nextStarted();
        assertEquals(GuidePageActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        GuidePageActivity guide = Robolectric.buildActivity(GuidePageActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.myviewpager);
        // The guide has five pages, and its button stays GONE until the last page, index 4, where
        // it appears and the indicator is hidden.
        assertEquals(5, pager.getAdapter().getCount());
        View button = guide.findViewById(R.id.btn_welcome_guide);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.GONE, guide.findViewById(R.id.circleIndicator).getVisibility());
        button.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The second start: the stored ad counts down, then the main screen.
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        // The preferences from the first start persist in this test, so this start goes to
        // AdvertisingActivity instead of the guide.
        advance(1100);
        Intent adIntent = nextStarted();
        assertEquals(AdvertisingActivity.class.getName(), adIntent.getComponent().getClassName());
        Robolectric.buildActivity(AdvertisingActivity.class, adIntent).setup();
        // Advancing 3100 ms lets the ad's countdown run out, after which the main screen is
        // started.
        advance(3100);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
