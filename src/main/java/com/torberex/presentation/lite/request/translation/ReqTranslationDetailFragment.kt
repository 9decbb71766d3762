/*
 * Shows the detail screen of one translation request as an MVI view. UI events become
 * ReqTranslationDetailIntent values passed to setIntent. The view model answers with
 * ReqTranslationDetailState, which processState draws, and with one-off ReqTranslationDetailEffect
 * values, which processEffect carries out. The request id comes from the navigation arguments and
 * is sent as a Refresh intent both at creation and on pull-to-refresh. initView wires listeners
 * and fixed texts once per view, processState fills the data-driven parts, and the four lazily
 * built list adapters are shared by both. Outcomes of block, report and status actions are
 * published to the injected EventBus, and events from that bus are collected for the fragment's
 * whole lifecycle.
 */
package com.torberex.presentation.lite.request.translation

import com.torberex.core.mvi.MVIFragment
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.DialogButtonClickListener
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.Const
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.dialog.blockUserDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.maxLength
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.dimensionPixelSize
import com.torberex.presentation.common.ext.isLayoutRtl
import com.torberex.presentation.common.ext.isPositive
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
import com.torberex.presentation.common.util.Clipboard
import com.torberex.presentation.lite.CommentAdapter
import com.torberex.presentation.lite.MachineTranslateResultAdapter
import com.torberex.presentation.lite.TranslateResultAdapter
import com.torberex.presentation.lite.render
import com.torberex.presentation.lite.databinding.FragmentReqTranslationDetailBinding
import com.torberex.presentation.lite.participation.report.ReportArgument
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt generates Hilt_ReqTranslationDetailFragment with MVIFragment as its base, and this class
 * extends it. The four type arguments bind the view binding, intent, state and effect types used
 * by setIntent, processState and processEffect.
 */
@AndroidEntryPoint(MVIFragment::class)
class ReqTranslationDetailFragment : Hilt_ReqTranslationDetailFragment<FragmentReqTranslationDetailBinding, ReqTranslationDetailIntent, ReqTranslationDetailState, ReqTranslationDetailEffect>(FragmentReqTranslationDetailBinding::inflate) {

    /**
     * Filled by Hilt field injection. Like the other injected fields, it is lateinit and must not
     * be read before injection has happened.
     */
    @Inject
    lateinit var clipboard: Clipboard

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Used only for SpeechEffect, which passes the text and its language code straight to speak.
     */
    @Inject
    lateinit var ttsPlayer: TtsPlayer

    /**
     * viewModels() scopes the view model to this fragment, so its state outlives view recreation
     * between onDestroyView and the next initView.
     */
    override val viewModel: ReqTranslationDetailViewModel by viewModels()

    /**
     * Supplies args.id, the request id carried by every Refresh intent.
     */
    val args by navArgs<ReqTranslationDetailFragmentArgs>()
    /**
     * Created on first access in initView. Every click handler is constructed with this fragment.
     */
    private val machineTranslateResultAdapter by lazy {
        MachineTranslateResultAdapter(
            actionRecommendClicked = MachineResultLikeHandler(this),
            actionCopyTranslationClicked = MachineResultCopyHandler(this)
        )
    }
    private val liteTranslateResultAdapter by lazy {
        TranslateResultAdapter(
            actionUserClick = LiteResultProfileHandler(this),
            actionRecommendClick = LiteResultRecommendHandler(this),
            actionReportHistory = LiteResultReportHistoryHandler(this),
            actionReport = LiteResultReportHandler(this),
            actionListen = LiteResultSpeechHandler(this),
            actionCopy = LiteResultCopyHandler(this),
            actionShare = LiteResultShareHandler(this),
            actionSelectTranslation = LiteResultSelectionHandler(this)
        )
    }
    /**
     * Backs the horizontal point picker in the resend section. Its items come only from
     * state.resendPointList.
     */
    private val pointSelectAdapter by lazy {
        PointSelectAdapter(PointSelectHandler(this))
    }
    private val commentAdapter by lazy {
        CommentAdapter(
            onUserProfileClicked = CommentProfileHandler(this),
            onItemLongClicked = CommentDeleteHandler(this),
            onItemReportClicked = CommentBlockHandler(this)
        )
    }
    /**
     * Width of the whole display in pixels, read once. Used only to center the point picker's
     * first and last items.
     */
    private val screenWidth by lazy {
        val metrics = Resources.getSystem().displayMetrics
        metrics.widthPixels
    }
    /**
     * Size of one point circle in pixels, resolved from the design dimension resource.
     */
    private val dimenPointCircleSize by dimensionPixelSize(com.torberex.design.resource.R.dimen.point_circle_size)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Queues the first Refresh for the requested id when the fragment is created, not each
        // time its view is created.
        setInitialIntent(ReqTranslationDetailIntent.Refresh(args.id))

