/*
 * Shows a dismissible news popup that lists the items passed in its arguments, and turns the view
 * model's state and one-off effects into UI actions. initView reads the list that newInstance
 * stored under "data" and sends it once as the setup intent. Each new state resubmits the list to
 * the adapter. Item taps and the not-show label become intents. Apart from the date-label update,
 * each effect dismisses the dialog first, then may publish a tab change on the shared event bus,
 * open a deep link or show another dialog.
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

@AndroidEntryPoint
class News : Hilt_News<DialogNewsBinding, NewsIntent, NewsState, NewsEffect>(DialogNewsBinding::inflate) {

    override val viewModel: NewsViewModel by viewModels()

    @Inject
    lateinit var eventBus: EventBus

    /**
     * Stays null until setOnNavigateListener is called; while it is null, the email-verify
     * callback does not navigate.
     */
    private var onNavigate: ((DeepLink) -> Unit)? = null

    /**
     * Created once per fragment and reused by processState; each item tap becomes a NewsClicked
     * intent.
     */
    private val adapter: NewsAdapter by lazy {
        NewsAdapter { setIntent(NewsIntent.NewsClicked(it)) }
    }

    override fun initView() = binding {
        tvTitle.setText(LangSet["news"])
        ivClose.setOnClickListener { dismiss() }
        tvNotShow.setOnClickListener { setIntent(NewsIntent.NotShowClicked) }
        rvNews.adapter = adapter
        rvNews.addItemDecoration(
            DefaultItemDecoration(
                rightPadding = com.torberex.design.system.R.dimen.space_16
            )
        )

        // If there are no arguments or no "data" list, no setup intent is sent and hasShown is
        // left unchanged.
        arguments?.run {
            // The typed getParcelableArrayList overload exists only from API 33; older versions
            // use the untyped call.
            if (Build.VERSION.SDK_INT >= 33) {
                getParcelableArrayList("data", PopupItemUiModel::class.java)
            } else {
                getParcelableArrayList<PopupItemUiModel>("data")
            }
        }?.let {
            setInitialIntent(NewsIntent.Setup(it))
            hasShown = true
        }
    }

    override fun processState(state: NewsState) = binding {
        adapter.submitList(state.popupItemList)
    }

    override fun processEffect(effect: NewsEffect) = when (effect) {
        NewsEffect.Dismiss -> dismiss()
        is NewsEffect.SetNotShowDate -> binding {
            // The date text is inserted into the localized label through replaceLangSet.
            tvNotShow.text =
                LangSet["flt_glob_closebanner_btn"].replaceLangSet(
                    effect.date.toString()
                )
        }

        NewsEffect.NavigateToArcade -> {
            dismiss()
            eventBus.publishEvent(
                Event.TabChangeRequested(TorberexTab.ArcadeTab)
            )
        }

        NewsEffect.NavigateToEventList -> {
            dismiss()
            eventBus.publishEvent(
                Event.TabChangeRequested(TorberexTab.MyPageTab)
            )
            // The tab switches to MyPage first, then the deep link opens the voice event screen.
            deepLink(DeepLink.VoiceEvent)
        }

        is NewsEffect.NavigateToLink -> {
            dismiss()
            requireContext().openUrlLink(effect.url)
        }

        is NewsEffect.NavigateToWebview -> {
            dismiss()
            deepLink(
                DeepLink.WebView(
                    effect.url,
                    effect.title
                )
            )
        }

        NewsEffect.NavigateToAuth -> {
            dismiss()
            eventBus.publishEvent(
                Event.TabChangeRequested(TorberexTab.MyPageTab)
            )
            // The auth screen opens with the moveInOutOption transition, while the Home link below
            // uses noneOption.
            deepLink(DeepLink.Auth.uri, moveInOutOption)
        }

        NewsEffect.ChangeModeComplete -> {
            dismiss()
            eventBus.publishEvent(Event.UserInfo.ModeChanged)
            deepLink(DeepLink.Home, noneOption)
        }

        is NewsEffect.NavigateToMyPage -> {
            dismiss()
            eventBus.publishEvent(
                Event.TabChangeRequested(TorberexTab.MyPageTab)
            )
            // The callback passes the email through createEmailPlatformAddressForChina and then
            // addHttpsIfNotExist; if either returns null, the chain stops and nothing opens.
            val emailDialog = emailVerifyDialog {
                createEmailPlatformAddressForChina(effect.email)
                    ?.let { addHttpsIfNotExist(it) }
                    ?.let {
                        onNavigate?.invoke(
                            DeepLink.WebView(it)
                        )
                    }
            }
            // The alert is shown through the activity, because this dialog has just been
            // dismissed.
            requireActivity().showAlert(emailDialog)
        }
    }

    fun setOnNavigateListener(listener: (DeepLink) -> Unit) {
        onNavigate = listener
    }

    companion object {

        /**
         * This flag lives on the companion, so it is shared by every News instance for the life of
         * the process.
         */
        var hasShown = false

        /**
         * The items are copied into an ArrayList because putParcelableArrayList takes one, and the
         * "data" key must match the one initView reads.
         */
        fun newInstance(items: List<PopupItemUiModel>): News {
            return News().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList("data", ArrayList(items))
                }
            }
        }
    }
}
