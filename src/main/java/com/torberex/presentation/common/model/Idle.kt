package com.torberex.presentation.common.model

import kotlinx.parcelize.Parcelize

/**
 * No language test applied for yet.
 */
@Parcelize
data object Idle : ApplyTestState
