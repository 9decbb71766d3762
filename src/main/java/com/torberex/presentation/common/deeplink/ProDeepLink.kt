package com.torberex.presentation.common.deeplink

import com.torberex.domain.enums.RequestType

sealed interface ProDeepLink : DeepLink {

    data class ReqTranslation(val id: Long) : ProDeepLink {
        /**
         * Recomputed on every read; like any body property, it stays out of the data class's
         * equals and hashCode.
         */
        override val deepLink: String get() = "torberex://pro/request/translation/$id"
    }

    data class ReqProofread(val id: Long) : ProDeepLink {
        override val deepLink: String get() = "torberex://pro/request/proofread/$id"
    }

    data class PartTranslation(val id: Long) : ProDeepLink {
        override val deepLink: String get() = "torberex://pro/participate/translation/$id"
    }

    data class PartProofread(val id: Long) : ProDeepLink {
        override val deepLink: String get() = "torberex://pro/participate/proofread/$id"
    }

    data class ChatTranslation(val id: Long) : ProDeepLink {
        override val deepLink: String get() = "torberex://pro/chat/translate/$id"
    }

    data class ChatProofread(val id: Long) : ProDeepLink {
        override val deepLink: String get() = "torberex://pro/chat/proofread/$id"
    }

    /**
     * Implements DeepLink directly, not ProDeepLink, so a `when` over ProDeepLink does not cover
     * it.
     */
    data class Router(val id: Long, val requestType: RequestType) : DeepLink {
        /**
         * requestType enters the path through its toString().
         */
        override val deepLink: String get() = "torberex://pro/router/$id/$requestType"
    }
}
