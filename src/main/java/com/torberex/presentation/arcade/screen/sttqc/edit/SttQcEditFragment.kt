package com.torberex.presentation.arcade.screen.sttqc.edit

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import dagger.hilt.android.AndroidEntryPoint

/**
 * Back presses from the screen are routed to navPopBack, so the fragment owns navigation.
 */
@AndroidEntryPoint
class SttQcEditFragment : Hilt_SttQcEditFragment() {

    @Composable
    override fun RootContent() {
        SttQcEditScreen(
            onBackPressed = { navPopBack() }
        )
    }
}
