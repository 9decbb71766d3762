package com.torberex.presentation.arcade.screen.imagecollect.editcaption

import androidx.compose.runtime.Composable

import com.torberex.presentation.common.ext.navPopBack

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditCaptionFragment : Hilt_EditCaptionFragment() {

    @Composable
    override fun RootContent() {
        // Back clicks from the screen call navPopBack on this fragment.
        EditCaptionScreen(
            onBackClicked = { navPopBack() }
        )
    }
}
