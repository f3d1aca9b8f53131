package app.core;

import java.nio.ByteBuffer;

/**
 * An MP4 box: its four-letter type and its content, which is parsed once, on demand.
 */
public abstract class Box {
    public final String type;
    public ByteBuffer content;
    public boolean isParsed;

    public Box(String type) {
        this.type = type;
    }

    /**
     * Reads the box's own fields from its content.
     */
    public abstract void parseContent(ByteBuffer content);

    /**
     * Synchronized together with isParsed, so the content is parsed only once. rewind starts
     * parsing at byte 0 whatever was read before. content must be set first.
     */
    public final synchronized void parseDetails() {
        if (!isParsed) {
            content.rewind();
            parseContent(content);
            isParsed = true;
        }
    }
}
