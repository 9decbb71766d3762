package com.torberex.presentation.arcade.screen.sttqc.tutorial

// A no-op float callback.
internal val IgnoreFloat2: (Float) -> Unit = {}
