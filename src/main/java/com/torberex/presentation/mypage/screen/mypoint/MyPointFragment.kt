/*
 * Shows the user's point history as a paged list and routes the list's button callbacks to the
 * view model as intents. The view model answers with effects that either open a screen through a
 * deep link or reload the list. Every reload goes through myPointPageRefresh, triggered by
 * swipe-to-refresh, the error view's retry button, a reload effect, or a point-change event from
 * the event bus. The adapter's refresh load state decides whether the spinner, list, error view or
 * swipe indicator is shown.
 */
package com.torberex.presentation.mypage.screen.mypoint

import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.widget.paging.CommonLoadAdapter
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.mypage.adapter.mypoint.MyPointAdapter
import com.torberex.presentation.mypage.databinding.FragmentMyPointBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class MyPointFragment :
    Hilt_MyPointFragment<FragmentMyPointBinding, MyPointIntent, MyPointState, MyPointEffect>(
        FragmentMyPointBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: MyPointViewModel by viewModels()

    /**
     * Lazy, so one adapter lives as long as the fragment object and is reused when the view is
     * recreated; callbacks are charge, store, FAQ, then coupon submit with its argument.
     */
    private val myPointAdapter by lazy {
        MyPointAdapter(
            { setIntent(MyPointIntent.OnChargeClicked) },
            { setIntent(MyPointIntent.OnClickStore) },
            { setIntent(MyPointIntent.FaqClicked) },
            { setIntent(MyPointIntent.SubmitCouponClicked(it)) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in lifecycleScope from onCreate, so point changes still refresh the list while
        // the fragment is stopped, unlike the STARTED-bound observers below.
        lifecycleScope.launch {
            eventBus.collect {
                if (it is Event.UserInfo.PointChanged) {
                    myPointPageRefresh()
                }
            }
        }
    }

    override fun initView() {
        binding.toolbar.title = LangSet["pt_pay"]
        binding.toolbar.setNavigationOnClickListener {
            navPopBack()
        }

        binding.rvPointHistory.run {
            // The footer shows the append load state, and its retry re-runs the failed page load.
            adapter = myPointAdapter.withLoadStateFooter(
                CommonLoadAdapter { myPointAdapter.retry() }
            )
            setHasFixedSize(true)
        }

        binding.srlPoint.setOnRefreshListener {
            myPointPageRefresh()
        }

        binding.viewNetworkError.setOnRetryClickListener {
            myPointPageRefresh()
        }

        initObserver()
    }

    private fun initObserver() {
        lifecycleScope.launch {
            repeatOnLifecycle(state = Lifecycle.State.STARTED) {
                launch {
                    viewModel.myPointRecords.collectLatest { pagingData ->
                        myPointAdapter.submitData(pagingData)
                    }
                }

                launch {
                    // Only reacts when the combined refresh state changes, so append or prepend
                    // updates don't rerun this block.
                    myPointAdapter.loadStateFlow.distinctUntilChangedBy {
                        it.refresh
                    }.collect {
                        val ref = it.source.refresh
                        // Example: first load with no items shows only the spinner; a refresh with
                        // items already shown keeps the list and uses the swipe indicator instead.
                        binding.pbLoading.isVisible = ref is LoadState.Loading && myPointAdapter.itemCount == 0
                        binding.rvPointHistory.isVisible = ref is LoadState.NotLoading || myPointAdapter.itemCount > 0
                        binding.viewNetworkError.isVisible = ref is LoadState.Error
                        binding.srlPoint.run {
                            // Swipe is disabled on error so retry goes through the error view.
                            isEnabled = ref !is LoadState.Error
                            isRefreshing = ref is LoadState.Loading && myPointAdapter.itemCount > 0
                        }
                    }
                }
            }
        }
    }

    /**
     * Screen content comes from the paging flow and effects, so state is ignored.
     */
    override fun processState(state: MyPointState) = Unit

    override fun processEffect(effect: MyPointEffect) {
        when (effect) {
            is MyPointEffect.NavigateToCharge -> deepLink(DeepLink.Billing, moveInOutOption)
            is MyPointEffect.NavigateToWebView -> deepLink(
                DeepLink.WebView(
                    title = effect.title,
                    url = effect.url
                ),
                moveInOutOption
            )
            is MyPointEffect.SubmitReloadEffect -> myPointPageRefresh()
            is MyPointEffect.NavigateToStore -> deepLink(DeepLink.Store(effect.countryId))
        }
    }

    /**
     * Reloads the paged data from the start.
     */
    private fun myPointPageRefresh() {
        myPointAdapter.refresh()
    }
}
