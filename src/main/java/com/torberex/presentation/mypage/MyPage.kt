/*
 * Shows the account page as an MVI fragment. initView fills each label through LangSet, wires
 * every click to an intent sent to MyPageViewModel, and ends by sending Loaded. The view model
 * answers with ArcadeHistoryFilterState, which processState renders, and with
 * ArcadeHistoryFilterEffect, which processEffect turns into navigation, dialogs or a menu refresh.
 * The injected EventBus is shared both ways: every event received while the fragment lives sends
 * Loaded again, and a ChangeMode effect posts ModeChanged before going home.
 */
package com.torberex.presentation.mypage

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.core.mvi.MVIFragment
import com.torberex.design.resource.SettingsMenuLayout
import com.torberex.presentation.common.dialog.dialogSpec
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.eventbus.EventBusEvent
import com.torberex.presentation.common.ext.defaultNavOptions
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateTo
import com.torberex.presentation.common.ext.navigateToUri
import com.torberex.presentation.common.ext.popUpToNavOptions
import com.torberex.presentation.common.ext.setupMenu
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.mypage.databinding.FragmentMyPageBinding
import dagger.hilt.android.AndroidEntryPoint
import dialog.showAlertDialog
import javax.inject.Inject
import kotlinx.coroutines.launch
import model.Badge
import navigation.DeepLink

