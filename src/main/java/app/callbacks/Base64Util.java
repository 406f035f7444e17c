/*
 * Decodes standard Base64 text (A-Z, a-z, 0-9, '+', '/', with '=' padding) into bytes or a String.
 * The static initializer fills decodeTable, mapping each alphabet character code to its 6-bit
 * value and every other code to -1, and fills encodeTable with the reverse mapping. decodeBytes
 * reads decodeTable in groups of four characters, and decodeString wraps it with platform-default
 * charset conversion in both directions.
 */
package app.callbacks;

public final class Base64Util {
    public static byte[] decodeTable = new byte[255];
    public static byte[] encodeTable = new byte[64];

    /**
     * 将base64 string解码成普通的string
     *
     * @param encoded 待解密的字符串
     * @return 解码后的字符串
     */
    public static String decodeString(String encoded) {
        if (encoded == null) {
            return null;
        }
        // An empty string gives an empty byte array, for which decodeBytes returns null, so the
        // result here is null too.
        byte[] raw = decodeBytes(encoded.getBytes());
        if (raw == null) {
            return null;
        }
        return new String(raw);
    }

    /**
     * 将Base64字符串解码成普通的字符数组
     *
     * @param encoded 待解密的byte数组
     * @return byte类型的数据
     */
    public static byte[] decodeBytes(byte[] encoded) {
        if (encoded.length == 0) {
            return null;
        }
        // Only whole four-character groups are decoded; any characters after the last full group
        // are ignored.
        int iterations = encoded.length / 4;
        int unpadLength = encoded.length;
        // 去掉末尾的'='
        while (encoded[unpadLength - 1] == '=') {
            if (--unpadLength == 0) {
                return new byte[0];
            }
        }
        // Each group of four characters yields three bytes, less one per '=': 3*groups - pad
        // equals unpadLength - groups, e.g. "TWE=" gives 3 - 1 = 2 bytes.
        byte[] decoded = new byte[unpadLength - iterations];
        int index = 0;
        for (int i = 0; i < iterations; i++) {
            int offset = i * 4;
            byte c2 = encoded[offset + 2];
            byte c3 = encoded[offset + 3];
            byte b0 = decodeTable[encoded[offset]];
            byte b1 = decodeTable[encoded[offset + 1]];
            if (c2 != '=' && c3 != '=') {
                // 该组没有填充字符
                byte b2 = decodeTable[c2];
                byte b3 = decodeTable[c3];
                // Worked example "TWFu": values 19, 22, 5, 46 give 19<<2|22>>4 = 77 ('M'),
                // (22&0xf)<<4|5>>2 = 97 ('a') and 5<<6|46 = 366, which the byte cast truncates to
                // 110 ('n').
                decoded[index] = (byte) (b0 << 2 | b1 >> 4);
                decoded[index + 1] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
                decoded[index + 2] = (byte) (b2 << 6 | b3);
            } else if (c2 == '=') { // 注意前面有2个'='
                // 注意：我们需要忽略前面2个解码成加密前有缺失的位
                decoded[index] = (byte) (b1 >> 4 | b0 << 2);
            } else if (c3 == '=') { // 最后一个组有一个'='
                byte b2 = decodeTable[c2];
                // 注意：我们需要忽略前面的2位为编码→解码已丢失的第三位解码
                decoded[index] = (byte) (b0 << 2 | b1 >> 4);
                decoded[index + 1] = (byte) ((b1 & 0xf) << 4 | b2 >> 2 & 0xf);
            }
            // A padded group writes only one or two bytes; because the array size already excludes
            // them, a trailing padded group fills exactly the remaining slots.
            index += 3;
        }

        return decoded;
    }

    static {
        int i = 0;
        // Codes not set below keep -1, so only alphabet characters map into 0..63.
        while (i < 255) {
            decodeTable[i] = -1;
            i++;
        }
        char i1 = 'Z';
        while (i1 >= 'A') {
            decodeTable[i1] = (byte) (i1 - 'A');
            i1--;
        }
        char i2 = 'z';
        while (i2 >= 'a') {
            decodeTable[i2] = (byte) (i2 - 'a' + 26);
            i2--;
        }
        char i3 = '9';
        while (i3 >= '0') {
            decodeTable[i3] = (byte) (i3 - '0' + 52);
            i3--;
        }

        decodeTable['+'] = 62;
        decodeTable['/'] = 63;

        int k = 0;
        i = 0;
        while (i <= 25) {
            encodeTable[i] = (byte) ('A' + i);

            i++;
        }

        k = 0;
        i = 26;
        while (i <= 51) {
            encodeTable[i] = (byte) ('a' + k);

            i++;
            k++;
        }

        k = 0;
        i = 52;
        while (i <= 61) {
            encodeTable[i] = (byte) ('0' + k);

            i++;
            k++;
        }

        encodeTable[62] = (byte) '+';
        encodeTable[63] = (byte) '/';
    }
}
