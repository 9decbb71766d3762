/*
 * Parcelable pair of a test id and its apply state, defaulting to -1 and Idle.
 */
package com.torberex.presentation.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApplyLanguageTest(
    val testId: Long = -1L,
    val applyTestState: ApplyTestState = Idle
) : Parcelable
