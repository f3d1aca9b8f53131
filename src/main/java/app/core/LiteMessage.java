package app.core;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of a small message: the runtime asks a message for its parts through dispatch, by
 * method index (1 a new instance, 2 a new builder, 3 its message info, 4 its default instance,
 * 5 its parser).
 */
public abstract class LiteMessage implements Cloneable {
    /**
     * One default instance per message class, filled by registerDefaultInstance; a later call for
     * the same class replaces the earlier one.
     */
    private static final Map<Class, LiteMessage> defaultInstances = new ConcurrentHashMap<>();

    public abstract Object dispatch(int method, Object arg0, Object arg1);

    public final BaseBuilder createBuilder() {
        // Index 2 asks dispatch for a new builder; the cast fails if a subclass returns anything
        // else for that index.
        return (BaseBuilder) dispatch(2, null, null);
    }

    public static Object newMessageInfo(LiteMessage defaultInstance, String info, Object[] objects) {
        // Packed as an array in a fixed order: the default instance, the info string, then the
        // objects.
        return new Object[] {defaultInstance, info, objects};
    }

    public static void registerDefaultInstance(Class type, LiteMessage defaultInstance) {
        defaultInstances.put(type, defaultInstance);
    }

    /**
     * Makes new messages from the default instance.
     */
    public static class DefaultInstanceParser implements MessageParser {
        public final LiteMessage defaultInstance;

        public DefaultInstanceParser(LiteMessage defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    /**
     * Builds a message by changing a copy: the shared instance (the default one, or the one that
     * build() last gave) is copied before the first change.
     */
    public abstract static class BaseBuilder {
        public LiteMessage instance;
        private boolean shared = true;

        public BaseBuilder(LiteMessage defaultInstance) {
            this.instance = defaultInstance;
        }

        /**
         * Clones only while the instance is shared, so a run of changes copies once, not on every
         * change.
         */
        public final void copyOnWrite() {
            if (shared) {
                try {
                    instance = (LiteMessage) instance.clone();
                } catch (CloneNotSupportedException e) {
                    // LiteMessage implements Cloneable, so clone() is not expected to throw here.
                    throw new AssertionError(e);
                }
                shared = false;
            }
        }

        public LiteMessage build() {
            // Marks the returned message shared, so the next change copies it and this result
            // stays as it was.
            shared = true;
            return instance;
        }
    }
}
