/*
 * Shows a paged list of arcade history cards, with a filter bar, a language selector attached as a
 * bottom view and a flow for filing an objection on a card. Each user input becomes an
 * ArcadeHistoryAction passed to the view model. The view model replies with ArcadeHistoryState2,
 * which processState draws, and with one-shot ArcadeHistoryEffect2 values, which handleEffect
 * turns into dialogs or navigation. Results from the filter and objection screens come back
 * through fragment result listeners set in onCreate and are forwarded as actions too. langSelector
 * is assigned in initView and read when a Loaded state is drawn, so initView has to run before
 * that.
 */
package com.torberex.presentation.arcade.history

import android.os.Bundle
import android.os.Parcelable
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.arcade.databinding.FragmentArcadeHistoryBinding
import com.torberex.presentation.arcade.databinding.LangSelectorBinding
import com.torberex.presentation.arcade.model.ArcadeHistoryFilterOptions
import com.torberex.presentation.common.decorator.SpacingItemDecoration
import com.torberex.presentation.common.dialog.TextSelectionBottomSheetDialog
import com.torberex.presentation.common.ext.addBottomView
import com.torberex.presentation.common.ext.layoutInflater
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setEmptyState
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.TextSelectionUiModel
import com.torberex.domain.model.language.LanguageInfo
import adapter.ArcadeHistoryAdapter
import listener.RecyclerViewScrollListener
import mapper.LanguageCodeMapper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ArcadeHistory : MVIFragment<FragmentArcadeHistoryBinding, ArcadeHistoryAction, ArcadeHistoryState2, ArcadeHistoryEffect2>(
    FragmentArcadeHistoryBinding::inflate
) {

    override val title: String = ""

    override val viewModel: ArcadeHistoryViewModel by viewModels()

    /**
     * Built lazily on first access; a tapped card is forwarded with ClickCard.
     */
    private val historyAdapter by lazy {
        ArcadeHistoryAdapter { sendAction(ArcadeHistoryAction.ClickCard(it)) }
    }

    /**
     * Set by inflateLangSelector during initView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var langSelector: LangSelectorBinding

    override fun initView() {
        withBinding {
            inflateLangSelector(container)
            setEmptyState(
                emptyImg = com.torberex.presentation.common.R.drawable.ic_empty,
            )
            emptyText.setText(LangSet["no_history"])

            swipeRefresh.setOnRefreshListener {
                sendAction(ArcadeHistoryAction.Refresh)
            }

            filterBar.filterButton.setOnClickListener {
                sendAction(ArcadeHistoryAction.FilterClick)
            }
            recycler.adapter = historyAdapter
            // Requests the next page with LoadMore; when it fires is decided inside
            // RecyclerViewScrollListener.
            recycler.addOnScrollListener(RecyclerViewScrollListener(historyScrollListener = { sendAction(ArcadeHistoryAction.LoadMore) }))
            recycler.addItemDecoration(
                SpacingItemDecoration(
                    bottomDimen = com.torberex.design.system.R.dimen.margin_4,
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Init is dispatched from onCreate, before the view exists, through sendInitialAction
        // rather than sendAction.
        sendInitialAction(ArcadeHistoryAction.Init)

        // The sending screen must use this same key and put its ArcadeHistoryFilterOptions under
        // "filter".
        setFragmentResultListener("ARCADE_HISTORY_FILTER_KEY") { _, result ->
            val filterOptions = if (android.os.Build.VERSION.SDK_INT >= 33) {
                result.getParcelable(
                    "filter",
                    ArcadeHistoryFilterOptions::class.java
                )
            } else {
                result.getParcelable<Parcelable>("filter") as? ArcadeHistoryFilterOptions
            }

            // A missing or mistyped payload gives null, and then no FilterApplied is sent.
            filterOptions?.run {
                val filter = dateFilter
                val status = this.status
                val cardType = this.cardType
                val contentType = this.contentType

                sendAction(
                    ArcadeHistoryAction.FilterApplied(
                        cardType = cardType,
                        contentType = contentType,
                        status = status,
                        filter = filter
                    )
                )
            }
        }

        // getLong returns 0 when "result" is absent, so ObjectionResult is still sent, with id 0.
        setFragmentResultListener("ARCADE_CARD_OBJECTION_KEY") { _, result ->
            val selectedObjectionId = result.getLong("result")
            sendAction(ArcadeHistoryAction.ObjectionResult(selectedObjectionId))
        }
    }

    override fun handleEffect(effect: ArcadeHistoryEffect2) {
        when (effect) {
            is ArcadeHistoryEffect2.ShowLangSelector -> showLangSelector(
                effect.participateLangList,
                effect.currentLangOrigin
            )

            is ArcadeHistoryEffect2.NavigateToCard -> navigate(
                ArcadeNavigationTarget.card(effect.id)
            )

            is ArcadeHistoryEffect2.ShowObjectionDialog -> {
                val objections = effect.objections
                // Labels keep the order of objections, so the tapped index maps straight back to
                // the matching objection.
                objections.map { LangSet[it.labelKey] }
                    .toTypedArray()
                    .apply {
                        AlertDialog.Builder(requireContext())
                            .setTitle(LangSet["file_objection"])
                            .setItems(this) { dialog, index ->
                                val objection = objections.getOrNull(index) ?: return@setItems
                                sendAction(
                                    ArcadeHistoryAction.ObjectionSelected(
                                        cardId = effect.cardId,
                                        objectionId = objection.id,
                                        isOtherReason = this.lastIndex == index
                                    )
                                )
                                dialog.dismiss()
                            }
                            .setNegativeButton(LangSet["cancel"], null)
                            .create().show()
                    }
            }

            is ArcadeHistoryEffect2.NavigateToDetail -> navigate(
                ArcadeNavigationTarget.page(effect.cardType, effect.contentType)
            )
        }
    }

    override fun processState(state: ArcadeHistoryState2) {
        withBinding {
            // child 1 is the loading page, child 0 the content page
            pageStateFlipper.displayedChild = if (state.isLoading) {
                1
            } else {
                0
            }

            // Cleared on every state, Loading included, because the flipper's loading page takes
            // over the progress display.
            swipeRefresh.isRefreshing = false

            when (state) {
                is ArcadeHistoryState2.Loading -> Unit
                is ArcadeHistoryState2.Loaded -> {
                    renderFilter(state)
                    // The button shows the code of the selected language, mapped the same way as
                    // the dialog's entries.
                    langSelector.button.text = LanguageCodeMapper.toCode(state.selectedLang)
                    historyAdapter.setList(state.filteredList)
                }
            }
        }
    }

    private fun inflateLangSelector(container: ViewGroup) {
        // Inflated with attachToRoot false; addBottomView then adds the root, so the view is added
        // only once.
        langSelector = LangSelectorBinding.inflate(requireContext().layoutInflater(), container, false)
            .apply {
                button.setOnClickListener { sendAction(ArcadeHistoryAction.LangSelectorClick) }
            }
        addBottomView(langSelector.root)
    }

    private fun showLangSelector(participateLangList: List<LanguageInfo>, currentLangOrigin: String) {
        TextSelectionBottomSheetDialog.newInstance(
            title = LangSet["sel_lang"],
            items = participateLangList.map {
                TextSelectionUiModel(
                    text = LanguageCodeMapper.toCode(it),
                    isChecked = LanguageCodeMapper.toCode(it) == currentLangOrigin
                )
            }
        ).apply {
            setOnSelectListener {
                when (it) {
                    // Index 0 sends Int.MAX_VALUE in place of a language id; other indexes look up
                    // participateLangList, and an out-of-range index sends nothing.
                    0 -> sendAction(ArcadeHistoryAction.LangSelected(Int.MAX_VALUE))
                    else -> {
                        val selectedLangInfo = participateLangList.getOrNull(it) ?: return@setOnSelectListener
                        sendAction(ArcadeHistoryAction.LangSelected(selectedLangInfo.id))
                    }
                }
            }
        }.show(parentFragmentManager, TextSelectionBottomSheetDialog::class.java.simpleName)
    }

    private fun renderFilter(state: ArcadeHistoryState2.Loaded) = withBinding {
        // A null type or status is looked up in LangSet only when present, otherwise an empty
        // label is shown; failed is true only for the FAILED status.
        filterBar.filterChipGroup.renderFilter(
            typeLabel = state.selectedType?.let(LangSet::get) ?: "",
            statusLabel = state.selectedStatus?.let(LangSet::get) ?: "",
            filterDateString = state.filterDateString ?: "",
            failed = state.selectedStatus == ArcadeHistoryStatus.FAILED
        )
        // The filter bar is hidden whenever hasHistory is false for the loaded state.
        filterBar.root.isVisible = state.hasHistory()
    }
}
