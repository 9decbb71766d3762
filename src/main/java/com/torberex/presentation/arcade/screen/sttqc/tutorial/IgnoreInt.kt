package com.torberex.presentation.arcade.screen.sttqc.tutorial

// A no-op integer callback.
internal val IgnoreInt: (Int) -> Unit = {}
