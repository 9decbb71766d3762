/*
 * Keeps one ServiceInfo in a process-wide singleton and exposes fields from it. init must run
 * before versionInfo or the timestamp getters are read, or the lateinit access throws. The memo
 * length getters instead fall back to ServiceInfoPreferences before init. Each memo length read
 * after init also writes the value to preferences, so later reads made before init get the last
 * known value.
 */
package com.torberex.app.data.remote.model

import service.ServiceInfo
import service.VersionInfo

import preferences.ServiceInfoPreferences

object ServiceInfoCache {

    private lateinit var serviceInfo: ServiceInfo

    fun init(serviceInfo: ServiceInfo) {
        ServiceInfoCache.serviceInfo = serviceInfo
    }

    /**
     * Lets callers check this before touching getters that have no fallback.
     */
    val isInitialized: Boolean get() = ::serviceInfo.isInitialized

    val versionInfo: VersionInfo get() = serviceInfo.version

    val timeStampOfLangList: Long get() = serviceInfo.timestamp.langList

    val timeStampOfLangSet: Long get() = serviceInfo.timestamp.langSet

    // Stores the live value in preferences; falls back to the stored one before init
    val translateMaxMemoLength: Int
        get() {
            return if (isInitialized) {
                val maxMemoLength = serviceInfo.translate.maxMemoLength
                ServiceInfoPreferences.setTranslateMaxMemoLength(maxMemoLength)
                maxMemoLength
            } else {
                ServiceInfoPreferences.getTranslateMaxMemoLength()
            }
        }

    /**
     * Follows the same write-through pattern as translateMaxMemoLength, using the proofread limit.
     */
    val proofreadMaxMemoLength: Int
        get() {
            return if (isInitialized) {
                val maxMemoLength = serviceInfo.proofread.maxMemoLength
                ServiceInfoPreferences.setProofreadMaxMemoLength(maxMemoLength)
                maxMemoLength
            } else {
                ServiceInfoPreferences.getProofreadMaxMemoLength()
            }
        }
}
