/*
 * Fragment that shows a chat for a translation request, loading the room given by the navigation
 * argument's roomId into ProTranslateViewModel. The view model has two sides: events, which the
 * fragment calls (start, refresh, loadMore, showInfo), and uiState, whose LiveData the fragment
 * observes. Observed data goes into ProTranslateChatAdapter as a full message list, appended
 * messages or the request itself, while navigation and alert results call the fragment's private
 * helpers. trigger is lateinit and set only in onCreateView, so the broadcast receiver, the
 * options menu and the paging callback all depend on that having run first. While the screen is
 * resumed, a broadcast with the refresh action asks the view model to reload.
 */
package com.torberex.app.ui.pro.translate

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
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
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.translate.pro.ProTranslateRequest
import com.torberex.app.ext.LiveDataObserver
import com.torberex.app.ext.navigate
import com.torberex.app.ext.navigateToProfile
import com.torberex.app.ext.setActionBarTitle
import com.torberex.app.ext.showAlert
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SpaceItemDecoration
import com.torberex.app.ui.pro.translate.adapter.ProTranslateChatAdapter
import com.torberex.app.ui.pro.translate.viewmodel.ProTranslateViewModel
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.ProChatMessage
import databinding.ProTranslateChatBinding
import org.kodein.di.direct
import org.kodein.di.instance
import paging.InfiniteScrollListener

class ProTranslateChat : BaseBindingFragment<ProTranslateChatBinding>(), InfiniteScrollListener.ChatPagingListener {
    companion object {
        // Whether the chat screen is currently in the foreground.
        var isResumed = false
            /**
             * Only this class's onResume and onPause write it; other code can read it but not
             * change it.
             */
            private set
    }

    private val args by navArgs<ProTranslateArgs>()
    /**
     * Lazy so that getString runs only after the fragment has a context; its first use is in
     * setupRecyclerView.
     */
    private val adapter by lazy {
        ProTranslateChatAdapter(this, getString(R.string.app_name))
    }
    /**
     * One receiver object per fragment instance, registered again on each resume and unregistered
     * on each pause.
     */
    private val refreshReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Actions other than the refresh string fall through and do nothing.
                when (intent?.action) {
                    "refresh_pro_translate" -> {
                        trigger.refresh()
                    }
                }
            }
        }
    }
    private lateinit var trigger: ProTranslateViewModel.ProTranslateEvents

    private fun hideKeyboard() {
        DensityUtil.hideKeyboard(requireActivity(), binding.messageInput)
    }

    private fun initInputLayout() {
        binding.messageInput.setText("")
        hideKeyboard()
    }

    private fun setupRecyclerView(bind: ProTranslateChatBinding) {
        bind.chatList.let {
            it.adapter = adapter
            it.addItemDecoration(
                SpaceItemDecoration(
                    null,
                    R.dimen.space_8,
                    R.dimen.space_8
                )
            )
            // The scroll listener reads the adapter and the list's layout manager and calls back
            // into this fragment through onLoadMore.
            it.addOnScrollListener(
                InfiniteScrollListener(
                    adapter,
                    it.layoutManager,
                    this
                )
            )
        }
    }

    private fun moveToProTranslateInfo(request: ProTranslateRequest) {
        hideKeyboard()
        navigate(ProTranslateInfoDirections.getProTranslateInfo(request))
    }

    private fun moveToProfile(userId: Long) {
        findNavController().navigateToProfile(userId)
    }

    /**
     * A full replacement jumps the list to position 0, while addChatMessages appends without
     * scrolling.
     */
    private fun setChatMessages(items: MutableList<ProChatMessage>) {
        adapter.setMessages(items)
        binding.chatList.scrollToPosition(0)
    }

    private fun setProTranslateRequest(request: ProTranslateRequest) {
        adapter.setRequest(request)
    }

    private fun addChatMessages(items: MutableList<ProChatMessage>) {
        adapter.addMessages(items)
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed and is
     * attached again on the next onCreateView.
     */
    private fun observeViewModel(ui: ProTranslateViewModel.ProTranslateUiState) {
        ui.request().observe(viewLifecycleOwner, LiveDataObserver(::setProTranslateRequest))
        ui.messages().observe(viewLifecycleOwner, LiveDataObserver(::setChatMessages))
        ui.addedMessages().observe(viewLifecycleOwner, LiveDataObserver(::addChatMessages))
        ui.moveToInfo()
            .observe(viewLifecycleOwner, ResultObserver(::moveToProTranslateInfo))
        ui.moveToProfile().observe(viewLifecycleOwner, ResultObserver(::moveToProfile))
        ui.initInputLayout().observe(viewLifecycleOwner, ResultObserver { initInputLayout() })
        ui.showAlert().observe(viewLifecycleOwner, ResultObserver(this::showAlert))
    }

    override fun onLoadMore() {
        trigger.loadMore()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first removes items that other menus may have added, so only the info menu's
        // items remain.
        menu.clear()
        inflater.inflate(R.menu.pro_tr_info_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflateBinding(
            inflater,
            container,
            R.layout.fragment_pro_translate_chat
        ) {
            setActionBarTitle(StringCache["1to1"])
            val viewModel = ViewModelProvider(
                this@ProTranslateChat,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ProTranslateViewModel::class.java)
            setupRecyclerView(this)
            // trigger is assigned here, before start, and the observers are attached first so they
            // are in place when start runs.
            trigger = viewModel.events
            observeViewModel(viewModel.uiState)
            trigger.start(args.roomId)
            this.viewModel = viewModel
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_pro_info -> {
                trigger.showInfo()
                // Returns false after handling the click, so the item is not reported as consumed
                // and normal menu processing continues.
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        // Paired with the registration in onResume, so refresh broadcasts sent while the screen is
        // paused are not received.
        requireActivity().unregisterReceiver(refreshReceiver)
        ProTranslateChat.isResumed = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ProTranslateChat.isResumed = true
        // Only the refresh action passes this filter.
        requireActivity().registerReceiver(refreshReceiver, IntentFilter().apply {
            addAction("refresh_pro_translate")
        })
    }

}
