/*
 * Shows activity badges in a list, driven through an MVI view model. It asks for setup once the
 * fragment is created, renders each state by switching a progress bar against the scroll content
 * and feeding badges to the adapter, and turns effects into navigation. The requirement button
 * sends an intent instead of navigating directly, so the view model picks the page to open and
 * sends back the web-view effect.
 */
package com.torberex.presentation.mypage.screen.activity.badge

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.addUnderDividerItemDecoration
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.adapter.activity.badge.ActivityBadgeAdapter
import com.torberex.presentation.mypage.databinding.FragmentActivityBadgeBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
internal class ActivityBadgeFragment:
    Hilt_ActivityBadgeFragment<FragmentActivityBadgeBinding, ActivityBadgeIntent, ActivityBadgeState, ActivityBadgeEffect>(
        FragmentActivityBadgeBinding::inflate
    ) {

    companion object {
        fun newInstance() = ActivityBadgeFragment()
    }

    override val viewModel: ActivityBadgeViewModel by viewModels()

    /**
     * Created lazily and kept for the fragment's lifetime, so every state update reaches the same
     * adapter that the list is bound to.
     */
    private val adapter by lazy {
        ActivityBadgeAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requests the initial load when the fragment is created, before any state has been
        // rendered.
        setInitialIntent(ActivityBadgeIntent.SetUp)
    }

    override fun initView() = with(binding) {
        tvBadgeRequirement.text = LangSet["badge_term"]

        rvBadge.adapter = adapter
        rvBadge.addUnderDividerItemDecoration()

        btnBadgeRequirement.setOnClickListener { setIntent(ActivityBadgeIntent.BadgeRequirementClicked) }
    }

    override fun processState(state: ActivityBadgeState) = with(binding) {
        // Progress bar and content never show together: Loading shows only the bar, and Loaded
        // shows only the scroll view.
        pbLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        scrollview.visibility = if (state.isLoading) View.GONE else View.VISIBLE

        when (state) {
            is ActivityBadgeState.Loaded -> {
                // Only Loaded carries badges; a Loading state leaves the adapter's current list
                // untouched.
                adapter.submitList(state.badgeList)
            }

            else -> Unit
        }
    }

    override fun processEffect(effect: ActivityBadgeEffect) {
        when (effect) {
            is ActivityBadgeEffect.NavigateToWebView -> {
                // Opens the URL and title supplied by the view model through the web-view deep
                // link, passing moveInOutOption.
                deepLink(DeepLink.WebView(effect.url, effect.title), moveInOutOption)
            }
        }
    }
}
