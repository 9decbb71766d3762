/*
 * Arcade user fields as Gson reads them from snake_case JSON keys; id may be absent, and
 * learningLangId alone can be reassigned after parsing.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeUserResponse(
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
     * Gender codes "F" and "M" for the gender field.
     */
    companion object {
        const val FEMALE = "F"
        const val MALE = "M"
    }
}
