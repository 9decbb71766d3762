/*
 * Shows a list of selectable languages and returns the one the user picks to the previous screen.
 * The view model's state drives the list: processState passes each Success list to the adapter,
 * while Loading changes nothing. Tapping a row posts the language code as a fragment result under
 * a fixed key, then pops this screen.
 */
package com.torberex.presentation.setting.screen.languageselector

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.setting.adapter.languageselector.LanguageSelectorAdapter
import com.torberex.presentation.setting.databinding.FragmentLanguageSelectorBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class LanguageSelectorFragment :
    Hilt_LanguageSelectorFragment<
        FragmentLanguageSelectorBinding,
        LanguageSelectorIntent,
        LanguageSelectorState,
        LanguageSelectorEffect,>(FragmentLanguageSelectorBinding::inflate) {

    override val viewModel: LanguageSelectorViewModel by viewModels()

    /**
     * Built lazily on first access, which happens in initView when the RecyclerView is wired up.
     */
    private val adapter by lazy {
        LanguageSelectorAdapter { language ->
            setFragmentResult(
                "LANGUAGE_SELECT_KEY",
                bundleOf("data" to language.language.code)
            )

            navPopBack()
        }
    }

    override fun initView() {
        with(binding) {
            toolbar.apply {
                title = LangSet["system_language"]
                setNavigationOnClickListener {
                    navPopBack()
                }
            }

            rvLanguage.apply {
                // The qualified this is needed because inside apply, a bare adapter would name the
                // RecyclerView's own property.
                adapter = this@LanguageSelectorFragment.adapter
                setHasFixedSize(true)
                addItemDecoration(DividerItemDecoratorWithPadding())
            }
        }
    }

    override fun processState(state: LanguageSelectorState) {
        when (state) {
            // Loading leaves the current list as it is.
            LanguageSelectorState.Loading -> {}
            is LanguageSelectorState.Success -> {
                adapter.submitList(state.languages)
            }
        }
    }

    override fun processEffect(effect: LanguageSelectorEffect) {
    }
}
