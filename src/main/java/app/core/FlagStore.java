package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The flags' values; a flag that was never set has its default.
 */
public final class FlagStore {
    private static final FlagStore instance = new FlagStore();
    private final Map<String, Object> values = new ConcurrentHashMap<>();

    public static FlagStore getInstance() {
        return instance;
    }

    public Object getValue(Flag flag) {
        Object value = values.get(flag.name);
        // A stored value wins over the default.
        return value != null ? value : flag.defaultValue;
    }

    /**
     * Keyed by name, so flags sharing a name share a value. ConcurrentHashMap refuses null, so a
     * null value throws.
     */
    public void setValue(Flag flag, Object value) {
        values.put(flag.name, value);
    }
}
