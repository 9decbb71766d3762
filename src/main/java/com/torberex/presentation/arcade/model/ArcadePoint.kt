/*
 * Common contract for Parcelable point values: an amount plus its conversion rate.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcelable

interface ArcadePoint : Parcelable {
    val point: Int

    //Converting rate
    val pointRate: Int
}
