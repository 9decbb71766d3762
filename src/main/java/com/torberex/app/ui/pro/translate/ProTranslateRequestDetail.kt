/*
 * Screen for one pro translation request, identified by the requestId navigation argument. When
 * the view is created, it gets ProTranslateViewModel from a factory supplied by Kodein. It keeps
 * the view model's trigger for sending inputs and observes its outputs: the item list goes to the
 * adapter, and events become navigation, URL opening or alerts. While the screen is resumed, a
 * broadcast receiver turns the refresh_pro_translate action into a reload through the same
 * trigger. The info menu item toggles info through that trigger too.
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
import androidx.navigation.fragment.navArgs
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.translate.pro.ProTranslateRequest
import com.torberex.app.ext.DefaultNavOptions
import com.torberex.app.ext.LiveDataObserver
import com.torberex.app.ext.navigate
import com.torberex.app.ext.navigateById
import com.torberex.app.ext.openUrl
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.showMessage
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.SpaceItemDecoration
import com.torberex.app.ui.pro.translate.adapter.ProTranslateRequestAdapter
import com.torberex.app.ui.pro.translate.viewmodel.ProTranslateViewModel
import com.torberex.app.ui.profile.UserProfileArgs
import com.torberex.core.cache.StringCache
import com.torberex.core.widget.SeparatorItemDecoration
import databinding.ProTranslateRequestDetailBinding
import model.DetailItem
import navigation.navController
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Pro translate request detail screen
 */
class ProTranslateRequestDetail :
    BaseBindingFragment<ProTranslateRequestDetailBinding>() {
    private val navArgs: ProTranslateRequestDetailArgs by navArgs()
    private val adapter: ProTranslateRequestAdapter by lazy {
        ProTranslateRequestAdapter()
    }
    /**
     * Set only in onCreateView's setup block; the receiver and the menu handler both use it, so
     * neither may fire before the view exists, or an UninitializedPropertyAccessException follows.
     */
    private lateinit var trigger: ProTranslateViewModel.Trigger

    /**
     * Created lazily once per fragment instance, so the same object is registered in onResume and
     * unregistered in onPause.
     */
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent?.action == "refresh_pro_translate") {
                    trigger.refresh()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Removes any items already in the menu, so only this screen's info menu shows.
        menu.clear()
        inflater.inflate(R.menu.pro_tr_info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_pro_info -> {
                trigger.toggleInfo()
                false
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return setup(
            inflater = inflater,
            container = container,
            layoutId = R.layout.fragment_pro_translate_request_detail
        ) {
            // Runs each time the view is created, so recreating the view shows the message again.
            showMessage(StringCache.get("1to1"))
            // Scoped to this fragment, so the same view model and its loaded state survive view
            // recreation and configuration changes.
            val viewModel = ViewModelProvider(
                this@ProTranslateRequestDetail,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ProTranslateViewModel::class.java)
            trigger = viewModel.trigger
            // Observers are attached before load is requested, so the loaded result reaches the
            // screen through these outputs.
            observeViewModel(viewModel.outputs)
            trigger.load(navArgs.requestId)
            setupRecyclerView(this)
            this.viewModel = viewModel
        }
    }

    override fun onPause() {
        // Must mirror the registration in onResume; unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(receiver)
        super.onPause()
    }

    override fun onResume() {
        // Registered only while resumed, so refresh broadcasts sent while the screen is paused are
        // not received and trigger no reload.
        requireActivity().registerReceiver(receiver, IntentFilter().apply {
            addAction("refresh_pro_translate")
        })
        super.onResume()
    }

    /**
     * Called for each new view binding; the decorations go onto that binding's new RecyclerView,
     * so they do not pile up on one list.
     */
    private fun setupRecyclerView(binding: ProTranslateRequestDetailBinding) = binding.recyclerView.apply {
        adapter = this@ProTranslateRequestDetail.adapter
        addItemDecoration(
            SpaceItemDecoration(
                itemViewId = R.layout.holder_pro_request_detail_header,
                bottomDimenId = R.dimen.space_16
            )
        )
        addItemDecoration(
            SeparatorItemDecoration(
                context = requireContext(),
                holderIdsToBeSeparated = intArrayOf(R.layout.holder_translator),
                separatorRes = R.drawable.separator_on_group_upperbase
            )
        )
    }

    /**
     * Pops this detail screen, inclusive, while opening the chat, so going back from the chat
     * skips the detail screen.
     */
    private fun moveToProTranslateChat(request: ProTranslateRequest) {
        navigate(
            ProTranslateChatDirections.toChat(request = request),
            DefaultNavOptions.builder().setPopUpTo(R.id.pro_translate_request_detail, true).build()
        )
    }

    private fun moveToProTranslateInfo(request: ProTranslateRequest) {
        navigate(
            ProTranslateInfoDirections.toInfo(request = request)
        )
    }

    private fun popBackStack() {
        navController(this).U()
    }

    private fun setItem(items: List<DetailItem>) {
        adapter.submitList(items)
    }

    private fun observeViewModel(outputs: ProTranslateViewModel.Outputs) {
        // Every observer uses the view lifecycle, so each stops when the view is destroyed and is
        // attached afresh on the next onCreateView.
        outputs.items.observe(viewLifecycleOwner, LiveDataObserver { setItem(it) })
        outputs.moveToInfoEvent.observe(viewLifecycleOwner, ResultObserver { moveToProTranslateInfo(it) })
        val context = requireContext()
        outputs.openUrlEvent.observe(viewLifecycleOwner, ResultObserver { context.openUrl(it) })
        outputs.moveToChatEvent.observe(viewLifecycleOwner, ResultObserver { moveToProTranslateChat(it) })
        outputs.showAlertEvent.observe(viewLifecycleOwner, ResultObserver { showAlert(it) })
        outputs.popBackStackEvent.observe(viewLifecycleOwner, ResultObserver { popBackStack() })
        outputs.moveToUserProfileEvent.observe(viewLifecycleOwner, ResultObserver { moveToUserProfile(it) })
    }

    private fun moveToUserProfile(userId: Long) {
        navigateById(
            R.id.user_profile,
            UserProfileArgs(userId).toBundle()
        )
    }
}
