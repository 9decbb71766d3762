package com.torberex.presentation.common.deeplink

/**
 * Sealed, so a `when` over LiteDeepLink must handle every subtype listed here.
 */
sealed interface LiteDeepLink : DeepLink {

    data class ReqTranslation(val id: Long) : LiteDeepLink {
        /**
         * Built once at construction; id is a val, so it cannot drift from the path.
         */
        override val deepLink: String = "torberex://lite/request/translation/$id"
    }

    data class ReqProofread(val id: Long) : LiteDeepLink {
        override val deepLink: String = "torberex://lite/request/proofread/$id"
    }

    data class ReqLongTranslation(val id: Long, val longTrId: Long) : LiteDeepLink {
        override val deepLink: String = "torberex://lite/request/translation-long/$id/$longTrId"
    }

    data class PartProofread(val id: Long) : LiteDeepLink {
        override val deepLink: String = "torberex://lite/participate/proofread/$id"
    }

    data class PartTranslation(val id: Long) : LiteDeepLink {
        override val deepLink: String = "torberex://lite/participate/translation/$id"
    }

    data class PartLongTranslation(val id: Long, val longTrId: Long) : LiteDeepLink {
        override val deepLink: String = "torberex://lite/participate/translation-long/$id/$longTrId"
    }

    data class TranslationSubmission(val id: Long, val mtId: Long) : LiteDeepLink {
        override val deepLink: String = "torberex://lite/translation/submission/$id/$mtId"
    }

    data class ProofreadSubmission(val id: Long) : LiteDeepLink {
        override val deepLink: String = "torberex://lite/proofread/submission/$id"
    }
}
