/*
 * Shows one translation chat request. The screen has a header card with status, progress,
 * deadline, cost, requester profile, language pair and creation date, plus a paged chat list and a
 * message input. Clicks and scrolling in initView become intents for ProTranslateChatViewModel,
 * which answers with states rendered by processState and one-off effects handled by processEffect.
 * Separately, onCreate watches the shared event bus for incoming chat messages, asks the view
 * model to refresh and clears the chat notification.
 */
package com.torberex.presentation.pro.chat.translation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.widget.doOnTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import coil.load
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.system.R
import com.torberex.presentation.common.Const
import com.torberex.presentation.common.HELP_EMAIL
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.cancelNotification
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.proOrigin
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.showCircularProfileIfNotEmpty
import com.torberex.presentation.common.ext.showTextIfNotEmpty
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.listener.PagingScrollListener
import com.torberex.presentation.common.model.toUiModel
import com.torberex.presentation.pro.databinding.FragmentProTranslateChatBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class ProTranslateChatFragment :
    Hilt_ProTranslateChatFragment<FragmentProTranslateChatBinding, ProTranslateChatIntent, ProTranslateChatState, ProTranslateChatEffect>(
        FragmentProTranslateChatBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    private val args: ProTranslateChatFragmentArgs by navArgs()

    override val viewModel by viewModels<ProTranslateChatViewModel>()
    /**
     * The adapter is created lazily on the fragment, not on the view, so its callback can run
     * while no view exists. The view check keeps binding from being touched then. Position 0 is
     * the same target the ScrollToBottom effect uses.
     */
    private val adapter: ProTranslateChatAdapter by lazy {
        ProTranslateChatAdapter {
            if (view != null) binding { rvChat.scrollToPosition(0) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is launched in onCreate on the fragment's lifecycleScope, not the view's. It keeps
        // collecting from creation until the fragment is destroyed, even while the view is gone.
        // Every other event type is ignored.
        lifecycleScope.launch {
            eventBus.collect {
                if (it is Event.Pro.TrChatMessageReceived) {
                    setIntent(ProTranslateChatIntent.NewMessageReceived)
                    // The notification is cancelled in a child coroutine after 100 ms, so
                    // collection of the next event is not blocked by the wait.
                    launch {
                        delay(100)
                        requireContext().cancelNotification(Const.NOTIFICATION_CHAT_MESSAGE_ID)
                    }
                }
            }
        }
    }

    override fun initView() {
        binding.let { b ->
            b.toolbar.let {
                it.title = LangSet["1to1"]
                it.setNavigationOnClickListener { navPopBack() }
            }

            b.tvGuide.text = LangSet["1to1_progress_noti"].replaceLangSet(HELP_EMAIL)

            b.etInput.let {
                it.hint = LangSet["input_message"]
                // The send button is enabled only while the field holds at least one character.
                // Clearing the field after a send disables it again through this listener.
                it.doOnTextChanged { text, _, _, _ ->
                    b.btnOk.isEnabled = text.isNullOrEmpty().not()
                }
            }

            b.btnOk.let {
                it.text = LangSet["ok"]
                // The text is read before the field is cleared; reversing the two steps would send
                // an empty string.
                it.setOnClickListener {
                    setIntent(ProTranslateChatIntent.BtnOkClicked(b.etInput.text.toString()))
                    b.etInput.setText("")
                }
            }

            b.ivProfile.setOnClickListener {
                setIntent(ProTranslateChatIntent.ProfileClicked)
            }

            b.rvChat.let {
                it.adapter = adapter
                it.addItemDecoration(DefaultItemDecoration(paddingBottomRes = R.dimen.space_16))
                // Each time the paging listener fires, a LoadMoreChatList intent is sent. Older
                // pages are then expected back in the next Loaded state's chatList.
                it.addOnScrollListener(PagingScrollListener<ProTranslateChatAdapter> {
                    setIntent(ProTranslateChatIntent.LoadMoreChatList)
                })
            }

            b.btnSummary.setOnClickListener {
                setIntent(ProTranslateChatIntent.RequestInfoClicked)
            }

            b.tvSummary.text = LangSet["pro_req_summary"]
        }

        // Sent after all listeners are attached, using the request id passed in the navigation
        // arguments.
        setInitialIntent(ProTranslateChatIntent.Setup(args.id))
    }

    /**
     * Only Loaded fills and shows the card; every other state hides it. The loading bar is shown
     * only for Loading, so any other non-Loaded state hides both the card and the bar.
     */
    override fun processState(state: ProTranslateChatState) {
        binding.let { b ->
            when (state) {
                is ProTranslateChatState.Loaded -> {
                    b.card.visibility = View.VISIBLE
                    b.tvStatus.text = state.getStatus()
                    b.pbPro.let {
                        // progressInfo.tintColor is a color resource id, resolved here into a
                        // concrete color before it is wrapped as a tint list.
                        it.progressTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(
                                b.root.context,
                                state.progressInfo.tintColor
                            )
                        )
                        it.progress = state.progressInfo.progress
                        it.isVisible = state.progressInfo.visible
                    }
                    b.ivProDueDate.let { v ->
                        val proDeadLine = state.getDeadLine()
                        // getDeadLine is called separately here and for the date text, giving the
                        // icon, date and text color of one deadline.
                        v.load(proDeadLine.icon)
                    }
                    b.tvProDueDate.let {
                        it.text = state.getDeadLine().date
                        it.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                state.getDeadLine().textColor
                            )
                        )
                    }
                    b.tvProEstimatedCost.text = state.cost
                    b.ivProfile.showCircularProfileIfNotEmpty(state.profileUrl)
                    b.tvUserName.showTextIfNotEmpty(state.userName)
                    b.tvLanguageFrom.text = state.langPair.toUiModel().from.proOrigin
                    b.tvLanguageTo.text = state.langPair.toUiModel().to.proOrigin
                    // The arrow between the two languages is shown only when the target language
                    // has non-empty origin text. With an empty target, only the source label
                    // remains.
                    b.ivArrow.isVisible = state.langPair.toUiModel().to.proOrigin.isNotEmpty()
                    b.tvCreatedDate.let {
                        it.text = state.createdDate
                    }
                    b.etInput.let {
                        it.setTextIfNewWithSelection(state.input)
                    }
                    // Replaces the adapter's content with the state's full chat list on every
                    // Loaded render.
                    adapter.submitList(state.chatList)
                }
                else -> {
                    b.card.visibility = View.GONE
                }
            }

            b.pbLoading.isVisible = state is ProTranslateChatState.Loading
        }
    }

    override fun processEffect(effect: ProTranslateChatEffect) {
        // NavigateToRequestSummary uses a generated navigation action, while NavigateToUserProfile
        // goes through a deep link instead.
        when (effect) {
            is ProTranslateChatEffect.NavigateToRequestSummary -> {
                navigate(
                    ProTranslateChatFragmentDirections.actionProTranslateChatToRequestSummary(effect.requestSummaryParams)
                )
            }
            ProTranslateChatEffect.ScrollToBottom -> {
                // Smooth-scrolls to position 0, the same position the adapter callback jumps to
                // without animation.
                binding.rvChat.smoothScrollToPosition(0)
            }
            is ProTranslateChatEffect.NavigateToUserProfile -> deepLink(DeepLink.Profile(effect.userId))

        }
    }
}
