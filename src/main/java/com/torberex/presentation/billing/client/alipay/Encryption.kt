/*
 * Encrypts a UTF-8 string with AES/CBC/PKCS5Padding using a 16-byte key built from the key string,
 * returning single-line Base64 ciphertext, or an empty string if any exception is thrown.
 */
package com.torberex.presentation.billing.client.alipay

import android.util.Base64
import java.nio.charset.StandardCharsets
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

fun aesEncrypt(content: String, privateKey: String): String {
    try {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        val bytes = ByteArray(16)
        // Key bytes are truncated or zero-padded to 16 bytes and also used as the IV
        privateKey.toByteArray(StandardCharsets.UTF_8).also {
            // A 20-byte key keeps bytes 0-15; a 5-byte key fills bytes 0-4 and leaves bytes 5-15
            // zero.
            System.arraycopy(it, 0, bytes, 0, if (it.size > 16) 16 else it.size)
        }
        val keySpec = SecretKeySpec(bytes, "AES")
        val ivParameterSpec = IvParameterSpec(bytes)
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, ivParameterSpec)

        val encryptedBytes = cipher.doFinal(content.toByteArray(StandardCharsets.UTF_8))

        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return ""
}
