/*
 * Defines the sealed archive feed response type, which is decoded through
 * ArchiveResponseDeserializer, plus eight internal three-letter type codes.
 */
package com.torberex.data.model.remote.archive

import com.torberex.data.model.DataModel
import kotlinx.serialization.Serializable

@Serializable(with = ArchiveResponseDeserializer::class)
sealed interface ArchiveFeedResponse : DataModel

/**
 * All eight codes are upper case, the same case in which the deserializer writes the "type" value.
 */
internal const val TYPE_LITE_PF_PARTICIPATE = "CPR"
internal const val TYPE_LITE_PF_REQUEST = "CPQ"
internal const val TYPE_LITE_TR_PARTICIPATE = "CTR"
internal const val TYPE_LITE_TR_REQUEST = "CTQ"
internal const val TYPE_PRO_PF_PARTICIPATE = "PPR"
internal const val TYPE_PRO_PF_REQUEST = "PPQ"
internal const val TYPE_PRO_TR_PARTICIPATE = "PTR"
internal const val TYPE_PRO_TR_REQUEST = "PTQ"
