/*
 * Reversibly encodes a string as base-62 text. Each char becomes a fixed-width group of base-62
 * digits, with the width set by the largest char. That width is appended as one decimal digit so
 * decode can split the groups. For example, "AB" encodes as "13142": 'A' (65) is "13", 'B' (66) is
 * "14", and the width is 2. generateId encodes a random UUID followed by the user id.
 */
package app.helpers;

import java.util.UUID;

public class UuidCodec {
    private static UuidCodec instance;

    public static UuidCodec getInstance()
    {
        if(instance == null)
            instance = new UuidCodec();
        return instance;
    }

    //util methods
    private String lastChars(String text, int count)
    {
        return text.substring(text.length() - count);
    }

    private String toBase62(int x) {
        StringBuilder sb = new StringBuilder();
        // base-62 conversion, most significant digit first
        while (x != 0) {
            // Division yields digits least significant first, so each digit is inserted at the
            // front. Zero skips the loop and becomes "0".
            int r = x % 62;
            x /= 62;
            if (r >= 0 & r <= 9)
                r += 48; // 0-9 -> '0'-'9'
            else if (r >= 10 & r <= 35)
                r += 55; // 10-35 -> 'A'-'Z'
            else if (r >= 36)
                r += 61; // 36-61 -> 'a'-'z'
            sb.insert(0, (char) r);
        }
        if (sb.length() == 0) {
            sb = new StringBuilder("0");
        }
        return sb.toString();
    }

    /**
     * Weights digits by powers of 62 from the right. Characters outside 0-9, A-Z and a-z are added
     * using their raw char code.
     */
    private int fromBase62(String x) {
        int r = 0;
        // base-62 conversion, least significant digit first
        for (int i = x.length() - 1, b = 1; i >= 0; i--, b *= 62) {
            int a = x.charAt(i);
            if (a >= 48 & a <= 57)
                a -= 48; // '0'-'9' -> 0-9
            else if (a >= 65 & a <= 90)
                a -= 55; // 'A'-'Z' -> 10-35
            else if (a >= 97 & a <= 122)
                a -= 61; // 'a'-'z' -> 36-61
            r += a * b;
        }
        return r;
    }
    
    public String encode(String rawId) {
        if(rawId.isEmpty())
            return "";

        int rawIdLength = rawId.length();
        char maxChar = '0';
        for (int i = 0; i < rawIdLength; i++) {
            char c = rawId.charAt(i);
            if(maxChar < c)
                maxChar = c;
        }
        // The width is taken from the largest char, starting from '0', and is at most 3 because
        // 62^3 exceeds every char value. So it always fits in the single trailing digit.
        String maxIntB62 = toBase62(maxChar);
        int maxLength = maxIntB62.length();

        char[] dataB62 = new char[(rawIdLength * maxLength)];
        // generate sequence
        for (int i = 0; i < rawIdLength; i++) {
            // Three leading zeros are enough padding for any width, and lastChars then keeps
            // exactly width digits, so "00013" becomes "13".
            String pad = "000" + toBase62(rawId.charAt(i));
            pad = lastChars(pad, maxLength);
            // The offset is 1-based and the -1 below cancels it, so group i fills indices i*width
            // through i*width+width-1.
            int offset = (i * maxLength) + 1;
            for (int j = 0; j < maxLength; j++)
                dataB62[offset + j - 1] = pad.charAt(j);
        }
        
        // encode
        StringBuilder encoded = new StringBuilder();
        for (int i = 0, iLen = dataB62.length; i < iLen; i++)
            encoded.append(dataB62[i]);
        encoded.append(maxLength);

        return encoded.toString();
    }

    public String generateId(String userId) {
        String uuid = UUID.randomUUID().toString() + userId;
        return encode(uuid);
    }

    public String decode(String dataId) {
        if (dataId == null || dataId.trim().isEmpty())
            return "";

        int idLength = dataId.length();
        // A non-digit last character makes Integer.parseInt throw NumberFormatException, and a
        // width of 0 yields "".
        int hash = Integer.parseInt(lastChars(dataId, 1));
        if (hash == 0)
            return "";

        // Characters beyond a whole number of groups are ignored.
        int dataIdLength = (idLength - 1) / hash;
        StringBuilder decoded = new StringBuilder();
        for (int i = 0; i < dataIdLength; i++) {
            int offset = (i * hash) + 1;
            StringBuilder pad = new StringBuilder();
            for (int j = 0; j < hash; j++)
                pad.append(dataId.charAt(offset + j - 1));
            decoded.append((char) fromBase62(pad.toString()));
        }
        return decoded.toString();
    }
}
