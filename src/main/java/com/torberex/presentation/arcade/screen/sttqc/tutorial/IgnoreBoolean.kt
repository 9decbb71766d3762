package com.torberex.presentation.arcade.screen.sttqc.tutorial

// A no-op boolean callback.
internal val IgnoreBoolean: (Boolean) -> Unit = {}
