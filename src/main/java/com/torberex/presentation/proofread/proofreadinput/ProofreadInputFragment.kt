/*
 * Screen where the user types text to send for proofreading, built as an MVI loop. Clicks and text
 * changes become ProofreadInputIntent values passed to setIntent. The view model answers with
 * ProofreadInputState, drawn in processState, and with one-off ProofreadInputEffect values, turned
 * into navigation in processEffect. onCreate queues a Refresh intent and forwards language changes
 * from the event bus. initView wires listeners and input limits, while processState only copies
 * state fields onto views.
 */
package com.torberex.presentation.proofread.proofreadinput

import com.torberex.core.mvi.MVIFragment
import android.os.Bundle
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torberex.domain.Const
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.dispatchIntentOnTextChanged
import com.torberex.presentation.common.ext.maxLength
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.navigateVerify
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.ext.showKeyboard
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.proofread.databinding.FragmentProofreadInputBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint(MVIFragment::class)
internal class ProofreadInputFragment :
    Hilt_ProofreadInputFragment<
        FragmentProofreadInputBinding,
        ProofreadInputIntent,
        ProofreadInputState,
        ProofreadInputEffect>(
        FragmentProofreadInputBinding::inflate,
    ) {
    @Inject
    lateinit var eventBus: EventBus

    /**
     * viewModels() scopes the view model to this fragment, so its state lives with this screen.
     */
    override val viewModel: ProofreadInputViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setInitialIntent(ProofreadInputIntent.Refresh)

        // The collection runs in lifecycleScope, so the subscription ends when the fragment is
        // destroyed.
        lifecycleScope.launch {
            // Only UsingLanguageChanged is acted on; it becomes a LanguageChanged intent so the
            // view model can refresh the language text.
            eventBus.collect { event ->
                if (event is Event.UserInfo.UsingLanguageChanged) {
                    setIntent(ProofreadInputIntent.LanguageChanged)
                }
            }
        }
    }

    override fun initView() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                navPopBack()
            }

            tvWarning.text = LangSet["plz_sel_lang"]
            etInput.apply {
                maxLength(Const.MAX_PROOFREAD_REQUEST_LENGTH)
                showKeyboard()
                // Pairs the InputChanged constructor with setIntent, so each edit dispatches the
                // new text as an intent.
                dispatchIntentOnTextChanged(ProofreadInputIntent::InputChanged to ::setIntent)
            }

            ivErase.setOnClickListener {
                setIntent(ProofreadInputIntent.InputClearClicked)
            }

            layoutRequest.root.setOnClickListener {
                setIntent(ProofreadInputIntent.RequestClicked)
            }

            tvLanguage.setOnClickListener {
                deepLink(DeepLink.ProofreadLanguageSelector, moveInOutOption)
            }
        }
    }

    override fun processState(state: ProofreadInputState) {
        binding.apply {
            tvLanguage.text = state.currentLangText

            tvCounter.text = state.counterText
            ivErase.isVisible = state.visibleErase

            layoutRequest.root.isVisible = state.visibleRequest

            tvWarning.isVisible = state.visibleWarning

            // The field is written only here, so changes the view model makes to the input, such
            // as after InputClearClicked, reach the screen through this line.
            etInput.setTextIfNewWithSelection(state.input)
        }
    }

    override fun processEffect(effect: ProofreadInputEffect) {
        // Each effect maps to one navigation: login by deep link, the request screen with content
        // and langId wrapped in LiteRequestArgument.Proofread, or navigateVerify for account info.
        when (effect) {
            ProofreadInputEffect.NavigateToLogin -> deepLink(DeepLink.Auth, moveInOutOption)

            is ProofreadInputEffect.NavigateToRequest ->
                navigate(ProofreadInputFragmentDirections.actionProofreadInputToNavRequest(LiteRequestArgument.Proofread(effect.content, effect.langId)))

            ProofreadInputEffect.NavigateAccountInfo -> navigateVerify()
        }
    }
}
