package com.torberex.presentation.lite.participation.pfdetail

import android.os.Bundle
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.R
import com.torberex.design.system.build
import com.torberex.presentation.common.decorator.SpacingItemDecoration
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.dialog.blockDialogSpec
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateBack
import com.torberex.presentation.common.ext.setMaxLength
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.lite.CommentAdapter
import com.torberex.presentation.lite.ProofreadResultAdapter
import com.torberex.presentation.lite.participation.report.ReportArgument
import dagger.hilt.android.AndroidEntryPoint
import databinding.PartProofreadDetailBinding
import dialog.showDialog
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint
class PartProofreadDetail :
    MVIFragment<PartProofreadDetailBinding, MarketingState, EtiquetteState, PartProofreadDetailEffect>(
        PartProofreadDetailBinding::inflate
    ) {

    override val viewModel: PartProofreadDetailViewModel by viewModels()
    private val args: PartProofreadDetailArgs by navArgs()

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Lazy adapters belong to the fragment, so one instance is reused when the view is recreated.
     */
    private val proofreadResultAdapter: ProofreadResultAdapter by lazy {
        ProofreadResultAdapter(
            onClickProofreadParticipate = { id ->
                sendIntent(MarketingState.Participate)
            },
            onClickReportLog = {
                sendIntent(MarketingState.NavigateToReportDetail)
            },
            onClickShowAllSource = { source ->
                viewModel.setState {
                    // Updates the view model state directly rather than through an intent.
                    copy(dialogDataForm = DialogDataForm(sourceExpression = source))
                }
            },
            onEditorBlockDetailClick = { blockInfo ->
                sendIntent(MarketingState.BlockEditor(blockInfo))
            }
        )
    }

    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter(
            onEditCommentClick = { sendIntent(MarketingState.ShowEditCommentInput(it)) },
            onDeleteCommentClick = { sendIntent(MarketingState.DeleteComment(it)) },
            onBlockUserClick = { userId ->
                sendIntent(MarketingState.BlockUser(userId))
            }
        )
    }

    /**
     * Evaluated once when the fragment is constructed.
     */
    override val title: String = LangSet.get("prf_participate")

    override fun initView() = binding {
        layoutHeader.apply {
            tvViewReport.text = LangSet.get("view_report")
            tvProofread.text = LangSet.get("proofread")
            tvReportBlind.text = LangSet.get("report_blind")

            tvViewReport.setOnClickListener { sendIntent(MarketingState.OpenReportMenu) }
            btnOption.setOnClickListener { sendIntent(MarketingState.OpenProofreadReport) }
            tvReportBlind.setOnClickListener { sendIntent(MarketingState.ReportBlind) }
        }

        layoutResult.rvResult.apply {
            adapter = proofreadResultAdapter
            addItemDecoration(
                SpacingItemDecoration(
                    verticalDpSpacing = R.dimen.list_spacing,
                    includeEdge = true,
                )
            )
        }

        layoutComment.apply {
            tvCommentTitle.text = LangSet.get("comments")
            rvComment.adapter = commentAdapter
        }

        layoutBottom.apply {
            tvWriteComment.text = LangSet.get("write_comment")
            tvParticipate.text = LangSet.get("prf_participate")

            btnWriteComment.setOnClickListener { sendIntent(MarketingState.ShowCommentInput) }
            btnParticipate.setOnClickListener { sendIntent(MarketingState.Participate) }
        }

        layoutInput.apply {
            etInput.hint = LangSet.get("input_comment")
            // Sends the whole current text after every change, not just the edit.
            etInput.doAfterTextChanged { sendIntent(MarketingState.InputComment(it.toString())) }
            // Caps the comment at 250 characters in the field itself.
            etInput.setMaxLength(250)
            tvConfirm.text = LangSet.get("ok")

            tvConfirm.setOnClickListener { sendIntent(MarketingState.SubmitComment) }
            // Tapping the input layout sends the same intent as btnWriteComment.
            root.setOnClickListener { sendIntent(MarketingState.ShowCommentInput) }
        }

        swipeRefresh.setOnRefreshListener {
            sendIntent(MarketingState.Refresh)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Loading in onCreate rather than initView runs it once per fragment instance, so
        // returning from the back stack rebuilds the view without reloading the detail for
        // args.id.
        postIntent(MarketingState.Load(args.id))
        lifecycleScope.launch {
            // The handler ignores the event type, so every event it receives triggers a Refresh.
            // The collection runs in lifecycleScope and stops when the fragment is destroyed.
            eventBus.subscribe { sendIntent(MarketingState.Refresh) }
        }
    }

    override fun processEffect(effect: PartProofreadDetailEffect) {
        when (effect) {
            PartProofreadDetailEffect.ShowLoading -> binding {
                pb.show()
            }
            PartProofreadDetailEffect.HideLoading -> binding {
                pb.hide()
                // Pull-to-refresh shares this effect, so its spinner is cleared here. Without this
                // line it would keep spinning after a Refresh finishes.
                swipeRefresh.isRefreshing = false
            }
            is PartProofreadDetailEffect.NavigateToReport -> {
                val navDirections = PartProofreadDetailNavigation.actionToReport(
                    ReportArgument.ProofreadRequest(effect.id)
                )
                navigate(
                    navDirections, defaultNavOptions()
                )
            }
            is PartProofreadDetailEffect.NavigateToParticipate -> {
                val navDirections = PartProofreadDetailNavigation.actionToReport(
                    ReportArgument.UserProofreadParticipate(
                        effect.userId, effect.proofreadId
                    )
                )
                navigate(
                    navDirections, defaultNavOptions()
                )
            }
            is PartProofreadDetailEffect.ShowReportDialog -> {
                showDialog(build {
                    title = LangSet.get("view_report")
                    message = effect.id
                        .joinToString(separator = "\n• ", prefix = "• ")
                    confirmText = LangSet.get("confirm")
                })
            }
            is PartProofreadDetailEffect.ShowReportResultDialog -> {
                showDialog(build {
                    title = LangSet.get("view_report")
                    message = effect.id
                        .joinToString(separator = "\n• ", prefix = "• ")
                    confirmText = LangSet.get("confirm")
                })
            }
            is PartProofreadDetailEffect.NavigateToReportDetail -> {
                navigate(
                    PartProofreadDetailNavigation.actionToDetail(effect.id)
                )
            }
            is PartProofreadDetailEffect.ShowBlockSelector -> {
                SimpleSelectorBottomSheetDialog.create(
                    LangSet.get("flt_glob_issu_ttl"),
                    effect.items
                ).apply {
                    // The selected position is matched against BlockType ids, so the order of
                    // effect.items must line up with those ids. Any other position does nothing.
                    setOnSelectedListener { position ->
                        when (position) {
                            BlockType.BlockContents.id -> sendIntent(
                                MarketingState.RequestBlockContents(effect.contentId)
                            )
                            BlockType.BlockUser.id -> sendIntent(
                                MarketingState.RequestBlockUser(effect.userId)
                            )
                        }
                    }
                }.show(parentFragmentManager, SimpleSelectorBottomSheetDialog::class.java.simpleName)
            }
            is PartProofreadDetailEffect.ShowBlockDialog -> {
                showDialog(blockDialogSpec {
                    sendIntent(MarketingState.BlockUser(effect.userId))
                })
            }
            // The subscription in onCreate refreshes on any event it receives, so this screen may
            // also refresh itself from its own post.
            PartProofreadDetailEffect.RefreshParent -> eventBus.post(EventBusEvent.Proofread.RefreshList)
            PartProofreadDetailEffect.FinishAndRefresh -> {
                // The event is posted before leaving so the list screen gets the refresh request
                // even though this screen is being popped.
                eventBus.post(EventBusEvent.Proofread.RefreshList)
                navigateBack()
            }
        }
    }

    override fun processState(state: EtiquetteState) = binding {
        refreshTitleLanguage()
        // The result list shows an empty view with text, while the comment list only uses the
        // empty state without a message.
        showEmptyView(
            view = layoutResult.layoutEmpty,
            title = LangSet.get("flt_glob_noData"),
            description = LangSet.get("flt_glob_noPrf_ask_desc"),
            hostState = state,
        )
        showEmptyView(
            view = layoutComment.rvComment,
            hostState = state,
        )
    }
}
