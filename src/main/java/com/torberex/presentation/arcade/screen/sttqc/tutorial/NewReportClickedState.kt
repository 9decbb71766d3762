package com.torberex.presentation.arcade.screen.sttqc.tutorial

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates the state telling whether report was clicked.
internal val NewReportClickedState: () -> MutableState<Boolean> = { mutableStateOf(false) }
