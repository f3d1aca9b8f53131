/*
 * Shows the home screen's apply intro as a dialog, first scrolling the grid to a card when a
 * position is given.
 */
package app.core;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.ralveza.stacks.iconpack.R;

public final class IntroHelper {
    /**
     * Scrolls to the card that the intro is about, then explains it in a dialog.
     */
    public static void showHomeIntro(Context context, RecyclerView recyclerView,
            StaggeredGridLayoutManager layoutManager, int position) {
        // A negative position, such as -1 from a lookup that found nothing, skips the scroll but
        // still shows the dialog.
        if (position >= 0) {
            layoutManager.scrollToPosition(position);
        }
        // The OK button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(context)
                .setTitle(R.string.tap_intro_home_apply)
                .setMessage(R.string.tap_intro_home_apply_desc)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
