/*
 * Computes lowercase hexadecimal MD5 digests. md5OfObjects and md5OfStrings join their arguments
 * into one string, skipping nulls or empty strings, encode it with the default charset and pass
 * the bytes to digestToHex. All callers share one MessageDigest created in the static block, so
 * digestToHex locks on it.
 */
package app.misc;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    public static final String[] strDigits = new String[]{"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};
    public static MessageDigest messageDigest;

    static {
        messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        }
        catch (NoSuchAlgorithmException noSuchAlgorithmException) {
            noSuchAlgorithmException.printStackTrace();
        }
    }

    public static String digestToHex(byte[] input) {
        byte[] digest;
        // digest() also resets the shared instance, so the next caller starts empty. Without the
        // lock, two threads could mix their update calls into one digest.
        synchronized (messageDigest) {
            messageDigest.update(input);
            digest = messageDigest.digest();
        }
        int n = digest.length;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 0 + n; ++i) {
            byte by = digest[i];
            String[] digits = strDigits;
            // Each byte becomes two characters, high nibble first. A byte of -1 gives index 15
            // twice, "ff", and a 16-byte digest gives 32 characters.
            int high = (by & 240) >> 4;
            stringBuilder.append(digits[high] + digits[by & 15]);
        }
        return stringBuilder.toString();
    }

    public static String md5OfObjects(Object ... objects) {
        StringBuilder stringBuilder = new StringBuilder();
        int n = objects.length;
        for (int i = 0; i < n; ++i) {
            Object object = objects[i];
            // Skipped nulls leave no trace, so ("a", null, "b") hashes the same as ("ab").
            if (object == null) continue;
            stringBuilder.append(object);
        }
        return Md5Utils.digestToHex(stringBuilder.toString().getBytes());
    }

    public static String md5OfStrings(String ... strings) {
        StringBuilder stringBuilder = new StringBuilder();
        int n = strings.length;
        for (int i = 0; i < n; ++i) {
            String string = strings[i];
            if (TextUtils.isEmpty((CharSequence)string)) continue;
            stringBuilder.append(string);
        }
        return Md5Utils.digestToHex(stringBuilder.toString().getBytes());
    }
}
