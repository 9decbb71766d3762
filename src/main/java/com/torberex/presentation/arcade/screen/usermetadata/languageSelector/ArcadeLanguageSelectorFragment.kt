/*
 * Shows a list of languages supplied by the view model and lets the user pick one. Each state from
 * the view model decides which of three areas is visible: the language list, a loading spinner or
 * a network error view with retry. Picking a language hands the chosen item back to the previous
 * screen as a fragment result, then leaves this screen. Retry and toolbar back are the only other
 * inputs.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector

import com.torberex.core.mvi.MVIFragment
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.adapter.usermetadata.LanguageAdapter
import com.torberex.presentation.arcade.databinding.FragmentArcadeLanguageSelectorBinding
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ArcadeLanguageSelectorFragment :
    Hilt_ArcadeLanguageSelectorFragment<FragmentArcadeLanguageSelectorBinding, ArcadeLanguageSelectorIntent, ArcadeLanguageSelectorState, ArcadeLanguageSelectorEffect>(
        FragmentArcadeLanguageSelectorBinding::inflate
    ) {
    override val viewModel: ArcadeLanguageSelectorViewModel by viewModels()
    /**
     * Built lazily, so one adapter and one click callback exist per fragment instance and are
     * reused whenever initView runs again.
     */
    private val languageAdapter: LanguageAdapter by lazy {
        // The chosen item is stored under the result key before popping, so the previous screen
        // can read it from the "selected_language" entry when it comes back.
        LanguageAdapter { uiModel ->
            setFragmentResult(
                "ARCADE_LANGUAGE_SELECTION_KEY",
                bundleOf("selected_language" to uiModel)
            )
            navPopBack()
        }
    }

    override fun initView() {
        binding.toolbar.apply {
            // Visible texts are fetched from LangSet by key, not from Android string resources.
            title = LangSet["sel_lang_bt"]
            setNavigationOnClickListener {
                navPopBack()
            }
        }
        binding.tvNativeLanguageTitle.text = LangSet["arcade_lang"]

        binding.rvLanguageList.apply {
            adapter = languageAdapter
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoratorWithPadding())
        }

        // Retry goes back through the view model as OnRefresh, so reloading follows the same path
        // as any other intent.
        binding.viewNetworkError.setOnRetryClickListener {
            setIntent(ArcadeLanguageSelectorIntent.OnRefresh)
        }
    }

    override fun processState(state: ArcadeLanguageSelectorState) {
        // Each flag checks a different state type, so at most one of the three areas shows; a
        // state of any other type hides all three.
        binding.llArcadeLanguageSelector.isVisible =
            state is ArcadeLanguageSelectorState.Success
        binding.pbLoading.isVisible = state is ArcadeLanguageSelectorState.Loading
        binding.viewNetworkError.isVisible = state is ArcadeLanguageSelectorState.Error

        // Only Success replaces the list. Loading or Error leave the previous list in the adapter,
        // hidden behind the other views.
        when (state) {
            is ArcadeLanguageSelectorState.Success -> {
                languageAdapter.submitList(state.allLanguages)
            }

            else -> Unit
        }
    }

    override fun processEffect(effect: ArcadeLanguageSelectorEffect) {
    }
}
