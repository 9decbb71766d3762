package com.torberex.presentation.arcade.screen.sttqc.history
