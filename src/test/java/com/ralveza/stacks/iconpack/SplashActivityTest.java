/*
 * Checks the splash screen's two jobs: preloading wallpapers from the list a LocalServer serves,
 * and moving on to the main screen. The first test runs PreloadTask.doInBackground directly and
 * expects only the first wallpaper to be fetched. The ad test uses UnshownAdShadow so that an ad
 * loads but fails to show. The last test checks the task's result for a malformed list, a missing
 * list and a cancelled task.
 */
package com.ralveza.stacks.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.ralveza.stacks.iconpack.activities.MainActivity;
import com.ralveza.stacks.iconpack.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * LocalServer replaces BASE with its own address when serving, so these URLs point back at it.
     */
    private static final String LIST = "{\"Wallpapers\": [{\"name\": \"One\", \"url\": \"BASE/one.png\"},"
            + " {\"name\": \"Two\", \"url\": \"BASE/two.png\"}]}";

    @Test
    public void preloadsTheFirstWallpaperThenOpensTheMainScreen() throws Exception {
        try (LocalServer server = new LocalServer(Map.of("/list.json", LIST))) {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Calling doInBackground directly runs the work on the test thread instead of on an
            // executor.
            assertTrue(new SplashActivity.PreloadTask(splash).doInBackground());
            assertTrue(server.awaitRequest("/one.png"));
            assertFalse(server.requests.contains("/two.png"));

            // Five simulated seconds let the splash's delayed start of the main screen come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    @Config(shadows = UnshownAdShadow.class)
    public void anAdThatLoadsButFailsToShowStillOpensTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Nothing may start within four seconds; by five seconds the main screen must have started
        // and the splash must be finishing, even though the ad failed to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void preloadTaskFailsOnAListWithoutTheArrayAndSkipsAMissingList() throws Exception {
        SplashActivity.PreloadTask task = new SplashActivity.PreloadTask(RuntimeEnvironment.getApplication());
        try (LocalServer server = new LocalServer(Map.of("/list.json", "{\"Other\": []}"))) {
            // A list without the Wallpapers array makes the task report false.
            assertFalse(task.doInBackground());
        }
        try (LocalServer server = new LocalServer(Map.of())) {
            // With no list, the server answers 404, and the task still reports true after a single
            // request, the one for the list.
            assertTrue(task.doInBackground());
            assertEquals(1, server.requests.size());
        }
        // Once cancelled, the task must report false.
        task.cancel(false);
        assertFalse(task.doInBackground());
    }
}
