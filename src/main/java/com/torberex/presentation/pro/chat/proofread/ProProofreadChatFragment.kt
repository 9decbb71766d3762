/*
 * Runs a proofreading chat screen by turning user actions and live chat events into intents for
 * the view model, then drawing the states and effects it sends back. onCreate queues a Setup
 * intent with the navigation argument id. initView wires the toolbar, message list, input box and
 * buttons, and starts listening for chat events. processState shows the spinner while loading and,
 * once loaded, renders the header, messages, input row and typing indicator. processEffect opens
 * the requester's profile or the request summary screen.
 */
package com.torberex.presentation.pro.chat.proofread

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.torberex.core.ext.showToast
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.core.util.LocalLangSet
import com.torberex.design.system.R
import com.torberex.domain.model.pro.ChatEvent
import com.torberex.presentation.common.HELP_EMAIL
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.circularProfile
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.typing
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.listener.PagingScrollListener
import com.torberex.presentation.common.pro.bind
import com.torberex.presentation.pro.databinding.FragmentProProofreadChatBinding
import com.torberex.presentation.pro.model.ProProofreadDetailHeader
import com.torberex.presentation.pro.model.ProofreadChatMessageState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class ProProofreadChatFragment :
    Hilt_ProProofreadChatFragment<FragmentProProofreadChatBinding, ProProofreadChatIntent, ProProofreadChatState, ProProofreadChatEffect>(
        FragmentProProofreadChatBinding::inflate
    ) {

    override val viewModel: ProProofreadChatViewModel by viewModels()
    private val args: ProProofreadChatFragmentArgs by navArgs()

    @Inject
    lateinit var chatEvent: ChatEventListener

    private val chatAdapter by lazy {
        // The adapter is built once per fragment, not once per view, so its scroll callback checks
        // that a view still exists before touching the binding.
        ProofreadChatAdapter { if (view != null) binding { rvChat.scrollToPosition(0) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not each time the view is rebuilt, so Setup
        // with args.id is queued from here rather than from initView.
        setInitialIntent(ProProofreadChatIntent.Setup(args.id))
    }

    override fun initView() {
        // Listening runs in the view's lifecycle scope, so each new view created by initView
        // starts its own collection.
        registerChatEventListener()

        binding.toolbar.apply {
            title = LangSet["1to1_pf"]
            setNavigationOnClickListener {
                navPopBack()
            }
        }

        binding.rvChat.apply {
            adapter = chatAdapter
            addItemDecoration(DefaultItemDecoration(paddingBottomRes = R.dimen.space_16))
            // Older messages come in page by page: each trigger from the paging listener sends one
            // FetchNextPage intent.
            addOnScrollListener(PagingScrollListener<ProofreadChatAdapter> { setIntent(ProProofreadChatIntent.FetchNextPage) })
        }

        binding.btnOk.apply {
            text = LangSet["confirm"]
            setOnClickListener {
                setIntent(ProProofreadChatIntent.SendBtnClicked)
            }
        }
        binding.etInput.apply {
            hint = LangSet["input_message"]
            // Typing activity goes out as OnUserTyping through the typing helper. The TextWatcher
            // below reports the full text separately.
            typing(viewLifecycleScope) {
                setIntent(ProProofreadChatIntent.OnUserTyping(it))
            }
        }
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Fires on every change, including text set from code, and sends the whole current
                // text. A null sequence sends nothing.
                s?.let { setIntent(ProProofreadChatIntent.OnInputChanged(it.toString())) }
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        binding.ivProfile.setOnClickListener {
            setIntent(ProProofreadChatIntent.RequesterProfileClicked)
        }
        binding.btnSummary.setOnClickListener {
            setIntent(ProProofreadChatIntent.OnRequestSummaryClicked)
        }
        binding.tvSummary.text = LangSet["pro_req_summary"]
    }

    override fun processState(state: ProProofreadChatState) {
        when (state) {
            ProProofreadChatState.Loading -> renderLoading(true)
            is ProProofreadChatState.Loaded -> {
                renderLoading(false)
                renderHeader(state.header)
                renderChatMessages(state.items)
                renderInputLayout(state.input)
                renderOpponentTyping(state.opponentTyping)
            }
        }
    }

    override fun processEffect(effect: ProProofreadChatEffect) {
        when (effect) {
            is ProProofreadChatEffect.NavigateToProfile -> {
                deepLink(DeepLink.Profile(effect.userId))
            }

            is ProProofreadChatEffect.NavigateToRequestSummary -> {
                val direction =
                    ProProofreadChatFragmentDirections.actionProProofreadChatToRequestSummary(
                        effect.params
                    )
                navigate(direction)
            }
        }
    }

    private fun registerChatEventListener() {
        viewLifecycleScope.launch {
            chatEvent.listen {
                // Disconnected and Error both end the screen: a retry toast is shown and the
                // fragment pops back. Any event type not matched here is ignored.
                if (it == ChatEvent.Disconnected || it == ChatEvent.Error) {
                    showToast(LocalLangSet.getTryAgain())
                    navPopBack()
                } else if (it is ChatEvent.NewMessage) {
                    setIntent(ProProofreadChatIntent.OnNewMessage(it.message))
                } else if (it is ChatEvent.ReadByOpponent) {
                    setIntent(ProProofreadChatIntent.OnMessageRead(it.lastReadMsgId))
                } else if (it is ChatEvent.OpponentTyping) {
                    setIntent(ProProofreadChatIntent.OnOpponentTyping(it))
                }
            }
        }
    }

    private fun renderLoading(isLoading: Boolean) {
        // The spinner and the content container are always toggled in opposite directions, so
        // exactly one of them is visible.
        binding.pbLoading.isVisible = isLoading
        binding.container.isVisible = isLoading.not()
    }

    private fun renderHeader(header: ProProofreadDetailHeader) {
        // Once tvStatus holds text, later Loaded states skip the whole header, so later header
        // changes are not shown. If header.status is empty, the header is drawn again on every
        // state.
        if (binding.tvStatus.text.isNotEmpty()) return
        binding.tvStatus.text = header.status
        binding.pbPro.bind(header.proProgressBarState)
        binding.ivDeadline.setImageResource(header.deadLine.icon)
        binding.tvDeadlineDate.text = header.deadLine.date
        binding.tvDeadlineDate.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                header.deadLine.textColor
            )
        )
        binding.tvPrice.text = header.price
        binding.ivProfile.circularProfile(header.photoUrl)
        binding.tvUserName.text = header.userName
        binding.tvLanguage.text = header.language
        binding.tvCreatedTime.text = header.createTime
        // The help notice is the "1to1_progress_noti" string with HELP_EMAIL put in through
        // replaceLangSet.
        binding.tvHelp.text = LangSet["1to1_progress_noti"].replaceLangSet(HELP_EMAIL)
    }

    private fun renderChatMessages(items: List<ProofreadChatMessageState>) {
        // An empty list is never submitted. For example, a Loaded state with zero items leaves the
        // adapter showing its previous messages instead of clearing them.
        if (items.isNotEmpty()) {
            chatAdapter.submitList(items)
        }
    }

    private fun renderInputLayout(inputState: ChatInputLayoutState) {
        binding.layoutInput.isVisible = inputState.visible
        // The input text in the state is written back into the field here. Because the TextWatcher
        // above reacts to text set from code, any change made here is reported again as
        // OnInputChanged.
        binding.etInput.setTextIfNewWithSelection(inputState.value)
        binding.btnOk.isEnabled = inputState.enableConfirmBtn
    }

    private fun renderOpponentTyping(opponentTypingState: ChatOpponentTypingState) {
        binding.tvOpponentTyping.text = opponentTypingState.message
        // The typing message is set even while it is hidden; only visible decides whether it
        // shows.
        binding.tvOpponentTyping.isVisible = opponentTypingState.visible
    }
}
