/*
 * A process-wide holder that stores one ServiceInfo through init and exposes its count limits,
 * version info and list timestamps as read-only properties.
 */
package com.torberex.app.data.remote.model

import com.torberex.core.domain.model.MaxCountInfo
import com.torberex.core.domain.model.ServiceInfo
import com.torberex.core.domain.model.VersionInfo

object ServiceInfoManager {

    /**
     * Because this is lateinit, any getter called before init throws
     * UninitializedPropertyAccessException, and a later init replaces the stored value.
     */
    private lateinit var serviceInfo: ServiceInfo

    fun init(serviceInfo: ServiceInfo) {
        this.serviceInfo = serviceInfo
    }

    val proofreadMaxCountInfo: MaxCountInfo
    get() {
        return serviceInfo.proofreadMaxCountInfo
    }

    val translateMaxCountInfo: MaxCountInfo
    get() {
        return serviceInfo.translateMaxCountInfo
    }

    val versionInfo: VersionInfo
    get() {
        return serviceInfo.versionInfo
    }

    val timeStampOfLangList: Long
    get() {
        return serviceInfo.timeStamp.langList
    }

    val timeStampOfLangSet: Long
    get() {
        return serviceInfo.timeStamp.langSet
    }
}
