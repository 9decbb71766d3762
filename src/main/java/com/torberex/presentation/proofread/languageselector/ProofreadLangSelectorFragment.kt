/*
 * Shows a language picker with a recent-languages list and a full list, and rebuilds both rows
 * from each Loaded state. When the fragment is created it sends the Setup intent. A tap on any row
 * sends LanguageClicked with that row's id, and this screen changes no selection by itself. When
 * the view model emits NavigateToProofreadHome, the fragment pops back and then publishes
 * UsingLanguageChanged on the event bus. Loading and content visibility are reapplied from the
 * state on every render.
 */
package com.torberex.presentation.proofread.languageselector

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.inflater
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.proofread.databinding.FragmentProofreadLangSelectorBinding
import com.torberex.presentation.proofread.databinding.LayoutSimpleLanguageUiModelBinding
import com.torberex.presentation.proofread.model.SimpleLanguageUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class ProofreadLangSelectorFragment :
    Hilt_ProofreadLangSelectorFragment<FragmentProofreadLangSelectorBinding, ProofreadLangSelectorIntent, ProofreadLangSelectorState, ProofreadLangSelectorEffect>(
        FragmentProofreadLangSelectorBinding::inflate
    ) {

    /**
     * The view model is scoped to this fragment through viewModels(), so it outlives configuration
     * changes but not the fragment itself.
     */
    override val viewModel: ProofreadLangSelectorViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent from onCreate, which runs once per fragment instance, not each time the view is
        // recreated.
        setInitialIntent(ProofreadLangSelectorIntent.Setup)
    }

    override fun initView() {
        binding.apply {
            toolbar.apply {
                // All labels are looked up by key through LangSet.
                title = LangSet.get("select_lang_ttl")
                // Back leaves without any intent or event, so no language change is published.
                setNavigationOnClickListener { navPopBack() }
            }

            tvRecentLanguageListTitle.text = LangSet.get("recent_used")
            tvProofreadLanguageListTitle.text = LangSet.get("language")
        }
    }

    /**
     * The visibility flags apply to every state, but the lists are rebuilt only for Loaded. In
     * other states the previous rows stay in the layout, and visibleContent alone decides whether
     * they show.
     */
    override fun processState(state: ProofreadLangSelectorState) {
        binding.apply {
            layoutContent.isVisible = state.visibleContent
            pbLoading.isVisible = state.visibleLoading

            if (state is ProofreadLangSelectorState.Loaded) {
                renderRecentLangList(state.recentLanguageUiModelList)
                renderProofreadLangList(state.proofreadLanguageUiModelList)

                // The heading and its container are toggled together, so the heading never shows
                // without its list.
                tvRecentLanguageListTitle.isVisible = state.visibleRecentLangList
                layoutRecentLanguageList.isVisible = state.visibleRecentLangList
            }
        }
    }

    /**
     * removeAllViews runs first, so repeated states replace the rows instead of stacking them. For
     * example, two Loaded states with 3 items each leave 3 rows, not 6.
     */
    private fun renderRecentLangList(items: List<SimpleLanguageUiModel>) {
        binding.layoutRecentLanguageList.removeAllViews()
        for (model in items) {
            // Inflated without a parent, so the row joins the layout only through the addView call
            // below.
            val itemView = LayoutSimpleLanguageUiModelBinding.inflate(requireContext().inflater).apply {
                tvLanguageName.text = model.languageName
                ivLanguage.isVisible = model.isChecked

                // The click captures this row's languageId. The checked mark changes only when the
                // view model sends a new state.
                root.setOnClickListener {
                    setIntent(ProofreadLangSelectorIntent.LanguageClicked(model.languageId))
                }
            }

            binding.layoutRecentLanguageList.addView(itemView.root)
        }
    }

    /**
     * Same steps as renderRecentLangList but for the full list. Rows in both lists send the same
     * intent, so a language in both lists acts the same from either row.
     */
    private fun renderProofreadLangList(items: List<SimpleLanguageUiModel>) {
        binding.layoutProofreadLanguageList.removeAllViews()
        for (model in items) {
            val itemView = LayoutSimpleLanguageUiModelBinding.inflate(requireContext().inflater).apply {
                tvLanguageName.text = model.languageName
                ivLanguage.isVisible = model.isChecked

                root.setOnClickListener {
                    setIntent(ProofreadLangSelectorIntent.LanguageClicked(model.languageId))
                }
            }

            binding.layoutProofreadLanguageList.addView(itemView.root)
        }
    }

    override fun processEffect(effect: ProofreadLangSelectorEffect) {
        when (effect) {
            ProofreadLangSelectorEffect.NavigateToProofreadHome -> {
                // Popping happens before publishing, so listeners hear of the change while this
                // screen is already leaving.
                navPopBack()
                eventBus.publishEvent(Event.UserInfo.UsingLanguageChanged)
            }
        }
    }
}
