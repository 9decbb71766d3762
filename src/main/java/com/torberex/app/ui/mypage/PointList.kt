/*
 * Shows the user's point history as a paged list and handles the screen's actions: buying points,
 * opening the store, opening the FAQ and showing toasts. onCreateView sets the title and sends
 * guests to login. It then gets PointListViewModel, feeds its paging flow into a
 * PointHistoryAdapter and observes its events. Purchases start InAppPurchaseActivity with request
 * code 19. When a result for that code comes back, onActivityResult informs the view model through
 * trigger, so trigger must already be set by onCreateView.
 */
package com.torberex.app.ui.mypage

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.getViewModel
import com.torberex.app.ext.isNetworkConnected
import com.torberex.app.ext.navigate
import com.torberex.app.ext.openFaqPage
import com.torberex.app.ext.requireLogin
import com.torberex.app.ext.setToolbarTitle
import com.torberex.app.ext.showNoNetwork
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.ItemSpacingDecoration
import com.torberex.app.ui.main.MainRouter
import com.torberex.app.ui.mypage.adapter.PointHistoryAdapter
import com.torberex.app.ui.mypage.viewmodel.PointListViewModel
import com.torberex.app.ui.payment.InAppPurchaseActivity
import com.torberex.core.cache.StringCache
import databinding.FragmentPointListBinding
import model.PointHistoryItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import toast.showToast

class PointList : BaseBindingFragment<FragmentPointListBinding>() {

    private lateinit var trigger: PointListViewModel.PointListTrigger

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = bindView(inflater, container, R.layout.fragment_point_list) {
        setToolbarTitle(StringCache.get("pt_pay"))
        // The guest check does not return early, so the rest of the setup still runs after
        // requireLogin.
        if (UserCache.isGuest()) {
            requireLogin()
        }

        val viewModel = getViewModel<PointListViewModel>()
        trigger = viewModel.trigger

        setupAdapter(binding, viewModel.history)

        bindViewModel(viewModel)

        setViewModel(viewModel)
    }

    /**
     * The list gets a new adapter and a new collector on every onCreateView call. collectLatest
     * cancels any submitData still running for older PagingData when newer data arrives.
     */
    private fun setupAdapter(binding: FragmentPointListBinding, history: Flow<PagingData<PointHistoryItem>>) =
        PointHistoryAdapter().let { adapter ->
            with(binding.recyclerView) {
                addItemDecoration(ItemSpacingDecoration(requireContext(), spacing = 102))
                setAdapter(adapter)
            }

            // The collector runs in the fragment's lifecycleScope, not the view's, so it lasts
            // until the fragment itself is destroyed.
            lifecycleScope.launch {
                history.collectLatest {
                    adapter.submitData(it)
                }
            }
        }

    private fun showPurchasePoint() {
        // The request code 19 must match the case in onActivityResult, or the view model is never
        // told about the purchase.
        startActivityForResult(
                Intent(requireActivity(), InAppPurchaseActivity::class.java),
                19
        )
    }

    private fun navigateStore() = navigate(MainRouter.storeDirection(-1L))

    /**
     * The FAQ opens only when a network connection is reported. Otherwise a no-network notice is
     * shown.
     */
    private fun navigateFaq() {
        if (isNetworkConnected()) {
            requireContext().openFaqPage()
        } else {
            requireContext().showNoNetwork()
        }
    }

    private fun bindViewModel(viewModel: PointListViewModel) {
        val events = viewModel.events

        events.purchasePoint.observe(viewLifecycleOwner, ResultObserver {
            showPurchasePoint()
        })

        events.navigateStore.observe(viewLifecycleOwner, ResultObserver {
            navigateStore()
        })

        events.navigateFaq.observe(viewLifecycleOwner, ResultObserver {
            navigateFaq()
        })

        events.toast.observe(viewLifecycleOwner, ResultObserver { showToast(it) })
    }

    /**
     * Only request code 19 is handled, and resultCode and data are not read. Any return from the
     * purchase screen therefore calls onPointPurchased. Other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode) {
            // Returning from the point purchase screen
            19 -> {
                trigger.onPointPurchased()
            }
        }
    }
}
