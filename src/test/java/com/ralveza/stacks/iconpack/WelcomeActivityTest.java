/*
 * Walks the welcome pager: three pages with one dot each, next clicks that move the pager, and a
 * final click that opens the main screen after a delay. A second WelcomeActivity built in the same
 * test must go straight to the splash, so the first run leaves something behind that marks the
 * welcome as seen. The ad test checks that skip still reaches the main screen when the ad fails to
 * show.
 */
package com.ralveza.stacks.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.ralveza.stacks.iconpack.activities.MainActivity;
import com.ralveza.stacks.iconpack.activities.SplashActivity;
import com.ralveza.stacks.iconpack.activities.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    @Test
    public void firstLaunchWalksThePagesToTheMainScreenAndLaterLaunchesGoToTheSplash() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // There is one dot per page.
        assertEquals(3, welcome.dotsLayout.getChildCount());
        assertEquals(0, welcome.pager.getCurrentItem());

        welcome.nextButton.performClick();
        welcome.nextButton.performClick();
        // Two clicks move from page 0 to page 2, and idling applies the posted page change.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, welcome.pager.getCurrentItem());
        // On the last page the button reads Start, skip is gone, and the current dot's color
        // differs from the first dot's.
        assertEquals("Start", welcome.nextButton.getText().toString());
        assertEquals(View.GONE, welcome.skipButton.getVisibility());
        assertNotEquals(welcome.dots[0].getCurrentTextColor(), welcome.dots[2].getCurrentTextColor());

        welcome.nextButton.performClick();
        // The start is delayed: nothing within four seconds, the main screen by five, and by then
        // the welcome is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        // The second instance sees what the first run left behind and goes straight to the splash.
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(SplashActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = UnshownAdShadow.class)
    public void anAdThatLoadsButFailsToShowStillOpensTheMainScreen() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Skip takes the same path to the main screen; the shadowed ad fails to show, and five
        // simulated seconds are enough for the start.
        welcome.skipButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }
}
