/*
 * Binds a list of IconItem cards to RecyclerView rows, all inflated from the item_home layout.
 * Each bind shows or hides the icon, sets the texts, and shows a progress bar while the item is
 * loading. The list belongs to the caller: addRandomIcon appends to it and notifies one insertion,
 * while changes made elsewhere need their own notify call. The index helpers return the position
 * of the first card of a type, or -1.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralveza.stacks.iconpack.R;

import java.util.List;

/**
 * The home cards, one row layout each.
 */
public class IconAdapter extends RecyclerView.Adapter<IconAdapter.ViewHolder> {
    public final Context context;
    public final List<IconItem> items;
    public int orientation;

    public IconAdapter(Context context, List<IconItem> items, int orientation) {
        this.context = context;
        this.items = items;
        this.orientation = orientation;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IconItem item = items.get(position);
        // -1 marks a card without an icon; GONE also removes the icon's space.
        holder.icon.setVisibility(item.icon == -1 ? View.GONE : View.VISIBLE);
        // Skipping setImageResource leaves the recycled view's old image, but hidden.
        if (item.icon != -1) {
            holder.icon.setImageResource(item.icon);
        }
        holder.title.setText(item.title);
        holder.subtitle.setText(item.subtitle);
        // Set on every bind so that a recycled row keeps no spinner from another item.
        holder.progress.setVisibility(item.loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public IconItem getItem(int position) {
        return items.get(position);
    }

    public void addRandomIcon(IconItem item) {
        items.add(item);
        // Notifies only the new last slot: a list of 4 grows to 5 and position 4 is reported as
        // inserted.
        notifyItemInserted(items.size() - 1);
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        // A full data-change notice rebinds every visible row.
        notifyDataSetChanged();
    }

    /**
     * The position of the first card of the given type, or -1 when there is none.
     */
    private int indexOf(IconItem.Type type) {
        for (int i = 0; i < items.size(); i++) {
            // Enum constants compare by identity; if a type repeats, the first card wins.
            if (items.get(i).type == type) {
                return i;
            }
        }
        return -1;
    }

    public int getIconsIndex() {
        return indexOf(IconItem.Type.ICONS);
    }

    public int getRandomIconIndex() {
        return indexOf(IconItem.Type.RANDOM_ICON);
    }

    public int getIntroItemIndex() {
        // The intro lookup finds the APPLY card.
        return indexOf(IconItem.Type.APPLY);
    }

    public int getSelectionItemIndex() {
        // The selection and portrait lookups both find the RANDOM_ICON card.
        return getRandomIconIndex();
    }

    public int getPortraitItemIndex() {
        return getRandomIconIndex();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;
        public final TextView subtitle;
        public final ProgressBar progress;

        public ViewHolder(View view) {
            super(view);
            // Each view is found once per holder, not on every bind.
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
            subtitle = view.findViewById(R.id.subtitle);
            progress = view.findViewById(R.id.progress);
        }
    }
}
