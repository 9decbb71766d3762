package com.torberex.presentation.common

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Passphrase encryption in OpenSSL's salted format, which the server reads back: a random 8-byte
 * salt, key and IV derived from the passphrase and salt with [digest] (OpenSSL's EVP_BytesToKey,
 * one round), then [transformation]; the result is Base64 of "Salted__", the salt and the cipher
 * text.
 */
class AES(
    private val transformation: String,
    private val digest: String,
    private val keySize: Int
) {

    fun encryptString(text: String, passphrase: String): String {
        val salt = ByteArray(SALT_SIZE).also { SecureRandom().nextBytes(it) }
        val keyLength = keySize / 8
        val keyAndIv = bytesToKey(passphrase.toByteArray(Charsets.UTF_8), salt, keyLength + IV_SIZE)
        // PKCS#7 and PKCS#5 padding are the same for AES's 16-byte blocks; the JVM's provider
        // knows only the PKCS5 name.
        val cipher = Cipher.getInstance(transformation.replace("PKCS7Padding", "PKCS5Padding"))
        cipher.init(
            Cipher.ENCRYPT_MODE,
            SecretKeySpec(keyAndIv.copyOfRange(0, keyLength), "AES"),
            IvParameterSpec(keyAndIv.copyOfRange(keyLength, keyLength + IV_SIZE))
        )
        val encrypted = cipher.doFinal(text.toByteArray(Charsets.UTF_8))
        val out = SALTED_MAGIC + salt + encrypted
        return Base64.encodeToString(out, Base64.NO_WRAP)
    }

    private fun bytesToKey(passphrase: ByteArray, salt: ByteArray, length: Int): ByteArray {
        val md = MessageDigest.getInstance(digest)
        val out = ByteArray(length)
        var previous = ByteArray(0)
        var filled = 0
        while (filled < length) {
            md.update(previous)
            md.update(passphrase)
            md.update(salt)
            previous = md.digest()
            val n = minOf(previous.size, length - filled)
            System.arraycopy(previous, 0, out, filled, n)
            filled += n
        }
        return out
    }

    private companion object {
        const val SALT_SIZE = 8
        const val IV_SIZE = 16
        val SALTED_MAGIC = "Salted__".toByteArray(Charsets.US_ASCII)
    }
}
