/*
 * Base for the movie header box. It reads the version byte and skips the three flag bytes, and it
 * parses details lazily the first time the version is requested.
 */
package app.core;

import java.nio.ByteBuffer;

public abstract class MvhdBox extends Box
{
    public int version;

    public final long parseVersionFlags(ByteBuffer byteBuffer)
    {
        version = ByteReader.toUnsigned(byteBuffer.get());
        // Reads and discards the three flag bytes as a short plus a byte; together with the
        // version byte this is the 4 bytes returned.
        ByteReader.readUnsignedShort(byteBuffer);
        byteBuffer.get();
        return 4;
    }

    /**
     * The type argument is ignored, and the box type is always "mvhd".
     */
    public MvhdBox(String type)
    { super("mvhd"); }

    public final int getVersion()
    {
        if (!isParsed) 
            parseDetails(); 
        return version;
    }

}