        // Back presses go to the view model as an intent instead of popping directly.
        // processEffect then handles either NavigatePopBack or NavigateToPopBackConfirm.
        bindBackPressCallback {
            setIntent(ReqTranslationDetailIntent.BackPressedClicked)
        }

        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, not the view's, so collection lasts until the
            // fragment itself is destroyed. EventCollector receives this fragment.
            eventBus.collect(EventCollector(this@ReqTranslationDetailFragment))
        }
    }

    /**
     * Runs once per created view and only sets listeners, adapters and localized texts. Everything
     * that depends on data is left to processState.
     */
    override fun initView() = with(binding) {
        toolbar.apply {
            title = LangSet.get("myreq_detail_ttl")
            setNavigationOnClickListener {
                // The toolbar's up arrow sends the same intent as a system back press, so both
                // paths share one exit decision.
                setIntent(ReqTranslationDetailIntent.BackPressedClicked)
            }
        }

        refresh.setOnRefreshListener {
            // Pull-to-refresh reloads the same id. The spinner stops only when a later state sets
            // isLoading to false.
            setIntent(ReqTranslationDetailIntent.Refresh(args.id))
        }

        layoutTranslateHeader.layoutContentReport.tvReportHistory.apply {
            text = LangSet.get("view_report")
            setOnClickListener {
                setIntent(ReqTranslationDetailIntent.ReportHistoryClicked)
            }
        }
        layoutTranslateHeader.layoutContentReport.tvReportCount.apply {
            setTextColorRes(com.torberex.design.system.R.color.system_gray4)
            if (this@ReqTranslationDetailFragment.isLayoutRtl()) {
                setDrawable(
                    drawableStart = com.torberex.design.resource.R.drawable.ic_siren_new_system_gray4_12dp
                )
            } else {
                setDrawable(
                    drawableStart = com.torberex.design.resource.R.drawable.ic_siren_new_system_gray4_12dp
                )
            }
        }
        layoutTranslateHeader.layoutMachineTranslate.apply {
            // Header clicks and the close button are separate intents. Whether the list is
            // expanded is read back from state.hasExpandMachineTranslate.
            layoutHeader.setOnClickListener {
                setIntent(ReqTranslationDetailIntent.MachineTranslateHeaderClicked)
            }
            tvHeaderTitle.text = LangSet.get("ai_how")
            rvTranslate.apply {
                adapter = machineTranslateResultAdapter
                addItemDecoration(DividerItemDecoratorWithPadding())
            }
            tvClose.text = LangSet.get("close")
            tvClose.setOnClickListener {
                setIntent(ReqTranslationDetailIntent.CloseMachineTranslateClicked)
            }
        }

        layoutTranslateHeader.tvBlind.setOnClickListener {
            setIntent(ReqTranslationDetailIntent.CloseBlindClicked)
        }

        layoutLevelGuide.apply {
            tvGuideTitle.text = LangSet.get("translated")
            tvLevelGuide.apply {
                text = LangSet.get("level_guide")
                setOnClickListener {
                    // Opens the level guide dialog directly by navigation, without going through
                    // the view model.
                    navigate(ReqTranslationDetailFragmentDirections.actionReqTrDetailToLevelVerifyGuideDialog())
                }
            }
        }

        layoutWaitTranslation.apply {
            tvTitle.text = LangSet.get("cwd_wait_tr")
            tvDescription.text = LangSet.get("cwd_re_req")
        }

        rvTranslateResult.apply {
            adapter = liteTranslateResultAdapter
            addItemDecoration(
                DefaultItemDecoration(
                    paddingBottomRes = com.torberex.design.system.R.dimen.space_16
                )
            )
        }

        layoutResendTranslation.apply {
            with(rvPoint) {
                // Side padding lets the first and last point circles reach the center of the screen
                val horizontalPadding = (screenWidth - dimenPointCircleSize) / 2
                // For example, with a 1080 px display and a 120 px circle, the padding is (1080 −
                // 120) / 2 = 480 px on each side.
                setPadding(horizontalPadding, 0, horizontalPadding, 0)
                adapter = pointSelectAdapter
                // The picker layout manager reports the selected item, and that value is forwarded
                // as a SelectedPoint intent.
                layoutManager = PointPickerLayoutManager(requireContext(), reRequestPointViewDecorator)
                    .also { manager ->
                        manager.setItemSelectedListener {
                            setIntent(ReqTranslationDetailIntent.SelectedPoint(it))
                        }
                    }
            }
            tvTitle.text = LangSet.get("request_again")
            btnResend.apply {
                text = LangSet.get("request_again")
                setOnClickListener {
                    setIntent(ReqTranslationDetailIntent.ResendRequestClicked)
                }
            }
        }

        layoutCommentList.apply {
            tvCommentTitle.text = LangSet.get("comments")
            rvComment.apply {
                adapter = commentAdapter
                addItemDecoration(DividerItemDecoratorWithPadding())
            }
        }

        layoutDetailFooter.apply {
            tvComment.text = LangSet.get("write_comment")
            tvTranslate.text = LangSet.get("translate")
            layoutComment.setOnClickListener {
                setIntent(ReqTranslationDetailIntent.CommentLayoutClicked)
            }
        }

        layoutLiteInput.apply {
            etInput.apply {
                hint = LangSet.get("input_comment")
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        // A null Editable makes the function return without sending any intent.
                        // Any non-null text, including an empty one, is sent.
                        setIntent(ReqTranslationDetailIntent.CommentTextChanged(s?.toString() ?: return))
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })
                // Caps input at Const.MAX_COMMENT_LENGTH characters.
                maxLength(Const.MAX_COMMENT_LENGTH)
                setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        // The keyboard is hidden whenever the input loses focus. Showing it is
                        // done only by FocusCommentInputLayoutEffect.
                        etInput.hideKeyboard()
                    }
                }
            }

            tvSubmit.apply {
                text = LangSet.get("ok")
                setOnClickListener {
                    setIntent(ReqTranslationDetailIntent.CommendSubmitClicked)
                }
            }
        }

        // The participate group is hidden here and processState never shows it again, so it stays
        // hidden on this screen.
        layoutDetailFooter.groupParticipate.isVisible = false
    }

    override fun onDestroyView() {
        with(binding) {
            // The adapters are fragment fields that outlive the view. Detaching them from the
            // RecyclerViews before super.onDestroyView lets the destroyed views be released, and
            // the same adapter instances are attached again in the next initView.
            layoutTranslateHeader.layoutMachineTranslate.rvTranslate.adapter = null
            rvTranslateResult.adapter = null
            layoutResendTranslation.rvPoint.adapter = null
            layoutCommentList.rvComment.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * Called for each emitted state.
     */
    override fun processState(state: ReqTranslationDetailState) {
        binding.apply {
            val layoutTranslateHeader = layoutTranslateHeader

            // These three properties are set for every state type. All other views change only for
            // Loaded, so other states leave them showing the last Loaded values.
            scrollview.isVisible = state.isLoadedState
            refresh.isRefreshing = state.isLoading
            cvFooter.isVisible = state.visibleFooterLayout

            if (state is ReqTranslationDetailState.Loaded) {
                layoutTranslateHeader.tvBlind.apply {
                    text = state.blindMessage
                    isVisible = state.isBlind
                }

                layoutTranslateHeader.layoutHeader.render(state.headerState)
                // Tapping an image in the content opens the image viewer for that URL with
                // noneOption navigation options.
                layoutTranslateHeader.layoutContentTranslate.render(state.contentState) { imageUrl ->
                    navigate(
                        ReqTranslationDetailFragmentDirections.actionReqTrDetailToImageViewer(imageUrl),
                        noneOption
                    )
                }

                layoutTranslateHeader.layoutContentMemo.apply {
                    layoutMemo.isVisible = state.visibleMemo
                    tvMemo.text = state.memo
                }

                layoutTranslateHeader.layoutContentReport.apply {
                    tvReportCount.apply {
                        text = state.textReportCount
                        // A report count that is not positive, such as 0, hides both the count and
                        // the history link.
                        isVisible = state.reportCount.isPositive()
                    }
                    tvReportHistory.isVisible = state.reportCount.isPositive()
                }


                layoutTranslateHeader.layoutMachineTranslate.apply {
                    root.isVisible = state.visibleMachineTranslate
                    ivHeader.setImageResource(state.machineTranslateTitleRes)
                    // The machine translation list and its close button show and hide together,
                    // driven by one flag.
                    rvTranslate.isVisible = state.hasExpandMachineTranslate
                    tvClose.isVisible = state.hasExpandMachineTranslate
                }

                layoutLevelGuide.tvGuideTitle.text = state.translateGuideTitle
                layoutWaitTranslation.root.isVisible = state.visibleWaitTranslationLayout
                layoutWaitTranslation.tvDescription.text = state.resendCountText

                machineTranslateResultAdapter.submitList(state.machineTranslateList)
                rvTranslateResult.isVisible = state.visibleUserTranslateResult

                layoutResendTranslation.apply {
                    root.isVisible = state.visibleResendLayout
                    layoutPointSelector.isVisible = state.visibleResendPointSelector
                    tvPointDescription.text = state.resendDescriptionText
                    // The list is submitted only when it is non-empty and its size differs from
                    // the adapter's item count. This keeps the scroll back to position 0 from
                    // running on every state emission. A same-size list with changed items is not
                    // resubmitted.
                    if (state.resendPointList.isNotEmpty() && pointSelectAdapter.itemCount != state.resendPointList.size) {
                        pointSelectAdapter.submitList(state.resendPointList) {
                            rvPoint.smoothScrollToPosition(0)
                        }
                    }
                }

                layoutCommentList.apply {
                    root.isVisible = state.visibleUserCommentList
                    tvCommentTitle.text = state.commentTitleText
                }

                layoutDetailFooter.groupComment.isVisible = state.visibleCommentButton

                layoutLiteInput.apply {
                    root.isVisible = state.visibleCommentInputLayout
                    // The input both sends CommentTextChanged and receives state.inputComment, so
                    // typed text goes view, then intent, then state, then back to the view.
                    etInput.setTextIfNewWithSelection(state.inputComment)
                    tvSubmit.isEnabled = state.enableCommentSubmitButton
                }

                // Both lists are submitted on every Loaded state. The adapters receive the full
                // lists each time.
                liteTranslateResultAdapter.submitList(state.userTranslateList)
                commentAdapter.submitList(state.commentList)
            }
        }
    }

    /**
     * Each effect is handled once as it arrives. Navigation effects use navPopBack or navigate
     * with the directions shown.
     */
    override fun processEffect(effect: ReqTranslationDetailEffect) {
        when (effect) {
            ReqTranslationDetailEffect.NavigatePopBack -> navPopBack()
            ReqTranslationDetailEffect.NavigateToPopBackConfirm -> {
                // Asks before leaving. Only the positive button pops back, and the negative button
                // just dismisses the alert.
                showAlert(
                    build {
                        title = LangSet.get("leave_without_sel")
                        message = LangSet.get("tr_send_select")
                        negativeText = LangSet.get("cancel")
                        positiveText = LangSet.get("leave")
                        positiveClicked = DialogButtonClickListener {
                            navPopBack()
                        }
                    }
                )
            }
            is ReqTranslationDetailEffect.ShowReportHistoryAlertEffect -> {
                showAlert(
                    build {
                        title = LangSet.get("view_report")
                        // Puts a bullet before every entry. For example, ["spam", "abuse"] becomes
                        // "• spam\n• abuse".
                        message = effect.messageList.joinToString("\n• ", "• ")
                        positiveText = LangSet.get("confirm")
                    }
                )
            }
            is ReqTranslationDetailEffect.NavigateUserTranslateReportSelectEffect -> navigate(ReqTranslationDetailFragmentDirections.actionReqTrDetailToReportSelect(
                ReportArgument.UserTranslateParticipate(id = effect.id, resId = effect.resId)
            ), moveInOutOption)
            ReqTranslationDetailEffect.FocusCommentInputLayoutEffect -> {
                // Shows the keyboard on the comment field. Hiding it is handled by
                // HideKeyboardEffect and the field's focus listener.
                binding.layoutLiteInput.etInput.showKeyboard()
            }
            ReqTranslationDetailEffect.HideKeyboardEffect -> {
                hideKeyboard()
            }
            is ReqTranslationDetailEffect.ShareEffect -> {
                // Shares the content and the URL as one text, joined by a single space.
                requireContext().share("${effect.content} ${effect.url}")
            }
            is ReqTranslationDetailEffect.SpeechEffect -> {
                ttsPlayer.speak(effect.text, effect.code)
            }
            is ReqTranslationDetailEffect.ShowTranslationSelectionDialog -> {
                showAlert(
                    build {
                        title = LangSet.get("tr_selected")
                        // The message text depends on whether the translator's language level is
                        // verified. Only the positive button sends SelectTranslation with both
                        // ids.
                        message = if (effect.isVerifyLanguageLevel) {
                            LangSet.get("select_this_tr")
                        } else {
                            LangSet.get("select_unverified_tr")
                        }
                        positiveText = LangSet.get("yes")
                        positiveClicked = DialogButtonClickListener {
                            setIntent(ReqTranslationDetailIntent.SelectTranslation(effect.id, effect.translateId))
                        }
                        negativeText = LangSet.get("no")
                    }
                )
            }
            is ReqTranslationDetailEffect.ShowReportSelector -> {
                // Shows the report types in a bottom sheet tagged with the dialog's class name.
                // Clicks are matched against the BlockType ids, and any other id is ignored.
                SimpleSelectorBottomSheetDialog.newInstance(LangSet.get("flt_glob_issu_ttl"), effect.reportTypeList).apply {
                    setOnItemClicked {
                        when (it) {
                            BlockType.BlockContents.id -> {
                                // The receiver is qualified so that the intent goes to the
                                // fragment, not to the dialog that is the apply receiver.
                                this@ReqTranslationDetailFragment.setIntent(ReqTranslationDetailIntent.SelectBlockContents(effect.itemId))
                            }
                            BlockType.BlockUser.id -> {
                                this@ReqTranslationDetailFragment.setIntent(ReqTranslationDetailIntent.SelectBlockUser(effect.userId))
                            }
                        }
                    }
                }.show(childFragmentManager, SimpleSelectorBottomSheetDialog::class.java.simpleName)
            }
            is ReqTranslationDetailEffect.ShowReportDialog -> {
                // Sends BlockUserConfirmed for the target user only when the block dialog's
                // confirm action runs.
                showAlert(
                    blockUserDialog {
                        setIntent(ReqTranslationDetailIntent.BlockUserConfirmed(effect.targetUserId))
                    }
                )
            }
            ReqTranslationDetailEffect.ReportContentsComplete -> {
                // Tells other screens on the event bus that content was blocked, while this screen
                // stays open.
                eventBus.publishEvent(Event.UserInfo.ContentBlocked)
            }
            ReqTranslationDetailEffect.ReportContentsCompleteAndPopBack -> {
                // The event is published before popping back, so it goes out while this fragment
                // is still active.
                eventBus.publishEvent(Event.UserInfo.ContentBlocked)
                navPopBack()
            }
            is ReqTranslationDetailEffect.PublishRequestStatusChangedEvent -> {
                // Broadcasts that the request's status changed. This fragment takes no other
                // action for this effect.
                eventBus.publishEvent(Event.Lite.RequestStatusChanged)
            }
        }
    }
}
