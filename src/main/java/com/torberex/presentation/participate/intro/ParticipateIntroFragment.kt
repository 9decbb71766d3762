/*
 * Drives the crowdsourced participation intro screen. initView fills the static texts, shows a
 * fixed step list and attaches click handlers, then sends SetUp so the view model can load reviews
 * and Q&A. Each new state replaces the review and Q&A lists in processState, and one-off effects
 * in processEffect open the help desk web view or the FAQ list through deep links. Q&A taps and
 * the More button go back to the view model as intents, but the Participate button deep-links
 * straight to Auth.
 */
package com.torberex.presentation.participate.intro

import com.torberex.core.mvi.MVIFragment
import androidx.fragment.app.viewModels
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.util.UrlUtil
import com.torberex.presentation.participate.databinding.FragmentParticipateIntroBinding
import com.torberex.presentation.participate.model.pointsStepList
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ParticipateIntroFragment :
    Hilt_ParticipateIntroFragment<FragmentParticipateIntroBinding, ParticipateIntroIntent, ParticipateIntroState, ParticipateIntroEffect>(
        FragmentParticipateIntroBinding::inflate
    ) {

    override val viewModel by viewModels<ParticipateIntroViewModel>()

    /**
     * Adapters are built lazily on first use in initView and then kept by the fragment, so every
     * later state update reaches the instances already attached to the RecyclerViews.
     */
    private val pointStepAdapter by lazy {
        PointStepAdapter()
    }

    private val reviewAdapter by lazy {
        ReviewAdapter()
    }

    private val qnaAdapter by lazy {
        // The callback's item position is forwarded unchanged as QnaClicked.
        QnaAdapter {
            setIntent(ParticipateIntroIntent.QnaClicked(it))
        }
    }

    override fun initView() = with(binding) {
        toolbar.title = LangSet["cwd_participate"]

        tvTitle.text = LangSet["crowdsourced"]
        tvBigDescription.text = LangSet["participate_title"]
        tvSmallDescription.text = LangSet["participate_subtitle"]
        tvPointStepTitle.text = LangSet["participate_sec1_title"]
        tvCalloutDescription.text = LangSet["participate_sec1_btn_text"]
        tvReviewTitle.text = LangSet["crowd_review"] + " \uD83D\uDC4D"
        tvQnaTitle.text = LangSet["participate_faq_title"]
        btnMore.text = LangSet["more"]
        btnMore.setOnClickListener {
            setIntent(ParticipateIntroIntent.BtnMoreClicked)
        }
        btnParticipate.text = LangSet["participate"]
        btnParticipate.setOnClickListener {
            deepLink(DeepLink.Auth.uri, moveInOutOption)
        }

        rvStep.adapter = pointStepAdapter
        // The step list is fixed data, so it is submitted once here and processState never touches
        // it.
        pointStepAdapter.submitList(pointsStepList)

        rvQna.adapter = qnaAdapter
        rvReview.adapter = reviewAdapter
        // Sent last, after all adapters are attached, so any state produced in response lands in
        // lists already bound to their views.
        setIntent(ParticipateIntroIntent.SetUp)
    }

    /**
     * Each state holds the full lists, so both adapters are resubmitted on every emission, and the
     * empty defaults clear them.
     */
    override fun processState(state: ParticipateIntroState) {
        reviewAdapter.submitList(state.reviewUiList)
        qnaAdapter.submitList(state.qnaList)
    }

    override fun processEffect(effect: ParticipateIntroEffect) {
        when (effect) {
            is ParticipateIntroEffect.NavigateToHelpDesk -> deepLink(
                DeepLink.WebView(
                    UrlUtil.makeHelpDeskUrl(effect.systemLangCode),
                    LangSet["ask_help_desk_btn"]
                ),
                moveInOutOption
            )

            ParticipateIntroEffect.NavigateToFaqList -> deepLink(DeepLink.FAQList, moveInOutOption)
        }
    }

    companion object {
        const val TAG_NAME = "ParticipateIntro"

        fun newInstance(): ParticipateIntroFragment = ParticipateIntroFragment()
    }
}
