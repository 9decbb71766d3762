/*
 * Shows the detail screen for one translation request, identified by the navigation argument id,
 * with its content, memo, reports, machine translation results, user translations and comments.
 * View listeners, adapter callbacks, back presses and app-wide event bus events are each turned
 * into a PartTranslationDetailIntent through setIntent. The view model answers with states, which
 * processState draws, and with one-off effects, which processEffect carries out as navigation,
 * dialogs, keyboard changes, sharing, speech or event bus posts. Only a Loaded state fills in the
 * content views. The three list adapters are fragment fields that outlive the view, so they are
 * detached in onDestroyView.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.Const
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.decorator.DividerItemDecoratorWithPadding
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.deeplink.LiteDeepLink
import com.torberex.presentation.common.dialog.SimpleSelectorBottomSheetDialog
import com.torberex.presentation.common.dialog.blockUserDialog
import com.torberex.presentation.common.dialog.deleteCommentDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.bindBackPressCallback
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.maxLength
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.share
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.ext.softInputMode
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.BlockType
import com.torberex.presentation.common.tts.TtsPlayer
import com.torberex.presentation.lite.CommentAdapter
import com.torberex.presentation.lite.MachineTranslateResultAdapter
import com.torberex.presentation.lite.TranslateResultAdapter
import com.torberex.presentation.lite.databinding.FragmentPartTranslationDetailBinding
import com.torberex.presentation.lite.participation.report.ReportArgument
import com.torberex.presentation.lite.render
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlin.properties.Delegates

@AndroidEntryPoint(MVIFragment::class)
class PartTranslationDetailFragment :
    Hilt_PartTranslationDetailFragment<FragmentPartTranslationDetailBinding, PartTranslationDetailIntent, PartTranslationDetailState, PartTranslationDetailEffect>(
        FragmentPartTranslationDetailBinding::inflate
    ) {

    override val viewModel: PartTranslationDetailViewModel by viewModels()
    /**
     * args.id is the only key this screen loads by, and every Refresh intent in the fragment
     * reuses it.
     */
    private val args: PartTranslationDetailFragmentArgs by navArgs()

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var ttsPlayer: TtsPlayer

    /**
     * Set in onCreate from the activity window; the notNull delegate throws IllegalStateException
     * on any read made before that assignment.
     */
    private var originalInputMode by Delegates.notNull<Int>()

    /**
     * Built on first access, which is the adapter assignment in initView. The like action passes
     * the whole result item, while the use action passes only its id.
     */
    private val machineTranslateResultAdapter by lazy {
        MachineTranslateResultAdapter(
            actionRecommendClicked = { resultItem ->
                setIntent(PartTranslationDetailIntent.MachineTranslateLikeClicked(resultItem))
            },
            actionUseTranslateClicked = { resultItem ->
                setIntent(PartTranslationDetailIntent.UseMachineTranslationClicked(resultItem.id))
            }
        )
    }

    /**
     * A profile click opens the profile deep link directly, without going through the view model.
     * Every other action becomes an intent that carries the clicked item.
     */
    private val liteTranslateResultAdapter by lazy {
        TranslateResultAdapter(
            actionUserClick = {
                deepLink(
                    deepLink = DeepLink.Profile(it.user.id)
                )
            },
            actionRecommendClick = {
                setIntent(PartTranslationDetailIntent.UserTranslateRecommendClicked(it))
            },
            actionReportHistory = {
                setIntent(PartTranslationDetailIntent.UserTranslateReportHistoryClicked(it))
            },
            actionReport = {
                setIntent(PartTranslationDetailIntent.UserTranslateReportClicked(it))
            },
            actionListen = {
                setIntent(PartTranslationDetailIntent.UserTranslateSpeechClicked(it))
            },
            actionCopy = {
                setIntent(PartTranslationDetailIntent.UserTranslateCopyClicked(it))
            },
            actionShare = {
                setIntent(PartTranslationDetailIntent.UserTranslateShareClicked(it))
            },
            actionEdit = {
                setIntent(PartTranslationDetailIntent.UserTranslateEditClicked(it))
            }
        )
    }

    /**
     * Delete and report are not sent straight away: each first shows a dialog, and the intent is
     * set only from that dialog's callback.
     */
    private val commentAdapter by lazy {
        CommentAdapter(
            onUserProfileClicked = {
                deepLink(DeepLink.Profile(it.userId))
            },
            onItemLongClicked = {
                showAlert(deleteCommentDialog {
                    setIntent(PartTranslationDetailIntent.DeleteCommentClicked(it))
                })
            },
            onItemReportClicked = {
                showAlert(blockUserDialog {
                    setIntent(PartTranslationDetailIntent.ReportCommentClicked(it))
                })
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read in onCreate, before any view exists, so the mode is captured once per fragment
        // instance rather than once per view.
        originalInputMode = requireActivity().window.softInputMode
        // Starts the first load for args.id; later reloads come from pull-to-refresh and from bus
        // events.
        setInitialIntent(PartTranslationDetailIntent.Refresh(args.id))
        // Back press is not handled here. The view model receives the intent, and the actual pop
        // happens only when it emits NavigateToPopBack.
        bindBackPressCallback {
            setIntent(PartTranslationDetailIntent.BackPressedClicked)
        }
        // lifecycleScope follows the fragment, not its view, so collection runs until the fragment
        // is destroyed. Blocks and submissions reload the same id, Reported is forwarded as
        // ReportComplete, and all other events are ignored.
        lifecycleScope.launch {
            eventBus.collect { event ->
                when (event) {
                    is Event.UserInfo.ContentBlocked,
                    is Event.UserInfo.UserBlocked,
                    Event.Lite.Submitted -> setIntent(PartTranslationDetailIntent.Refresh(args.id))

                    is Event.Lite.Reported -> setIntent(PartTranslationDetailIntent.ReportComplete)
                    else -> {}
                }
            }
        }
    }

    override fun initView() {
        with(binding) {
            toolbar.apply {
                title = LangSet.get("myactiv_detail_ttl")
                setNavigationOnClickListener {
                    setIntent(PartTranslationDetailIntent.BackPressedClicked)
                }
            }

            // The spinner this starts is switched off by processState through state.isLoading().
            refresh.setOnRefreshListener {
                setIntent(PartTranslationDetailIntent.Refresh(args.id))
            }

            layoutTranslateHeader.run {
                layoutContentReport.run {
                    tvReportHistory.text = LangSet.get("view_report")
                    tvReportHistory.setOnClickListener {
                        setIntent(PartTranslationDetailIntent.ReportHistoryClicked)
                    }
                    tvReportCount.setOnClickListener {
                        setIntent(PartTranslationDetailIntent.ReportButtonClicked)
                    }
                }

                layoutMachineTranslate.run {
                    layoutHeader.setOnClickListener {
                        setIntent(PartTranslationDetailIntent.MachineTranslateHeaderClicked)
                    }
                    tvHeaderTitle.text = LangSet.get("ai_how")

                    rvTranslate.run {
                        adapter = machineTranslateResultAdapter
                        addItemDecoration(DividerItemDecoratorWithPadding())
                    }

                    tvClose.run {
                        text = LangSet.get("close")
                        setOnClickListener {
                            setIntent(PartTranslationDetailIntent.CloseMachineTranslateClicked)
                        }
                    }
                }

                // onTextChanged fires on every change to the field, programmatic ones included; a
                // null text sends nothing.
                layoutContentTranslate.etTranscription.addTextChangedListener(
                    onTextChanged = { text, _, _, _ ->
                        text?.let {
                            setIntent(PartTranslationDetailIntent.AudioTranscriptionTextChanged(it.toString()))
                        }
                    }
                )

                layoutContentTranslate.etTranscription.setOnFocusChangeListener { _, hasFocus ->
                    // The footer is hidden while the transcription is edited and the comment input is not focused
                    layoutFooterContent.isGone = hasFocus && layoutLiteInput.etInput.hasFocus().not()
                    // The view model gets the focus flag so its state can change layout
                    // visibility; the footer change above is applied locally and at once.
                    setIntent(PartTranslationDetailIntent.OnChangeContentTranslateLayoutVisibility(hasFocus))
                }

                tvBlind.setOnClickListener {
                    setIntent(PartTranslationDetailIntent.CloseBlindClicked)
                }
            }

            // The decoration adds a bottom spacing of space_16 to the user translation items.
            layoutTranslateList.rvTranslate.run {
                adapter = liteTranslateResultAdapter
                addItemDecoration(
                    DefaultItemDecoration(
                        paddingBottomRes = com.torberex.design.system.R.dimen.space_16
                    )
                )
            }

            layoutCommentList.run {
                tvCommentTitle.text = LangSet.get("comments")
                rvComment.adapter = commentAdapter
                rvComment.addItemDecoration(DividerItemDecoratorWithPadding())
            }

            layoutDetailFooter.run {
                tvComment.text = LangSet.get("write_comment")
                tvTranslate.text = LangSet.get("translate")

                layoutComment.setOnClickListener {
                    setIntent(PartTranslationDetailIntent.CommentLayoutClicked)
                }

                layoutTranslate.setOnClickListener {
                    setIntent(PartTranslationDetailIntent.TranslateLayoutClicked)
                }
            }

            layoutLiteInput.run {
                etInput.run {
                    hint = LangSet.get("input_comment")
                    // The comment text is sent on every edit, and processState writes
                    // state.inputComment back into this field through setTextIfNewWithSelection.
                    addTextChangedListener(afterTextChanged = {
                        it?.let {
                            setIntent(PartTranslationDetailIntent.CommentTextChanged(it.toString()))
                        }
                    })
                    // Limits the comment input to Const.MAX_COMMENT_LENGTH characters.
                    maxLength(Const.MAX_COMMENT_LENGTH)
                    // Losing focus hides the keyboard. Gaining focus does nothing here; the
                    // keyboard is shown by the FocusCommentInputLayout effect.
                    setOnFocusChangeListener { _, focused ->
                        if (!focused) {
                            etInput.hideKeyboard()
                        }
                    }
                }
                tvSubmit.run {
                    text = LangSet.get("ok")
                    setOnClickListener {
                        setIntent(PartTranslationDetailIntent.CommentSubmitClicked)
                    }
                }
            }
        }
    }

    /**
     * The adapters are lazy fragment fields that live longer than the view. Clearing them before
     * super.onDestroyView stops the RecyclerViews holding the adapters; the same instances are
     * attached again in the next initView.
     */
    override fun onDestroyView() {
        with(binding) {
            layoutTranslateHeader.run {
                layoutMachineTranslate.rvTranslate.adapter = null
            }
            layoutTranslateList.rvTranslate.adapter = null
            layoutCommentList.rvComment.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * Scroll view visibility, refresh spinner and footer card are updated for every state type.
     * All other views change only when the state is Loaded, so they keep their last drawn values
     * while loading.
     */
    override fun processState(state: PartTranslationDetailState) {
        binding.run {
            layoutTranslateHeader.run {
                scrollview.isVisible = state.isLoadedState
                // isLoadedState is a property, but isLoading() is a call, and the spinner follows
                // only the latter.
                refresh.isRefreshing = state.isLoading()

                cvFooter.isVisible = state.visibleFooterLayout

                if (state is PartTranslationDetailState.Loaded) {
                    tvBlind.run {
                        text = state.blindMessage
                        isVisible = state.isBlind
                    }

                    layoutHeader.render(state.headerState)

                    layoutContentTranslate.run {
                        // The trailing lambda receives the tapped image argument and opens the
                        // image viewer with noneOption.
                        render(state.contentState) {
                            navigate(
                                PartTranslationDetailFragmentDirections.actionPartTrDetailToImageViewer(
                                    it
                                ),
                                navOption = noneOption
                            )
                        }
                        // These listeners are set again on every Loaded state. Each one sends its
                        // intent to the view model and also shows or hides the keyboard locally,
                        // without waiting for an effect.
                        tvEditAudioTranscription.setOnClickListener {
                            setIntent(PartTranslationDetailIntent.AudioTranscriptionEditClicked)
                            etTranscription.showKeyboard()
                        }
                        btnSubmitAudioTranscription.setOnClickListener {
                            setIntent(PartTranslationDetailIntent.AudioTranscriptionSubmitClicked)
                            etTranscription.hideKeyboard()
                        }
                    }

                    layoutContentMemo.run {
                        this.layoutMemo.isVisible = state.visibleMemo
                        tvMemo.text = state.memo
                    }

                    layoutContentReport.run {
                        tvReportCount.text = state.textReportCount
                        tvReportHistory.isVisible = state.visibleReportHistory
                    }

                    layoutMachineTranslate.run {
                        // The machine translation block can be visible but collapsed: the list and
                        // the close button follow isMtpeExpanded, while only the header stays
                        // shown.
                        root.isVisible = state.visibleMachineTranslate

                        ivHeader.setImageResource(state.machineTranslateTitleRes)
                        rvTranslate.isVisible = state.isMtpeExpanded
                        tvClose.isVisible = state.isMtpeExpanded
                    }

                    layoutCommentList.run {
                        root.isVisible = state.visibleUserCommentList
                        tvCommentTitle.text = state.commentTitleText
                    }

                    layoutDetailFooter.run {
                        groupComment.isVisible = state.visibleCommentButton
                        groupParticipate.isVisible = state.visibleTranslateButton
                    }

                    layoutLiteInput.run {
                        root.isVisible = state.visibleCommentInputLayout
                        etInput.setTextIfNewWithSelection(state.inputComment)
                        tvSubmit.isEnabled = state.enableCommentSubmitButton
                    }

                    // The machine translation list is resubmitted on every Loaded state, even when
                    // only another part of the state changed.
                    machineTranslateResultAdapter.submitList(state.machineTranslateList)

                    layoutTranslateList.run {
                        root.isGone = !state.visibleUserTranslateResult
                        // The label joins the localized "translation" string with the list size,
                        // so three user translations show as that word followed by " (3)".
                        tvLabelCount.text = "${LangSet.get("translation")} (${state.userTranslateList.size})"

                        liteTranslateResultAdapter.submitList(
                            state.userTranslateList
                        )
                    }

                    commentAdapter.submitList(
                        state.commentList
                    )
                }
            }
        }
    }

    /**
     * Each effect is handled once, as it arrives; the when covers every case with no else branch.
     */
    override fun processEffect(effect: PartTranslationDetailEffect) {
        with(effect) {
            when (this) {
                PartTranslationDetailEffect.NavigateToPopBack -> navPopBack()
                is PartTranslationDetailEffect.ShowReportHistoryAlertEffect -> {
                    val spec = Builder().run {
                        title = LangSet.get("view_report")
                        // joinToString adds the prefix even to an empty list. Entries "a" and "b"
                        // become "• a\n• b", while an empty messageList gives just "• ".
                        message = (
                            messageList.joinToString(
                                prefix = "• ",
                                separator = "\n• "
                            )
                        )
                        positiveText = LangSet.get("confirm")

                        build()
                    }

                    showAlert(spec)
                }

                is PartTranslationDetailEffect.NavigateToReportSelect -> {
                    // Reporting the request itself sends only its id, with a move-in/out
                    // transition.
                    navigate(
                        PartTranslationDetailFragmentDirections.actionPartTrDetailToReportSelect(
                            ReportArgument.TranslateRequest(
                                id = id
                            )
                        ),
                        navOption = moveInOutOption
                    )
                }

                is PartTranslationDetailEffect.NavigateToTranslateReportSelect -> {
                    // Reporting a user translation sends both the item id and resId to the same
                    // report-select destination.
                    navigate(
                        PartTranslationDetailFragmentDirections.actionPartTrDetailToReportSelect(
                            ReportArgument.UserTranslateParticipate(
                                id = id,
                                resId = resId
                            )
                        ),
                        navOption = moveInOutOption
                    )
                }

                PartTranslationDetailEffect.FocusCommentInputLayout -> {
                    binding.run {
                        // Shows the keyboard on the comment field; the input layout's visibility
                        // comes from state.visibleCommentInputLayout.
                        layoutLiteInput.etInput.showKeyboard()
                    }
                }

                PartTranslationDetailEffect.HideKeyboard -> {
                    hideKeyboard()
                }

                is PartTranslationDetailEffect.NavigateToTranslateInput -> {
                    // Leaves through a deep link to translation submission, passing the request id
                    // along with mtId, the machine translation chosen as a starting point.
                    deepLink(
                        deepLink = LiteDeepLink.TranslationSubmission(
                            id = id,
                            mtId = mtId
                        )
                    )
                }

                is PartTranslationDetailEffect.ShareTranslation -> {
                    // Content and url are shared as one text, joined by a single space.
                    requireContext().share("$content $url")
                }

                is PartTranslationDetailEffect.PlayTts -> {
                    ttsPlayer.speak(
                        text = text,
                        languageCode = code
                    )
                }

                is PartTranslationDetailEffect.ShowReportSelector -> {
                    // The selector lists reportTypeList and gives back the id of the item picked.
                    val dialog =
                        SimpleSelectorBottomSheetDialog.newInstance(
                            title = LangSet.get("flt_glob_issu_ttl"),
                            items = reportTypeList
                        )
                    // Only the BlockContents and BlockUser ids lead to an intent; any other id
                    // closes the choice without an action. Item and user ids come from the effect,
                    // not from the dialog.
                    dialog.setOnItemClicked { id ->
                        when (id) {
                            BlockType.BlockContents.id -> {
                                setIntent(PartTranslationDetailIntent.SelectBlockContents(targetItemId))
                            }

                            BlockType.BlockUser.id -> {
                                setIntent(PartTranslationDetailIntent.SelectBlockUser(targetUserId))
                            }

                            else -> {}
                        }
                    }
                    // The dialog is shown on childFragmentManager, so it belongs to this fragment,
                    // under the dialog class's simple name as its tag.
                    dialog.show(childFragmentManager, SimpleSelectorBottomSheetDialog::class.java.simpleName)
                }

                is PartTranslationDetailEffect.ShowReportDialog -> {
                    // BlockUserConfirmed is sent only from the dialog's callback, with the user id
                    // carried by the effect.
                    showAlert(
                        blockUserDialog {
                            setIntent(PartTranslationDetailIntent.BlockUserConfirmed(targetUserId))
                        }
                    )
                }

                PartTranslationDetailEffect.ReportContentsComplete -> {
                    // Tells other screens on the bus that content was blocked. The collector in
                    // onCreate also maps ContentBlocked to a Refresh of args.id.
                    eventBus.publishEvent(Event.UserInfo.ContentBlocked)
                }

                // The event is published before popping, so collectors still see it after this
                // screen closes.
                PartTranslationDetailEffect.ReportContentsCompleteAndPopback -> {
                    eventBus.publishEvent(Event.UserInfo.ContentBlocked)
                    navPopBack()
                }
            }
        }
    }
}
