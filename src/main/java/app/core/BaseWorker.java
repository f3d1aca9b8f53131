package app.core;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The wallpaper host's side of an art source, written plainly: the host reaches art sources as
 * providers, and a new source is asked for its first load. It holds no data of its own.
 */
public abstract class BaseWorker extends ContentProvider {
    public abstract void onLoadRequested(boolean bootCheck);

    /**
     * Runs on the main thread when the provider is created. Returning true reports a successful
     * start.
     */
    @Override
    public boolean onCreate() {
        onLoadRequested(true);
        return true;
    }

    /**
     * No rows are ever served: queries give null, and changes touch nothing.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
