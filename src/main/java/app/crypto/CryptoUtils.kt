/*
 * Wraps RSA and AES encryption for text. RSA keys arrive as Base64 strings from FooTools, with
 * method01 giving an X.509 public key and method02 a PKCS#8 private key. For AES, characters 0 to
 * 15 of a 32-character string are the key and characters 16 to 31 the IV; the string is
 * BaseApplication.token when encrypting and caller-supplied when decrypting. Failures come back as
 * null, except in encryptAes, which lets cipher exceptions propagate.
 */
package app.crypto

import android.text.TextUtils
import android.util.Base64
import app.misc.Base64Codec
import com.video.base.BaseApplication
import com.wb.jnilibrary.FooTools
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.security.Key
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Decrypts Base64 RSA ciphertext in 128-byte blocks, each through its own doFinal, and joins the
 * plaintexts before one UTF-8 decode. Empty input, a missing or unparsable key, or any cipher
 * error gives null.
 */
fun decryptRsa(ciphertext: String?): String? {
    return try {
        if (TextUtils.isEmpty(ciphertext)) return null
        val privateKeyStr = FooTools.method02()
        if (TextUtils.isEmpty(privateKeyStr)) return null
        val inputByte = decodeBase64(ciphertext) ?: return null
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        var privateKey: PrivateKey? = null
        // Key parse errors are swallowed here, so a bad key is reported by the null check below
        // rather than by the outer catch.
        try {
            val keyBytes = decodeBase64(privateKeyStr)
            val keySpec = PKCS8EncodedKeySpec(keyBytes)
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(keySpec)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (privateKey == null) return null
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val total = inputByte.size
        val blockSize = 128
        val bos = ByteArrayOutputStream()
        var offset = 0
        var index = 0
        while (total - offset > 0) {
            val cache = if (total - offset > blockSize) {
                cipher.doFinal(inputByte, offset, blockSize)
            } else {
                cipher.doFinal(inputByte, offset, total - offset)
            }
            bos.write(cache, 0, cache.size)
            // The offset is rebuilt from the block count, so a 300-byte input is read at offsets
            // 0, 128 and 256, in pieces of 128, 128 and 44 bytes.
            offset = ++index * blockSize
        }
        bos.toByteArray().also { bos.close() }.toString(Charsets.UTF_8)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Encrypts BaseApplication.token with the method01 public key and returns unwrapped Base64. It
 * gives null when either the token or the key is empty, or when any step throws.
 */
fun encryptKeyWithPublicKey(): String? {
    if (TextUtils.isEmpty(BaseApplication.token)) return null
    val publicKeyStr = FooTools.method01()
    if (TextUtils.isEmpty(publicKeyStr)) return null
    return try {
        val keyBytes = decodeBase64(publicKeyStr)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val pubKey = keyFactory.generatePublic(keySpec) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        val encryptedData = cipher.doFinal(BaseApplication.token!!.toByteArray())
        Base64.encodeToString(encryptedData, Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * The same path for arbitrary text, using a single doFinal. With PKCS#1 padding the UTF-8 bytes
 * must fit one block, the key size minus 11 bytes; longer input lands in the catch and gives null.
 */
fun encryptRsa(data: String?): String? {
    if (TextUtils.isEmpty(data)) return null
    val publicKeyStr = FooTools.method01()
    if (TextUtils.isEmpty(publicKeyStr)) return null
    return try {
        val keyBytes = decodeBase64(publicKeyStr)
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance("RSA")
        val pubKey = keyFactory.generatePublic(keySpec) as RSAPublicKey
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, pubKey)
        val encryptedData = cipher.doFinal(data!!.toByteArray())
        Base64.encodeToString(encryptedData, Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * AES-CBC with PKCS5 padding, keyed from BaseApplication.token. The key and IV strings are used as
 * their UTF-8 bytes, and the ciphertext is turned into standard Base64 by the code below.
 */
fun encryptAes(input: String?): String? {
    if (input == null) return null
    val token = BaseApplication.token ?: return null
    val key = token.substring(0, 16)
    val iv = BaseApplication.token!!.substring(16, 32)
    if (isKeyIvValid(input, key, iv)) return null

    val secretKey: Key = SecretKeySpec(key.toByteArray(Charsets.UTF_8), "AES")
    val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
    cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec(iv.toByteArray(Charsets.UTF_8)))
    val result = cipher.doFinal(input.toByteArray(Charsets.UTF_8))

    // Base64-encodes the ciphertext by hand, three bytes into four characters.
    val encodeTable = Base64Codec.encodeTable
    if (result == null || result.isEmpty()) return null

    // Allows four characters for every started three-byte group. For example, 16 bytes is 128
    // bits, giving 5 full groups, a remainder of 8 and 24 characters; 32 bytes gives 10 groups, a
    // remainder of 16 and 44 characters.
    val bitLength = result.size * 8
    val remainderBits = bitLength % 24
    val chunks = bitLength / 24
    val encoded = if (remainderBits != 0) {
        ByteArray((chunks + 1) * 4)
    } else {
        ByteArray(chunks * 4)
    }

    var offset = 0
    for (chunk in 0 until chunks) {
        val b0 = result[chunk * 3]
        val b1 = result[chunk * 3 + 1]
        val b2 = result[chunk * 3 + 2]
        val v3 = (b0.toInt() and 0x03).toByte()
        // Kotlin shr is arithmetic, so a negative byte pulls sign bits down; the xor clears
        // exactly those bits and toByte keeps the low 8. That leaves b0's top six bits as a value
        // from 0 to 63. The same step yields b1's top four bits and b2's top two.
        val v2 = (b0.toInt() shr 2 xor if (b0.toInt() and 0x80 != 0) 0xC0 else 0x00).toByte().toInt()
        val v4 = (b1.toInt() shr 4 xor if (b1.toInt() and 0x80 != 0) 0xF0 else 0x00).toByte().toInt()
        val v3b3 = (b2.toInt() shr 6 xor if (b2.toInt() and 0x80 != 0) 0xFC else 0x00).toByte().toInt()
        encoded[offset++] = encodeTable[v2]
        encoded[offset++] = encodeTable[(v3.toInt() shl 4) or v4]
        encoded[offset++] = encodeTable[((b1.toInt() and 0x0F) shl 2) or v3b3]
        encoded[offset++] = encodeTable[b2.toInt() and 0x3F]
    }
    val remainingStart = chunks * 3
    // Eight leftover bits means one trailing byte, written as two characters and two pads. Sixteen
    // bits means two trailing bytes, written as three characters and one pad. ASCII 61 is the '='
    // pad.
    when (remainderBits) {
        8 -> {
            val b0 = result[remainingStart]
            val v3 = (b0.toInt() and 0x03).toByte()
            val v2 = (b0.toInt() shr 2 xor if (b0.toInt() and 0x80 != 0) 0xC0 else 0x00).toByte().toInt()
            encoded[offset++] = encodeTable[v2]
            encoded[offset++] = encodeTable[v3.toInt() shl 4]
            encoded[offset++] = 61
            encoded[offset++] = 61
        }
        16 -> {
            val b0 = result[remainingStart]
            val b1 = result[remainingStart + 1]
            val v3 = (b1.toInt() and 0x0F).toByte()
            val v2 = (b0.toInt() and 0x03).toByte()
            val v1 = (b0.toInt() shr 2 xor if (b0.toInt() and 0x80 != 0) 0xC0 else 0x00).toByte().toInt()
            val v4 = (b1.toInt() shr 4 xor if (b1.toInt() and 0x80 != 0) 0xF0 else 0x00).toByte().toInt()
            encoded[offset++] = encodeTable[v1]
            encoded[offset++] = encodeTable[(v2.toInt() shl 4) or v4]
            encoded[offset++] = encodeTable[v3.toInt() shl 2]
            encoded[offset++] = 61
        }
    }
    return String(encoded)
}

// Returns true when the key or the IV is not 16 characters long.
fun isKeyIvValid(data: String, key: String, iv: String): Boolean {
    if (key.length != 16) {
        print("Key的长度不是16位")
        return true
    }
    if (iv.length != 16) {
        print( "iv的长度不是16位")
        return true
    }
    return false
}

/** decryptRsa and decryptAes under the names the home Rx consumers call. */
fun decryptTicket(ticket: String?): String? = decryptRsa(ticket)

fun decryptBody(body: String?, key: String?): String? = decryptAes(body, key)

/**
 * Uses Android Base64 with NO_WRAP. Malformed input throws IllegalArgumentException, which the RSA
 * callers' catch blocks turn into null.
 */
fun decodeBase64(base64: String?): ByteArray {
    return Base64.decode(base64, Base64.NO_WRAP)
}

/**
 * Reverses encryptAes with a caller-supplied key. Keys under 32 characters are rejected,
 * characters past 32 are ignored, and any exception from decoding or the cipher gives null.
 */
fun decryptAes(input: String?, key: String?): String? {
    if (input == null || key == null || key.length < 32) return null
    return try {
        val aesKey = key.substring(0, 16)
        val aesIv = key.substring(16, 32)
        if (isKeyIvValid(input, aesKey, aesIv)) return null
        val bytes = Base64Codec.decode(input.toByteArray(Charsets.UTF_8))
        val iv = IvParameterSpec(aesIv.toByteArray(Charsets.UTF_8))
        val keySpec = SecretKeySpec(aesKey.toByteArray(Charsets.UTF_8), "AES")
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.DECRYPT_MODE, keySpec, iv)
        String(cipher.doFinal(bytes), StandardCharsets.UTF_8)
    } catch (e: Exception) {
        println(e)
        null
    }
}
