/*
 * Checks CodeDecodeUtil from outside: an encoding round-trips text holding non-ASCII characters
 * and colons, and decode answers "" for null, plain text or a damaged encoding.
 */
package com.zalviro.cloudapp.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import app.util2.CodeDecodeUtil;

/** encode/decode are inverse; decode gives "" for text that is not an encoding. */
public class CodeDecodeUtilTest {

    @Test
    public void roundTripWithoutColon() {
        String chat = "{\"msg\":\"你好 cloud\",\"to\":\"U-1\"}";
        String encoded = CodeDecodeUtil.encode(chat);
        assertFalse(encoded.contains(":"));
        assertEquals(chat, CodeDecodeUtil.decode(encoded));
        // The encoding holds no colon, so it survives being prefixed with a tag and split on ':',
        // and index 1 of the split is the whole encoding.
        assertEquals(chat, CodeDecodeUtil.decode(("Chat:" + encoded).split(":")[1]));
    }

    @Test
    public void plainTextDecodesToEmpty() {
        assertEquals("", CodeDecodeUtil.decode("LB20231200017"));
        assertEquals("", CodeDecodeUtil.decode("http://x.tagsite.example/a/12345"));
        assertEquals("", CodeDecodeUtil.decode(null));
        String encoded = CodeDecodeUtil.encode("LB20231200017");
        // Dropping only the first character of a real encoding is enough to make decode give "".
        assertEquals("", CodeDecodeUtil.decode(encoded.substring(1)));
        // decodeText, unlike decode, hands plain text back unchanged.
        assertEquals("LB20231200017", CodeDecodeUtil.decodeText("LB20231200017"));
    }
}
