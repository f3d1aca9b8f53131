/*
 * Drives activities the way a user would and records each screen. launch resolves the launcher
 * intent. start builds the named activity through setup and drains the main looper. next shows a
 * screen, taps btn_next while it is visible, then waits up to ten simulated seconds for another
 * activity to start; a null result ends that launch. show renders the decor view into a PNG and
 * prints the visible texts that collectTexts gathers, numbering each screen from a counter that
 * runs across both launches.
 */
package com.ralveza.stacks.iconpack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app on Robolectric as a tap on its icon would, twice: the first launch walks the
 * welcome screens to the main screen, the second goes through the splash. Each screen's texts are
 * printed and its picture is saved under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {
    /**
     * Counts screens across both launches, so the second launch's file names continue the
     * numbering instead of overwriting the first launch's files.
     */
    private int screens;

    @Test
    public void launch() throws Exception {
        // Both launches run in one test, so the second sees whatever state the first left behind.
        for (int launch = 1; launch <= 2; launch++) {
            System.out.println("== Launch " + launch);
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage("com.ralveza.stacks.iconpack");
            Activity activity = start(intent);
            while (activity != null) {
                activity = next(activity);
            }
        }
    }

    private Activity start(Intent intent) throws Exception {
        // The component's class name is loaded by reflection and checked to be an Activity, so any
        // launch target can be built without naming it in code.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        // Idling the main looper runs the work that setup posted and that is already due.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /**
     * Shows the screen, does what a person would on it, and gives the screen that it leads to.
     */
    private Activity next(Activity activity) throws Exception {
        // A short real sleep gives background threads time to post results before the looper is
        // drained again.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // An activity that finished while it was being created is not shown; the launcher follows
        // the intent it started instead.
        if (activity.isFinishing()) {
            return start(shadowOf(activity).getNextStartedActivity());
        }
        show(activity);
        View nextButton = activity.findViewById(R.id.btn_next);
        // After each click, one simulated second lets posted page changes settle before the screen
        // is shown again; the loop ends once the button is no longer shown.
        while (nextButton != null && nextButton.isShown()) {
            nextButton.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            show(activity);
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Advances the clock one second per round, with a real pause in between, for at most ten
        // rounds, and stops early once an activity is started or this one finishes.
        for (int second = 0; started == null && second < 10 && !activity.isFinishing(); second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(activity).getNextStartedActivity();
        }
        return started == null ? null : start(started);
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so the view must already be measured; a
        // zero width or height would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        screens++;
        System.out.println("-- Screen " + screens + ": " + activity.getClass().getSimpleName() + texts);
        File file = new File("target/screens/" + screens + "-" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens the first time a screen is saved.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Views that are hidden or have no visible area on screen are skipped together with their
        // children, so only texts a person could see are printed.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are skipped, and each text found goes on its own indented line under the
        // screen heading.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n   ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
