/*
 * Drives the home list of the main screen through its adapter. startMain builds MainActivity and
 * polls until the icons card stops loading, and types reads the card order. MainActivity keeps its
 * icon count and random icon in static fields, and the grid style lives in the shared
 * configuration. These are reset before and after each test so that one test cannot leak into the
 * next.
 */
package com.ralveza.stacks.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.ralveza.stacks.iconpack.activities.MainActivity;
import com.ralveza.stacks.iconpack.applications.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.core.IconAdapter;
import app.core.IconItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void clearStatics() {
        // Static fields outlive an activity; without this reset, a count set by an earlier test
        // would show up in the next one.
        MainActivity.iconsCount = 0;
        MainActivity.randomIcon = null;
    }

    @After
    public void restoreGrid() {
        // The configuration is shared by the whole application, so a flat grid set by one test
        // must be put back to cards.
        BaseApplication.getConfiguration().gridStyle = BaseApplication.GridStyle.CARD;
    }

    /** Starts the main screen and waits for its icons to be counted. */
    private static IconAdapter startMain() throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        IconAdapter adapter = (IconAdapter) main.homeFragment.recyclerView.getAdapter();
        // Polls up to 100 times at 50 ms, about five seconds, while the icons card is still
        // loading, and drains the main looper each round so that results posted from a background
        // thread get applied.
        for (int i = 0; i < 100 && adapter.getItem(adapter.getIconsIndex()).loading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return adapter;
    }

    private static List<IconItem.Type> types(IconAdapter adapter) {
        List<IconItem.Type> types = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            types.add(adapter.getItem(i).type);
        }
        return types;
    }

    @Test
    public void homeShowsTheCardsTheIconCountAndTheIntroOnce() throws Exception {
        IconAdapter adapter = startMain();
        // Four cards come in this order, and the icons card at index 2 shows the counted total, 4
        // here.
        assertEquals(List.of(IconItem.Type.APPLY, IconItem.Type.DONATE, IconItem.Type.ICONS, IconItem.Type.RANDOM_ICON), types(adapter));
        assertEquals("Apply Icon Pack", adapter.getItem(0).title);
        assertEquals("4", adapter.getItem(2).title);
        assertFalse(adapter.getItem(2).loading);
        // Opening home must log a view event for the home section under the Analytics tag.
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("view {section=home}")));

        assertEquals(1, ShadowDialog.getShownDialogs().size());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Tap this card to apply the icons to your launcher.", message.getText().toString());
        // The intro dialog appears on the first start only, so a second start must leave the shown
        // count at one.
        startMain();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aSelectionUpdatesTheCountAndKeepsOneRandomIconCardAndTheFlatGridGetsPadding() throws Exception {
        BaseApplication.getConfiguration().gridStyle = BaseApplication.GridStyle.FLAT;
        IconAdapter adapter = startMain();
        MainActivity main = (MainActivity) adapter.context;
        // In the flat grid the list gets the card margin as left padding only.
        int margin = main.getResources().getDimensionPixelSize(R.dimen.card_margin);
        assertEquals(margin, main.homeFragment.recyclerView.getPaddingLeft());
        assertEquals(0, main.homeFragment.recyclerView.getPaddingRight());

        // With the count set to 7, a null selection must leave the title at 4, while a real icon
        // refreshes it to 7.
        MainActivity.iconsCount = 7;
        main.homeFragment.onIconSelected(null);
        assertEquals("4", adapter.getItem(2).title);
        IconItem icon = new IconItem(R.drawable.camera, "camera", "", IconItem.Type.RANDOM_ICON, false);
        main.homeFragment.onIconSelected(icon);
        // Selecting the same icon twice must still leave four cards, so the random icon card is
        // replaced rather than added.
        main.homeFragment.onIconSelected(icon);
        assertEquals("7", adapter.getItem(2).title);
        assertEquals(4, adapter.getItemCount());
    }
}
