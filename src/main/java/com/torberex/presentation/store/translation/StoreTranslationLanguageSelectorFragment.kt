package com.torberex.presentation.store.translation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StoreTranslationLanguageSelectorFragment :
    Hilt_StoreTranslationLanguageSelectorFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Disposing with the fragment's view lifecycle keeps the composition alive across detach
        // and reattach. It is disposed only when the view is destroyed.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        setContent {
            StoreTranslationLanguageSelectorRoute()
        }
    }
}
