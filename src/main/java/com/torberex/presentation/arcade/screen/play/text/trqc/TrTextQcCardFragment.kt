/*
 * Shows one text QC card: the card arrives through the fragment arguments, is sent to the view
 * model as a Setup intent, and the view model returns states that this fragment draws. Clicks,
 * typed input and evaluation choices in the footer each become an intent. An
 * ArcadeFooterController resets the footer height when the keyboard is hidden or the evaluation
 * becomes Good or None.
 */
package com.torberex.presentation.arcade.screen.play.text.trqc

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentArcadeTextQcPlayBinding
import com.torberex.presentation.arcade.model.TrTextQC
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import com.torberex.presentation.arcade.screen.play.binding.init
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
internal class TrTextQcCardFragment :
    Hilt_TrTextQcCardFragment<FragmentArcadeTextQcPlayBinding, TrTextQcCardIntent, TrTextQcCardState, TrTextQcCardEffect>(
        FragmentArcadeTextQcPlayBinding::inflate
    ) {

    companion object {
        /**
         * The card is stored under the "data" key, and args reads that same key back, so both must
         * change together.
         */
        fun newInstance(card: TrTextQC): TrTextQcCardFragment {
            return TrTextQcCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", card)
                }
            }
        }
    }

    /**
     * Set near the end of initView; the evaluation callback and the keyboard listener both use it.
     */
    lateinit var footerController: ArcadeFooterController

    /**
     * Lazy, so the bundle is read only on first use. API 33 and above use the typed getParcelable,
     * while older versions cast the untyped result. A missing or wrongly typed value throws
     * IllegalArgumentException.
     */
    private val args by lazy {
        val bundle = requireArguments()
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("data", TrTextQC::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data") as? TrTextQC
        }
        data ?: throw IllegalArgumentException("card data must not be null")
    }

    override val viewModel: TrTextQcCardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading args here makes a fragment built without newInstance fail in onCreate.
        setInitialIntent(TrTextQcCardIntent.Setup(args))
    }

    override fun initView() = binding<Unit> {
        initLangSet()
        layoutContent.btnReport.setOnClickListener {
            setIntent(TrTextQcCardIntent.ReportClicked)
        }

        layoutFooter.init(
            actionSubmit = {
                hideKeyboard()
                setIntent(TrTextQcCardIntent.SubmitClicked)
            },
            actionSkip = {
                setIntent(TrTextQcCardIntent.SkipClicked)
            },
            actionInputChanged = {
                setIntent(TrTextQcCardIntent.UserInputChanged(it))
            },
            actionEvaluationChanged = {
                if (it in listOf(TernaryEvaluation.Good, TernaryEvaluation.None)) {
                    footerController.resetHeight()
                    hideKeyboard()
                }

                setIntent(TrTextQcCardIntent.EvaluationChanged(it))
            }
        )
        footerController = ArcadeFooterController(requireContext(), layoutFooter.root, container)
        // Shrink the footer back once the keyboard is hidden
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
            if (!it) {
                footerController.resetHeight()
            }
        }
    }

    /**
     * Each state rewrites every bound view, so the screen always shows the latest state in full.
     */
    override fun processState(state: TrTextQcCardState) = binding {
        layoutHeader.render(state.header)
        layoutFooter.render(state.footer)
        layoutContent.tvContent.text = state.contentText
        // GONE, not INVISIBLE, so a hidden button leaves no empty space.
        layoutContent.btnReport.visibility = if (state.visibleReportButton) View.VISIBLE else View.GONE
        layoutQcText.tvTranslateText.text = state.qcTargetTextHolder.text
        layoutQcText.tvTranslateText.setTextColorRes(state.qcTargetTextHolder.color)
    }

    override fun processEffect(effect: TrTextQcCardEffect) {

    }

    /**
     * Fixed labels are looked up by LangSet key once, when the view is set up.
     */
    private fun initLangSet() = binding {
        layoutContent.tvTitle.text = LangSet["arcade_direction_qc_tr_1"]
        layoutContent.btnReport.text = LangSet["report"]
    }
}
