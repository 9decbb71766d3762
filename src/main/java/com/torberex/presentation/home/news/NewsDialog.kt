/*
 * Shows a list of popup items passed in as arguments. Item clicks and the "not show" action go to
 * NewsViewModel as intents, and the dialog renders the state and one-off effects that come back.
 * newInstance stores the items under "data", and initView reads them back and sends a Setup
 * intent. processState then gives each new list to the adapter. Most effects dismiss the dialog
 * first, then navigate through event-bus tab changes, deep links or an external URL.
 */
package com.torberex.presentation.home.news

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.viewModels
import com.torberex.design.system.ext.showAlert
import com.torberex.domain.enums.TorberexTab
import com.torberex.presentation.common.decorator.DefaultItemDecoration
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.dialog.emailVerifyDialog
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.ext.createEmailPlatformAddressForChina
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.noneOption
import com.torberex.presentation.common.ext.openUrlLink
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.home.databinding.DialogNewsBinding
import com.torberex.presentation.home.model.PopupItemUiModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(BaseVMDialog::class)
internal class NewsDialog :
    Hilt_NewsDialog<DialogNewsBinding, NewsIntent, NewsState, NewsEffect>(DialogNewsBinding::inflate) {

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Set only through setOnNavigateListener; while null, the email-verification callback does
     * nothing.
     */
    private var onNavigate: ((DeepLink) -> Unit)? = null

    override val viewModel: NewsViewModel by viewModels()

    /**
     * Built lazily once per dialog, so later state updates reuse the same adapter; each clicked
     * item becomes a NewsClicked intent.
     */
    private val adapter by lazy {
        NewsAdapter {
            setIntent(NewsIntent.NewsClicked(it))
        }
    }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance in the process; only initView
         * sets it, and only after a non-null list was read.
         */
        var hasShown = false

        /**
         * The list is copied into an ArrayList because putParcelableArrayList takes that type; the
         * "data" key must match the one read in initView.
         */
        fun newInstance(items: List<PopupItemUiModel>): NewsDialog {
            return NewsDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(
                        "data",
                        ArrayList(items)
                    )
                }
            }
        }
    }

    override fun initView(): Unit = binding {
        tvTitle.text = LangSet["news"]
        ivClose.setOnClickListener { dismiss() }
        tvNotShow.setOnClickListener { setIntent(NewsIntent.NotShowClicked) }

        rvNews.adapter = adapter
        rvNews.addItemDecoration(
            DefaultItemDecoration(
                paddingEndRes = com.torberex.design.system.R.dimen.space_16
            )
        )

        arguments?.let {
            // From API 33 the typed overload is used; older versions fall back to the untyped
            // call.
            val list = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(
                    "data",
                    PopupItemUiModel::class.java
                )
            } else {
                it.getParcelableArrayList<PopupItemUiModel?>("data")
            }

            // With no list, no Setup intent is sent, the adapter stays empty and hasShown keeps
            // its value.
            if (list != null) {
                setInitialIntent(NewsIntent.Setup(list))
                hasShown = true
            }
        }
    }

    override fun processState(state: NewsState) = binding {
        adapter.submitList(state.popupItemList)
    }

    override fun processEffect(effect: NewsEffect) {
        when (effect) {
            NewsEffect.Dismiss -> dismiss()
            is NewsEffect.SetNotShowDate -> binding {
                // The effect's value is turned into a string and passed to replaceLangSet on the
                // localized close-banner text.
                tvNotShow.text = LangSet["flt_glob_closebanner_btn"].replaceLangSet(
                    effect.value.toString()
                )
            }
            NewsEffect.NavigateToArcade -> {
                dismiss()
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
            }
            // Switching to the Arcade tab comes before the deep link, so the voice event list
            // opens within that tab.
            NewsEffect.NavigateToEventList -> {
                dismiss()
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.ArcadeTab))
                deepLink(DeepLink.VoiceEvent)
            }
            is NewsEffect.NavigateToLink -> {
                dismiss()
                requireContext().openUrlLink(effect.value)
            }
            is NewsEffect.NavigateToWebview -> {
                dismiss()
                deepLink(DeepLink.WebView(url = effect.url, title = effect.title))
            }
            // The MyPage tab is selected before the auth screen is opened with the move-in/out
            // animation.
            NewsEffect.NavigateToAuth -> {
                dismiss()
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.MyPageTab))
                deepLink(
                    uri = DeepLink.Auth.uri,
                    navOption = moveInOutOption
                )
            }
            // After publishing ModeChanged, Home is opened with noneOption.
            NewsEffect.ChangeModeComplete -> {
                dismiss()
                eventBus.publishEvent(Event.UserInfo.ModeChanged)
                deepLink(DeepLink.Home, noneOption)
            }
            is NewsEffect.NavigateToMyPage -> {
                dismiss()
                eventBus.publishEvent(Event.TabChangeRequested(TorberexTab.MyPageTab))

                // The alert is shown on the activity because this dialog has just been dismissed;
                // if createEmailPlatformAddressForChina returns null, no WebView is opened.
                requireActivity().showAlert(
                    emailVerifyDialog {
                        val emailUrl =
                            effect.value.createEmailPlatformAddressForChina()?.addHttpsIfNotExist()
                        emailUrl?.let { onNavigate?.invoke(DeepLink.WebView(it)) }
                    }
                )
            }
        }
    }

    /**
     * Replaces any earlier listener; only the email-verification route calls it.
     */
    fun setOnNavigateListener(listener: ((DeepLink) -> Unit)) {
        onNavigate = listener
    }
}
