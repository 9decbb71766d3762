/*
 * Hosts the bottom-navigation tabs in one child fragment container, driven by MainViewModel's
 * UiState. onCreateView gets the view model and subscribes to its tab, title, bottom-nav and
 * release streams. A tab event swaps the fragment in R.id.mainFragment, reusing an instance tagged
 * with the tab's name, and checks the matching menu item. UserCache's requester mode sets the nav
 * tint, the timeline icon and whether the proofread item is visible. A pending tab from
 * AnalyticsManager is used once and overrides the next tab selection.
 */
package com.torberex.app.ui.main

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.data.remote.model.isRequesterMode
import com.torberex.app.ext.colorStateListLazy
import com.torberex.app.ext.setToolbarTitle
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.dashboard.ArcadeDashboardFragment
import com.torberex.app.ui.arcade.intro.ArcadeIntroFragment
import com.torberex.app.ui.discovery.DiscoveryFragment
import com.torberex.app.ui.main.viewmodel.MainViewModel
import com.torberex.app.ui.maintab.ParticipateEntry
import com.torberex.app.ui.maintab.ParticipateTimelineFragment
import com.torberex.app.ui.maintab.ProofreadTimelineFragment
import com.torberex.app.ui.mypage.MyPageFragment
import com.torberex.app.ui.translate.TranslateTimelineFragment
import com.torberex.app.util.NetworkUtils
import com.torberex.core.cache.StringCache
import com.google.android.material.snackbar.Snackbar
import databinding.FragmentMainTabsBinding
import event.Events
import org.kodein.di.direct
import org.kodein.di.instance

class MainTabs : BaseBindingFragment<FragmentMainTabsBinding>() {

    /**
     * Several tabs share one title and one menu item, so the mapping back from a menu item to a
     * tab is not one-to-one.
     */
    enum class Tab {
        TimelineTranslate,
        TimelineProofread,
        TimelineParticipate,
        EntryParticipate,
        Discovery,
        ArcadeDashboard,
        ArcadeIntro,
        MyPage;

        fun title(): String = when (this) {
            ArcadeDashboard, ArcadeIntro -> StringCache.show("arcade")
            TimelineTranslate -> StringCache.show("cwd_ai_title")
            TimelineProofread -> StringCache.show("cwd_pf_req")
            TimelineParticipate, EntryParticipate -> StringCache.show("cwd_participate")
            Discovery -> StringCache.show("discovery")
            MyPage -> StringCache.show("view_profile")
        }

        fun toFragment(): Fragment = when (this) {
            ArcadeDashboard -> ArcadeDashboardFragment.create()
            ArcadeIntro -> ArcadeIntroFragment.create()
            TimelineTranslate -> TranslateTimelineFragment.create()
            TimelineProofread -> ProofreadTimelineFragment.create()
            TimelineParticipate -> ParticipateTimelineFragment.create()
            EntryParticipate -> ParticipateEntry.newInstance()
            Discovery -> DiscoveryFragment()
            MyPage -> MyPageFragment.create()
        }

        /**
         * For example, TimelineTranslate, TimelineParticipate and EntryParticipate all check
         * navi_timeline, and both arcade tabs check navi_arcade.
         */
        fun toItemId(): Int = when (this) {
            ArcadeDashboard, ArcadeIntro -> R.id.navi_arcade
            TimelineTranslate, TimelineParticipate, EntryParticipate -> R.id.navi_timeline
            TimelineProofread -> R.id.navi_proofread_timeline
            Discovery -> R.id.navi_discovery
            MyPage -> R.id.navi_mypage
        }

        /**
         * Both arcade tabs map to Events.Ignore, and every other tab wraps itself in
         * Events.Action.
         */
        fun toAction(): Events = when(this) {
            ArcadeDashboard, ArcadeIntro -> Events.Ignore
            else -> Events.Action(this)
        }
    }

    /**
     * Both tint lists are resolved lazily, on first use in invalidateBottomNavigation.
     */
    private val requestTintList: ColorStateList by colorStateListLazy(R.color.selector_request)
    private val participateTintList: ColorStateList by colorStateListLazy(R.color.selector_participate)

