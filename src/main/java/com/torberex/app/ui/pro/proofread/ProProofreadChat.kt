/*
 * Runs a proofreading chat screen. When the view is created it gets the view model from an
 * injected factory, connects the chat list and its scroll listener, subscribes to the view model's
 * events, and then loads the request passed in the navigation arguments. Data flows from
 * view-model events into adapter updates and navigation. User actions, such as the info menu item
 * and scrolling for older messages, go back through `trigger`. `trigger` must be assigned before
 * any observer or callback uses it.
 */
package com.torberex.app.ui.pro.proofread

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.torberex.app.R
import com.torberex.app.ext.*
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SpaceItemDecoration
import com.torberex.app.ui.pro.proofread.viewmodel.ProProofreadViewModel
import com.torberex.app.util.KeyboardUtil
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.TypedItem
import com.torberex.core.data.remote.model.request.ProProofreadRequest
import com.torberex.core.data.remote.model.socket.SocketChat
import databinding.FragmentProProofreadChatBinding
import chatitem.toItems
import chatlist.ChatAdapter
import scroll.ChatScrollListener
import base.BaseBindingFragment
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * The class acts as the scroll listener's callback, so `onLoadMore` is called by
 * `ChatScrollListener`.
 */
class ProProofreadChat : BaseBindingFragment<FragmentProProofreadChatBinding>(), ChatScrollListener.Callback {

    private val navArgs: ProProofreadArgs by navArgs()
    /**
     * The adapter is created on first use in `setupChatList` and is kept in the fragment, not the
     * binding.
     */
    private val adapter: ChatAdapter by lazy { ChatAdapter(this, getString(R.string.app_name)) }
    /**
     * This is assigned in `onCreateView`. Any callback that runs before that would throw
     * `UninitializedPropertyAccessException`.
     */
    private lateinit var trigger: ProProofreadViewModel.Trigger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, `onCreateOptionsMenu` and `onOptionsItemSelected` are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setup(
            inflater,
            container,
            R.layout.fragment_pro_proofread_chat
        ) {
            setupToolbar(StringCache.get("1to1_pf"))
            val viewModel = ViewModelProvider(this@ProProofreadChat, direct.instance<ViewModelProvider.Factory>())
                .get(ProProofreadViewModel::class.java)
            viewModel.errors.observe(viewLifecycleOwner, ResultObserver(ErrorObserver(this@ProProofreadChat)))
            // This must be set before `setupChatList` and `observeViewModel`. The scroll callback
            // and several handlers call `trigger`, and `typingStatus` binds
            // `trigger::updateTypingStatus` at once.
            trigger = viewModel.trigger

            setupChatList(this)
            observeViewModel(viewModel)

            // The load is started only after every observer is attached, so its results reach the
            // handlers.
            trigger.loadRequest(navArgs.proofreadRequest)
            this.viewModel = viewModel
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first removes any items already in the menu, so only the info menu remains.
        menu.clear()
        inflater.inflate(R.menu.pro_tr_info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_pro_info -> {
                trigger.showInfo()
                // Returning false reports the selection as not consumed, even though the info
                // action has already been triggered.
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun setupChatList(binding: FragmentProProofreadChatBinding) {
        with(binding.chatList) {
            adapter = this@ProProofreadChat.adapter
            h(SpaceItemDecoration(top = R.dimen.space_8, bottom = R.dimen.space_8))
            l(
                ChatScrollListener(
                    this@ProProofreadChat.adapter,
                    layoutManager,
                    this@ProProofreadChat
                )
            )
        }
    }

    override fun onLoadMore() {
        trigger.loadMore()
    }

    /**
     * These are older messages from a load-more request. An empty page changes nothing and marks
     * nothing read.
     */
    private fun moreChatMessages(messages: List<TypedItem<SocketChat>>) {
        if (messages.isNotEmpty()) {
            adapter.addMore(messages.toItems())
            trigger.markRead(messages)
        }
    }

    /**
     * This replaces the whole list. Unlike the other message handlers, it does not call
     * `markRead`.
     */
    private fun setChatMessages(messages: List<TypedItem<SocketChat>>) {
        adapter.setItems(messages.toItems())
        binding.chatList.m1(0)
    }

    private fun addNewChatMessages(messages: List<TypedItem<SocketChat>>) {
        if (messages.isNotEmpty()) {
            adapter.addNew(messages.toItems())
            trigger.markRead(messages)
            binding.chatList.m1(0)
        }
    }

    private fun updateReadMessage(id: Long) {
        adapter.updateReadMessage(id)
    }

    private fun setProProofreadRequest(proofreadRequest: ProProofreadRequest) {
        // The request id is handed to `trigger` before the adapter receives the request.
        trigger.updateRequestId(proofreadRequest.id)
        adapter.setProofreadRequest(proofreadRequest)
    }

    private fun initInputLayout() {
        // This runs on `clearInputEvent`. It empties the text field and closes the keyboard.
        binding.chatInput.setText("")
        hideKeyboard()
    }

    private fun hideKeyboard() {
        KeyboardUtil.hideKeyboard(requireActivity(), binding.chatInput)
    }

    private fun observeViewModel(viewModel: ProProofreadViewModel) {
        viewModel.events.apply {
            proofreadRequest.observe(viewLifecycleOwner, ObserverExt.ActionObserver(this@ProProofreadChat::setProProofreadRequest))
            chatMessages.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadChat::setChatMessages))
            moreChatMessages.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadChat::moreChatMessages))
            // The list is typed as mutable so the handler can empty that same instance. If the
            // same list is delivered again, it is empty and `addNewChatMessages` skips it.
            newChatMessages.observe(viewLifecycleOwner, ResultObserver<MutableList<TypedItem<SocketChat>>> {
                addNewChatMessages(it)
                // empty the list once its messages are shown
                it.clear()
            })
            readMessage.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadChat::updateReadMessage))

            proofreadInfo.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadChat::moveToProProofreadInfo))
            profile.observe(viewLifecycleOwner, ResultObserver(this@ProProofreadChat::moveToProfile))
            clearInputEvent.observe(viewLifecycleOwner, ResultObserver { initInputLayout() })

            // The typing status goes straight back to the view model through `trigger`, without
            // touching the views.
            typingStatus.observe(viewLifecycleOwner, ResultObserver(trigger::updateTypingStatus))
        }
    }

    private fun moveToProProofreadInfo(proofreadRequest: ProProofreadRequest) {
        // The keyboard is hidden before leaving, so it does not stay open over the info screen.
        // Only the request id is passed on.
        hideKeyboard()
        openFragment(ProofreadInfoDirections.toProofreadInfo(proofreadRequest.id))
    }

    private fun moveToProfile(userId: Long) {
        findNavController().navigateToProfile(userId)
    }
}
