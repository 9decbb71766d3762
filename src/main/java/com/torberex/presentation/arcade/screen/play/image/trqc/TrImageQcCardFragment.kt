/*
 * Shows one image-translation quality-check card inside the arcade play host and forwards each
 * user action to TrImageQcCardViewModel as an intent. The card is read once from the "data"
 * argument that newInstance stores, then sent as the initial SetUp intent in initView.
 * processState redraws the header, footer, content and QC text from each state, and processEffect
 * handles navigation to the image viewer. The footer controller and a keyboard listener both reset
 * the footer height when the keyboard goes away.
 */
package com.torberex.presentation.arcade.screen.play.image.trqc

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import coil.load
import com.torberex.presentation.arcade.databinding.FragmentImageTrQcBinding
import com.torberex.presentation.arcade.model.TrImageQC
import com.torberex.presentation.arcade.model.evaluation.TernaryEvaluation
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragmentDirections
import com.torberex.presentation.arcade.screen.play.binding.init
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.ext.setTextColorRes
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
class TrImageQcCardFragment :
    Hilt_TrImageQcCardFragment<FragmentImageTrQcBinding, TrImageQcCardIntent, TrImageQcCardState, TrImageQcCardEffect>(
        FragmentImageTrQcBinding::inflate
    ) {

    override val viewModel: TrImageQcCardViewModel by viewModels()

    /**
     * Assigned in initView after the footer callbacks are registered; those callbacks read it only
     * when they fire later.
     */
    lateinit var footerController: ArcadeFooterController

    /**
     * Lazy, so the bundle is parsed on first access in initView; a missing or wrongly typed "data"
     * entry throws IllegalArgumentException.
     */
    private val args: TrImageQC by lazy {
        requireArguments().run {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("data", TrImageQC::class.java)
            } else {
                getParcelable<Parcelable>("data") as? TrImageQC
            }) ?: throw IllegalArgumentException("card data is must not be null")
        }
    }

    override fun initView() {
        binding {
            initLangSet()

            setInitialIntent(TrImageQcCardIntent.SetUp(args))

            layoutContent.btnImage.setOnClickListener {
                setIntent(TrImageQcCardIntent.ImageClicked)
            }

            layoutContent.btnReport.setOnClickListener {
                setIntent(TrImageQcCardIntent.ReportClicked)
            }

            // Callbacks are passed in this order: submit, skip, text input change, evaluation
            // change.
            layoutFooter.init(
                {
                    hideKeyboard()
                    setIntent(TrImageQcCardIntent.SubmitClicked)
                },
                {
                    setIntent(TrImageQcCardIntent.SkipClicked)
                },
                {
                    setIntent(TrImageQcCardIntent.InputChanged(it))
                },
                {
                    // A Good or None evaluation collapses the footer and dismisses the keyboard;
                    // any other evaluation leaves both as they are. The EvaluationChanged intent
                    // is sent in every case.
                    if (it == TernaryEvaluation.Good || it == TernaryEvaluation.None) {
                        footerController.resetHeight()
                        hideKeyboard()
                    }
                    setIntent(TrImageQcCardIntent.EvaluationChanged(it))
                }
            )

            footerController = ArcadeFooterController(
                requireContext(),
                layoutFooter.root,
                container
            )

            // Restore the footer height once the keyboard is hidden
            KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
                // The callback receives whether the keyboard is visible, so only a hidden keyboard
                // triggers the reset.
                if (it.not()) {
                    footerController.resetHeight()
                }
            }
        }
    }

    override fun processState(state: TrImageQcCardState) {
        binding {
            layoutHeader.render(state.header)
            layoutFooter.render(state.footer)
            layoutContent.apply {
                tvTitle.text = state.title
                tvOrigin.text = state.content
                // Coil loads the image URL asynchronously into the preview.
                ivPreview.load(state.image.imgUrl)
                btnReport.isVisible = state.enableReport
            }
            layoutQcText.apply {
                tvTranslateText.text = state.qcTargetTextHolder.text
                // The holder supplies a color resource id along with the text, so both are set
                // from the same state.
                tvTranslateText.setTextColorRes(state.qcTargetTextHolder.color)
            }
        }
    }

    override fun processEffect(effect: TrImageQcCardEffect) {
        when (effect) {
            is TrImageQcCardEffect.NavigateToImageViewer -> {
                navigate(
                    ArcadePlayHostFragmentDirections.actionArcadePlayHostToArcadeImageViewer(
                        effect.image
                    )
                )
            }
        }
    }

    private fun initLangSet() {
        binding {
            // The button label is looked up by key in LangSet.
            layoutContent.btnReport.text = LangSet["report"]
        }
    }

    companion object {
        /**
         * Stores the card under the same "data" key that args reads back.
         */
        fun newInstance(card: TrImageQC): TrImageQcCardFragment {
            return TrImageQcCardFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("data", card)
                }
            }
        }
    }
}
