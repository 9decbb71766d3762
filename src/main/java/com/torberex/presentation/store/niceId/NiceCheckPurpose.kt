/*
 * Parcelable reasons for an identity check: plain identity, or a purchase carrying a product
 * checksum.
 */
package com.torberex.presentation.store.niceId

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface NiceCheckPurpose : Parcelable {

    @Parcelize
    object Identity : NiceCheckPurpose

    @Parcelize
    data class Purchase(
        val productChecksum: String
    ) : NiceCheckPurpose
}
