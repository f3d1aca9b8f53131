package app.core;

import java.util.Arrays;

/**
 * Parts of checking and writing host names and IPv6 addresses.
 */
public final class HostnameUtils {
    private static final String INVALID_HOST_CHARACTERS = " #%/:?@[\\]";

    /**
     * The 16 bytes of the IPv6 address in input[pos, limit), or null when it is not one. A run of
     * one or more zero groups may be written "::" once, and the last 32 bits may be a dotted IPv4
     * address; digits are ASCII only.
     */
    public static byte[] decodeIpv6(String input, int pos, int limit) {
        byte[] address = new byte[16];
        int b = 0;
        int compress = -1;
        int groupOffset = -1;
        int i = pos;
        while (i < limit) {
            // A ninth group is refused.
            if (b == address.length) {
                return null;
            }
            // "::" may appear only once. compress records the byte offset where the zero run
            // belongs.
            if (input.startsWith("::", i) && i + 2 <= limit) {
                if (compress != -1) {
                    return null;
                }
                i += 2;
                compress = b;
                if (i == limit) {
                    break;
                }
            } else if (b != 0) {
                if (input.startsWith(":", i)) {
                    i++;
                } else if (input.startsWith(".", i)) {
                    // The '.' shows that the group just read began an IPv4 suffix. It is reparsed
                    // from groupOffset over the last two bytes written, and it ends the address.
                    if (!decodeIpv4Suffix(input, groupOffset, limit, address, b - 2)) {
                        return null;
                    }
                    b += 2;
                    break;
                } else {
                    return null;
                }
            }
            int value = 0;
            groupOffset = i;
            // Only ASCII hex digits, since Character.digit alone also accepts digits from other
            // scripts.
            while (i < limit && input.charAt(i) < 0x80 && Character.digit(input.charAt(i), 16) != -1) {
                value = (value << 4) + Character.digit(input.charAt(i), 16);
                i++;
            }
            int groupLength = i - groupOffset;
            // Each group has one to four hex digits, so "12345" is refused.
            if (groupLength == 0 || groupLength > 4) {
                return null;
            }
            address[b++] = (byte) (value >>> 8);
            address[b++] = (byte) value;
        }
        // "::" must stand for at least one group.
        if (b == address.length && compress != -1) {
            return null;
        }
        if (b != address.length) {
            if (compress == -1) {
                return null;
            }
            System.arraycopy(address, compress, address, address.length - (b - compress), b - compress);
            Arrays.fill(address, compress, compress + (address.length - b), (byte) 0);
        }
        return address;
    }

    private static boolean decodeIpv4Suffix(String input, int pos, int limit, byte[] address, int addressOffset) {
        String[] parts = input.substring(pos, limit).split("\\.", -1);
        // Needs exactly four parts that still fit in the 16 bytes.
        if (parts.length != 4 || addressOffset + 4 > address.length) {
            return false;
        }
        for (int k = 0; k < 4; k++) {
            String part = parts[k];
            // Each part is 0 to 255 in one to three ASCII digits, with no leading zero ("01" is
            // refused).
            if (part.isEmpty() || part.length() > 3 || (part.length() > 1 && part.charAt(0) == '0')
                    || !part.chars().allMatch(c -> c >= '0' && c <= '9') || Integer.parseInt(part) > 255) {
                return false;
            }
            address[addressOffset + k] = (byte) Integer.parseInt(part);
        }
        return true;
    }

    /**
     * RFC 5952 text of a 16-byte address: groups in lower-case hex without leading zeros, the
     * longest run of two or more zero groups (the first of equal runs) written "::".
     */
    public static String inet6AddressToAscii(byte[] address) {
        int longestStart = -1;
        int longestLength = 0;
        for (int i = 0; i < address.length; i += 2) {
            int start = i;
            while (i < 16 && address[i] == 0 && address[i + 1] == 0) {
                i += 2;
            }
            int length = i - start;
            // length counts bytes, so 4 means two groups. Only a strictly longer run replaces the
            // best, so the first of equal runs wins.
            if (length > longestLength && length >= 4) {
                longestStart = start;
                longestLength = length;
            }
        }
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < address.length; ) {
            // A leading run writes ':' and the next group's separator completes "::". A run
            // reaching the end adds the second ':' itself.
            if (i == longestStart) {
                result.append(':');
                i += longestLength;
                if (i == 16) {
                    result.append(':');
                }
            } else {
                if (i > 0) {
                    result.append(':');
                }
                int group = (address[i] & 0xff) << 8 | (address[i + 1] & 0xff);
                // toHexString drops leading zeros: 0x00ab becomes "ab".
                result.append(Integer.toHexString(group));
                i += 2;
            }
        }
        return result.toString();
    }

    /**
     * True when the name holds a control character, a non-ASCII one, or one that no host name may
     * hold.
     */
    public static boolean containsInvalidHostnameAsciiCodes(String hostname) {
        for (int i = 0; i < hostname.length(); i++) {
            char c = hostname.charAt(i);
            // 0x1f and below are control characters; 0x7f and above are DEL and everything
            // non-ASCII.
            if (c <= '\u001f' || c >= '\u007f' || INVALID_HOST_CHARACTERS.indexOf(c) != -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * True unless every label is 1 to 63 characters long and the whole name 1 to 253; one dot may
     * end the name (a fully qualified name), and only that final empty label is allowed.
     */
    public static boolean containsInvalidLabelLengths(String hostname) {
        if (hostname.length() < 1 || hostname.length() > 253) {
            return true;
        }
        // The -1 keeps empty labels, so "a..b" and a leading dot are refused. "." alone leaves one
        // empty label and is refused too.
        for (String label : (hostname.endsWith(".") ? hostname.substring(0, hostname.length() - 1) : hostname).split("\\.", -1)) {
            if (label.length() < 1 || label.length() > 63) {
                return true;
            }
        }
        return false;
    }
}
