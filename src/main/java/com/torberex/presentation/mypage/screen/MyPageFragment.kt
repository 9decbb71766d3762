/*
 * Drives the my-page screen, which shows a guest prompt or a signed-in user's profile, badges,
 * languages, self-introduction and menus, all from a single MVI state. Taps, pull-to-refresh,
 * retry and app-wide EventBus events are all turned into MyPageIntent values through setIntent and
 * handed to the view model. processState redraws the views from each MyPageState, and
 * processEffect carries out one-shot actions such as deep-link navigation, dialogs and publishing
 * a mode change. The render helpers share the binding and overwrite some of the same views, so the
 * order in which processState calls them decides the final result.
 */
package com.torberex.presentation.mypage.screen

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.torberex.design.system.ext.showAlert
import com.torberex.design.system.ext.toPx
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.dialog.emailVerifyDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.ext.createEmailPlatformAddressForChina
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.getColorByResource
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.spannedPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.user.BadgeStatisticsUiModel
import com.torberex.presentation.mypage.R
import com.torberex.presentation.mypage.databinding.FragmentMyPageBinding
import com.torberex.core.mvi.MVIFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
class MyPageFragment : Hilt_MyPageFragment<FragmentMyPageBinding, MyPageIntent, MyPageState, MyPageEffect>(
    FragmentMyPageBinding::inflate
) {

    /**
     * The view model is scoped to this fragment through viewModels(), so it survives configuration
     * changes but not removal of the fragment.
     */
    override val viewModel: MyPageViewModel by viewModels()

    /**
     * Hilt injects fragments in onAttach, so eventBus is set before the collector in onCreate
     * reads it.
     */
    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The collector runs in the fragment's lifecycleScope, not the view's. It starts once per
        // fragment instance and is cancelled when the fragment is destroyed.
        lifecycleScope.launch {
            eventBus.collect {
                // SignUpEvent is matched first, so it becomes SignUpComplete carrying the push
                // flag. The other listed auth and user-info events only trigger OnRefresh, and any
                // other event is ignored.
                when (it) {
                    is Event.Auth.SignUpEvent -> {
                        setIntent(MyPageIntent.SignUpComplete(it.isAllowEventPush))
                    }

                    is Event.Auth,
                    is Event.UserInfo.UsingLanguageChanged,
                    is Event.UserInfo.PointChanged,
                    is Event.UserInfo.ProfileImageChanged,
                    is Event.UserInfo.ProfileInfoChanged -> {
                        setIntent(MyPageIntent.OnRefresh)
                    }

                    else -> {}
                }
            }
        }
    }

    override fun initView() {
        with(binding.toolbar) {
            setTitle(LangSet["my_page"])
            // Returning true marks the item as handled. Unknown item ids return false so that
            // other handlers can still process them.
            setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.notification -> {
                        deepLink(DeepLink.Notifications)
                        true
                    }

                    R.id.setting -> {
                        deepLink(DeepLink.Setting.uri)
                        true
                    }

                    else -> false
                }
            }
        }

        with(binding) {
            tvEmptyTitle.text = LangSet["app_tr_any"]
            tvEmptyDesc.text = LangSet["pass_and_tr"]
            tvLogin.text = LangSet["signin"]
            tvPlzSignIn.text = LangSet["signup_login"]
        }

        initListener()
    }

    /**
     * Several views share one intent: the profile header and the self-introduction both open the
     * profile, and the language row and the language menu both open language settings.
     */
    private fun initListener() {
        with(binding) {
            layoutProfile.setOnClickListener {
                setIntent(MyPageIntent.OnClickProfile)
            }

            layoutSelfIntroduction.setOnClickListener {
                setIntent(MyPageIntent.OnClickProfile)
            }

            layoutUsingLanguage.actionOnClick {
                setIntent(MyPageIntent.OnClickMenuUsingLanguage)
            }

            menuEvent.init {
                title = LangSet["event"]
                clickEvent = {
                    setIntent(MyPageIntent.OnClickMenuEvent)
                }
            }

            menuSelectLanguage.init {
                title = LangSet["selected_language"]
                clickEvent = {
                    setIntent(MyPageIntent.OnClickMenuUsingLanguage)
                }
            }

            menuMyActivity.init {
                title = LangSet["activity"]
                clickEvent = {
                    setIntent(MyPageIntent.OnClickMenuActivity)
                }
            }

            menuPoint.init {
                title = LangSet["pt_pay"]
                clickEvent = {
                    setIntent(MyPageIntent.OnClickMenuPoint)
                }
            }

            menuStore.init {
                title = LangSet["deals"]
                clickEvent = {
                    setIntent(MyPageIntent.OnClickMenuStore)
                }
            }

            btnSwitchMode.setOnClickListener {
                setIntent(MyPageIntent.OnClickSwitchMode)
            }

            srlMyPage.setOnRefreshListener {
                setIntent(MyPageIntent.PullToRefresh)
            }

            viewNetworkError.setOnRetryClickListener {
                setIntent(MyPageIntent.OnRefresh)
            }
        }
    }

    /**
     * renderInitializeState runs first, and renderPrimaryInfo then overrides srlMyPage.isEnabled
     * for Success states. For example, Success.Guest ends with the scroll view, the guest guide
     * and the switch button shown, loading hidden, and pull-to-refresh disabled.
     */
    override fun processState(state: MyPageState) = with(binding) {
        renderInitializeState(state)
        renderPrimaryInfo(state)
        renderUsingLanguages(state)
        renderMenuItems(state)
        renderSelfIntroduction(state)

        // The scroll view is also kept for LoadingToRefresh, so the content already on screen
        // stays visible under the refresh spinner.
        val hideContent = state is MyPageState.Success || state is MyPageState.LoadingToRefresh
        scrollView.isVisible = hideContent

        groupGuestGuide.isVisible = state is MyPageState.Success.Guest
        groupLoading.isVisible = state is MyPageState.Loading
        btnSwitchMode.isVisible = state is MyPageState.Success

        viewNetworkError.isVisible = state is MyPageState.Error
    }

    private fun renderInitializeState(state: MyPageState) = with(binding) {
        pbLoading.isVisible = state is MyPageState.Loading
        viewNetworkError.isVisible = state is MyPageState.Error
        with(srlMyPage) {
            // Swipe-to-refresh is off in the error state, which leaves the retry button on
            // viewNetworkError as the only way to reload.
            isEnabled = (state is MyPageState.Error).not()
            isRefreshing = state is MyPageState.LoadingToRefresh
        }
    }

    /**
     * Any state other than Guest or User returns early without touching the profile views or their
     * group visibilities. During a refresh, the previously rendered profile therefore stays on
     * screen.
     */
    private fun renderPrimaryInfo(state: MyPageState) = with(binding) {
        when (state) {
            is MyPageState.Success.Guest -> {
                ivProfile.load(com.torberex.design.resource.R.drawable.default_profile)

                with(toolbar) {
                    // A guest never sees the notification item. For a user it is shown again
                    // below, so the item's visibility follows the latest Success state.
                    menu.findItem(R.id.notification).isVisible = false
                }

                // Guests cannot pull to refresh, and the empty badge list clears any badges left
                // from an earlier user state.
                srlMyPage.isEnabled = false
                renderBadge(emptyList())
            }

            is MyPageState.Success.User -> {
                with(toolbar) {
                    menu.findItem(R.id.notification).setIcon(
                        when (state.hasUnreadNotifications) {
                            // The icon with the new-marker is used only while
                            // hasUnreadNotifications is true.
                            true -> com.torberex.design.resource.R.drawable.ic_bell_new
                            false -> com.torberex.design.resource.R.drawable.ic_bell
                        }
                    )
                    menu.findItem(R.id.notification).isVisible = true
                }

                ivProfile.load(state.photoUrl)
                with(state) {
                    tvUsername.text = userName
                    tvCountry.text = countryInfo.countryName
                    tvNativeLanguage.text = nativeLanguage
                }

                srlMyPage.isEnabled = true
                renderBadge(state.badges)
            }

            else -> return
        }

        groupGuestPrimaryText.isVisible = state is MyPageState.Success.Guest
        groupUserPrimaryInfo.isVisible = state is MyPageState.Success.User
    }

    /**
     * Badges are cleared before they are added, so repeated renders never stack duplicates. Each
     * badge becomes a 16-by-16 icon, converted with toPx, tinted by its colour resource, with a 4
     * end margin. An empty list leaves the row blank.
     */
    private fun FragmentMyPageBinding.renderBadge(badges: List<BadgeStatisticsUiModel>) {
        layoutBadges.removeAllViews()

        badges.forEach {
            val badgeIcon = ImageView(requireContext()).apply {
                imageTintList = ResourcesCompat.getColorStateList(resources, it.color, null)
                setImageResource(it.iconRes)
            }

            layoutBadges.addView(
                badgeIcon,
                LinearLayout.LayoutParams(16.toPx(), 16.toPx()).apply {
                    marginEnd = 4.toPx()
                }
            )
        }
    }

    private fun renderUsingLanguages(state: MyPageState) = with(binding) {
        val isSuccess = state is MyPageState.Success.User
        // The section stays visible during LoadingToRefresh, but its contents are rewritten only
        // for User, so the old languages remain until fresh data arrives.
        layoutLanguage.isVisible = isSuccess || state is MyPageState.LoadingToRefresh
        if (isSuccess.not()) return

        // The cast holds because the early return leaves only Success.User at this point.
        layoutUsingLanguage.render((state as MyPageState.Success.User).usingLanguages)
    }

    private fun renderSelfIntroduction(state: MyPageState) = with(binding) {
        val isSuccess = state is MyPageState.Success.User
        layoutSelfIntroduction.isVisible = isSuccess || state is MyPageState.LoadingToRefresh
        if (isSuccess.not()) return

        // This standalone cast smart-casts state to User for the rest of the block.
        state as MyPageState.Success.User
        with(tvSelfIntroduction) {
            text = state.selfIntroduction
            // The text colour comes from a resource id in the state, so the view model can tint
            // the text differently, for example for placeholder text.
            setTextColor(
                requireContext().getColorByResource(state.selfIntroductionTextColor)
            )
        }
    }

    private fun renderMenuItems(state: MyPageState) = with(binding) {
        val isSuccess = state is MyPageState.Success.User
        layoutMenus.isVisible = isSuccess || state is MyPageState.LoadingToRefresh

        // The switch-mode text is read from the base state and set before the early return, so
        // every state updates it, including Guest, Loading and Error.
        btnSwitchMode.text = state.switchTabModeText
        if (isSuccess.not()) return

        // The point balance becomes a spanned subtitle, with system_blue passed to spannedPoint as
        // its colour resource.
        menuPoint.setSubTitle(
            (state as MyPageState.Success.User).point.spannedPoint(
                requireContext(),
                com.torberex.design.system.R.color.system_blue
            )
        )
    }

    override fun processEffect(effect: MyPageEffect) {
        when (effect) {
            is MyPageEffect.InvalidateMenu -> requireActivity().invalidateOptionsMenu()
            is MyPageEffect.NavigateToProfile -> deepLink(DeepLink.Profile(effect.userId))
            is MyPageEffect.NavigateToMyActivity -> deepLink(DeepLink.MyActivityTabs(effect.isPro))
            is MyPageEffect.NavigateToStore -> deepLink(DeepLink.Store(effect.countryId))
            is MyPageEffect.ShowEmailValidationAlert -> {
                // If the email yields no platform address, the dialog action does nothing.
                // Otherwise the address is prefixed with https when needed and opened in a web
                // view with the in/out animation.
                showAlert(
                    emailVerifyDialog {
                        effect.email.createEmailPlatformAddressForChina()
                            ?.addHttpsIfNotExist()
                            ?.let {
                                deepLink(DeepLink.WebView(it), moveInOutOption)
                            }
                    }
                )
            }

            MyPageEffect.ChangeModeComplete -> {
                // ModeChanged is published before navigating home so that subscribers can react.
                // This fragment's own collector ignores it through the else branch.
                eventBus.publishEvent(Event.UserInfo.ModeChanged)
                deepLink(DeepLink.Home, noneOption)
            }

            MyPageEffect.NavigateToAuth -> deepLink(DeepLink.Auth.uri, moveInOutOption)
            MyPageEffect.NavigateToEvent -> deepLink(DeepLink.VoiceEventTransferGuide)
            MyPageEffect.NavigateToPoint -> deepLink(DeepLink.MyPoint)
            MyPageEffect.NavigateToUsingLanguageSetting -> deepLink(DeepLink.UsingLanguage)
            // The dialog is shown on the child fragment manager under a fixed tag.
            MyPageEffect.ShowSignupCompleteDialog -> SignupCompleteDialog.newInstance().show(
                childFragmentManager,
                "SignupCompleteDialog"
            )
        }
    }

    companion object {
        /**
         * Creates the fragment with no arguments. Everything it shows comes from the view model's
         * state.
         */
        fun newInstance() = MyPageFragment()
    }
}
