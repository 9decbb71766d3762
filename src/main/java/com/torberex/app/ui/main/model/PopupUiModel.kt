/*
 * Holds a popup's content, kind and target as a Parcelable value for passing in a Bundle; every
 * field has a default.
 */
package com.torberex.app.ui.main.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PopupUiModel(
    val id: Long = 0,
    val type: Type = Type.NOTHING,
    val targetId: Long = 0,
    val targetUrl: String? = "",
    val title: String? = "",
    val description: String? = "",
    val imageUrl: String? = ""
) : Parcelable {
    /**
     * Each kind carries a two-letter code, and NOTHING is the default type.
     */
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
