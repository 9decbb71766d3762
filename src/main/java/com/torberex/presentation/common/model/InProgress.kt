package com.torberex.presentation.common.model

import kotlinx.parcelize.Parcelize

/**
 * A language test applied for and not yet graded.
 */
@Parcelize
data object InProgress : ApplyTestState
