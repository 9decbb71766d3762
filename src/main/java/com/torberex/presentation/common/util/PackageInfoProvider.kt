package com.torberex.presentation.common.util

import android.content.pm.PackageManager

/**
 * Provide Application ID, metadata and the signature data
 *
 */
interface PackageInfoProvider {

    /**
     * Application ID of current app.
     */
    val packageName: String

    /**
     * Obtain metadata provided in manifest file
     *
     * @param key Key of metadata
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getMetaDataString(key: String): String

    /**
     * Obtain signature Data SHA1 Hex encoded in lowercase without separators
     */
    val signature: String?
}
