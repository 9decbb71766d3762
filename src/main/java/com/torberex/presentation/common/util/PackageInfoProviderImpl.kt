/*
 * Answers the PackageInfoProvider queries from the app's own Context and PackageManager, reading
 * manifest metadata and hashing the signing certificate again on each access.
 */
package com.torberex.presentation.common.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.inject.Inject

class PackageInfoProviderImpl @Inject constructor(
    private val context: Context
) : PackageInfoProvider {
    override val packageName: String
        get() = context.packageName

    @Throws(PackageManager.NameNotFoundException::class)
    override fun getMetaDataString(key: String): String {
        val appInfo = context.packageManager.getApplicationInfo(
            packageName,
            PackageManager.GET_META_DATA
        )
        // Returns "" when the key is absent from the metadata bundle.
        return appInfo.metaData.getString(key, "")
    }

    /**
     * Takes the first certificate in signingCertificateHistory. It is null when the package lookup
     * fails, when no signing info or history exists, or when SHA1 is unavailable.
     */
    override val signature: String?
        get() = try {
            val packageInfo = context.packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNING_CERTIFICATES
            )
            packageInfo.signingInfo?.signingCertificateHistory?.firstOrNull()?.let { signature ->
                signatureDigest(signature)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }

    private fun signatureDigest(signature: Signature): String? {
        return try {
            val signatureBytes = signature.toByteArray()
            val md: MessageDigest = MessageDigest.getInstance("SHA1")
            val digest: ByteArray = md.digest(signatureBytes)
            // The SHA-1 digest is 20 bytes, so the result is 40 lowercase hex characters.
            Base16Encoder.encode(digest).lowercase()
        } catch (e: NoSuchAlgorithmException) {
            null
        }
    }
}
