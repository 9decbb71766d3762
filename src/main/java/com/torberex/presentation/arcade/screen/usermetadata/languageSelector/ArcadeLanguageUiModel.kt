/*
 * Parcelable row for one selector language, holding its id, shown name, prepared status and
 * selection flag.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArcadeLanguageUiModel(
    val id: Int,
    val name: String,
    val status: Status,
    val isSelected: Boolean
) : Parcelable {

    /**
     * Derived from status in the constructor and left out of the parcel, so it is computed again
     * on restore.
     */
    @IgnoredOnParcel
    val isNotPrepared: Boolean = status == Status.NOT_PREPARED

    enum class Status {
        PREPARED, NOT_PREPARED
    }
}
