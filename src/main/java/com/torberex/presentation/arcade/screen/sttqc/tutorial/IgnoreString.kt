package com.torberex.presentation.arcade.screen.sttqc.tutorial

// A no-op string callback.
internal val IgnoreString: (String) -> Unit = {}
