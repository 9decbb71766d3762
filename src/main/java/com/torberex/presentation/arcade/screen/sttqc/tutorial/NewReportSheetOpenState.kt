package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the state telling whether the report sheet is open.
internal val NewReportSheetOpenState: () -> MutableState<Boolean> = { mutableStateOf(false) }
