package app.util2;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.CRC32;

/**
 * Reversible codec for scanned codes, saved passwords and chat payloads. An encoded text is the
 * URL-safe Base64 of the UTF-8 bytes, each XORed with KEY, then '.' and the CRC32 of the plain
 * bytes in hex; it holds no ':' so it can follow a "Chat:" prefix. decode gives "" for any text
 * that is not such an encoding (for example a plain label number).
 */
public class CodeDecodeUtil {

    public static final byte[] KEY = "zalviro".getBytes(StandardCharsets.UTF_8);

    public static String encode(String text) {
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(xor(plain)) + "." + Long.toHexString(crc(plain));
    }

    public static String decode(String code) {
        if (code == null) {
            return "";
        }
        int dot = code.lastIndexOf('.');
        if (dot <= 0 || !code.substring(0, dot).matches("[A-Za-z0-9_-]+")) {
            return "";
        }
        try {
            byte[] plain = xor(Base64.getUrlDecoder().decode(code.substring(0, dot)));
            if (!Long.toHexString(crc(plain)).equals(code.substring(dot + 1))) {
                return "";
            }
            return new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }

    /**
     * NFC tag text: the decoded text when the tag holds an encoding, else the text as written.
     */
    public static String decodeText(String text) {
        String decoded = decode(text);
        return "".equals(decoded) ? text : decoded;
    }

    /**
     * A user card's code is carried encoded; "" when the scanned text is not a user card.
     */
    public static String parseUserCardCode(String code) {
        return decode(code);
    }

    public static byte[] xor(byte[] bytes) {
        byte[] out = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            out[i] = (byte) (bytes[i] ^ KEY[i % KEY.length]);
        }
        return out;
    }

    public static long crc(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }
}
