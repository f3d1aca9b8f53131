/*
 * Shows a HomeFragment and starts a background task that reads the icon list from an XML resource,
 * turns each name into a drawable id by reflection and picks one at random. The count and the pick
 * reach static fields on the UI thread, and the fragment hears of the pick if attached.
 */
package com.ralveza.stacks.iconpack.activities;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ralveza.stacks.iconpack.R;
import com.ralveza.stacks.iconpack.applications.BaseApplication;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import app.core.AsyncTaskBase;
import app.core.HomeFragment;
import app.core.IconItem;
import app.core.LogUtil;

/**
 * The main screen: shows the home cards and counts the pack's icons in the background.
 */
public class MainActivity extends AppCompatActivity {
    public static int iconsCount;
    public static IconItem randomIcon;
    public HomeFragment homeFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        homeFragment = new HomeFragment();
        // commit runs the transaction later, so the fragment may not be added yet when the task
        // finishes.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, homeFragment).commit();
        new IconsTask(this).execute();
    }

    @Override
    public void onResume() {
        super.onResume();
        // homeFragment is set in onCreate, which always runs before onResume.
        homeFragment.scrollToTopIfNeeded();
    }

    /**
     * Counts the icons of res/xml/drawable.xml and picks one of them at random.
     */
    public static class IconsTask extends AsyncTaskBase {
        public final MainActivity activity;

        public IconsTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean doInBackground() {
            List<String> names = new ArrayList<>();
            List<Integer> icons = new ArrayList<>();
            // try-with-resources closes the parser even when parsing throws.
            try (XmlResourceParser parser = activity.getResources().getXml(R.xml.drawable)) {
                Class drawables = ((BaseApplication) activity.getApplication()).getDrawableClass();
                while (parser.next() != XmlPullParser.END_DOCUMENT) {
                    // Only start tags named item count; their drawable attribute names a resource
                    // field, and items without it are skipped.
                    String name = parser.getEventType() == XmlPullParser.START_TAG
                            && "item".equals(parser.getName()) ? parser.getAttributeValue(null, "drawable") : null;
                    if (name != null) {
                        names.add(name);
                        // Reflection reads the name's static int resource id; a missing field
                        // throws, ending the task with false and leaving the static values
                        // unchanged.
                        icons.add(drawables.getField(name).getInt(null));
                    }
                }
            } catch (Exception e) {
                LogUtil.error(e.toString());
                return false;
            }
            IconItem icon = null;
            if (!icons.isEmpty()) {
                // names and icons grow together, so one index picks a matching pair; with 3 icons,
                // nextInt(3) gives 0, 1 or 2.
                int index = new Random().nextInt(icons.size());
                icon = new IconItem(icons.get(index), names.get(index), "", IconItem.Type.RANDOM_ICON, false);
            }
            // icon is assigned twice, so the lambda captures this effectively final copy instead.
            IconItem selected = icon;
            activity.runOnUiThread(() -> {
                iconsCount = icons.size();
                randomIcon = selected;
                if (activity.homeFragment.isAdded()) {
                    activity.homeFragment.onIconSelected(selected);
                }
            });
            return true;
        }
    }
}
