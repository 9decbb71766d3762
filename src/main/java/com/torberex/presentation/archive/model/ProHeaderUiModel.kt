/*
 * Groups the values for a pro item's header: status, progress bar and deadline state, estimated
 * cost, profile, language pair and creation date, with nothing derived here.
 */
package com.torberex.presentation.archive.model

import com.torberex.presentation.common.model.LanguagePairUiModel
import com.torberex.presentation.common.model.ProfileUiModel
import com.torberex.presentation.common.pro.ProDeadLine
import com.torberex.presentation.common.pro.ProProgressBarState

data class ProHeaderUiModel(
    val status: String,
    val progressBar: ProProgressBarState,
    val deadLine: ProDeadLine,
    val estimatedCost: String,
    val profile: ProfileUiModel,
    val languagePair: LanguagePairUiModel,
    val createdDate: String,
)
