/*
 * Holds one home card's display data; title and loading may change after construction, while icon,
 * subtitle and type stay fixed.
 */
package app.core;

/**
 * One home card: its icon resource (-1 for none), title, subtitle and kind.
 */
public final class IconItem {
    public final int icon;
    public String title;
    public final String subtitle;
    public final Type type;
    /**
     * IconAdapter reads it on bind; setting it refreshes nothing until the row is bound again.
     */
    public boolean loading;

    public IconItem(int icon, String title, String subtitle, Type type, boolean loading) {
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
        this.type = type;
        this.loading = loading;
    }

    public void setTitle(String title) {
        // Changes only the field; the adapter must be notified before the row shows it.
        this.title = title;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public enum Type {
        APPLY, DONATE, ICONS, RANDOM_ICON
    }
}
