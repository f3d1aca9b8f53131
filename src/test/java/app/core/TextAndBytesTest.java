/*
 * Covers three small pieces: host canonicalization, the builder and default instance of a timing
 * record, and the version a box parser keeps. The host cases list inputs that must come back
 * normalized and inputs that must give null. The record case compares set fields with the empty
 * default, and the box case shows that the version taken from the first content is kept.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.nio.ByteBuffer;

public class TextAndBytesTest {
    @Test
    public void hostsAreCanonicalOrNull() {
        // Brackets are stripped and IPv6 is compressed, an IPv4-mapped address comes back as plain
        // IPv4, names are lowercased, non-ASCII labels become punycode, and a trailing dot is
        // kept.
        assertEquals("::1", HostCanonicalizer.canonicalizeHost("[::1]"));
        assertEquals("2001:db8::2:1", HostCanonicalizer.canonicalizeHost("2001:db8:0:0:0:0:2:1"));
        assertEquals("127.0.0.1", HostCanonicalizer.canonicalizeHost("::ffff:127.0.0.1"));
        assertEquals("example.com", HostCanonicalizer.canonicalizeHost("Example.COM"));
        assertEquals("xn--bcher-kva.de", HostCanonicalizer.canonicalizeHost("bücher.de"));
        assertEquals("example.com.", HostCanonicalizer.canonicalizeHost("example.com."));
        // Each null case breaks one rule: an empty label, too many IPv6 groups around ::,
        // characters outside ASCII in an address, a space, a 64-character label, too few groups,
        // or two :: runs.
        assertNull(HostCanonicalizer.canonicalizeHost("a..b"));
        assertNull(HostCanonicalizer.canonicalizeHost("1:2:3:4:5:6:7::8"));
        assertNull(HostCanonicalizer.canonicalizeHost("::1:2:3:4:5:6:7:8"));
        assertNull(HostCanonicalizer.canonicalizeHost("[::\u0661]"));
        assertNull(HostCanonicalizer.canonicalizeHost("::ffff:1.\u0662.3.4"));
        assertNull(HostCanonicalizer.canonicalizeHost("bad host"));
        assertNull(HostCanonicalizer.canonicalizeHost("a".repeat(64) + ".com"));
        assertNull(HostCanonicalizer.canonicalizeHost("1:2:3"));
        assertNull(HostCanonicalizer.canonicalizeHost("1::2::3"));
    }

    @Test
    public void aBuiltRecordHasItsValuesWhileTheDefaultStaysEmpty() {
        // build() returns a type that has to be cast to TimingRecord, and each setter turns on its
        // matching has flag.
        TimingRecord record = (TimingRecord) TimingRecord.newBuilder().setValue(5).setTimestamp(1234L).build();
        assertEquals(5, record.getValue());
        assertEquals(1234L, record.getTimestamp());
        assertTrue(record.hasValue() && record.hasTimestamp());
        TimingRecord empty = TimingRecord.getDefaultInstance();
        // The default instance has neither flag set and reads 0 for the unset value.
        assertFalse(empty.hasValue() || empty.hasTimestamp());
        assertEquals(0, empty.getValue());
    }

    @Test
    public void theVersionIsReadFromTheContentOnce() {
        // The anonymous subclass's parseContent only reads the version and flags, which is all
        // getVersion needs.
        MvhdBox box = new MvhdBox("mvhd") {
            @Override
            public void parseContent(ByteBuffer content) {
                parseVersionFlags(content);
            }
        };
        box.content = ByteBuffer.wrap(new byte[] {1, 0, 0, 0});
        assertEquals(1, box.getVersion());
        // The second buffer carries version 0, yet getVersion must still give 1, so replacing
        // content does not make the version be read again.
        box.content = ByteBuffer.wrap(new byte[] {0, 0, 0, 0});
        assertEquals(1, box.getVersion());
    }
}
