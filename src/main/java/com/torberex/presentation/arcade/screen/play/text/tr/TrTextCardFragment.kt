/*
 * Shows one TrText arcade card. newInstance stores the card in a Bundle, args reads it back
 * lazily, and onCreate sends it to the view model as the Setup intent. Clicks on report, skip,
 * submit and cancel, and each non-null change to the footer input, become intents. The view
 * model's state comes back through processState, which renders the header, footer, content text
 * and report button visibility. initView creates the footer controller and resets its height
 * whenever the keyboard closes.
 */
package com.torberex.presentation.arcade.screen.play.text.tr

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentArcadeTextPlayBinding
import com.torberex.presentation.arcade.model.TrText
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ArcadeCardFragment::class)
class TrTextCardFragment : Hilt_TrTextCardFragment<
        FragmentArcadeTextPlayBinding, TrTextCardIntent, TrTextCardState, TrTextCardEffect>(
    FragmentArcadeTextPlayBinding::inflate
) {
    /**
     * Assigned in initView before the KeyboardChecker callback that uses it is registered, so the
     * callback never sees it uninitialized.
     */
    lateinit var footerController: ArcadeFooterController
    override val viewModel: TrTextCardViewModel by viewModels()

    private val args: TrText by lazy {
        val bundle = requireArguments()
        // API 33 and up uses the typed overload. Older versions use the untyped call with a safe
        // cast, so a value of the wrong type also yields null.
        val data = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getParcelable("data", TrText::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable("data") as? TrText
        }
        // A missing or mistyped "data" entry throws IllegalArgumentException on first access,
        // which is in onCreate.
        requireNotNull(data) { "card data must not be null" }
    }

    companion object {
        fun newInstance(card: TrText): TrTextCardFragment {
            return TrTextCardFragment().apply {
                arguments = Bundle().apply {
                    // The key must match the "data" key that args reads.
                    putParcelable("data", card)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading args here forces the lazy lookup at creation, so a bad bundle fails immediately
        // rather than during rendering.
        setInitialIntent(TrTextCardIntent.Setup(args))
    }

    override fun initView() = binding<Unit> {
        initLangSet()

        footerController = ArcadeFooterController(
            requireContext(),
            layoutFooter.root,
            container,
        )

        layoutContent.btnReport.setOnClickListener {
            setIntent(TrTextCardIntent.ReportClicked)
        }

        layoutFooter.btnSkip.setOnClickListener {
            setIntent(TrTextCardIntent.SkipClicked)
        }

        layoutFooter.btnSubmit.setOnClickListener {
            setIntent(TrTextCardIntent.SubmitClicked)
        }

        layoutFooter.btnCancel.setOnClickListener {
            setIntent(TrTextCardIntent.CancelClicked)
        }

        layoutFooter.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            // Sends the whole current text on every change, not just the edited range; null text
            // sends nothing.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (text != null) {
                    setIntent(TrTextCardIntent.UserInputChanged(text.toString()))
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // The callback gets a boolean, and only false resets the footer height.
        KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
            if (!it) {
                footerController.resetHeight()
            }
        }
    }

    override fun processState(state: TrTextCardState) = binding {
        layoutHeader.render(state.header)
        layoutFooter.render(state.footer)

        layoutContent.tvContent.text = state.content
        layoutContent.btnReport.isVisible = state.visibleReportButton
    }

    override fun processEffect(effect: TrTextCardEffect) {

    }

    private fun initLangSet() = binding {
        with(layoutContent) {
            tvTitle.text = LangSet["arcade_direction_tr"]
            btnReport.text = LangSet["report"]
        }
    }
}
