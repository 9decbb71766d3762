/*
 * Describes an arcade user as Gson parses it from JSON, with gender held as a one-letter string.
 */
package com.torberex.core.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

/**
 * id is nullable while userId is not, and learningLangId alone is a var, so it can change after
 * parsing.
 */
data class ArcadeUser(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("user_id")
    val userId: Long,
    @SerializedName("native_lang_id")
    val nativeLangId: Int,
    @SerializedName("learning_lang_id")
    var learningLangId: Int,
    @SerializedName("lang_level")
    val langLevel: Int,
    @SerializedName("gender")
    val gender: String,
    @SerializedName("age")
    val age: Int,
    @SerializedName("is_abuser")
    val isAbuser: Boolean
) {
    /**
     * The two gender codes that the gender string uses.
     */
    companion object {
        const val MALE = "M"
        const val FEMALE = "F"
    }
}
