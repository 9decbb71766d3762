/*
 * Hosts the home screen: a bottom navigation bar over a container that holds one tab's fragment at
 * a time. Tab changes come from nav taps, event bus events and the launching activity's intent
 * (push links and deep links), and all of them become HomeIntent values for the view model.
 * processState then applies the resulting mode and tab, swapping the child fragment and syncing
 * the menu. Back must be pressed twice within two seconds to leave.
 */
package com.torberex.presentation.home

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torberex.core.ext.showToast
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.domain.enums.Mode
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.usecase.notification.GetNotificationByIdUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.common.R
import com.torberex.presentation.common.R.id as CommonIdRes
import com.torberex.presentation.common.databinding.FragmentHomeBinding
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.push.PushIntentNavigator
import com.torberex.presentation.common.util.KeyboardChecker
import com.torberex.presentation.home.news.NewsDialog
import com.torberex.presentation.mypage.screen.MyPageFragment
import com.torberex.presentation.participate.ParticipateRouterFragment
import com.torberex.presentation.proofread.ProofreadHomeFragment
import com.torberex.presentation.translate.home.TranslateHomeFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding, HomeIntent, HomeState, HomeEffect>(FragmentHomeBinding::inflate) {

    override val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var getNotificationByIdUseCase: GetNotificationByIdUseCase

    @Inject
    lateinit var getUserUseCase: GetUserUseCase

    /**
     * Built on each use because findNavController and viewLifecycleScope need the current view,
     * which exists by the first use in onResume and is new each time the view is recreated.
     */
    private val pushIntentNavigator: PushIntentNavigator
        get() = PushIntentNavigator(findNavController(), viewLifecycleScope, eventBus, getNotificationByIdUseCase, getUserUseCase)

    /**
     * Time of the last back press that showed the toast; starting at 0 makes the first press
     * always show it.
     */
    private var backPressedClickTime: Long = 0

    private val requestKeySet = setOf("ARCADE_LANGUAGE_SELECTION_KEY")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerChildFragmentResultListener()

        // Collected in the fragment's lifecycleScope rather than the view's, so events keep
        // arriving until the fragment is destroyed, even while its view is gone; unlisted events
        // are ignored.
        lifecycleScope.launch {
            eventBus.collect { event ->
                when(event) {
                    is Event.UserInfo.ModeChanged -> {
                        setIntent(HomeIntent.RefreshTab)
                    }
                    is Event.Auth.SignInEvent -> {
                        setIntent(HomeIntent.SignedIn)
                    }
                    is Event.TabChangeRequested ->{
                        setIntent(HomeIntent.TabSelected(event.tab))
                    }
                    else -> {}
                }
            }
        }
        setInitialIntent(HomeIntent.RefreshTab)
    }

    override fun initView() {
        binding {
            // The lambda parameter is the selected MenuItem; returning false for ids toTab does
            // not map leaves the current selection as is.
            bottomNav.setOnItemSelectedListener { itemId ->
                val tab = itemId.itemId.toTab() ?: return@setOnItemSelectedListener false
                setIntent(HomeIntent.TabSelected(tab))
                return@setOnItemSelectedListener true
            }

            // Hides the bottom bar while the soft keyboard is open, for as long as the view
            // lifecycle lasts.
            KeyboardChecker(
                requireActivity().window,
                viewLifecycleOwner.lifecycle
            ) { isOpened ->
                bottomNav.isGone = isOpened
            }

            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressedCallback
            )
        }
    }

    override fun onResume() {
        super.onResume()
        requireActivity().intent?.let {
            if (handleIntent(it)) {
                // Clears the data and the push's extras so the same link is not acted on again when
                // the fragment resumes later.
                requireActivity().intent.data = null
                requireActivity().intent.removeExtra("android_link")
                requireActivity().intent.removeExtra("noti_id")
            }
            // When handleIntent has already handled the intent, its data was cleared above, so the
            // path here is empty and cannot match.
            if (handleDeepLinkPath(it)) {
                requireActivity().intent.data = null
            }
        }
    }

    /**
     * Matches by substring, so the marker may sit anywhere in a longer path; an intent without
     * data gives an empty path and never matches.
     */
    private fun handleDeepLinkPath(intent: Intent): Boolean {
        // 딥링크 경로가 일치하면 arcade 탭으로 이동
        val path = intent.data?.path.orEmpty()
        if (path.contains("/u8je/4cw9wr1e")) {
            setIntent(HomeIntent.TabSelected(TorberexTab.ArcadeTab))
        }
        return true
    }

    private fun handleIntent(intent: Intent): Boolean {
        val pushLink = intent.extras?.getString("android_link")

        // The first match wins. A push link extra counts as handled whatever handleV2Intent does,
        // so an intent with both android_link and an /arcade path never selects the arcade tab
        // here; the /arcade check needs the exact path.
        val isHandled = when {
            pushLink != null -> {
                pushIntentNavigator.handleV2Intent(pushLink)
                true
            }
            pushIntentNavigator.handleIntent(intent) -> true
            intent.data?.path == "/arcade" -> {
                setIntent(HomeIntent.TabSelected(TorberexTab.ArcadeTab))
                true
            }
            else -> false
        }

        return isHandled
    }

    /**
     * Enabled from creation and tied to the view lifecycle. A press at 10,000 ms shows the toast;
     * a press at 11,500 ms is 1,500 ms later and finishes the activity, while one at 12,500 ms
     * shows the toast again.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val timeSinceLastBackPress = System.currentTimeMillis() - backPressedClickTime

            if (timeSinceLastBackPress < 2000) {
                requireActivity().finish()
            } else {
                showToast(LangSet["common_guide_back_toast"])
                backPressedClickTime = System.currentTimeMillis()
            }
        }
    }

    override fun processState(state: HomeState) {
        binding {
            refreshBottomNavBy(state.mode)
            changeTab(state.tab)
        }
    }

    /**
     * The main item shows the participate icon only in Participator mode and the translate icon
     * otherwise; the proofread item is visible only in Requester mode, so it stays hidden under
     * Mode.None.
     */
    private fun refreshBottomNavBy(mode: Mode) {
        binding {
            bottomNav.apply {
                menu.findItem(R.id.navi_main).apply {
                    setIcon(
                        ContextCompat.getDrawable(
                            requireContext(),
                            if (mode == Mode.Participator) R.drawable.ic_nav_participate else R.drawable.ic_nav_translate
                        )
                    )
                }
                menu.findItem(R.id.navi_proofread).isVisible = mode == Mode.Requester
            }
        }
    }

    private fun changeTab(tab: TorberexTab) {
        binding {
            // None is the state before any tab is chosen, and toFragment and toItemId would throw
            // for it.
            if (tab == TorberexTab.None) {
                return@binding
            }
            childFragmentManager.apply {
                // Reuses a fragment already registered under the tab's name, or else creates one.
                // Each switch is pushed on the child back stack under that name, and
                // commitAllowingStateLoss keeps a commit made after state is saved from throwing,
                // though that commit can be lost on restore.
                findFragmentByTag(tab.name)?.let { findFragment ->
                    beginTransaction()
                        .replace(R.id.home_container, findFragment, tab.name)
                        .addToBackStack(tab.name)
                        .commitAllowingStateLoss()
                } ?: run {
                    beginTransaction()
                        .replace(R.id.home_container, tab.toFragment()!!, tab.name)
                        .addToBackStack(tab.name)
                        .commitAllowingStateLoss()
                }
            }

            // Checks the menu item so the bar follows tab changes that did not come from a tap;
            // Translate and Participate both check navi_main.
            bottomNav.menu.findItem(tab.toItemId())?.isChecked = true
        }
    }

    override fun processEffect(effect: HomeEffect) {
        when (effect) {
            is HomeEffect.ShowNewsPopup -> {
                // Shown in the child fragment manager; a link chosen in the dialog is opened
                // through deepLink with moveInOutOption transitions.
                NewsDialog.newInstance(effect.value).apply {
                    setOnNavigateListener { deeplink ->
                        deepLink(deeplink, moveInOutOption)
                    }
                }.show(childFragmentManager, "NewsDialog")
            }
        }
    }

    private fun registerChildFragmentResultListener() {
        /*
         * 하위 ChildFragment 에서도 FragmentResult 를 받기 위해
         * setFragmentResultListener 에서 받은 데이터를 ChildFragmentManager 로 fire 해줍니다.
         */
        requestKeySet.forEach {
            // Registers on parentFragmentManager with this fragment as lifecycle owner, then
            // re-posts each bundle under the same key.
            setFragmentResultListener(it) { _, bundle ->
                childFragmentManager.setFragmentResult(it, bundle)
            }
        }
    }
}

