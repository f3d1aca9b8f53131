package app.core;

public final class HashMixer {
    /**
     * Spreads the bits of a hash code, so that codes differing only in high bits still land in
     * different slots of a small table.
     */
    public static int mix(int hashCode) {
        // The result may be negative, so a lookup masks it to an index.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
