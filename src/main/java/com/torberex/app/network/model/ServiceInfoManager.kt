/*
 * Holds a single ServiceInfo in a singleton and exposes its language timestamps, count limits and
 * version info through getters. init must run before any getter, because reading the unset
 * lateinit field throws.
 */
package com.torberex.app.network.model

import com.torberex.core.data.remote.model.CountInfo
import com.torberex.core.data.remote.model.ServiceInfo
import com.torberex.core.data.remote.model.VersionInfo

object ServiceInfoManager {
    private lateinit var serviceInfo: ServiceInfo

    /**
     * Each call replaces the stored value, so later getters read the newest one.
     */
    fun init(serviceInfo: ServiceInfo) {
        ServiceInfoManager.serviceInfo = serviceInfo
    }

    fun getTimeStampOfLangList(): Long {
        return serviceInfo.timeStamp.langList
    }

    fun getTimeStampOfLangSet(): Long {
        return serviceInfo.timeStamp.langSet
    }

    fun getTranslateMaxCountInfo(): CountInfo {
        return serviceInfo.translateCountInfo;
    }

    fun getProofreadMaxCountInfo(): CountInfo {
        return serviceInfo.proofreadCountInfo;
    }

    fun getVersionInfo(): VersionInfo {
        return serviceInfo.versionInfo;
    }
}
