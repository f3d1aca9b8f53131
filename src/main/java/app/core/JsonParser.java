/*
 * Reads a whole JSON stream into memory, picks the array whose name the app configuration gives,
 * and turns that array's object entries into HashMaps.
 */
package app.core;

import com.ralveza.stacks.iconpack.applications.BaseApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class JsonParser {
    /**
     * The array that the configuration names, its objects as maps; null when there is no such array.
     */
    public static List parseList(InputStream stream) throws IOException, JSONException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        // try-with-resources closes the caller's stream, even when reading fails.
        try (InputStream in = stream) {
            in.transferTo(body);
        }
        // Decodes the body as UTF-8; malformed JSON throws JSONException, and a missing or
        // non-array key gives null.
        JSONArray array = new JSONObject(body.toString("UTF-8"))
                .optJSONArray(BaseApplication.getConfiguration().getJsonStructure().getArrayName());
        if (array == null) {
            return null;
        }
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            Object entry = array.get(i);
            // Other entries, such as strings or numbers, are added unchanged; nested objects
            // inside a map stay JSONObjects.
            if (entry instanceof JSONObject) {
                Map map = new HashMap();
                for (Iterator<String> keys = ((JSONObject) entry).keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    map.put(key, ((JSONObject) entry).get(key));
                }
                entry = map;
            }
            list.add(entry);
        }
        return list;
    }

    public static String getUrl(Map map) {
        // Returns null when there is no url key, and throws ClassCastException when its value is
        // not a String.
        return (String) map.get("url");
    }
}
