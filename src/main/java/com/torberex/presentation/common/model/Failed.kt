/*
 * A parcelable ApplyTestState case that carries an hour and minutes pair.
 */
package com.torberex.presentation.common.model

import kotlinx.parcelize.Parcelize

@Parcelize
data class Failed(
    val hour: Int,
    val minutes: Int
) : ApplyTestState
