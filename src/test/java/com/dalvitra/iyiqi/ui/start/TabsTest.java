/*
 * Checks MainActivity's bottom navigation. Each tab shows a fragment added under its index as tag,
 * the me tab needs a log-in, back must be pressed twice to exit, and recreating the activity
 * restores the fragments without adding copies. The main looper is idled after each tab change so
 * the fragment transactions have run before they are checked. setUp only starts the server and
 * never logs in, so the first test begins logged out.
 */
package com.dalvitra.iyiqi.ui.start;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.dalvitra.iyiqi.R;
import com.dalvitra.iyiqi.TestSupport;
import com.dalvitra.iyiqi.ui.activity.LoginActivity;
import com.dalvitra.iyiqi.ui.activity.MainActivity;
import com.dalvitra.iyiqi.ui.fragment.FragmentGroup;
import com.dalvitra.iyiqi.ui.fragment.FragmentMain;
import com.dalvitra.iyiqi.ui.fragment.FragmentPersonal;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TabsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void tabsSwitchMeNeedsLogInAndBackTwiceExits() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AHBottomNavigation navigation = main.findViewById(R.id.bottom_navigation);
        // Idling lets the initial transaction add the home fragment under tag "0".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof FragmentMain);

        navigation.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1") instanceof FragmentGroup);
        // Tab 1's fragment must be both added and visible.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());

        // Not logged in: the me tab opens the log-in screen and home stays selected.
        navigation.setCurrentItem(2);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, navigation.getCurrentItem());

        // Once TestSupport has logged in, the same selection adds FragmentPersonal under tag "2".
        TestSupport.logIn(main);
        navigation.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("2") instanceof FragmentPersonal);

        // The first back press only toasts and keeps the activity; the second, sent straight
        // after, finishes it.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void recreatedMainKeepsOneFragmentPerTabAndShowsTheSelectedOne() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((AHBottomNavigation) controller.get().findViewById(R.id.bottom_navigation)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() destroys and rebuilds the activity, so the fragment manager restores its
        // fragments from saved state.
        MainActivity main = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fragments = main.getSupportFragmentManager();
        int added = 0;
        // Null entries are skipped; only home and the visited tab 1 were added, so a count of 2
        // shows recreation added no second copy of either.
        for (Fragment fragment : fragments.getFragments()) {
            added += fragment == null ? 0 : 1;
        }
        assertEquals(2, added);
        // The selection survives recreation: tab 1's restored fragment is visible and home's is
        // hidden.
        assertTrue(fragments.findFragmentByTag("1").isVisible());
        assertTrue(!fragments.findFragmentByTag("0").isVisible());

        ((AHBottomNavigation) main.findViewById(R.id.bottom_navigation)).setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Switching back to 0 after recreation shows and hides the restored fragments that the
        // manager already holds.
        assertTrue(fragments.findFragmentByTag("0").isVisible());
        assertTrue(!fragments.findFragmentByTag("1").isVisible());
    }
}
