/*
 * Shows a pro proofread request's assignees in a list and drives a view model through its trigger.
 * The screen reacts to the view model's outputs by navigating to an info screen, opening a web
 * page or moving to chat. onCreateView creates the view model, routes its events to a handler,
 * observes its outputs, and then hands the navigation args to the trigger. The trigger is
 * lateinit, so menu clicks, adapter callbacks and refresh broadcasts depend on onCreateView having
 * run first. While the screen is resumed, a broadcast receiver listens for the refresh action and
 * asks the trigger to reload.
 */
package com.torberex.app.ui.pro.proofread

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
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.torberex.app.ext.NavControllerHolder
import com.torberex.app.ext.ViewModelEventHandler
import com.torberex.app.ext.initTranslateSetup
import com.torberex.app.ext.navigate
import com.torberex.app.ext.navigateById
import com.torberex.app.ext.navigateWithOptions
import com.torberex.app.ext.openWeb
import com.torberex.app.R
import com.torberex.app.ui.pro.proofread.viewmodel.ProProofreadRequestViewModel
import com.torberex.app.ui.pro.translate.adapter.TranslateAdapter
import com.torberex.app.result.ResultObserver
import com.torberex.app.viewv2.viewholder.DividerDecoration
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.request.ProProofreadRequest
import com.torberex.app.ui.profile.UserProfileArgs
import databinding.FragmentProProofreadRequestDetailBinding
import base.BaseBindingFragment
import config.DebugFlags
import config.WebPageType
import org.kodein.di.direct
import org.kodein.di.instance

/**
 * Pro mode proofread request detail
 */
class ProProofreadRequestDetail : BaseBindingFragment<FragmentProProofreadRequestDetailBinding>(),
    TranslateAdapter.Listener {

    /**
     * Assigned in onCreateView; any call to onInfo, onAction or onRefresh before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trigger: ProProofreadRequestViewModel.Trigger

    /**
     * Reads the fragment's arguments lazily on first access; only nav.args is used, and it is
     * passed to trigger.bind.
     */
    private val nav by navArgs<ProProofreadRequestDetailArgs>()

    /**
     * Lazy, so one instance is reused: onPause must unregister the same object onResume
     * registered, and Context.unregisterReceiver throws IllegalArgumentException for a receiver
     * that is not registered.
     */
    private val receiver: RefreshReceiver by lazy {
        RefreshReceiver()
    }

    /**
     * One adapter per fragment instance, with this fragment as its listener for action clicks and
     * profile opens; bindRecycler attaches it to each newly inflated RecyclerView.
     */
    private val adapter: TranslateAdapter by lazy {
        TranslateAdapter(this, StringCache.get("pro_ppf_prg"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears items that other menu owners added, so only this screen's menu resource is shown.
        menu.clear()
        inflater.inflate(R.menu.pro_tr_info_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_pro_info) {
            trigger.onInfo()
            // The info click goes to the trigger, and false reports the item as not consumed.
            return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setup(
            inflater,
            container,
            R.layout.fragment_pro_proofread_request_detail
        ) {
            initTranslateSetup(StringCache.get("1to1_pf"))
            // The view model is scoped to this fragment and built by the factory that Kodein
            // provides.
            val vm = ViewModelProvider(
                this@ProProofreadRequestDetail,
                direct.instance<ViewModelProvider.Factory>()
            ).get(ProProofreadRequestViewModel::class.java)
            // Observed with the view's lifecycle, so delivery stops when the view is destroyed.
            vm.events().observe(
                viewLifecycleOwner,
                ResultObserver(ViewModelEventHandler(this@ProProofreadRequestDetail))
            )
            // All outputs are observed before trigger.bind receives the args, so anything emitted
            // in response already has an observer.
            trigger = vm.trigger()
            bindViewModel(vm)
            trigger.bind(nav.args)
            bindRecycler(this)
            // Hands the view model to the binding, which is the receiver of this setup block.
            this.viewModel = vm
        }
    }

    override fun onPause() {
        // Pairs with the registration in onResume, so refresh broadcasts are handled only while
        // the screen is resumed.
        requireActivity().unregisterReceiver(receiver)
        super.onPause()
    }

    override fun onResume() {
        // The filter matches a single action, and onReceive checks that same string.
        requireActivity().registerReceiver(
            receiver,
            IntentFilter().apply {
                addAction("refresh_pro_proofread")
            }
        )
        super.onResume()
    }

    private fun bindViewModel(viewModel: ProProofreadRequestViewModel) {
        viewModel.outputs().apply {
            item().observe(viewLifecycleOwner, Observer {
                // Each new item replaces the assignee list shown in the recycler.
                setItem(it)
            })
            moveToInfo().observe(viewLifecycleOwner, ResultObserver {
                moveToProProofreadInfo(it)
            })
            openWeb().observe(viewLifecycleOwner, ResultObserver {
                openProProofreadWeb(it)
            })
            moveToChat().observe(viewLifecycleOwner, ResultObserver {
                moveToProProofreadChat(it)
            })
        }
    }

    private fun bindRecycler(binding: FragmentProProofreadRequestDetailBinding) {
        binding.recyclerView.run {
            adapter = this@ProProofreadRequestDetail.adapter
            addItemDecoration(
                DividerDecoration(
                    thicknessRes = R.dimen.divider_thickness,
                )
            )
        }
    }

    private fun moveToProProofreadInfo(proofreadRequest: ProProofreadRequest) {
        // Only the request's id is passed on to the info destination.
        navigate(ProofreadInfoDirections.actionInfo(proofreadRequest.id))
    }

    private fun openProProofreadWeb(itemId: Long) {
        requireContext().openWeb(
            DebugFlags.getProofreadUrl(WebPageType.PRO_PROOFREAD, itemId)
        )
    }

    // Opens the chat and removes this screen from the back stack
    private fun moveToProProofreadChat(proofreadRequest: ProProofreadRequest) {
        navigateWithOptions(
            ProofreadDetailDirections.actionDetail(proofreadRequest.id),
            NavControllerHolder.get()
                .setPopUpTo(R.id.pro_proofread_request_detail, true)
                .build()
        )
    }

    private fun setItem(item: ProProofreadRequest) {
        // When assignees is null, nothing is submitted and the list keeps its previous contents;
        // an empty list clears it.
        item.assignees?.let { adapter.submit(it) }
    }

    private fun showConfirmDialog() {
        val dialog = AlertDialog.Builder(requireContext())
        dialog.setTitle(StringCache.get("1to1_pf"))
        dialog.setMessage(StringCache.get("dt_pay_on_web"))
        // This is the dialog's only button, and its null listener means a tap simply dismisses the
        // dialog.
        dialog.setNegativeButton(StringCache.get("confirm"), null)
        dialog.create().show()
    }

    // With the flag on, only a notice dialog is shown instead of the action
    override fun onActionClick() {
        if (DebugFlags.isEnabled()) {
            showConfirmDialog()
        } else {
            trigger.onAction()
        }
    }

    override fun openUserProfile(id: Long) {
        // Navigates by destination id, with the user id packed into a bundle through
        // UserProfileArgs.
        navigateById(
            R.id.user_profile,
            UserProfileArgs(id).toBundle()
        )
    }

    inner class RefreshReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // A null intent or any other action is ignored.
            when (intent?.action) {
                "refresh_pro_proofread" -> {
                    trigger.onRefresh()
                }
            }
        }
    }

    companion object
}
