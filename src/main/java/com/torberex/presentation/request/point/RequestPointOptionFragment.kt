/*
 * Drives the screen where the user picks a point amount and request options before moving on to
 * the memo step, following an MVI loop. Nav args seed the view model through an initial Setup
 * intent, and point-changed events from the event bus trigger a Refresh. Taps, checkbox changes
 * and the point picker all become intents. processState redraws the whole screen from each state.
 * processEffect handles one-off scrolling and navigation to the web guide or the memo option
 * screen.
 */
package com.torberex.presentation.request.point

import com.torberex.core.mvi.MVIFragment
import android.content.res.Resources
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.color
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.dimensionPixelSize
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.layoutmanager.PointPickerLayoutManager
import com.torberex.presentation.common.lite.PointSelectAdapter
import com.torberex.presentation.request.databinding.FragmentRequestPointOptionBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

@AndroidEntryPoint(MVIFragment::class)
class RequestPointOptionFragment :
    Hilt_RequestPointOptionFragment<FragmentRequestPointOptionBinding, RequestPointOptionIntent, RequestPointOptionState, RequestPointOptionEffect>(
        FragmentRequestPointOptionBinding::inflate
    ) {

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: RequestPointOptionViewModel by viewModels()

    private val args: RequestPointOptionFragmentArgs by navArgs()
    /**
     * Tapping an item scrolls the picker to that position and sends the same SelectedPoint intent
     * as the layout manager's selection listener, so tapping and scrolling both select a point.
     */
    private val adapter by lazy {
        PointSelectAdapter {
            binding { rvPoint.smoothScrollToPosition(it) }
            setIntent(RequestPointOptionIntent.SelectedPoint(it))
        }
    }

    private val colorLabelOnPrimary by color(com.torberex.design.system.R.color.label_on_bg_primary)
    private val colorSystemRed by color(com.torberex.design.system.R.color.system_red)

    /**
     * Uses the full display width from the system resources, not the width of the fragment's own
     * view.
     */
    private val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
    private val dimenPointCircleSize by dimensionPixelSize(com.torberex.design.resource.R.dimen.point_circle_size)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setInitialIntent(RequestPointOptionIntent.Setup(args.data))

        // Collection is tied to the fragment lifecycle, not the view lifecycle. Only PointChanged
        // causes a Refresh, and every other event is ignored.
        lifecycleScope.launch {
            eventBus.collect {
                when (it) {
                    is Event.UserInfo.PointChanged -> setIntent(RequestPointOptionIntent.Refresh)
                    else -> {}
                }
            }
        }
    }

    override fun initView() {
        setupLangSet()
        setupPointSelector()
    }

    private fun setupLangSet() {
        binding.toolbar.title = LangSet.get("points")
        binding.toolbar.setNavigationOnClickListener { navPopBack() }
        binding.tvMyPoint.text = LangSet.get("avail_points")
        binding.btnPointCharge.text = LangSet.get("buy_points")
        binding.tvOption.text = LangSet.get("option")
        binding.cbHideRequest.text = LangSet.get("cr_option_private")
        binding.tvRecommend.text = LangSet.get("rec_point_title")
        binding.tvLackPoint.text = LangSet.get("not_enough_pts")
        binding.btnNext.text = LangSet.get("next")
        // Opens billing through a deep link so the user can buy points, then comes back here.
        binding.btnPointCharge.setOnClickListener {
            deepLink(DeepLink.Billing, moveInOutOption)
        }
        // A click listener is used here instead of a checked-change listener, so processState can
        // set isChecked without sending an intent. The intent carries no checked value.
        binding.cbReRequest.setOnClickListener {
            setIntent(RequestPointOptionIntent.ReRequestCheckChanged)
        }
        // This listener fires only when the checked value actually changes, so rendering the same
        // isSecretRequest again sends nothing.
        binding.cbHideRequest.setOnCheckedChangeListener { _, isChecked ->
            setIntent(RequestPointOptionIntent.HideRequestCheckChanged(isChecked))
        }
        binding.btnRecommendPoint.setOnClickListener {
            setIntent(RequestPointOptionIntent.RecommendPointGuideClicked)
        }
        binding.btnNext.setOnClickListener {
            setIntent(RequestPointOptionIntent.NextButtonClicked)
        }
    }

    private fun setupPointSelector() {
        with(binding.rvPoint) {
            // Center the first and last point circles horizontally
            val padding = (screenWidth - dimenPointCircleSize) / 2
            // For example, a 1080 px screen and a 120 px circle give 480 px of padding on each
            // side, which lets the first and last circles reach the centre.
            setPadding(padding, 0, padding, 0)

            adapter = this@RequestPointOptionFragment.adapter
            layoutManager = PointPickerLayoutManager(requireContext()).apply {
                setItemSelectedListener {
                    setIntent(RequestPointOptionIntent.SelectedPoint(it))
                }
            }
        }
    }

    override fun processState(state: RequestPointOptionState) {
        with(binding) {
            tvPoint.text = state.availablePointText
            tvPoint.setTextColor(
                if (state.lackPoint) colorSystemRed else colorLabelOnPrimary
            )

            tvLackPoint.isVisible = state.lackPoint

            tvErrorPointDescription.text = state.pointDescriptionErrorText
            tvErrorPointDescription.isVisible = state.visiblePointDescriptionErrorText

            tvPointDescription.text = state.pointDescriptionText
            tvPointDescription.isVisible = state.visiblePointDescriptionText

            tvPointSubDescription.text = state.pointSubDescriptionText
            tvPointSubDescription.isVisible = state.visiblePointSubDescriptionText

            cbReRequest.text = state.reRequestCountText
            // When isOverPoint is true, the re-request box is forced on and locked. Otherwise it
            // is unlocked and unchecked.
            cbReRequest.isChecked = state.isOverPoint
            cbReRequest.isEnabled = !state.isOverPoint

            cbHideRequest.isChecked = state.isSecretRequest
            // Free requests hide both the option group and the recommend guide button.
            groupOption.isVisible = !state.isFreeRequest
            btnRecommendPoint.isVisible = !state.isFreeRequest

            btnNext.isEnabled = state.isNextEnable

            // The list is resubmitted only when it is non-empty and its size differs from the
            // adapter's count. For example, 0 items then 10 gives a submit and a scroll to 0, but
            // a later state that still has 10 items leaves the adapter untouched even if the
            // values differ.
            if (state.pointUiModel.isNotEmpty() && adapter.itemCount != state.pointUiModel.size) {
                adapter.submitList(state.pointUiModel)
                binding.rvPoint.smoothScrollToPosition(0)
            }
        }
    }

    override fun processEffect(effect: RequestPointOptionEffect) {
        when (effect) {
            is RequestPointOptionEffect.PointSmoothScrollToPosition -> {
                binding {
                    // A position of -1 means there is no position to scroll to, so the effect does
                    // nothing.
                    if (effect.position != -1) {
                        rvPoint.smoothScrollToPosition(effect.position)
                    }
                }
            }
            is RequestPointOptionEffect.NavigateWebView -> {
                // The recommend-point guide opens in a web view that uses the same title as the
                // recommend section.
                deepLink(
                    deepLink = DeepLink.WebView(
                        url = effect.url,
                        title = LangSet.get("rec_point_title")
                    ),
                    navOption = moveInOutOption
                )
            }
            is RequestPointOptionEffect.NavigateToRequestMemoOption -> {
                // Passes the chosen point, the free and over-recommended flags and the private
                // setting on to the memo option screen along with the original request data.
                navigate(
                    RequestPointOptionFragmentDirections.actionRequestPointOptionToRequestMemoOption(
                        data = effect.data,
                        point = effect.point,
                        isFreeRequest = effect.isFreeRequest,
                        isOverThanRecommendPointRequest = effect.isOverThanRecommendPointRequest,
                        isSecret = effect.isSecretRequest
                    )
                )
            }
        }
    }

}
