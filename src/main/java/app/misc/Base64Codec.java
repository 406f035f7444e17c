/*
 * Decodes Base64 bytes with a 255-entry lookup table built once in the static initializer.
 * decodeToString encodes the text with the platform default charset, decodes it and builds a
 * String the same way. It returns null for null or empty input. encodeTable holds the reverse
 * mapping from each 6-bit value to its character code.
 */
package app.misc;

public final class Base64Codec {
    public static byte[] decodeTable = new byte[255];
    public static byte[] encodeTable = new byte[64];

    static {
        // Every code starts at -1, marking it outside the alphabet. The loops then map codes 65–90
        // to 0–25, 97–122 to 26–51 and 48–57 to 52–61, and codes 43 and 47 to 62 and 63.
        for (int i = 0; i < 255; i++) {
            decodeTable[i] = -1;
        }
        for (int i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (int i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) (i - 97 + 26);
        }
        for (int i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) (i - 48 + 52);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        for (int i = 0; i <= 25; i++) {
            encodeTable[i] = (byte) (i + 65);
        }
        for (int i = 26, offset = 0; i <= 51; i++, offset++) {
            encodeTable[i] = (byte) (offset + 97);
        }
        for (int i = 52, offset = 0; i <= 61; i++, offset++) {
            encodeTable[i] = (byte) (offset + 48);
        }
        encodeTable[62] = 43;
        encodeTable[63] = 47;
    }

    public static String decodeToString(String text) {
        if (text != null) {
            byte[] decoded = decode(text.getBytes());
            if (decoded != null) {
                return new String(decoded);
            }
        }
        return null;
    }

    public static byte[] decode(byte[] data) {
        if (data.length == 0) {
            return null;
        }
        // groups counts whole 4-byte blocks of the input length, padding included, while length
        // drops the trailing padding.
        int groups = data.length / 4;
        int length = data.length;
        // skip trailing '=' padding
        while (data[length - 1] == 61) {
            if (--length == 0) {
                return new byte[0];
            }
        }
        // Each group yields 3 bytes except a padded last group, which yields fewer, and length
        // minus groups gives that total. Example: 8 input bytes ending in two '=' give length 6
        // and groups 2, so the result has 4 bytes: 3 from the first group and 1 from the second.
        byte[] result = new byte[length - groups];
        int outIndex = 0;
        for (int group = 0; group < groups; group++) {
            int inIndex = group * 4;
            byte third = data[inIndex + 2];
            byte fourth = data[inIndex + 3];
            byte[] table = decodeTable;
            byte firstValue = table[data[inIndex]];
            byte secondValue = table[data[inIndex + 1]];
            // With '=' in the third slot a group yields one byte; with '=' only in the fourth it
            // yields two. outIndex still advances by 3 after a padded group.
            if (third != 61 && fourth != 61) {
                byte thirdValue = table[third];
                byte fourthValue = table[fourth];
                // The four 6-bit values pack into three bytes. The first byte takes all 6 bits of
                // the first value and the top 2 of the second. The second takes the low 4 of the
                // second and the top 4 of the third. The third takes the low 2 of the third and
                // all 6 of the fourth.
                result[outIndex] = (byte) (firstValue << 2 | secondValue >> 4);
                result[outIndex + 1] = (byte) ((secondValue & 0xf) << 4 | thirdValue >> 2 & 0xf);
                result[outIndex + 2] = (byte) (thirdValue << 6 | fourthValue);
            } else if (third == 61) {
                result[outIndex] = (byte) (secondValue >> 4 | firstValue << 2);
            } else if (fourth == 61) {
                byte thirdValue = table[third];
                result[outIndex] = (byte) (firstValue << 2 | secondValue >> 4);
                result[outIndex + 1] = (byte) ((secondValue & 0xf) << 4 | thirdValue >> 2 & 0xf);
            }
            outIndex += 3;
        }
        return result;
    }
}
