/*
 * Maps a serialized reply with two Long fields, lang_set and lang_list, onto a DataModel.
 */
package com.torberex.data.model.remote

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either key is missing.
 */
@Serializable
data class TimeStampResponse(
    @SerialName("lang_set")
    val langSet: Long,
    @SerialName("lang_list")
    val langList: Long
) : DataModel
