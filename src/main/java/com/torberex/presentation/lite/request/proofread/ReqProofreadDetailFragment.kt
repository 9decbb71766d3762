/*
 * Runs the detail screen of a proofreading request as an MVI loop: clicks, adapter callbacks and
 * event-bus events become ReqProofreadDetailIntent values passed to setIntent, and the view model
 * answers with states drawn in processState and one-shot effects handled in processEffect.
 * onCreate registers the first Load with the navigation id and starts listening to the bus before
 * any view exists. initView wires fixed texts and listeners once per view, and processState shows
 * the content only for the Loaded state, handing each section to its own render method. Effects
 * open dialogs, navigate, share, speak text or publish block events back onto the same bus.
 */
package com.torberex.presentation.lite.request.proofread

import com.torberex.core.mvi.MVIFragment
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.Const
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.dialog.blockUserDialog
import com.torberex.presentation.common.dialog.deleteCommentDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.dimensionPixelSize
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.maxLength
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setDrawable
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.layoutmanager.PointPickerLayoutManager
import com.torberex.presentation.common.layoutmanager.reRequestPointViewDecorator
import com.torberex.presentation.common.lite.PointSelectAdapter
import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.lite.CommentAdapter
import com.torberex.presentation.lite.ProofreadResultAdapter
import com.torberex.presentation.lite.databinding.FragmentReqProofreadDetailBinding
import com.torberex.presentation.lite.participation.report.ReportArgument
import com.torberex.presentation.lite.renderHeader
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class ReqProofreadDetailFragment : Hilt_ReqProofreadDetailFragment<
        FragmentReqProofreadDetailBinding,
        ReqProofreadDetailIntent,
        ReqProofreadDetailState,
        ReqProofreadDetailEffect>(FragmentReqProofreadDetailBinding::inflate) {
    /**
     * Used both ways: collected in onCreate to trigger reloads and published to after a content
     * block.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Only used to speak the text and language carried by a PlayTts effect.
     */
    @Inject
    lateinit var ttsPlayer: TtsPlayer

    override val viewModel: ReqProofreadDetailViewModel by viewModels()

    /**
     * args.id is the request id sent with Load, both at creation and on swipe refresh.
     */
    private val args: ReqProofreadDetailFragmentArgs by navArgs()

    /**
     * Lazy, so it is built on first use in initView; one instance lives as long as the fragment,
     * across view recreations.
     */
    private val pointSelectionAdapter by lazy {
        // A click only scrolls the picker to that position; the selection itself reaches the view
        // model through the layout manager's listener set in initView.
        PointSelectAdapter {
            binding { layoutReRequest.rvPoint.smoothScrollToPosition(it) }
        }
    }

    /**
     * Delete and report go through a confirmation dialog first, so the intent is sent only when
     * the user confirms; profile clicks open a deep link without involving the view model.
     */
    private val commentAdapter by lazy {
        CommentAdapter(
            onUserProfileClicked = { deepLink(DeepLink.Profile(userId = it.userId)) },
            onItemLongClicked = {
                showAlert(deleteCommentDialog {
                    setIntent(ReqProofreadDetailIntent.DeleteCommentClicked(it))
                })
            },
            onItemReportClicked = {
                showAlert(blockUserDialog {
                    setIntent(ReqProofreadDetailIntent.ReportCommentClicked(it))
                })
            }
        )
    }

    /**
     * Every action except the profile click is forwarded unchanged as an intent, leaving the
     * decision to the view model.
     */
    private val proofreadResultAdapter by lazy {
        ProofreadResultAdapter(
            actionReportHistory = {
                setIntent(ReqProofreadDetailIntent.ProofreadItemReportHistoryButtonClicked(it))
            },
            actionReportClick = {
              setIntent(ReqProofreadDetailIntent.ReportProofreadItemButtonClicked(it))
            },
            actionSelectButtonClick = {
                setIntent(ReqProofreadDetailIntent.SelectProofreadButtonClicked(it))
            },
            actionListen = {
                setIntent(ReqProofreadDetailIntent.TtsButtonClicked(it))
            },
            actionCopy = {
                setIntent(ReqProofreadDetailIntent.CopyButtonClicked(it))
            },
            actionShare = {
                setIntent(ReqProofreadDetailIntent.ShareButtonClicked(it))
            },
            actionUserProfileClick = { deepLink(DeepLink.Profile(userId = it.id)) }
        )
    }

    /**
     * Taken from the system resources, so this is the full display width, not the fragment's own
     * width.
     */
    private val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }

    private val dimenPointCircleSize by dimensionPixelSize(com.torberex.design.resource.R.dimen.point_circle_size)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Load carries the request id; reloading on swipe uses the same id.
        setInitialIntent(ReqProofreadDetailIntent.Load(args.id))

        // Back is routed through the view model rather than popped here; it replies with an effect
        // such as NavigateToBack or ShowLiteAutoSelectionAlert.
        bindBackPressCallback {
            setIntent(ReqProofreadDetailIntent.BackPressed)
        }

        // Collected in lifecycleScope, so events keep arriving until the fragment is destroyed,
        // even while its view is gone.
        lifecycleScope.launch {
            eventBus.collect {
                // Blocks and submissions reload the detail; a finished report sends
                // ReportComplete; every other event is ignored.
                when (it) {
                    is Event.UserInfo.ContentBlocked,
                    is Event.UserInfo.UserBlocked,
                    Event.Lite.Submitted -> setIntent(ReqProofreadDetailIntent.Refresh)

                    is Event.Lite.Reported -> setIntent(ReqProofreadDetailIntent.ReportComplete)
                    else -> Unit
                }
            }
        }
    }

    override fun initView(): Unit = with(binding) {
        toolbar.title = LangSet["prf_participate"]
        toolbar.setNavigationOnClickListener {
            setIntent(ReqProofreadDetailIntent.BackPressed)
        }

        // A pull sends a fresh Load; the spinner stops when a later state has visibleRefreshing
        // false.
        swipeRefresh.setOnRefreshListener {
            setIntent(ReqProofreadDetailIntent.Load(args.id))
        }

        layoutHeader.apply {
            tvTagPf.text = LangSet["proofread"]
            tvReportHistory.text = LangSet["view_report"]
            tvReportHistory.setOnClickListener {
                setIntent(ReqProofreadDetailIntent.ViewReportHistoryButtonClicked)
            }

            tvReportCount.setTextColorRes(com.torberex.design.system.R.color.system_gray4)

            if (isLayoutRtl()) {
                tvReportCount.setDrawable(
                    drawableStart = com.torberex.design.resource.R.drawable.ic_siren_new_system_gray4_12dp
                )
            } else {
                tvReportCount.setDrawable(
                    drawableStart = com.torberex.design.resource.R.drawable.ic_siren_new_system_gray4_12dp
                )
            }
        }
        // Set once here; renderWaiting only toggles this view's visibility and never rewrites the
        // count.
        tvTitleWait.text = LangSet["proofread"] + " (0)"
        layoutWait.tvTitle.text = LangSet["cwd_wait_prf"]
        layoutSwitchProofreadSentence.apply {
            // Placeholder until renderProofreadResults replaces it with state.title.
            tvProofreadCount.text = LangSet["proofread"]
            tvViewProofread.text = LangSet["see_complete_text"]
            swProofread.setOnCheckedChangeListener { _, checked ->
                setIntent(ReqProofreadDetailIntent.SentenceSwitchToggled(checked))
            }
        }

        rvProofreadResult.apply {
            adapter = proofreadResultAdapter
            // With no item animator, resubmitted items are redrawn in place without change
            // animations.
            itemAnimator = null
            addItemDecoration(
                DefaultItemDecoration(
                    paddingBottomRes = com.torberex.design.system.R.dimen.space_16
                )
            )
        }

        // Worked example for the padding below: on a 1080 px screen with a 60 px circle each side
        // gets (1080 - 60) / 2 = 510 px, so index 0 and the last index can sit in the middle.
        layoutReRequest.apply {
            // Side padding lets the first and last point be centered in the picker
            rvPoint.setPadding(
                (screenWidth - dimenPointCircleSize) / 2,
                0,
                (screenWidth - dimenPointCircleSize) / 2,
                0
            )

            rvPoint.adapter = pointSelectionAdapter

            // The layout manager reports the picked item, and that value is sent as PointSelected.
            rvPoint.layoutManager = PointPickerLayoutManager(requireContext(), reRequestPointViewDecorator)
                .apply { setItemSelectedListener { setIntent(ReqProofreadDetailIntent.PointSelected(it)) } }

            tvTitle.text = LangSet["request_again"]
            btnResend.apply {
                text = LangSet["request_again"]
                setOnClickListener { setIntent(ReqProofreadDetailIntent.ResendRequestClicked) }
            }
        }

        layoutCommentList.apply {
            tvCommentTitle.text = LangSet["comments"]
            rvComment.apply {
                adapter = commentAdapter
                addItemDecoration(DividerItemDecoratorWithPadding())
            }
        }

        // The footer shows only the comment entry; the participate group stays hidden on this
        // screen.
        layoutDetailFooter.apply {
            groupComment.visibility = View.VISIBLE
            tvComment.text = LangSet["write_comment"]

            groupParticipate.visibility = View.GONE

            layoutComment.setOnClickListener {
                setIntent(ReqProofreadDetailIntent.CommentButtonClicked)
                // The keyboard is opened right away; the input layout itself becomes visible only
                // when a later state sets visibleInput.
                binding.layoutLiteInput.etInput.showKeyboard()
            }
        }

        layoutLiteInput.apply {
            etInput.apply {
                hint = LangSet["input_comment"]
                maxLength(Const.MAX_COMMENT_LENGTH)
                // Every edit sends the whole current text; renderFooter writes state.userComment
                // back into this field.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // A null sequence sends nothing.
                        s?.toString()?.let { setIntent(ReqProofreadDetailIntent.CommentInputChanged(it)) }
                    }

                    override fun afterTextChanged(s: Editable?) = Unit
                })
            }
            tvSubmit.apply {
                text = LangSet["ok"]
                // Order matters: the send intent goes out before clearing, and setText("") then
                // fires onTextChanged, which sends CommentInputChanged("") after it.
                setOnClickListener {
                    setIntent(ReqProofreadDetailIntent.CommentSendButtonClicked)
                    etInput.hideKeyboard()
                    etInput.setText("")
                }
            }
        }
    }

    /**
     * Refreshing follows every state, but sections are redrawn only for Loaded; other states hide
     * the container and leave the last drawn content inside it.
     */
    override fun processState(state: ReqProofreadDetailState) = with(binding) {
        container.isVisible = state is ReqProofreadDetailState.Loaded
        swipeRefresh.isRefreshing = state.visibleRefreshing

        if (state is ReqProofreadDetailState.Loaded) {
            layoutHeader.renderHeader(state.header)
            renderReRequest(state.reRequest)
            renderProofreadResults(state.proofreadResults)
            renderWaiting(state.waiting)
            renderComment(state.comments)
            renderFooter(state.footer)
        }
    }

    override fun processEffect(effect: ReqProofreadDetailEffect) {
        when (effect) {
            is ReqProofreadDetailEffect.ShowReportHistoriesDialog -> showAlert(build {
                title = LangSet["view_report"]
                // Each entry becomes a bullet line, e.g. ["spam", "abuse"] gives "• spam\n•
                // abuse"; an empty list leaves just "• ".
                message = effect.value.joinToString(
                    separator = "\n• ",
                    prefix = "• "
                )
                positiveText = LangSet["confirm"]
            })

            is ReqProofreadDetailEffect.NavigateToReport -> {
                // Opens the report flow for this proofread, passing the request id and the
                // response id.
                navigate(
                    direction = ReqProofreadDetailFragmentDirections.actionReqPfDetailToReportSelect(
                        argument = ReportArgument.UserProofreadParticipate(
                            id = effect.requestId,
                            resId = effect.responseId,
                        )
                    ),
                    navOption = moveInOutOption
                )
            }

            is ReqProofreadDetailEffect.ShowSelectionDialog -> showAlert(build {
                title = LangSet["tr_selected"]
                message = LangSet["select_this_prf"]
                positiveText = LangSet["yes"]
                // The selection is made only on Yes, carrying both ids back in
                // SelectionConfirmClicked; No just closes the dialog.
                positiveClicked = DialogButtonClickListener {
                    setIntent(ReqProofreadDetailIntent.SelectionConfirmClicked(effect.requestId, effect.responseId))
                }
                negativeText = LangSet["no"]
            })

            is ReqProofreadDetailEffect.Share -> {
                requireContext().share(effect.value)
            }
            is ReqProofreadDetailEffect.PlayTts -> {
                ttsPlayer.speak(effect.text, effect.langCode)
            }

            ReqProofreadDetailEffect.NavigateToBack -> navPopBack()
            ReqProofreadDetailEffect.ShowLiteAutoSelectionAlert -> showAutoSelectionAlert()
            is ReqProofreadDetailEffect.ShowReportSelector -> {
                // Items are the BlockType messages in declaration order; the click handler
                // compares the value it receives with each BlockType id, and any other value is
                // ignored.
                SimpleSelectorBottomSheetDialog.newInstance(
                    title = LangSet["flt_glob_issu_ttl"],
                    items = BlockType.values().map { it.message }
                ).apply {
                    setOnItemClicked {
                        when (it) {
                            BlockType.BlockContents.id -> {
                                setIntent(ReqProofreadDetailIntent.BlockContentSelected(effect.contentId))
                            }
                            BlockType.BlockUser.id -> {
                                setIntent(ReqProofreadDetailIntent.BlockUserSelected(effect.participantUserId))
                            }
                            else -> Unit
                        }
                    }
                }
                    .show(childFragmentManager, SimpleSelectorBottomSheetDialog::class.java.simpleName)
            }
            is ReqProofreadDetailEffect.ShowReportDialog -> {
                showAlert(
                    blockUserDialog { setIntent(ReqProofreadDetailIntent.BlockUserConfirmed(effect.value)) }
                )
            }
            ReqProofreadDetailEffect.ReportContentsComplete -> {
                // ContentBlocked is also one of the events the collector in onCreate maps to
                // Refresh.
                eventBus.publishEvent(Event.UserInfo.ContentBlocked)
            }
            ReqProofreadDetailEffect.ReportContentsCompleteAndPopback -> {
                // Publishes before leaving, so listeners hear about the block even though this
                // screen closes.
                eventBus.publishEvent(Event.UserInfo.ContentBlocked)
                navPopBack()
            }
        }
    }

    /**
     * Title and panel share the same flag; the description is written whether visible or not.
     */
    private fun renderWaiting(state: WaitingState) = with(binding) {
        tvTitleWait.isVisible = state.visible
        layoutWait.root.isVisible = state.visible

        layoutWait.tvDescription.text = state.description
    }

    /**
     * The list is submitted only while visible, so a hidden section keeps its last items until
     * shown again.
     */
    private fun renderProofreadResults(state: ProofreadResults) {
        binding.layoutSwitchProofreadSentence.tvProofreadCount.text = state.title
        binding.layoutSwitchProofreadSentence.root.isVisible = state.visible

        binding.rvProofreadResult.isVisible = state.visible

        if (state.visible) {
            proofreadResultAdapter.submitList(state.items)
        }
    }

    private fun renderReRequest(state: ReRequestState) = with(binding) {
        layoutReRequest.root.isVisible = state.visible
        layoutReRequest.layoutPointSelector.isVisible = state.visiblePointSelector

        layoutReRequest.tvPointDescription.text = state.description

        // The adapter is resubmitted only when the number of points changes, then scrolled back to
        // index 0; e.g. going from 0 to 5 points submits the list and centers the first point.
        if (pointSelectionAdapter.itemCount != state.points.size) {
            pointSelectionAdapter.submitList(state.points) {
                layoutReRequest.rvPoint.smoothScrollToPosition(0)
            }
        }
    }

    private fun renderComment(state: CommentState) = with(binding) {
        layoutCommentList.root.isVisible = state.visible
        layoutCommentList.tvCommentTitle.text = state.title
        // The list is replaced only when the comments differ from those shown, so an added, deleted
        // or changed comment updates it while emissions of the same comments leave the adapter alone.
        if (commentAdapter.currentList != state.comments) {
            commentAdapter.submitList(state.comments)
        }
    }

    /**
     * The footer and the input bar are mutually exclusive: exactly one is visible for any
     * visibleInput value.
     */
    private fun renderFooter(state: FooterState) {
        binding.layoutDetailFooter.root.isVisible = !state.visibleInput
        binding.layoutLiteInput.root.isVisible = state.visibleInput
        binding.layoutLiteInput.etInput.setTextIfNewWithSelection(state.userComment)
        // Submit follows commentSendButtonEnabled from the state, not the local text.
        binding.layoutLiteInput.tvSubmit.isEnabled = state.commentSendButtonEnabled
    }

    /**
     * Shown for ShowLiteAutoSelectionAlert; Leave pops the screen directly without a further
     * intent, while Cancel keeps the user here.
     */
    private fun showAutoSelectionAlert() {
        showAlert(build {
            title = LangSet["leave_without_sel"]
            message = LangSet["pf_send_select"]
            negativeText = LangSet["cancel"]
            positiveText = LangSet["leave"]
            positiveClicked = DialogButtonClickListener { navPopBack() }
        })
    }
}
