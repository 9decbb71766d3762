/*
 * Describes one detected language from JSON: its code, numeric id, origin, display name and a
 * rating held as a Double.
 */
package com.torberex.entity

import com.google.gson.annotations.SerializedName

data class DetectedLanguage(

        @SerializedName("lang_code")
        val code: String,

        @field:SerializedName("lang_id")
        val id: Int,

        @SerializedName("lang_org")
        val origin: String,

        @field:SerializedName("language")
        val name: String,

        @SerializedName("rating")
        val rating: Double
)
