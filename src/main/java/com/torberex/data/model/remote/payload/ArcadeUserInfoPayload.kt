/*
 * Serializable body holding a user's gender, age, and native and learning language ids, with the
 * two ids under snake_case keys.
 */
package com.torberex.data.model.remote.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArcadeUserInfoPayload(
    val gender: String,
    val age: Int,
    @SerialName("native_lang_id")
    val nativeLangId: Int,
    @SerialName("learning_lang_id")
    val learningLangId: Int
)
