/*
 * Computes lowercase 32-character hex MD5 digests: the varargs helpers concatenate their arguments
 * and pass the platform-default bytes to hashBytes, which runs the one shared MessageDigest under
 * a class lock.
 */
package app.callbacks;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    public static final String[] hexDigits =
            {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"}; //用来将字节转换成 16 进制表示的字符

    public static MessageDigest digest;

    static {
        digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * MD5加码 生成32位md5码
     */
    public static String hashBytes(byte[] str1) {
        byte[] bs;
        // The digest is shared by all callers; the lock keeps update and digest paired, and
        // digest() resets it for the next call.
        synchronized (Md5Utils.class) {
            digest.update(str1);
            bs = digest.digest();
        }
        StringBuilder hexString = new StringBuilder();
        //byte[] 中每个字节转换成 16 进制表示
        for (byte b : bs) {
            // Masking avoids sign extension: byte -1 (0xff) gives indices 15 and 15, i.e. "ff".
            String concat = hexDigits[(b & 0xf0) >> 4] + hexDigits[b & 0xf];
            hexString.append(concat);
        }
        return hexString.toString();
    }

    public static String md5Objects(Object... args) {
        StringBuilder strb = new StringBuilder();
        for (Object obj : args) {
            // Nulls are skipped and no separator is added, so ("ab", "c") and ("a", "bc") hash
            // alike.
            if (obj != null)
                strb.append(obj);
        }

        String strResult = strb.toString();
        return hashBytes(strResult.getBytes());
    }

    public static String md5Strings(String... args) {
        StringBuilder strb = new StringBuilder();
        for (String obj : args) {
            // Both null and empty strings are skipped.
            if (!TextUtils.isEmpty(obj))
                strb.append(obj);
        }

        String strResult = strb.toString();
        return hashBytes(strResult.getBytes());
    }
}
