/*
 * Shows a static proofreading guide whose texts all come from LangSet keys, set once in initView;
 * state and effects are ignored, and the toolbar's back button pops navigation.
 */
package com.torberex.presentation.lite.participation.proofreadguide

import androidx.fragment.app.viewModels
import com.torberex.core.mvi.MVIFragment
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.lite.databinding.FragmentProofreadGuideBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ProofreadGuideFragment :
    Hilt_ProofreadGuideFragment<FragmentProofreadGuideBinding, ProofreadGuideIntent, ProofreadGuideState, ProofreadGuideEffect>(
        FragmentProofreadGuideBinding::inflate
    ) {

    override val viewModel: ProofreadGuideViewModel by viewModels()

    /**
     * The state object carries no data, so there is nothing to render.
     */
    override fun processState(state: ProofreadGuideState) = Unit

    override fun processEffect(effect: ProofreadGuideEffect) {}

    /**
     * Fills every text view from LangSet lookups; nothing here changes after setup.
     */
    override fun initView() = with(binding) {
        toolbar.apply {
            title = LangSet.get("prf_guide")
            setNavigationOnClickListener {
                // Going back is the only user action this screen handles.
                navPopBack()
            }
        }

        tvTitle.text = LangSet.get("prf_guide_title")
        tvGuide1.text = LangSet.get("prf_guide_desc_1")
        tvGuide2.text = LangSet.get("prf_guide_desc_2")
        tvGuide3.text = LangSet.get("prf_guide_desc_3")
        tvGuide4.text = LangSet.get("prf_guide_desc_4")

        tvCaution.text = LangSet.get("prf_low_quality_alert")
    }

}
