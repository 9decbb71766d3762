package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail

import android.net.Uri

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Creates a fresh state holder on every call
val MediaUriState: () -> MutableState<Uri> = { mutableStateOf(Uri.EMPTY) }
