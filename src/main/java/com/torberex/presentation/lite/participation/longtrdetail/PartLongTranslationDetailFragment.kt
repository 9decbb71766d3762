/*
 * Shows the detail screen of one long translation request, together with its machine translations,
 * user translations and comments. The screen runs one way: every click, text change and bus event
 * becomes an intent sent to the view model. Each resulting state is drawn by processState, and
 * one-off effects such as navigation, dialogs, sharing and speech are handled by processEffect.
 * onCreate sends the first Refresh intent using both navigation ids and starts listening to the
 * event bus. initView attaches three lazily built adapters that processState later fills, and
 * onDestroyView detaches them again.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.design.system.Builder
import com.torberex.design.system.R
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
import com.torberex.presentation.lite.MachineTranslateResultAdapter
import com.torberex.presentation.lite.TranslateResultAdapter
import com.torberex.presentation.lite.databinding.FragmentPartLongTranslationDetailBinding
import com.torberex.presentation.lite.participation.report.ReportArgument
import com.torberex.presentation.lite.render
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The Hilt-generated base class sits between this fragment and MVIFragment, which fixes the
 * binding, intent, state and effect types. It inflates the view through the binding's inflate
 * reference.
 */
@AndroidEntryPoint(MVIFragment::class)
class PartLongTranslationDetailFragment : Hilt_PartLongTranslationDetailFragment<FragmentPartLongTranslationDetailBinding, PartLongTranslationDetailIntent, PartLongTranslationDetailState, PartLongTranslationDetailEffect>(
    FragmentPartLongTranslationDetailBinding::inflate
) {

    /**
     * This bus is shared with other screens. It is collected in onCreate, and processEffect
     * publishes ContentBlocked to it after content is blocked.
     */
    @Inject
    lateinit var eventBus: EventBus

    /**
     * Only SpeechEffect uses this player, passing the text and a code from the effect.
     */
    @Inject
    lateinit var ttsPlayer: TtsPlayer

    /**
     * viewModels() scopes the view model to this fragment, so state survives view recreation and
     * configuration changes.
     */
    override val viewModel: PartLongTranslationDetailViewModel by viewModels()

    /**
     * longTrId and id from the navigation arguments are put together into every Refresh intent
     * this fragment sends.
     */
    private val args by navArgs<PartLongTranslationDetailFragmentArgs>()

    private val machineTranslateResultAdapter by lazy {
        // Both callbacks only forward to the view model. A like passes the whole item, while using
        // a machine translation passes only the item's id.
        MachineTranslateResultAdapter(
            actionRecommendClicked = {
                setIntent(
                    PartLongTranslationDetailIntent.MachineTranslateLikeClicked(
                        it
                    )
                )
            },
            actionUseTranslateClicked = {
                setIntent(
                    PartLongTranslationDetailIntent.UseMachineTranslationClicked(
                        it.id
                    )
                )
            }
        )
    }

    private val liteTranslateResultAdapter: TranslateResultAdapter by lazy {
        // Every callback except the user click wraps the clicked item in an intent. The user click
        // opens the profile by deep link directly and never reaches the view model.
        TranslateResultAdapter(
            actionUserClick = { item ->
                deepLink(DeepLink.Profile(item.user.id))
            },
            actionRecommendClick = { item ->
                setIntent(
                    PartLongTranslationDetailIntent.UserTranslateRecommendClicked(
                        item
                    )
                )
            },
            actionReportHistory = { item ->
                setIntent(
                    PartLongTranslationDetailIntent.UserTranslateReportHistoryClicked(
                        item
                    )
                )
            },
            actionReport = { item ->
                setIntent(
                    PartLongTranslationDetailIntent.UserTranslateReportClicked(
                        item
                    )
                )
            },
            actionListen = { item ->
                setIntent(
                    PartLongTranslationDetailIntent.UserTranslateSpeechClicked(
                        item
                    )
                )
            }, actionCopy = { item ->
                setIntent(
                    PartLongTranslationDetailIntent.UserTranslateCopyClicked(
                        item
                    )
                )
            },
            actionShare = { item ->
                setIntent(
                    PartLongTranslationDetailIntent.UserTranslateShareClicked(
                        item
                    )
                )
            }
        )
    }

    private val commentAdapter by lazy {
        // The long-click and report callbacks send their intents only from inside the lambda given
        // to the dialog builder. A comment is therefore deleted or reported only when that dialog
        // invokes the lambda, not on the click itself.
        CommentAdapter(
            onUserProfileClicked = {
                deepLink(
                    DeepLink.Profile(it.userId)
                )
            },
            onItemLongClicked = {
                showAlert(
                    deleteCommentDialog { setIntent(PartLongTranslationDetailIntent.DeleteCommentClicked(it)) }
                )
            }, onItemReportClicked = {
            showAlert(
                blockUserDialog { setIntent(PartLongTranslationDetailIntent.ReportCommentClicked(it)) }
            )
        }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setInitialIntent(PartLongTranslationDetailIntent.Refresh(args.longTrId, args.id))
        // lifecycleScope belongs to the fragment, not its view, so this collection keeps running
        // while the view is destroyed and is cancelled only when the fragment is destroyed.
        lifecycleScope.launch {
            eventBus.collect {
                when {
                    // Blocked users or content and new submissions can change what this screen
                    // lists, so all three trigger a full reload. Submitted is matched by equality,
                    // while the two block events are matched by type.
                    it is Event.UserInfo.ContentBlocked || it is Event.UserInfo.UserBlocked || it == Event.Lite.Submitted -> {
                        setIntent(PartLongTranslationDetailIntent.Refresh(args.longTrId, args.id))
                    }
                    // A finished report does not reload anything here. It only tells the view
                    // model through ReportComplete.
                    it is Event.Lite.Reported -> {
                        setIntent(PartLongTranslationDetailIntent.ReportComplete)
                    }
                }
            }
        }
    }


    /**
     * Wires listeners and fixed texts once per view; all visible strings are looked up in LangSet
     * by key. Values that change, such as visibility, counts and list contents, are left to
     * processState.
     */
    override fun initView(): Unit = binding.run {
        toolbar.apply {
            title = LangSet["myactiv_detail_ttl"]
            setNavigationOnClickListener {
                navPopBack()
            }
        }

        //swipe refresh
        refresh.setOnRefreshListener {
            // Pull-to-refresh sends the same Refresh as the first load, and processState turns the
            // spinner off through isLoading().
            setIntent(PartLongTranslationDetailIntent.Refresh(args.longTrId, args.id))
        }

        layoutTranslateHeader.apply {
            layoutLongTranslateSlider.apply {
                // The arrows only send intents; the new page label comes back as
                // titleTranslateSlider in processState.
                ivLeft.setOnClickListener {
                    setIntent(PartLongTranslationDetailIntent.SliderLeftClicked)
                }

                ivRight.setOnClickListener {
                    setIntent(PartLongTranslationDetailIntent.SliderRightClicked)
                }
            }

            layoutContentReport.apply {
                tvReportHistory.apply {
                    text = LangSet["view_report"]
                    setOnClickListener {
                        // The report history opens as an alert built in processEffect from
                        // ShowReportHistoryAlertEffect.
                        setIntent(PartLongTranslationDetailIntent.ReportHistoryClicked)
                    }
                }

                tvReportCount.setOnClickListener {
                    setIntent(PartLongTranslationDetailIntent.ReportSelectClicked)
                }
            }

            layoutMachineTranslate.apply {
                // Whether the machine translation list is open is driven by
                // hasExpandMachineTranslate in processState, which shows or hides the list and the
                // close button together.
                layoutHeader.setOnClickListener {
                    setIntent(PartLongTranslationDetailIntent.MachineTranslateHeaderClicked)
                }
                tvHeaderTitle.text = LangSet["ai_how"]
                rvTranslate.run {
                    adapter = machineTranslateResultAdapter
                    addItemDecoration(
                        DividerItemDecoratorWithPadding()
                    )
                }
                tvClose.apply {
                    text = LangSet["close"]
                    setOnClickListener {
                        setIntent(PartLongTranslationDetailIntent.CloseMachineTranslateClicked)
                    }
                }
            }

            tvBlind.setOnClickListener {
                // tvBlind's text and visibility come from blindMessage and isBlind in
                // processState.
                setIntent(PartLongTranslationDetailIntent.CloseBlindClicked)
            }
        }

        layoutTranslateList.rvTranslate.run {
            adapter = liteTranslateResultAdapter
            // Each user translation card gets bottom spacing from the design system's space_16
            // dimension.
            addItemDecoration(
                DefaultItemDecoration(
                    paddingBottomRes = R.dimen.space_16
                )
            )
        }

        layoutCommentList.apply {
            tvCommentTitle.text = LangSet["comments"]

            rvComment.run {
                adapter = commentAdapter
                addItemDecoration(
                    DividerItemDecoratorWithPadding()
                )
            }
        }

        layoutDetailFooter.apply {
            tvComment.text = LangSet["write_comment"]
            tvTranslate.text = LangSet["translate"]

            layoutComment.setOnClickListener {
                setIntent(PartLongTranslationDetailIntent.CommentLayoutClicked)
            }

            layoutTranslate.setOnClickListener {
                setIntent(PartLongTranslationDetailIntent.TranslateLayoutClicked)
            }
        }

        layoutLiteInput.apply {
            etInput.apply {
                hint = LangSet["input_comment"]
                // Only onTextChanged acts. Each change, including those processState makes through
                // setTextIfNewWithSelection, sends the full current text, so the view model always
                // holds the comment being typed.
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // A null sequence is skipped rather than sent as an empty comment.
                        s?.let {
                            setIntent(
                                PartLongTranslationDetailIntent.CommentTextChanged(
                                    it.toString()
                                )
                            )
                        }
                    }

                    override fun afterTextChanged(s: Editable?) {}
                })

                // Limits typing to Const.MAX_COMMENT_LENGTH characters; tvSubmit's enabled state
                // still comes from enableCommentSubmitButton.
                maxLength(Const.MAX_COMMENT_LENGTH)
            }

            tvSubmit.apply {
                text = LangSet["ok"]
                setOnClickListener {
                    // The intent name is spelled CommendSubmitClicked as declared.
                    setIntent(PartLongTranslationDetailIntent.CommendSubmitClicked)
                }
            }
        }
    }

    override fun onDestroyView() {
        with(binding) {
            // The adapters are lazy fields of the fragment and outlive its view. Clearing them
            // before super lets the old RecyclerViews, and the views they hold, be released, and
            // initView attaches the same adapters to the next view.
            layoutTranslateHeader.layoutMachineTranslate.rvTranslate.adapter = null
            layoutTranslateList.rvTranslate.adapter = null
            layoutCommentList.rvComment.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * The scroll view, refresh spinner, slider and footer are set for every state. Everything else
     * is written only for Loaded, so other states keep whatever the last Loaded state drew.
     */
    override fun processState(state: PartLongTranslationDetailState): Unit = binding.run {

        layoutTranslateHeader.apply {
            scrollview.isVisible = state.isLoadedState()
            // The spinner follows isLoading(), which covers both the first load and
            // pull-to-refresh.
            refresh.isRefreshing = state.isLoading()

            layoutLongTranslateSlider.root.isVisible = state.isLoadedState()
            cvFooter.isVisible = state.visibleFooterLayout

            if (state is PartLongTranslationDetailState.Loaded) {
                layoutLongTranslateSlider.tvPage.text = state.titleTranslateSlider

                tvBlind.text = state.blindMessage
                tvBlind.isVisible = state.isBlind

                layoutHeader.render(item = state.headerState)

                layoutContentTranslate.render(state = state.contentState)
                layoutContentMemo.apply {
                    layoutMemo.isVisible = state.visibleMemo
                    // The memo text is set even while its layout is hidden by visibleMemo.
                    tvMemo.text = state.detail.content.memo
                }

                layoutContentReport.apply {
                    tvReportCount.text = state.textReportCount
                    tvReportHistory.isVisible = state.visibleReportHistory
                }

                layoutMachineTranslate.apply {
                    root.isVisible = state.visibleMachineTranslate

                    // The header icon is a drawable resource id chosen by the state, so the state
                    // must hold a valid resource.
                    ivHeader.setImageResource(state.machineTranslateTitleRes)

                    rvTranslate.isVisible = state.hasExpandMachineTranslate
                    tvClose.isVisible = state.hasExpandMachineTranslate
                }

                layoutCommentList.apply {
                    root.isVisible = state.visibleUserCommentList

                    tvCommentTitle.text = state.commentTitleText
                }

                layoutDetailFooter.apply {
                    groupComment.isVisible = state.visibleCommentButton
                    groupParticipate.isVisible = state.visibleTranslateButton
                }

                layoutLiteInput.apply {
                    root.isVisible = state.visibleCommentInputLayout

                    // The text from state is written back into the field that produced it, closing
                    // the loop with onTextChanged above.
                    etInput.setTextIfNewWithSelection(state.inputComment)
                    tvSubmit.isEnabled = state.enableCommentSubmitButton
                }

                // Lists are handed to the adapters on every Loaded state; submitList takes care of
                // comparing them with what is shown.
                machineTranslateResultAdapter.submitList(state.machineTranslateResult)

                layoutTranslateList.apply {
                    root.isVisible = state.visibleUserTranslateResult

                    // The count is the size of the list given to the adapter just below; three
                    // items show as the translated label followed by (3).
                    tvLabelCount.text = "${LangSet["translation"]} (${state.userTranslateUiModelList.size})"
                }
                liteTranslateResultAdapter.submitList(state.userTranslateUiModelList)

                // Comments come straight from detail.commentList, without a separate UI model
                // list.
                commentAdapter.submitList(state.detail.commentList)
            }
        }
    }

    /**
     * Effects are one-off commands, unlike states, which are drawn again in full each time.
     */
    override fun processEffect(effect: PartLongTranslationDetailEffect) {
        when (effect) {
            PartLongTranslationDetailEffect.NavigatePopBackEffect -> {
                navPopBack()
            }
            is PartLongTranslationDetailEffect.ShowReportHistoryAlertEffect -> {
                showAlert(
                    Builder().apply {
                        title = LangSet["view_report"]
                        // Puts a bullet before each message; ["A", "B"] gives "• A\n• B". An empty
                        // list still shows a lone "• ".
                        message = "• ${effect.messageList.joinToString("\n• ")}"
                        positiveText = LangSet["confirm"]

                    }.build()
                )
            }
            is PartLongTranslationDetailEffect.NavigateToReportSelectEffect -> {
                // Both report effects lead to the same destination. The ReportArgument tells them
                // apart: a request id alone here, and an id plus the target translation below.
                navigate(
                    PartLongTranslationDetailFragmentDirections.actionPartLongTrDetailToReportSelect(
                        ReportArgument.TranslateRequest(effect.id)
                    ),
                    moveInOutOption
                )
            }
            is PartLongTranslationDetailEffect.NavigateToTranslateReportSelectEffect -> {
                navigate(
                    PartLongTranslationDetailFragmentDirections.actionPartLongTrDetailToReportSelect(
                        ReportArgument.UserTranslateParticipate(effect.id, effect.targetItemId)
                    ),
                    moveInOutOption
                )
            }
            PartLongTranslationDetailEffect.FocusCommentInputLayoutEffect -> {
                // Opens the keyboard on the comment field that visibleCommentInputLayout has made
                // visible.
                binding.layoutLiteInput.etInput.showKeyboard()
            }
            PartLongTranslationDetailEffect.HideKeyboardEffect -> {
                hideKeyboard()
            }
            is PartLongTranslationDetailEffect.NavigateTranslateInputEffect -> {
                // mtId is passed on with the request id so the submission screen receives both.
                deepLink(LiteDeepLink.TranslationSubmission(effect.id, effect.mtId))
            }
            is PartLongTranslationDetailEffect.ShareEffect -> {
                // Shares a single string made of the content and the URL separated by a space.
                requireContext().share("${effect.content} ${effect.url}")
            }
            is PartLongTranslationDetailEffect.SpeechEffect -> {
                ttsPlayer.speak(effect.text, effect.code)
            }
            is PartLongTranslationDetailEffect.ShowReportSelector -> {
                SimpleSelectorBottomSheetDialog.newInstance(
                    title = LangSet["flt_glob_issu_ttl"],
                    items = effect.reportTypeList
                ).apply {
                    // The chosen id is compared with the two BlockType ids; any other id does
                    // nothing. Blocking content sends the item id, while blocking a user sends the
                    // user id.
                    setOnItemClicked {
                        if (it == BlockType.BlockContents.id) {
                            setIntent(PartLongTranslationDetailIntent.SelectBlockContents(effect.targetItemId))
                        } else if (it == BlockType.BlockUser.id) {
                            setIntent(PartLongTranslationDetailIntent.SelectBlockUser(effect.targetUserId))
                        }
                    }
                }.run {
                    // The outer this is needed because inside apply and run the receiver is the
                    // dialog. The dialog is tagged with its class's simple name.
                    show(this@PartLongTranslationDetailFragment.childFragmentManager, SimpleSelectorBottomSheetDialog::class.java.simpleName)
                }
            }
            is PartLongTranslationDetailEffect.ShowReportDialog -> {
                showAlert(
                    blockUserDialog {
                        // The block is confirmed only from the dialog lambda, carrying the target
                        // user from the effect.
                        setIntent(PartLongTranslationDetailIntent.BlockUserConfirmed(effect.targetUserId))
                    }
                )
            }
            PartLongTranslationDetailEffect.ReportContentsComplete -> {
                // The onCreate collector treats ContentBlocked as a reason to refresh, so
                // publishing it can reload this screen as well as other listeners.
                eventBus.publishEvent(Event.UserInfo.ContentBlocked)
            }
            PartLongTranslationDetailEffect.ReportContentsCompleteAndPopback -> {
                // The event is published before popping, so it goes out while this fragment is
                // still on the back stack.
                eventBus.publishEvent(Event.UserInfo.ContentBlocked)
                navPopBack()
            }
        }
    }
}
