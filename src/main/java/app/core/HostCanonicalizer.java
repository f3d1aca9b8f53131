package app.core;

import java.net.IDN;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Brings a host string to one canonical form, or returns null when it is not a valid host. A
 * string with a colon is decoded as an IPv6 literal, with or without brackets, and re-encoded as
 * text. Any other string goes through IDN ASCII conversion, is lowercased in Locale.US, and is
 * checked for bad characters and label lengths.
 */
public abstract class HostCanonicalizer {
    public static final String canonicalizeHost(String host) {
        Intrinsics.checkNotNullParameter(host, "<this>");
        if (StringMatching.contains(host, ":", false, 2, null)) {
            byte[] decoded;
            // A bracketed form such as "[::1]" is decoded from index 1 to length minus 1, which
            // skips the brackets.
            if (StringMatching.startsWith(host, "[", false, 2, null) && StringMatching.endsWith(host, "]", false, 2, null)) {
                decoded = HostnameUtils.decodeIpv6(host, 1, host.length() - 1);
            } else {
                decoded = HostnameUtils.decodeIpv6(host, 0, host.length());
            }
            if (decoded == null) {
                return null;
            }
            InetAddress byAddress;
            try {
                byAddress = InetAddress.getByAddress(decoded);
            } catch (UnknownHostException e) {
                // Rethrown unchanged without declaring the checked exception.
                throw sneakyThrow(e);
            }
            byte[] address = byAddress.getAddress();
            // Java's getByAddress returns a 4-byte address for an IPv4-mapped IPv6 input, so such
            // a host comes back in dotted IPv4 form.
            if (address.length == 16) {
                Intrinsics.checkNotNullExpressionValue(address, "address");
                return HostnameUtils.inet6AddressToAscii(address);
            }
            if (address.length == 4) {
                return byAddress.getHostAddress();
            }
            throw new AssertionError("Invalid IPv6 address: '" + host + "'");
        }
        try {
            String ascii = IDN.toASCII(host);
            Intrinsics.checkNotNullExpressionValue(ascii, "toASCII(host)");
            String lowerCase = TextCase.toLowerCase(ascii, Locale.US);
            // An empty result, disallowed ASCII codes or bad label lengths all give null instead
            // of a host.
            if (lowerCase.length() == 0 || HostnameUtils.containsInvalidHostnameAsciiCodes(lowerCase) || HostnameUtils.containsInvalidLabelLengths(lowerCase)) {
                return null;
            }
            return lowerCase;
        } catch (IllegalArgumentException unused) {
            return null;
        }
    }

    /**
     * The generic cast is erased, so the checked exception passes up unwrapped. The return type
     * only lets callers write "throw".
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
