/*
 * Hosts the app's bottom-navigation tabs, showing the selected tab's fragment in a child
 * container. Bottom-nav taps, event-bus events and launch intents (push or deep link) become
 * HomeIntent values sent to the view model. Each HomeState it emits sets the menu for the current
 * mode and then swaps in that tab's fragment. HomeEffect shows the news popup, and fragment
 * results sent to this fragment are passed on to its children.
 */
package com.torberex.presentation.home

import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.torberex.core.ext.viewLifecycleScope
import com.torberex.domain.enums.TorberexTab
import com.torberex.domain.enums.Mode
import com.torberex.domain.usecase.notification.GetNotificationByIdUseCase
import com.torberex.presentation.aiplus.screen.AiPlusHomeFragment
import com.torberex.presentation.common.R
import com.torberex.presentation.common.databinding.FragmentHomeBinding
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.push.PushIntentNavigator
import com.torberex.presentation.common.util.BuildUtil
import com.torberex.presentation.common.util.KeyboardChecker
import com.torberex.presentation.home.news.News
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class Home : BaseViewBindingFragment<FragmentHomeBinding, HomeIntent, HomeState, HomeEffect>(FragmentHomeBinding::inflate) {

    override val viewModel: HomeViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var getNotificationByIdUseCase: GetNotificationByIdUseCase

    /**
     * Only results under these keys are relayed to child fragments; results under any other key
     * are not.
     */
    private val requestKeySet = setOf("ARCADE_LANGUAGE_SELECTION_KEY")

    private val pushIntentNavigator
        // Built on each use because the nav controller and view lifecycle scope exist only once
        // the view is created, and the scope is new each time the view is recreated; the first
        // use is in onResume.
        get() = PushIntentNavigator(findNavController(), viewLifecycleScope, eventBus, getNotificationByIdUseCase)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        registerChildFragmentResultListener()

        // Runs on the fragment's lifecycleScope, not the view's, so events keep arriving while the
        // view is torn down. Event types not matched below are ignored.
        lifecycleScope.launch {
            eventBus.collect {
                when (it) {
                    is Event.UserInfo.ModeChanged -> setIntent(HomeIntent.RefreshTab)
                    is Event.Auth.SignInEvent -> setIntent(HomeIntent.SignedIn)
                    is Event.TabChangeRequested -> setIntent(HomeIntent.TabSelected(it.tab))
                }
            }
        }

        setInitialIntent(HomeIntent.RefreshTab)
    }

    override fun initView() = binding {
        bottomNav.setOnItemSelectedListener { item ->
            val tab = item.itemId.toTab()
            if (tab != null) {
                // Back stack entries are named after tab.name in changeTab. If the AI Plus tab is
                // on top, it is cleared before any tab change, including a re-tap of the same
                // item.
                if (childFragmentManager.backStackEntryCount > 0) {
                    val backStackEntryName =
                        childFragmentManager.getBackStackEntryAt(childFragmentManager.backStackEntryCount - 1).name
                    if(backStackEntryName == "aiPlusTab") {
                        val fragment = childFragmentManager.findFragmentByTag("aiPlusTab")
                        (fragment as? AiPlusHomeFragment)?.clear()
                    }
                }
                setIntent(HomeIntent.TabSelected(tab))
                // Returning true lets the nav mark the item selected. Ids with no tab return false
                // and leave the selection as it was.
                return@setOnItemSelectedListener true
            }

            return@setOnItemSelectedListener false
        }

        // The bottom nav is hidden while the soft keyboard is open.
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
            bottomNav.isVisible = !it
        }
    }

    override fun onResume() {
        super.onResume()
        val intent = requireActivity().intent
        // The activity intent is cleared only once handled, so a later resume won't replay the
        // same push or link. Unhandled intents stay on the activity.
        if (intent != null && handleIntent(intent)) {
            requireActivity().intent = null
        }
    }

    private fun handleIntent(intent: Intent): Boolean {
        // Push intents are checked before any deep-link path.
        if (pushIntentNavigator.handleIntent(intent)) {
            return true
        }

        when (intent.data?.path) {
            "/arcade" -> {
                setIntent(HomeIntent.TabSelected(TorberexTab.ArcadeTab))
                return true
            }

            DeepLink.AccountInfo.uri.path -> {
                // In the China build this link is still reported as handled, so the intent is
                // cleared without any tab change.
                if (!BuildUtil.isChina()) {
                    setIntent(HomeIntent.TabSelected(TorberexTab.AiPlusTab()))
                }
                return true
            }

            else -> {
                return false
            }
        }
    }

    override fun processState(state: HomeState) = binding {
        // The menu is refreshed before the tab changes, so the checked item is set on the updated
        // menu.
        refreshBottomNavBy(state.mode)
        changeTab(state.tab)
    }

    private fun refreshBottomNavBy(mode: Mode) = binding {
        with(bottomNav.menu) {
            findItem(R.id.navi_main).icon =
                ContextCompat.getDrawable(
                    requireContext(),
                    if (mode == Mode.Participator) R.drawable.ic_nav_participate
                    else R.drawable.ic_nav_translate
                )
            // For example, in Participator mode the main item gets the participate icon and
            // proofread and AI Plus are hidden. In Requester mode outside the China build both are
            // shown.
            findItem(R.id.navi_proofread).isVisible = mode == Mode.Requester
            findItem(R.id.navi_ai_plus).isVisible = mode == Mode.Requester && !BuildUtil.isChina()
        }
    }

    private fun changeTab(tab: TorberexTab) = binding {
        // None leaves the container and the menu as they are.
        if (tab != TorberexTab.None) {
            val fragmentManager = childFragmentManager
            // An existing fragment is reused by its tag, which is tab.name, before a new one is
            // built.
            val fragment = fragmentManager.findFragmentByTag(tab.name) ?: tab.toFragment()

            if (tab is TorberexTab.AiPlusTab) {
                val bundle = Bundle()
                // The AI Plus argument is written on every switch, replacing any earlier
                // arguments, even on a reused fragment.
                bundle.putString("aiplus_argument_key", tab.arguments)
                fragment.arguments = bundle
            }

            // Every switch pushes a new back stack entry, which the bottom-nav listener inspects.
            // commitAllowingStateLoss lets this run after state is saved, but then the change may
            // be lost on restore.
            fragmentManager.beginTransaction()
                .replace(R.id.home_container, fragment, tab.name)
                .addToBackStack(tab.name)
                .commitAllowingStateLoss()

            // Keeps the checked item in step with switches that came from events or intents rather
            // than taps.
            bottomNav.menu.findItem(tab.toItemId())?.isChecked = true
        }
    }

    override fun processEffect(effect: HomeEffect) {
        when (effect) {
            is HomeEffect.ShowNewsPopup -> {
                val news = News.newInstance(effect.value).apply {
                    // Links chosen in the popup open through deepLink with the in/out animation.
                    setOnNavigateListener {
                        deepLink(it, moveInOutOption)
                    }
                }
                news.show(childFragmentManager, News::class.simpleName)
            }
        }
    }

    // Forwards results delivered to this fragment on to its child fragments.
    private fun registerChildFragmentResultListener() {
        // Each result under a listed key is re-sent under the same key through
        // childFragmentManager, so children listening on their parent manager receive it.
        requestKeySet.forEach { key ->
            setFragmentResultListener(key) { requestKeyStr, bundle ->
                childFragmentManager.setFragmentResult(requestKeyStr, bundle)
            }
        }
    }
}
