/*
 * Provides the app's AES and RSA helpers: AES/CBC/PKCS5Padding decryption of Base64 bodies using a
 * key and IV cut from a 32-character string, AES encryption using a key and IV kept in
 * SecureKeyStore preferences with hand-rolled Base64 output, and RSA/ECB/PKCS1Padding decryption
 * and encryption with key strings from FooTools. checkKeyAndIv guards both AES paths, and
 * decodeBase64 feeds both RSA paths. Failures come back as null, except in encryptWithStoredKey
 * and decodeBase64, whose exceptions reach the caller.
 */
package com.video.base

import android.text.TextUtils
import android.util.Base64
import app.callbacks.AppSettings
import app.callbacks.Base64Util
import app.callbacks.SecureKeyStore
import com.wb.jnilibrary.FooTools
import java.io.ByteArrayOutputStream
import java.nio.charset.StandardCharsets
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.interfaces.RSAPublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

object CryptoUtils {

    /**
     * Decrypts the Base64 ciphertext passed as s_key, while btEncrypted supplies the key (chars
     * 0–15) and IV (chars 16–31), and anything past char 32 is ignored. Returns null when either
     * argument is null, btEncrypted has fewer than 32 characters, or any step throws (the
     * exception is only printed).
     */
    fun decryptAes(
        s_key: String?,
        btEncrypted: String?,
    ): String? {
        var szStr: String? = null
        if (s_key != null && btEncrypted != null && btEncrypted.length >= 32) {
            try {
                val key = btEncrypted.substring(0, 16)
                val iv = btEncrypted.substring(16, 32)
                if (checkKeyAndIv(
                        s_key,
                        key,
                        iv
                    )
                ) return null
                // The ciphertext is decoded with Base64Util, not android.util.Base64.
                val btData: ByteArray = Base64Util.decodeBytes(s_key.toByteArray(Charsets.UTF_8))
                // A 16-character ASCII key gives 16 bytes, i.e. AES-128; if the key or IV encodes
                // to another byte length, init throws and null is returned.
                val secKeySpec =
                    SecretKeySpec(
                        key.toByteArray(Charsets.UTF_8),
                        "AES"
                    ) //解密秘钥
                val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding") //算法/模式/补码方式
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    secKeySpec,
                    IvParameterSpec(iv.toByteArray(Charsets.UTF_8))
                ) //偏移量
                val byteDecrypt: ByteArray = cipher.doFinal(btData)
                szStr = String(byteDecrypt, StandardCharsets.UTF_8)
            } catch (e: Exception) {
                println(e)
            }
        }
        return szStr
    }

    @JvmStatic
    fun encryptWithStoredKey(text: String?): String? {
        if (text == null) return null
        val key = SecureKeyStore.getInstance().getPrefs().getString("S_KEY", null)
        val iv = SecureKeyStore.getInstance().getPrefs().getString("KEY_IV", null)

        if (checkKeyAndIv(
                text,
                key,
                iv
            )
        ) return null

        val keySpec =
            SecretKeySpec(
                key?.toByteArray(Charsets.UTF_8),
                "AES"
            )
        val cipher =
            Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(
            Cipher.ENCRYPT_MODE,
            keySpec, IvParameterSpec(iv?.toByteArray(Charsets.UTF_8))
        )
        val encrypted = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        var result: String? = null
        // Base64编码：每3字节输出4个字符，不足时用'='补齐
        if (encrypted != null && encrypted.isNotEmpty()) {
            // PKCS5 output is a non-empty multiple of 16 bytes, so remainder is 0, 8 or 16.
            // Example: 16 bytes = 128 bits, groups = 5, remainder = 8, so 24 characters ending in
            // two '='; 32 bytes gives 10 groups, remainder 16, 44 characters ending in one '='.
            val bitLength = encrypted.size * 8
            val remainder = bitLength % 24
            val groups = bitLength / 24
            val output = if (remainder != 0) ByteArray((groups + 1) * 4) else ByteArray(groups * 4)
            val table = Base64Util.encodeTable
            for (group in 0 until groups) {
                val inIndex = group * 3
                val outIndex = group * 4
                val b1 = encrypted[inIndex].toInt()
                val b2 = encrypted[inIndex + 1].toInt()
                val b3 = encrypted[inIndex + 2].toInt()
                // Each 3-byte group splits into four 6-bit indexes into Base64Util.encodeTable;
                // masking with 0xff before shifting right keeps the sign bits of negative bytes
                // out of the index.
                output[outIndex] = table[(b1 and 0xff) shr 2]
                output[outIndex + 1] = table[((b2 and 0xff) shr 4) or ((b1 and 3) shl 4)]
                output[outIndex + 2] = table[((b2 and 0xf) shl 2) or ((b3 and 0xff) shr 6)]
                output[outIndex + 3] = table[b3 and 0x3f]
            }
            val tailIn = groups * 3
            val tailOut = groups * 4
            // One leftover byte gives two characters plus two '=', its low 2 bits moved to the top
            // of the second index; two leftover bytes give three characters and one '='.
            if (remainder == 8) {
                val b1 = encrypted[tailIn].toInt()
                output[tailOut] = table[(b1 and 0xff) shr 2]
                output[tailOut + 1] = table[(b1 and 3) shl 4]
                output[tailOut + 2] = '='.code.toByte()
                output[tailOut + 3] = '='.code.toByte()
            } else if (remainder == 16) {
                val b1 = encrypted[tailIn].toInt()
                val b2 = encrypted[tailIn + 1].toInt()
                output[tailOut] = table[(b1 and 0xff) shr 2]
                output[tailOut + 1] = table[((b2 and 0xff) shr 4) or ((b1 and 3) shl 4)]
                output[tailOut + 2] = table[(b2 and 0xf) shl 2]
                output[tailOut + 3] = '='.code.toByte()
            }
            result = String(output)
        }
        return result
    }


    /**
     * Android's decoder throws IllegalArgumentException on malformed input, which decryptRsa's
     * outer catch turns into null.
     */
    fun decodeBase64(base64Key: String?): ByteArray? {
        return Base64.decode(base64Key, Base64.NO_WRAP)
    }

    // 检查密钥和IV长度是否为16位，不符合任何一个约束就返回true
    fun checkKeyAndIv(text: String?, key: String?, iv: String?): Boolean {
        // The key is checked before the IV, so when both are bad only the key message is printed.
        return if (null == key || key.length != 16) {
            print("Key的长度不是16位")
            true
        } else if (null == iv || iv.length != 16) {
            print("iv的长度不是16位")
            true
        } else {
            false
        }
    }

    /** decryptRsa and decryptAes under the names MainViewModel.parseResponse calls. */
    fun decryptTicket(ticket: String?): String? = decryptRsa(ticket)

    /**
     * Argument order matters: body becomes decryptAes's Base64 ciphertext, and key must be the
     * string of at least 32 characters whose first 32 give the AES key and IV.
     */
    fun decryptBody(body: String?, key: String?): String? = decryptAes(body, key)

    /**
     * Decrypts Base64 RSA ciphertext with the Base64 PKCS#8 private key string from
     * FooTools.method02 and returns UTF-8 text. Empty input, an empty or unparsable key, or any
     * cipher error yields null.
     */
    fun decryptRsa(encryptedContent: String?): String? {
        try {
            if (TextUtils.isEmpty(encryptedContent)) {
                return null
            }
            val privateKey = FooTools.method02()
            if (TextUtils.isEmpty(privateKey)) {
                return null
            }
            val encryptedData = decodeBase64(encryptedContent) ?: return null
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            // Key parsing is caught separately, so a bad key returns null before any decryption is
            // tried.
            val pk: PrivateKey? = try {
                val priPKCS8 = PKCS8EncodedKeySpec(decodeBase64(privateKey))
                val keyFactory = KeyFactory.getInstance("RSA")
                keyFactory.generatePrivate(priPKCS8)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            if (pk == null) {
                return null
            }
            cipher.init(Cipher.DECRYPT_MODE, pk)
            val maxDecryptBlockSize = 128//最大密文分组长度
            val inputLength: Int = encryptedData.size
            var offSet = 0
            val outputStream = ByteArrayOutputStream()
            var index = 0
            var cache: ByteArray

            // 分段解密
            while (inputLength - offSet > 0) {
                // Each chunk gets its own doFinal and the plaintexts are concatenated; e.g. 300
                // bytes gives chunks of 128, 128 and 44 bytes at offsets 0, 128 and 256.
                cache = if (inputLength - offSet > maxDecryptBlockSize) {
                    cipher.doFinal(encryptedData, offSet, maxDecryptBlockSize)
                } else {
                    cipher.doFinal(
                        encryptedData, offSet,
                        inputLength - offSet
                    )
                }
                outputStream.write(cache, 0, cache.size)
                index++
                offSet = index * maxDecryptBlockSize
            }

            val decryptedData = outputStream.toByteArray()
            outputStream.close()
            return String(decryptedData, StandardCharsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    @JvmStatic
    fun encryptRsa(): String? {
        val text = AppSettings.get().token2
        if (TextUtils.isEmpty(text)) {
            return null
        }
        val publicKeyStr = FooTools.method01()
        if (TextUtils.isEmpty(publicKeyStr)) {
            return null
        }
        try {
            val encodedKey = decodeBase64(publicKeyStr)

            // 1. 创建公钥对象
            val keyFactory = KeyFactory.getInstance("RSA")
            val publicKey = keyFactory.generatePublic(X509EncodedKeySpec(encodedKey)) as RSAPublicKey

            // 2. 初始化加密器
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)

            // 3. 加密
            val dataBytes = text!!.toByteArray(Charsets.UTF_8)
            val encryptedBytes = cipher.doFinal(dataBytes)

            // 4. Base64编码（无换行）
            var encryptedBase64 = Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
            return encryptedBase64
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
