package app.core;

import android.content.Context;
import android.preference.PreferenceManager;

import com.ralveza.stacks.iconpack.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * The wallpaper list's address: the string config_json, unless the default preferences hold one
 * under the same name.
 */
public final class JsonSource {
    private static String getAddress(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getString("config_json", context.getString(R.string.config_json));
    }

    /**
     * 1 for a list in the cloud (an http or https address), 0 for any other.
     */
    public static int getSourceType(Context context) {
        String address = getAddress(context);
        return address.startsWith("http://") || address.startsWith("https://") ? 1 : 0;
    }

    /**
     * The list's body, or null when the server does not answer 200.
     */
    public static InputStream openStream(Context context) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(getAddress(context)).openConnection();
        // A non-200 answer is disconnected here. On 200 the caller owns the stream and must close
        // it.
        if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
            connection.disconnect();
            return null;
        }
        return connection.getInputStream();
    }
}