    private fun setCurrentTab(tab: Tab) {
        // A pending tab from AnalyticsManager takes precedence over the requested one
        val targetTab = resolveInitialTab() ?: tab
        with(childFragmentManager) {
            // Fragments are tagged with the enum name, so a tab shown before is found and reused
            // instead of being recreated through toFragment.
            val existing = findFragmentByTag(targetTab.name)
            val fragment = existing ?: targetTab.toFragment()
            // The visible flag is set on both new and reused ParticipateTimelineFragment instances
            // before they are placed.
            if (fragment is ParticipateTimelineFragment) {
                fragment.setTabVisible(true)
            }
            // The tag passed here must stay the enum name, or the lookup above will never find the
            // fragment again.
            q()
                .s(R.id.mainFragment, fragment, targetTab.name)
                .h(null)
                .k()
            // The safe call skips checking if the menu has no item with that id.
            binding.bottomNav.menu.findItem(targetTab.toItemId())?.let {
                it.isChecked = true
            }
        }
    }

    private fun setTitle(title: String) {
        setToolbarTitle(title)
    }

    private fun showStoragePermissionSnackbar() {
        if (!NetworkUtils.needsStoragePermission()) return
        // The snackbar appears only when NetworkUtils reports the permission is needed, the SDK is
        // below 29 and the permission is not yet granted. On SDK 29 and above it never appears.
        val postApi29 = Build.VERSION.SDK_INT >= 29
        if (!postApi29 &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED
        ) {
            // LENGTH_INDEFINITE keeps the snackbar visible until the OK action is tapped or it is
            // dismissed.
            Snackbar.make(
                requireActivity().findViewById(android.R.id.content),
                StringCache.show("storage_permission"),
                Snackbar.LENGTH_INDEFINITE
            ).setAction(R.string.ok) {
                NetworkUtils.requestPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    0,
                    null
                )
            }.show()
        }
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed.
     * Each new view registers a fresh set through onCreateView.
     */
    private fun observeViewModel(state: MainViewModel.UiState) {
        with(state) {
            tabLive().observe(viewLifecycleOwner, ResultObserver(::setCurrentTab))
            title.observe(viewLifecycleOwner, Observer(::setTitle))
            bottomNavLive().observe(viewLifecycleOwner, ResultObserver {
                invalidateBottomNavigation()
            })
            navReleaseLive().observe(viewLifecycleOwner, ResultObserver {
                navigationBottomMenuRelease()
            })
        }
    }

    private fun resolveInitialTab(): Tab? {
        // Returns early without clearing when nothing is pending. Otherwise the pending value is
        // always cleared, even when it is unrecognised and null is returned.
        AnalyticsManager.pendingTab() ?: return null
        val tab = when (AnalyticsManager.pendingTab()) {
            "video" -> Tab.Discovery
            "social" -> Tab.Discovery
            "arcade" -> if (!UserCache.isGuest && hasArcadeAccess()) {
                Tab.ArcadeDashboard
            } else {
                Tab.ArcadeIntro
            }
            "content" -> Tab.Discovery
            else -> null
        }
        AnalyticsManager.clearPendingTab()
        return tab
    }

    private fun invalidateBottomNavigation() {
        with(binding.bottomNav) {
            // In requester mode this gives the request tint, the ic_navi_req icon and a visible
            // proofread item. Otherwise it gives the participate tint, ic_navi_tr_sel and a hidden
            // proofread item.
            itemIconTintList = if (isRequesterMode) {
                requestTintList
            } else {
                participateTintList
            }

            menu.findItem(R.id.navi_timeline)
                .setIcon(
                    if (isRequesterMode) {
                        R.drawable.ic_navi_req
                    } else {
                        R.drawable.ic_navi_tr_sel
                    }
                )
            menu.findItem(R.id.navi_proofread_timeline)
                .isVisible = isRequesterMode
        }
    }

    private fun hasArcadeAccess(): Boolean {
        return UserCache.info.isArcadeRegistered
    }

    private val isRequesterMode: Boolean
        get() = UserCache.isRequesterMode

    private fun navigationBottomMenuRelease() {
        // Selects whatever item is first in the menu, by its id.
        binding.bottomNav.selectedItemId = binding.bottomNav
            .menu
            .getItem(0)
            .itemId
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Forwards the result to every fragment currently in childFragmentManager, not only the
        // one on screen.
        childFragmentManager.fragments.forEach {
            it.onActivityResult(requestCode, resultCode, intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The block assigns the binding's viewModel and subscribes to its UiState straight away,
        // before onViewCreated runs.
        return setup(inflater, container, R.layout.fragment_main_tabs) {
            this.viewModel = ViewModelProvider(this@MainTabs, direct.instance<ViewModelProvider.Factory>())
                .get(MainViewModel::class.java)
                .also {
                    observeViewModel(it.uiState())
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Applies the mode-dependent nav styling right away instead of waiting for the first
        // bottom-nav event.
        invalidateBottomNavigation()
        showStoragePermissionSnackbar()
    }

}
