/*
 * Displays one proofreading card. The card comes in through the fragment arguments and seeds the
 * view model as a setup intent. Footer actions such as submit, skip, typing and evaluation choice
 * become intents. Each new state then redraws the header, the footer, the input field and the
 * content text.
 */
package com.torberex.presentation.arcade.screen.play.text.proofread

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentArcadeProofreadBinding
import com.torberex.presentation.arcade.model.Proofread
import com.torberex.presentation.arcade.model.evaluation.ProofreadEvaluation
import com.torberex.presentation.arcade.screen.play.binding.init
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.common.ext.hideKeyboard
import com.torberex.presentation.common.ext.setTextIfNewWithSelection
import com.torberex.presentation.common.langset.LangSet
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
class ProofreadCardFragment :
    Hilt_ProofreadCardFragment<FragmentArcadeProofreadBinding, ProofreadCardIntent, ProofreadCardState, ProofreadCardEffect>(
        FragmentArcadeProofreadBinding::inflate
    ) {

    companion object {
        fun newInstance(card: Proofread): ProofreadCardFragment {
            return ProofreadCardFragment().apply {
                // The key "data" must match the key that args reads back.
                arguments = bundleOf("data" to card)
            }
        }
    }

    override val viewModel: ProofreadCardViewModel by viewModels()

    /**
     * Resolved once, on first access. Throws if the arguments hold no Proofread under "data".
     */
    private val args by lazy {
        val bundle = requireArguments()
        // API 33 and later use the type-checked getter. Older versions use the deprecated untyped
        // getter with a safe cast, so a wrong type becomes null and reaches the exception.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("data", Proofread::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>("data") as? Proofread
        }
        data ?: throw IllegalArgumentException("card data must not be null")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so the card's setup intent is registered before the view is built.
        setInitialIntent(ProofreadCardIntent.Setup(args))
    }

    override fun initView() {
        binding.layoutContent.tvTitle.setText(LangSet["check_typo"])
        binding.layoutFooter.init(
            actionSubmit = {
                hideKeyboard()
                setIntent(ProofreadCardIntent.SubmitClicked)
            },
            actionSkip = { setIntent(ProofreadCardIntent.SkipClicked) },
            actionInputChanged = { setIntent(ProofreadCardIntent.UserInputChanged(it)) },
            actionEvaluationChanged = {
                if (it == ProofreadEvaluation.Okay || it == ProofreadEvaluation.None) hideKeyboard()
                setIntent(ProofreadCardIntent.EvaluationChanged(it))
            }
        )
    }

    override fun processState(state: ProofreadCardState) = binding.run {
        layoutHeader.render(state.header)
        layoutFooter.render(state.footer)
        layoutFooter.etInput.setTextIfNewWithSelection(state.footer.inputText)
        // The content area shows the footer's targetText, not a separate content field.
        layoutContent.tvContent.setText(state.footer.targetText)
    }

    /**
     * The single effect needs no handling here.
     */
    override fun processEffect(effect: ProofreadCardEffect) = Unit
}
