package com.torberex.presentation.common

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Password-based AES in OpenSSL's "Salted__" form: key and IV come from the password and a random
 * 8-byte salt through EVP_BytesToKey with [digest]; the result is Base64 of
 * "Salted__" + salt + ciphertext. [transformation] names the cipher as the callers do; the JDK calls
 * PKCS7 padding PKCS5Padding.
 */
class AES(
    private val transformation: String,
    private val digest: String,
    private val keySize: Int,
) {

    fun encryptString(plainText: String, password: String): String {
        val salt = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
        val keyLength = keySize / 8
        val keyIv = bytesToKey(password.toByteArray(Charsets.UTF_8), salt, keyLength + IV_SIZE)
        val cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"))
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(keyIv, 0, keyLength, "AES"),
            IvParameterSpec(keyIv, keyLength, IV_SIZE)
        )
        val encrypted = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        val out = SALTED.toByteArray(Charsets.US_ASCII) + salt + encrypted
        return Base64.encodeToString(out, Base64.NO_WRAP)
    }

    /** OpenSSL's EVP_BytesToKey, one round. */
    private fun bytesToKey(password: ByteArray, salt: ByteArray, length: Int): ByteArray {
        val md = MessageDigest.getInstance(digest)
        val out = ByteArray(length)
        var previous = ByteArray(0)
        var filled = 0
        while (filled < length) {
            md.update(previous)
            md.update(password)
            md.update(salt)
            previous = md.digest()
            val count = minOf(previous.size, length - filled)
            System.arraycopy(previous, 0, out, filled, count)
            filled += count
        }
        return out
    }

    private companion object {
        const val SALTED = "Salted__"
        const val SALT_SIZE = 8
        const val IV_SIZE = 16
    }
}
