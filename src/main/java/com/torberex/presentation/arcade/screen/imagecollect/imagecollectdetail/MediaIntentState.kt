package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.content.Intent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates a fresh state holder on every call
val MediaIntentState: () -> MutableState<Intent?> = { mutableStateOf(null) }
