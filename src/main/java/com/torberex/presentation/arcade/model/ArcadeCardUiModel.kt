/*
 * Marker type for arcade card UI models that only requires them to be Parcelable.
 */
package com.torberex.presentation.arcade.model

import android.os.Parcelable

interface ArcadeCardUiModel : Parcelable
