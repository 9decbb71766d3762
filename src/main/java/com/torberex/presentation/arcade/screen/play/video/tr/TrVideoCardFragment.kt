/*
 * Shows one TrVideo card in the arcade play flow: a mini-mode video clip, an origin text and a
 * text-submit footer. Each user action (report, skip, submit, cancel, each input edit) becomes an
 * intent for TrVideoCardViewModel, and each state it returns is drawn into the header, content and
 * footer bindings. The card comes in as a parcelable argument set by newInstance, is read lazily
 * once, and is sent as the Setup intent in onCreate before any view exists. The footer controller
 * is rebuilt for every new view. Effects are received but change nothing.
 */
package com.torberex.presentation.arcade.screen.play.video.tr

import com.torberex.presentation.arcade.screen.play.ArcadeCardFragment
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.databinding.FragmentArcadeVideoTrPlayBinding
import com.torberex.presentation.arcade.databinding.LayoutArcadeVideoTrContentBinding
import com.torberex.presentation.arcade.model.TrVideo
import com.torberex.presentation.arcade.model.VideoMode
import com.torberex.presentation.arcade.screen.play.binding.render
import com.torberex.presentation.arcade.screen.play.footercontroller.ArcadeFooterController
import com.torberex.presentation.arcade.util.ext.parseTime
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.KeyboardChecker
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt injects this fragment; the annotation argument names ArcadeCardFragment as the superclass
 * behind the Hilt_ base it extends.
 */
@AndroidEntryPoint(ArcadeCardFragment::class)
internal class TrVideoCardFragment :
    Hilt_TrVideoCardFragment<FragmentArcadeVideoTrPlayBinding, TrVideoCardIntent, TrVideoCardState, TrVideoCardEffect>(
        FragmentArcadeVideoTrPlayBinding::inflate
    ) {

    companion object {
        /**
         * Stores the card under "data", the same key that args reads back.
         */
        fun newInstance(card: TrVideo) = TrVideoCardFragment().apply {
            arguments = bundleOf(
                "data" to card
            )
        }
    }

    override val viewModel: TrVideoCardViewModel by viewModels()

    private val args by lazy {
        requireArguments().let {
            // API 33 added the typed getParcelable(key, Class); older releases use the untyped
            // call plus a safe cast, so a value of another type becomes null.
            val data = if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable(
                    "data",
                    TrVideo::class.java
                )
            } else {
                it.getParcelable("data") as? TrVideo
            }

            // A missing or mistyped argument throws on the first read of args, which happens in
            // onCreate.
            data ?: throw IllegalArgumentException("card data must not be null")
        }
    }

    /**
     * This is lazy because the binding exists only once the view is created. It is first built
     * when the keyboard closes, and a new one is made for each created view.
     */
    private var footerControllerLazy = newFooterControllerLazy()
    /**
     * Each read goes through the current lazy, so after initView swaps it, the next read builds a
     * controller for the new view.
     */
    private val footerController: ArcadeFooterController get() = footerControllerLazy.value

    private fun newFooterControllerLazy() = lazy {
        val viewBinding = binding { this }
        ArcadeFooterController(
            context = requireContext(),
            footer = viewBinding.layoutArcadeTextSubmitFooter.root,
            container = viewBinding.container
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, not once per view, so recreating the view does
        // not send Setup again.
        setInitialIntent(
            TrVideoCardIntent.Setup(
                card = args
            )
        )
    }

    override fun initView() {
        // Swapping the lazy drops any controller still holding an earlier view's footer and
        // container.
        footerControllerLazy = newFooterControllerLazy()
        binding {
            val layoutArcadeVideoTrContent = layoutArcadeVideoTrContent
            layoutArcadeVideoTrContent.tvTitle.text = LangSet.get("arcade_direction_tr")
            // The pair from parseTime gives the clip's start time (first) and end time (second).
            val times = args.timeStamp.parseTime()
            layoutArcadeVideoTrContent.player.setup(
                videoId = args.videoId,
                videoMode = VideoMode.MiniMode,
                startTime = times.first,
                endTime = times.second,
                autoInit = true
            )
            layoutArcadeVideoTrContent.btnReport.apply {
                text = LangSet.get("report")
                setOnClickListener {
                    setIntent(TrVideoCardIntent.ReportClicked)
                }
            }

            val layoutArcadeTextSubmitFooter = layoutArcadeTextSubmitFooter
            layoutArcadeTextSubmitFooter.btnSkip.setOnClickListener {
                setIntent(TrVideoCardIntent.SkipClicked)
            }
            layoutArcadeTextSubmitFooter.btnSubmit.setOnClickListener {
                setIntent(TrVideoCardIntent.SubmitClicked)
            }
            layoutArcadeTextSubmitFooter.btnCancel.setOnClickListener {
                setIntent(TrVideoCardIntent.CancelClicked)
            }
            layoutArcadeTextSubmitFooter.etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Forward every edit to the view model as the current user input
                    s?.toString()?.let { setIntent(TrVideoCardIntent.UserInputChanged(it)) }
                }

                override fun afterTextChanged(s: Editable?) {}
            })

            // Runs for the view's lifecycle; when the flag is false, the footer height is reset.
            KeyboardChecker(requireActivity().window, viewLifecycleOwner.lifecycle) {
                if (!it) {
                    footerController.resetHeight()
                }
            }
        }
    }

    /**
     * with(state) lets header and footer name state fields directly; the content renderer gets the
     * whole state.
     */
    override fun processState(state: TrVideoCardState): Unit = with(state) {
        binding {
            layoutArcadePlayHeader.render(header)
            layoutArcadeVideoTrContent.render(state)
            layoutArcadeTextSubmitFooter.render(footer)
        }
    }

    /**
     * Left empty, so effects from the view model have no visible result on this screen.
     */
    override fun processEffect(effect: TrVideoCardEffect) {
    }

    /**
     * Renders the content block: the report button shows only when visibleReportBtn is true, and
     * tvOrigin shows contentText.
     */
    private fun LayoutArcadeVideoTrContentBinding.render(state: TrVideoCardState) {
        btnReport.isVisible = state.visibleReportBtn
        tvOrigin.text = state.contentText
    }


}
