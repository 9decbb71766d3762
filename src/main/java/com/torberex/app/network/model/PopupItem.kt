/*
 * Describes a popup read from JSON, with a default for every field. Its two-letter typeCode is
 * matched to a Type only when type is read, and any code outside the enum gives NOTHING.
 */
package com.torberex.app.network.model

import com.google.gson.annotations.SerializedName

data class PopupItem(
        @SerializedName("popup_id") val id: Long = 0,
        @SerializedName("target_type") val typeCode: String = "",
        @SerializedName("target_id") val targetId: Long = 0,
        @SerializedName("target_url") val targetUrl: String? = "",
        @SerializedName("title") val title: String? = "",
        @SerializedName("description") val description: String? = "",
        @SerializedName("image_url") val imageUrl: String? = ""
) {

    val type: Type
        get() {
            // Scans the values in declaration order and compares codes exactly, so "EV" gives
            // EVENT, while "ev" or "" fall through to NOTHING.
            Type.values().forEach {
                if(it.code == typeCode) {
                    return it
                }
            }
            return Type.NOTHING
        }

    enum class Type(val code: String) {
        ARCADE("AC"),
        BROWSER("BR"),
        CONTENTS("CO"),
        EVENT("EV"),
        TRANSLATION("TR"),
        WEB_VIEW("LN"),
        NOTHING("NT")
    }
}
