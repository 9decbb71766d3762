/*
 * Shows a searchable list of languages, turns user actions into intents, and renders whatever
 * state the view model sends back. initView wires the toolbar, the search field and the retry
 * button to setIntent or back navigation. processState toggles the loading, content and error
 * views; for Success it also fills the native-language text and rebuilds the language rows.
 * processEffect turns a LanguageSelectedEffect into navigation to the level selector. Typed text
 * or a row tap goes out as an intent and comes back as new state or as an effect.
 */
package com.torberex.presentation.mypage.screen.language.select

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.ext.getInflater
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.SelectUsingLanguageUiModel
import com.torberex.presentation.mypage.databinding.FragmentUsingLanguageSelectorBinding
import com.torberex.presentation.mypage.databinding.LayoutSelectUsingLanguageBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class UsingLanguageSelectorFragment :
    Hilt_UsingLanguageSelectorFragment<
            FragmentUsingLanguageSelectorBinding,
            UsingLanguageSelectorIntent,
            UsingLanguageSelectorState,
            UsingLanguageSelectorEffect
            >(FragmentUsingLanguageSelectorBinding::inflate) {

    // The view model is scoped to this fragment through viewModels(), so it survives configuration
    // changes but not the fragment's removal.
    override val viewModel: UsingLanguageSelectorViewModel by viewModels()

    override fun initView() = with(binding) {
        toolbar.title = LangSet.get("sel_lang")
        toolbar.setNavigationOnClickListener { navPopBack() }
        inputSearch.editText?.apply {
            hint = LangSet.get("search")
            addTextChangedListener(object : TextWatcher {
                // Sends the whole current text as the keyword on every edit; a null sequence sends
                // nothing.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.run {
                        setIntent(UsingLanguageSelectorIntent.KeywordChanged(this.toString()))
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {}

            })
            // Done hides the keyboard and consumes the action; any other action returns false, so
            // the field's default handling still runs.
            setOnEditorActionListener { _, actionId, _ ->
                when (actionId) {
                    EditorInfo.IME_ACTION_DONE -> {
                        hideKeyboard()
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
        }

        // Retry on the error view asks for a reload through OnRefresh.
        viewNetworkError.setOnRetryClickListener {
            setIntent(UsingLanguageSelectorIntent.OnRefresh)
        }

    }

    override fun processState(state: UsingLanguageSelectorState) = with(binding) {
        renderInitializeState(state)
        // Non-success states stop after the visibility toggles, so the native-language text and
        // the rows keep their last contents while hidden.
        if (state !is UsingLanguageSelectorState.Success) {
            return@with
        }

        tvNativeLanguage.text = state.nativeLanguageNameText
        renderLanguageList(state.searchedLanguageList)
    }

    private fun renderInitializeState(state: UsingLanguageSelectorState) = with(binding) {
        // Each view shows only for its matching state; a state that is none of these three hides
        // all of them.
        pbLoading.isVisible = state is UsingLanguageSelectorState.Loading
        layoutContent.isVisible = state is UsingLanguageSelectorState.Success
        viewNetworkError.isVisible = state is UsingLanguageSelectorState.Error
    }

    private fun renderLanguageList(items: List<SelectUsingLanguageUiModel>) = with(binding) {
        // Every Success render clears and re-inflates all rows, so the list always mirrors
        // searchedLanguageList; for example, a keyword that narrows ten results to two leaves
        // exactly two rows.
        layoutUsingLanguage.removeAllViews()
        items.forEach {
            // The row is inflated without a parent and left unattached, then added explicitly at
            // the end of each iteration.
            val binding = LayoutSelectUsingLanguageBinding.inflate(
                requireContext().getInflater(),
                null,
                false
            )
            // The enabled flag goes on both the container and the name text, and the check icon
            // shows only when visibleCheck is true.
            binding.container.isEnabled = it.isLanguageEnabled
            binding.tvLanguageName.text = it.languageName
            binding.tvLanguageName.isEnabled = it.isLanguageEnabled
            binding.ivLanguage.isVisible = it.visibleCheck

            // The listener's own parameter is named _, so it still refers to the list item, whose
            // languageId goes into the intent.
            binding.root.setOnClickListener { _ ->
                setIntent(UsingLanguageSelectorIntent.LanguageSelected(it.languageId))
            }

            layoutUsingLanguage.addView(binding.root)
        }
    }

    override fun processEffect(effect: UsingLanguageSelectorEffect) {
        when (effect) {
            is UsingLanguageSelectorEffect.LanguageSelectedEffect -> {
                // Only languageId is passed by name; ctlId, level and false fill ctlId,
                // languageLevel and isUpdateMode by position, so this path always opens the level
                // selector outside update mode.
                navigate(
                    UsingLanguageSelectorFragmentDirections.actionUsingLanguageSelectorToLanguageLevelSelector(
                        languageId = effect.languageId, effect.ctlId, effect.level, false
                    )
                )
            }
        }
    }
}