@AndroidEntryPoint
class MyPage :
    MVIFragment<FragmentMyPageBinding, AccountInfoEffect, ArcadeHistoryFilterState, ArcadeHistoryFilterEffect>(
        FragmentMyPageBinding::inflate
    ) {
    /**
     * Resolved once when the fragment is constructed, so a later language change shows up only in
     * a new instance.
     */
    override val title: String = LangSet.getString("my_page")

    /**
     * Scoped to this fragment, so the same view model and its state survive configuration changes.
     */
    override val viewModel: MyPageViewModel by viewModels()

    /**
     * Hilt injects this field before onCreate runs, so using it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventBus: EventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The coroutine lives in lifecycleScope, so the subscription ends when the fragment is
        // destroyed. The handler sends Loaded whatever was posted, so any bus event reloads the
        // page.
        lifecycleScope.launch {
            eventBus.subscribe { sendIntent(AccountInfoEffect.Loaded) }
        }
    }

    override fun initView() = binding {
        // Registers the menu for MyPageHome; both callbacks send the same intent and leave the
        // choice of reaction to the view model.
        setupMenu(
            MyPageDestination.MyPageHome,
            { sendIntent(AccountInfoEffect.ArgsLoaded) },
            { sendIntent(AccountInfoEffect.ArgsLoaded) }
        )
        tvBalance.setText(LangSet.getString("app_tr_any"))
        tvMyPageTip.setText(LangSet.getString("pass_and_tr"))

        tvSignIn.setText(LangSet.getString("signin"))
        tvSignUp.setText(LangSet.getString("signup_login"))

        // The avatar and the my page button share one intent, so they always react the same way.
        this.vUserImage.setOnClickListener { sendIntent(AccountInfoEffect.ArgsLoaded) }
        this.btnMyPage.setOnClickListener { sendIntent(AccountInfoEffect.ArgsLoaded) }

        containerBadge.setOnItemClickListener {
            sendIntent(AccountInfoEffect.ArgsLoaded)
        }

        // Each settings row is built the same way: a localized title plus a click that sends an
        // intent. Adding a row means another Builder block like this.
        slEvent.setup(
            SettingsMenuLayout.Builder().apply {
                setTitle(LangSet.getString("event"))
                setOnClick {
                    sendIntent(AccountInfoEffect.ArgsLoaded)
                }
            }
        )

        slLanguage.setup(
            SettingsMenuLayout.Builder().apply {
                setTitle(LangSet.getString("selected_language"))
                setOnClick {
                    sendIntent(AccountInfoEffect.ArgsLoaded)
                }
            }
        )

        slActivity.setup(
            SettingsMenuLayout.Builder().apply {
                setTitle(LangSet.getString("activity"))
                setOnClick {
                    sendIntent(AccountInfoEffect.ArgsLoaded)
                }
            }
        )

        slPtPay.setup(
            SettingsMenuLayout.Builder().apply {
                setTitle(LangSet.getString("pt_pay"))
                setOnClick {
                    sendIntent(AccountInfoEffect.ArgsLoaded)
                }
            }
        )

        slDeal.setup(
            SettingsMenuLayout.Builder().apply {
                setTitle(LangSet.getString("deals"))
                setOnClick {
                    sendIntent(AccountInfoEffect.ArgsLoaded)
                }
            }
        )

        btnSwitchMode.setOnClickListener {
            sendIntent(AccountInfoEffect.ClickSwitchMode)
        }

        // Sent last, after every listener is set, so the first state and effects find a fully
        // wired view.
        sendIntent(AccountInfoEffect.Loaded)
    }

    override fun processState(state: ArcadeHistoryFilterState) = binding {
        renderPrimaryInfo(state)
        renderUsingLanguages(state)
        renderMenuItems(state)
        renderSelfIntroduction(state)

        // These flags are read independently, so the state alone decides whether the logged-in
        // content and the guest guide show together or apart.
        scrollView.visibility = if (state.isLoggedIn) View.VISIBLE else View.GONE
        groupGuestGuide.visibility = if (state.isGuest) View.VISIBLE else View.GONE
        groupLoading.visibility = if (state.isLoading) View.VISIBLE else View.GONE
        // The mode switch button is hidden while loading.
        btnSwitchMode.visibility = if (state.isLoading) View.GONE else View.VISIBLE
    }

    override fun processEffect(effect: ArcadeHistoryFilterEffect) {
        when (effect) {
            ArcadeHistoryFilterEffect.MoveToEvent -> navigateToUri(DeepLink.Event.uri, defaultNavOptions())
            ArcadeHistoryFilterEffect.MoveToLanguageSetting -> navigateTo(DeepLink.LanguageSetting, defaultNavOptions())
            ArcadeHistoryFilterEffect.ChangeMode -> {
                // Posted before navigating, so subscribers, this fragment's own handler included,
                // hear about the mode change while it is still alive.
                eventBus.post(EventBusEvent.User.ModeChanged)
                // popUpToNavOptions is used here instead of defaultNavOptions, so Home is reached
                // with the back stack cleared per that helper.
                navigateTo(DeepLink.Home, popUpToNavOptions())
            }
            ArcadeHistoryFilterEffect.MoveToActivity -> navigate(DeepLink.Activity)
            ArcadeHistoryFilterEffect.MoveToPtPay -> navigate(DeepLink.PtPay)
            ArcadeHistoryFilterEffect.MoveToDeals -> navigate(DeepLink.Deals)
            ArcadeHistoryFilterEffect.ShowSignupComplete -> {
                // Shown in childFragmentManager under the class simple name, so the dialog is tied
                // to this fragment's lifecycle.
                SignupCompleteDialog.create()
                    .show(childFragmentManager, SignupCompleteDialog::class.java.simpleName)
            }
            // requireActivity throws if the fragment is detached when this effect arrives.
            ArcadeHistoryFilterEffect.InvalidateMenu -> requireActivity().invalidateOptionsMenu()
            is ArcadeHistoryFilterEffect.MoveToBadge -> {
                // The effect's id goes straight into the Badge deep link, so the badge screen gets
                // exactly the id the view model chose.
                navigate(DeepLink.Badge(effect.id))
            }
            is ArcadeHistoryFilterEffect.ShowAlert -> {
                showAlertDialog(
                    dialogSpec {
                        message = effect.message
                    }
                )
            }
            is ArcadeHistoryFilterEffect.MoveToProfile -> {
                navigate(DeepLink.Profile(effect.userId))
            }
        }
    }

    private fun renderPrimaryInfo(state: ArcadeHistoryFilterState) = binding {

    }

    private fun renderUsingLanguages(state: ArcadeHistoryFilterState) = binding {

    }

    private fun renderBadge(list: List<Badge>) = binding {

    }

    private fun renderMenuItems(state: ArcadeHistoryFilterState) = binding {

    }

    private fun renderSelfIntroduction(state: ArcadeHistoryFilterState) = binding {

    }

    companion object {
        /**
         * Takes no arguments; every value the page shows comes from the view model, not from
         * fragment arguments.
         */
        fun create(): MyPage {
            return MyPage()
        }
    }

}
