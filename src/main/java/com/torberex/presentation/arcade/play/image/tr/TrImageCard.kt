/*
 * Shows one image card in the arcade play flow, with its data passed in through the fragment
 * arguments. initView reads that card, sends it to the view model as a Loaded intent, and turns
 * button clicks and text input into intents. The view model's Navigate effects move the screen to
 * the destination built from the effect's card. The footer is handed to ArcadeFooterController and
 * hidden whenever the keyboard checker reports false.
 */
package com.torberex.presentation.arcade.play.image.tr

import android.os.Bundle
import androidx.fragment.app.viewModels
import com.torberex.core.ext.getParcelableCompat
import com.torberex.presentation.arcade.databinding.FragmentImageTrBinding
import com.torberex.presentation.arcade.model.TrImage
import com.torberex.presentation.arcade.play.ArcadeCardFragment
import com.torberex.presentation.arcade.play.ArcadePlayNavigation
import com.torberex.presentation.arcade.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.ext.inputWatcher
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrImageCard : ArcadeCardFragment<FragmentImageTrBinding, TrImageCardIntent, TrImageCardState, TrImageCardEffect>(
    FragmentImageTrBinding::inflate
) {
    override val title: String = ""

    override val viewModel: TrImageCardViewModel by viewModels()

    /**
     * The card is read lazily from the "data" argument that create writes. Without that argument,
     * the first access throws, so build this fragment through create.
     */
    private val args: TrImage by lazy {
        requireArguments().getParcelableCompat<TrImage>("data")
            ?: throw IllegalArgumentException("card data is must not be null")
    }

    override fun initView(): Unit = binding {
        initLangSet()
        sendIntent(TrImageCardIntent.Loaded(args))
        content.btnHint.setOnClickListener { setIntent(TrImageCardIntent.Hint) }
        content.btnReport.setOnClickListener { setIntent(TrImageCardIntent.Report) }

        layoutFooter.btnSkip.setOnClickListener { setIntent(TrImageCardIntent.Skip) }
        layoutFooter.btnConfirm.setOnClickListener { setIntent(TrImageCardIntent.Confirm) }
        layoutFooter.btnNext.setOnClickListener { setIntent(TrImageCardIntent.Next) }
        // The Input intent constructor and setIntent are passed as one pair, so typed text reaches
        // the view model as Input intents.
        layoutFooter.etInput.inputWatcher(TrImageCardIntent::Input to this@TrImageCard::setIntent)

        val footerController = ArcadeFooterController(requireContext(), layoutFooter.root, container)

        KeyboardChecker(
            requireActivity().window,
            viewLifecycleOwner.lifecycle
        ) {
            // The callback receives a boolean. Only a false value hides the footer; a true value
            // leaves it unchanged.
            if (!it) {
                footerController.hide()
            }
        }
    }

    private fun initLangSet() = binding {
        content.tvDirection.text = LangSet["arcade_direction_tr"]
        content.btnReport.text = LangSet["report"]
    }

    override fun processState(state: TrImageCardState) {
        binding {

        }
    }

    override fun handleEffect(effect: TrImageCardEffect) {
        when (effect) {
            is TrImageCardEffect.Navigate -> {
                // ArcadePlayNavigation builds the destination from the card carried by the effect.
                navigate(ArcadePlayNavigation.toDirection(effect.card))
            }
        }
    }

    companion object {
        /**
         * The card is stored under "data", the same key that args reads back.
         */
        fun create(card: TrImage) = TrImageCard().apply {
            arguments = Bundle().apply {
                putParcelable("data", card)
            }
        }
    }
}
