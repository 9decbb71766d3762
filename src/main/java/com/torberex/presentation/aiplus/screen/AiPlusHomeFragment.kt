package com.torberex.presentation.aiplus.screen

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torberex.core.eventlogger.EventLogger
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.aiplus.databinding.FragmentAiPlusHomeBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * A fragment Class about ai+ home page
 * ai+ 메인 페이지
 */
@AndroidEntryPoint(BaseFragment::class)
class AiPlusHomeFragment :
    Hilt_AiPlusHomeFragment<
        FragmentAiPlusHomeBinding,
        AiPlusHomeIntent,
        AiPlusHomeState,
        AiPlusHomeEffect
    >(FragmentAiPlusHomeBinding::inflate) {

    // Empty until onViewCreated reads the arguments, and stays empty when the bundle or key is
    // missing.
    private var argument = ""

    override val viewModel: AiPlusHomeViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        argument = arguments?.getString("aiplus_argument_key") ?: ""
    }

    override fun initView() {
        binding.composeView.setContent {
            TorberexTheme {
                AiPlusHomeScreen(argument)
            }
        }
        EventLogger.log("page_aiplus_translate_text")
    }

    override fun processState(state: AiPlusHomeState) {}

    override fun processEffect(effect: AiPlusHomeEffect) {}

    // Lets callers outside the fragment reset screen state through the Reset intent.
    fun clear() {
        viewModel.dispatch(AiPlusHomeIntent.Reset)
    }

    companion object {
        /**
         * Attaches no arguments bundle, so argument stays empty unless arguments are set before
         * onViewCreated.
         */
        fun newInstance() = AiPlusHomeFragment()
    }
}
