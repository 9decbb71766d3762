/*
 * Renders the detail screen for one proofreading request: a header, the list of proofread results,
 * the comments, and either a footer or a comment input. User actions are turned into
 * PartProofreadDetailIntent values and sent to the view model. The view model answers with states,
 * which processState draws, and with one-shot effects, which processEffect carries out: keyboard,
 * navigation, alerts, a selector sheet, sharing and text-to-speech. The request id from the
 * navigation arguments starts the flow through SetUp. Events from the shared EventBus trigger
 * Refresh or ReportComplete, and the fragment publishes ContentBlocked itself after content is
 * reported.
 */
package com.torberex.presentation.lite.participation.pfdetail

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.Const
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.dialog.blockUserDialog
import com.torberex.presentation.common.dialog.deleteCommentDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.maxLength
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.lite.CommentAdapter
import com.torberex.presentation.lite.ProofreadResultAdapter
import com.torberex.presentation.lite.databinding.FragmentPartProofreadDetailBinding
import com.torberex.presentation.lite.participation.report.ReportArgument
import com.torberex.presentation.lite.renderHeader
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class PartProofreadDetailFragment :
    Hilt_PartProofreadDetailFragment<FragmentPartProofreadDetailBinding, PartProofreadDetailIntent, PartProofreadDetailState, PartProofreadDetailEffect>(
        FragmentPartProofreadDetailBinding::inflate
    ) {

    /**
     * Scoped to this fragment through viewModels(), so it outlives view recreation and
     * configuration changes.
     */
    override val viewModel: PartProofreadDetailViewModel by viewModels()
    private val args by navArgs<PartProofreadDetailFragmentArgs>()
    /**
     * Used in both directions: collected in onCreate and published to in processEffect.
     */
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var ttsPlayer: TtsPlayer

    /**
     * Lazy and held by the fragment, so one adapter is reused if the view is rebuilt. Each
     * callback wraps the clicked item in an intent, except the profile click, which deep-links
     * straight to the author's profile without going through the view model.
     */
    private val proofreadResultAdapter: ProofreadResultAdapter by lazy {
        ProofreadResultAdapter(
            actionReportHistory = {
                setIntent(PartProofreadDetailIntent.UserProofreadReportHistoryClicked(it))
            },
            actionReportClick = {
                setIntent(PartProofreadDetailIntent.UserProofreadReportClicked(it))
            },
            actionEditProofread = {
                setIntent(PartProofreadDetailIntent.UserEditProofreadClicked(it))
            },
            actionListen = {
                setIntent(PartProofreadDetailIntent.TtsButtonClicked(it))
            },
            actionCopy = {
                setIntent(PartProofreadDetailIntent.CopyButtonClicked(it))
            },
            actionShare = {
                setIntent(PartProofreadDetailIntent.ShareButtonClicked(it))
            },
            actionUserProfileClick = {
                deepLink(DeepLink.Profile(it.id))
            }
        )
    }

    /**
     * Long-press and report both open a confirmation dialog first, so the intent is only sent when
     * the user confirms; reporting a comment reuses the block-user dialog.
     */
    private val commentAdapter: CommentAdapter by lazy {
        CommentAdapter(
            onUserProfileClicked = {
                deepLink(DeepLink.Profile(it.userId))
            },
            onItemLongClicked = {
                showAlert(
                    deleteCommentDialog {
                        setIntent(PartProofreadDetailIntent.DeleteCommentClicked(it))
                    }
                )
            },
            onItemReportClicked = {
                showAlert(
                    blockUserDialog {
                        setIntent(PartProofreadDetailIntent.ReportCommentClicked(it))
                    }
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Placed in onCreate, which runs once per fragment instance, rather than in initView,
        // which can run again when the view is recreated.
        setInitialIntent(PartProofreadDetailIntent.SetUp(args.id))

        // lifecycleScope follows the fragment, not its view, so events keep arriving while the
        // fragment is on the back stack, and collection stops when it is destroyed.
        lifecycleScope.launch {
            eventBus.collect {
                when (it) {
                    // A new submission, a blocked user or blocked content each make the screen
                    // fetch its data again; every other event is ignored.
                    Event.Lite.Submitted,
                    is Event.UserInfo.UserBlocked,
                    is Event.UserInfo.ContentBlocked -> {
                        setIntent(PartProofreadDetailIntent.Refresh)
                    }
                    is Event.Lite.Reported -> {
                        setIntent(PartProofreadDetailIntent.ReportComplete)
                    }
                    else -> Unit
                }
            }
        }
    }

    override fun initView() {
        with(binding) {
            // Visible strings are looked up by key through LangSet rather than Android resources.
            toolbar.title = LangSet.get("myactiv_detail_ttl")
            toolbar.setNavigationOnClickListener {
                navPopBack()
            }

            layoutHeader.apply {
                tvReportHistory.text = LangSet.get("view_report")
                tvTagPf.text = LangSet.get("proofread")
                tvBlind.text = LangSet.get("report_blind")

                tvReportHistory.setOnClickListener {
                    setIntent(PartProofreadDetailIntent.ReportHistoryClicked)
                }

                // Tapping the report count starts a report on the request itself, not on a single
                // result.
                tvReportCount.setOnClickListener {
                    setIntent(PartProofreadDetailIntent.RequestReportButtonClicked)
                }

                tvBlind.setOnClickListener {
                    setIntent(PartProofreadDetailIntent.ClearBlindClicked)
                }
            }

            layoutProofreadResultList.rvProofreadResult.apply {
                adapter = proofreadResultAdapter
                // Adds bottom spacing below each proofread result card.
                addItemDecoration(
                    DefaultItemDecoration(
                        paddingBottomRes = com.torberex.design.system.R.dimen.space_16
                    )
                )
            }

            layoutCommentList.apply {
                tvCommentTitle.text = LangSet.get("comments")
                rvComment.adapter = commentAdapter
            }

            layoutDetailFooter.apply {
                tvComment.text = LangSet.get("write_comment")
                tvTranslate.text = LangSet.get("prf_participate")
                // The footer and the input bar are never visible together: processState shows
                // exactly one of them based on visibleCommentInput.
                layoutComment.setOnClickListener {
                    setIntent(PartProofreadDetailIntent.CommentLayoutClicked)
                }
                layoutTranslate.setOnClickListener {
                    setIntent(PartProofreadDetailIntent.ProofreadLayoutClicked)
                }
            }

            layoutLiteInput.apply {
                etInput.apply {
                    hint = LangSet.get("input_comment")
                    // Each edit is sent to the view model, and processState writes the
                    // commentInput from state back into this field, so the text makes a round trip
                    // through the state.
                    doOnTextChanged { text, _, _, _ ->
                        if (text != null) {
                            setIntent(PartProofreadDetailIntent.CommentTextChanged(text.toString()))
                        }
                    }
                    // Caps the comment at Const.MAX_COMMENT_LENGTH.
                    maxLength(Const.MAX_COMMENT_LENGTH)
                }

                tvSubmit.apply {
                    text = LangSet.get("ok")
                    setOnClickListener {
                        setIntent(PartProofreadDetailIntent.CommentSubmitClicked)
                    }
                }
                // Tapping the input bar sends the same intent as the footer's comment button.
                root.setOnClickListener {
                    setIntent(PartProofreadDetailIntent.CommentLayoutClicked)
                }
            }
            // Pull-to-refresh uses the same Refresh intent as the EventBus events; the spinner is
            // then driven by visibleLoading in processState.
            refresh.setOnRefreshListener {
                setIntent(PartProofreadDetailIntent.Refresh)
            }
        }
    }

    override fun processState(state: PartProofreadDetailState) {
        with(binding) {
            // While loading, the content is hidden and the refresh spinner is shown; once loading
            // ends, both flip back.
            container.isVisible = !state.visibleLoading
            refresh.isRefreshing = state.visibleLoading

            // Only a Loaded state carries data. For any other state the function returns here, and
            // all views below keep what they last showed.
            if (state !is PartProofreadDetailState.Loaded) return

            layoutDetailFooter.apply {
                root.isVisible = !state.visibleCommentInput
                // The participate button is hidden once a proofread result exists.
                groupParticipate.isVisible = !state.hasProofreadResult
            }
            layoutLiteInput.apply {
                root.isVisible = state.visibleCommentInput
                etInput.setTextIfNewWithSelection(state.commentInput)
                tvSubmit.isEnabled = state.isSubmitEnable
            }
            layoutHeader.renderHeader(state.header)

            // Set again below together with the whole comment section, so an empty list hides both
            // the title and the list.
            layoutCommentList.tvCommentTitle.isVisible = state.commentList.isNotEmpty()

            layoutProofreadResultList.apply {
                root.isVisible = state.proofreadResultList.isNotEmpty()
                // For example, three results give the localized "proofread" text followed by "
                // (3)".
                tvProofreadTitle.text = "${LangSet.get("proofread")} (${state.proofreadResultList.size})"
            }
            layoutCommentList.apply {
                root.isVisible = state.commentList.isNotEmpty()
                tvCommentTitle.text = "${LangSet.get("comments")} (${state.commentList.size})"
            }

            // Both adapters receive the full lists on every Loaded state.
            proofreadResultAdapter.submitList(state.proofreadResultList)
            commentAdapter.submitList(state.commentList)
        }
    }

    override fun processEffect(effect: PartProofreadDetailEffect) {
        when (effect) {
            PartProofreadDetailEffect.HideKeyboard -> {
                binding.layoutLiteInput.etInput.hideKeyboard()
            }
            PartProofreadDetailEffect.ShowKeyboard -> {
                binding.layoutLiteInput.etInput.showKeyboard()
            }
            is PartProofreadDetailEffect.NavigateToReportSelect -> {
                navigate(
                    PartProofreadDetailFragmentDirections.actionPartPfDetailToReportSelect(
                        item = ReportArgument.ProofreadRequest(effect.value)
                    ), moveInOutOption
                )
            }
            is PartProofreadDetailEffect.NavigateToProofreadReportSelect -> {
                // Reports one proofread result, so the argument carries both the request id and
                // the result id.
                navigate(
                    PartProofreadDetailFragmentDirections.actionPartPfDetailToReportSelect(
                        item = ReportArgument.UserProofreadParticipate(
                            id = effect.reqId,
                            resId = effect.resId
                        )
                    ), moveInOutOption
                )
            }
            is PartProofreadDetailEffect.ShowReportHistoryAlert -> {
                showAlert(
                    Builder().apply {
                        title = LangSet.get("view_report")
                        // Puts every history entry on its own bulleted line, for example ["A",
                        // "B"] gives "• A\n• B"; an empty list gives just "• ".
                        message = effect.value.joinToString(separator = "\n\u2022 ", prefix = "\u2022 ")
                        positiveText = LangSet.get("confirm")
                    }.build()
                )
            }
            is PartProofreadDetailEffect.ShowUserReportHistoryAlert -> {
                showAlert(
                    Builder().apply {
                        title = LangSet.get("view_report")
                        // Same bullet format as the request history, but filled from the history
                        // of a single user's result.
                        message = effect.value.joinToString(separator = "\n\u2022 ", prefix = "\u2022 ")
                        positiveText = LangSet.get("confirm")
                    }.build()
                )
            }
            is PartProofreadDetailEffect.NavigateToProofreadSubmission -> {
                navigate(
                    PartProofreadDetailFragmentDirections.actionPartPfDetailToProofreadSubmission(
                        id = effect.reqId
                    )
                )
            }
            is PartProofreadDetailEffect.ShowReportSelector -> {
                // Shown on childFragmentManager so the sheet is tied to this fragment, with the
                // class name as its tag.
                SimpleSelectorBottomSheetDialog.newInstance(
                    title = LangSet.get("flt_glob_issu_ttl"),
                    items = effect.reportTypeList
                ).apply {
                    setOnItemClicked {
                        // The chosen id is matched against BlockType ids: contents block sends the
                        // target item id, user block sends the target user id, and any other id
                        // does nothing.
                        when (it) {
                            BlockType.BlockContents.id -> setIntent(PartProofreadDetailIntent.SelectBlockContents(effect.targetItemId))
                            BlockType.BlockUser.id -> setIntent(PartProofreadDetailIntent.SelectBlockUser(effect.targetUserId))
                        }
                    }
                }.show(childFragmentManager, SimpleSelectorBottomSheetDialog::class.java.simpleName)
            }
            is PartProofreadDetailEffect.ShowReportDialog -> {
                // Asks for confirmation; BlockUserConfirmed is only sent when the user accepts.
                showAlert(
                    blockUserDialog {
                        setIntent(PartProofreadDetailIntent.BlockUserConfirmed(effect.value))
                    }
                )
            }
            PartProofreadDetailEffect.ReportContentsComplete -> {
                // Tells other screens that content was blocked; the collector in onCreate maps
                // this same event to Refresh.
                eventBus.publishEvent(Event.UserInfo.ContentBlocked)
            }
            PartProofreadDetailEffect.ReportContentsCompleteAndPopback -> {
                // The event is published before popping back, so listeners learn about the block
                // before this screen is removed.
                eventBus.publishEvent(Event.UserInfo.ContentBlocked)
                navPopBack()
            }
            is PartProofreadDetailEffect.Share -> {
                // Hands the text to the context share extension.
                requireContext().share(effect.value)
            }
            is PartProofreadDetailEffect.PlayTts -> {
                // Speaks the text in the language given by the effect's code.
                ttsPlayer.speak(
                    text = effect.text,
                    languageCode = effect.langCode
                )
            }
        }
    }
}
