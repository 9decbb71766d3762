package com.torberex.presentation.aiplus.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * All three parts are nullable and nothing ties them together, so null-check each one separately.
 */
@Parcelize
data class AiPlusResult(
    val data: AiPlusData?,
    val meta: AiPlusMeta?,
    val error: AiPlusError?
) : Parcelable
