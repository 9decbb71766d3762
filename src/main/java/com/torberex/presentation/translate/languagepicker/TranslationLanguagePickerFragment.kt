package com.torberex.presentation.translate.languagepicker

import androidx.compose.runtime.Composable
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common_compose.ComposableFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ComposableFragment::class)
class TranslationLanguagePickerFragment : Hilt_TranslationLanguagePickerFragment() {

    @Composable
    override fun RootContent() {
        // Back navigation is handed to the screen as a callback, so the screen decides when to
        // leave.
        LanguagePickerScreen(
            onNavigateBack = { navPopBack() }
        )
    }
}
