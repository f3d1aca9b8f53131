/*
 * Keeps one process-wide SQLiteOpenHelper for iconpack.db at schema version 1; its create and
 * upgrade hooks are empty, so they make no tables.
 */
package app.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's one database helper.
 */
public final class AppDataManager extends SQLiteOpenHelper {
    private static AppDataManager instance;

    private AppDataManager(Context context) {
        super(context, "iconpack.db", null, 1);
    }

    /**
     * Synchronized, so concurrent first calls build one helper; it keeps the application context
     * rather than the one passed in.
     */
    public static synchronized AppDataManager get(Context context) {
        if (instance == null) {
            instance = new AppDataManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
