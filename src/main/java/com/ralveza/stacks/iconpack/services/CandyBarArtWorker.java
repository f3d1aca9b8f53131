/*
 * Starts a background task that, for source type 1, reads a JSON list of wallpaper entries and
 * asks Glide to preload each entry's image URL into its disk cache. The task returns false when
 * the stream or list is missing or anything throws.
 */
package com.ralveza.stacks.iconpack.services;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import app.core.AsyncTaskBase;
import app.core.JsonParser;
import app.core.JsonSource;
import app.core.LogUtil;

/**
 * Loads the wallpapers that the art source offers: reads the list and preloads each image.
 */
public class CandyBarArtWorker {
    public static void requestLoad(Context context) {
        new AsyncTaskBase() {
            @Override
            public boolean doInBackground() {
                try {
                    // Any other source type has nothing to load and counts as success.
                    if (JsonSource.getSourceType(context) != 1) {
                        return true;
                    }
                    InputStream stream = JsonSource.openStream(context);
                    List list = stream == null ? null : JsonParser.parseList(stream);
                    if (list == null) {
                        return false;
                    }
                    for (Object entry : list) {
                        // Entries that are not maps are skipped without any error.
                        if (entry instanceof Map) {
                            // RESOURCE caches the decoded image on disk; preload fetches it
                            // without showing it anywhere.
                            Glide.with(context).load(JsonParser.getUrl((Map) entry))
                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
                        }
                    }
                    return true;
                } catch (Exception e) {
                    // Any exception, including one from a single entry, ends the task with false
                    // after logging.
                    LogUtil.error(e.toString());
                    return false;
                }
            }
        }.execute();
    }
}
