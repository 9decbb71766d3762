/*
 * Holds one arcade user record decoded by kotlinx.serialization from snake_case JSON keys, exposed
 * as a DataModel.
 */
package com.torberex.data.model.remote.arcade

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON takes its default here: numbers become -1 (id null), gender empty,
 * isAbuser false; only learningLangId can change after decoding.
 */
@Serializable
data class ArcadeUserResponse(
    val id: Long? = null,
    @SerialName("user_id") val userId: Long = -1L,
    @SerialName("native_lang_id") val nativeLangId: Int = -1,
    @SerialName("learning_lang_id") var learningLangId: Int = -1,
    @SerialName("lang_level") val langLevel: Int = -1,
    val gender: String = "",
    val age: Int = -1,
    @SerialName("is_abuser") val isAbuser: Boolean = false,
) : DataModel