internal fun TorberexTab.toFragment(): Fragment = when (this) {
    TorberexTab.TranslateTab -> TranslateHomeFragment.newInstance()
    TorberexTab.ParticipateTab -> ParticipateRouterFragment.newInstance()
    TorberexTab.ProofreadTab -> ProofreadHomeFragment.newInstance()
    TorberexTab.ArcadeTab -> ArcadeFragment.newInstance()
    TorberexTab.MyPageTab -> MyPageFragment.newInstance()
    else -> error("Tab must be selected before toFragment() invocation!")
}

internal fun TorberexTab.toItemId(): Int = when (this) {
    TorberexTab.TranslateTab, TorberexTab.ParticipateTab -> CommonIdRes.navi_main
    TorberexTab.ArcadeTab -> CommonIdRes.navi_arcade
    TorberexTab.ProofreadTab -> CommonIdRes.navi_proofread
    TorberexTab.MyPageTab -> CommonIdRes.navi_my_page
    else -> error("Tab must be selected before toItemId() invocation!")
}

/**
 * Not a full inverse of toItemId: navi_main always maps back to TranslateTab, and unknown ids give
 * null.
 */
internal fun Int.toTab(): TorberexTab? = when (this) {
    CommonIdRes.navi_main -> TorberexTab.TranslateTab
    CommonIdRes.navi_arcade -> TorberexTab.ArcadeTab
    CommonIdRes.navi_proofread -> TorberexTab.ProofreadTab
    CommonIdRes.navi_my_page -> TorberexTab.MyPageTab
    else -> null
}
