/*
 * Filter chips for the archive list, one kind each for feed status, request type and service type,
 * each naming itself through the enum's i18n text.
 */
package com.torberex.presentation.archive.model

import com.torberex.domain.enums.FeedStatus
import com.torberex.domain.enums.RequestServiceType
import com.torberex.domain.enums.RequestType
import com.torberex.presentation.archive.ext.i18n

sealed interface ArchiveFilterTag {

    /**
     * False whenever the wrapped value is the All option; for example, Status(FeedStatus.All) is
     * not visible while Status of any other value is.
     */
    val isVisible: Boolean
    val name: String

    data class Status(val status: FeedStatus) : ArchiveFilterTag {

        override val isVisible: Boolean
            get() = status != FeedStatus.All

        override val name: String
            get() = status.i18n()
    }

    data class Request(val requestType: RequestType) : ArchiveFilterTag {

        override val isVisible: Boolean
            get() = requestType != RequestType.All

        override val name: String
            get() = requestType.i18n()
    }

    data class Service(val serviceType: RequestServiceType) : ArchiveFilterTag {

        override val isVisible: Boolean
            get() = serviceType != RequestServiceType.All

        override val name: String
            get() = serviceType.i18n()
    }
}
