/*
 * Shows one image card in arcade play. It reads a DicImage from the fragment arguments and sends
 * it to the view model as SetUp. Clicks on enlarge, report, skip, cancel and submit, plus every
 * text edit, become DicImageCardIntent values. Each DicImageCardState then redraws the header,
 * footer and content, and the NavigateToImageViewer effect opens the full image viewer.
 * newInstance supplies the "data" argument that args requires.
 */
package com.torberex.presentation.arcade.screen.play.image.dic

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentImageDicBinding
import com.torberex.presentation.arcade.model.DicImage
import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import com.torberex.presentation.arcade.screen.play.ArcadePlayHostFragmentDirections
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.ext.navigate
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
class DicImageCardFragment :
    Hilt_DicImageCardFragment<FragmentImageDicBinding, DicImageCardIntent, DicImageCardState, DicImageCardEffect>(
        FragmentImageDicBinding::inflate
    ) {

    override val viewModel by viewModels<DicImageCardViewModel>()

    /**
     * Reads the card on first use, which is the SetUp intent in initView. API 33 and later use the
     * typed getParcelable, and older versions use the untyped call with a safe cast. A missing
     * value or one of the wrong type throws IllegalArgumentException.
     */
    private val args by lazy {
        requireArguments().run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("data", DicImage::class.java)
            } else {
                @Suppress("DEPRECATION")
                getParcelable<Parcelable>("data") as? DicImage
            }
        } ?: throw IllegalArgumentException("card data is must not be null")
    }

    /**
     * Built lazily because it needs the view binding, so it must not be touched before the view
     * exists. A new one is made for each created view.
     */
    private var footerControllerLazy = newFooterControllerLazy()
    private val footerController: ArcadeFooterController get() = footerControllerLazy.value

    /**
     * Each call returns a new, not yet evaluated Lazy. The controller is therefore built on the
     * first footerController access, from whatever binding exists at that moment.
     */
    private fun newFooterControllerLazy() = lazy {
        binding { this }.run {
            ArcadeFooterController(
                context = requireContext(),
                footer = layoutFooter.root,
                container = container
            )
        }
    }

    override fun initView() {
        // Swapping in a fresh Lazy drops any controller built for an earlier view. A recreated
        // view then never reuses a previous footer or container.
        footerControllerLazy = newFooterControllerLazy()
        initLangSet()
        setInitialIntent(DicImageCardIntent.SetUp(args))
        binding.layoutContent.apply {
            imageViewer.setOnEnlargeBtnClickListener { setIntent(DicImageCardIntent.ImageClicked) }
            btnReport.setOnClickListener { setIntent(DicImageCardIntent.ReportClicked) }
        }

        binding.layoutFooter.apply {
            btnSkip.setOnClickListener { setIntent(DicImageCardIntent.SkipClicked) }
            btnCancel.setOnClickListener { setIntent(DicImageCardIntent.CancelClicked) }
            btnSubmit.setOnClickListener { setIntent(DicImageCardIntent.SubmitClicked) }
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The whole current text is sent on every change, not only the edited part.
                    // For example, typing "cat" sends "c", then "ca", then "cat". A null sequence
                    // sends nothing.
                    s?.toString()?.let { setIntent(DicImageCardIntent.InputChanged(it)) }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        }

        binding.layoutContent.btnReport.setOnClickListener {
            setIntent(DicImageCardIntent.ReportClicked)
        }

        // When the checker reports the keyboard as hidden (false), the footer height is reset.
        // This access may be what first builds the footer controller.
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
            if (!it) footerController.resetHeight()
        }
    }

    /**
     * Every state redraws the header, footer, report button visibility and image in full, with no
     * diffing against the previous state.
     */
    override fun processState(state: DicImageCardState) {
        binding.layoutHeader.render(state.header)
        binding.layoutFooter.render(state.footer)
        binding.layoutContent.apply {
            btnReport.isVisible = state.visibleReportBtn
            imageViewer.load(state.image)
        }
    }

    override fun processEffect(effect: DicImageCardEffect) {
        // The only effect handled here opens the image viewer with the image carried by the
        // effect.
        when (effect) {
            is DicImageCardEffect.NavigateToImageViewer ->
                navigate(
                    ArcadePlayHostFragmentDirections.actionArcadePlayHostToArcadeImageViewer(
                        effect.image
                    )
                )
        }
    }

    /**
     * Static labels come from LangSet by key instead of from layout text.
     */
    private fun initLangSet() {
        binding.layoutContent.apply {
            tvTitle.text = LangSet.get("arcade_direction_dict")
            btnReport.text = LangSet.get("report")
        }
    }

    companion object {
        /**
         * The card is stored under "data", the same key that args reads back.
         */
        fun newInstance(card: DicImage): DicImageCardFragment =
            DicImageCardFragment().apply {
                arguments = Bundle().apply { putParcelable("data", card) }
            }
    }
}
