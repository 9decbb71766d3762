package com.torberex.presentation.arcade.screen.sttqc.tutorial

// A no-op action.
internal val IgnoreAction: () -> Unit = {}
