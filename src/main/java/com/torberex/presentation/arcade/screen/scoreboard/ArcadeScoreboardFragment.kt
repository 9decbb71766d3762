/*
 * Shows the arcade scoreboard. initView sets the localized texts, attaches a stats adapter and a
 * ranking adapter, and then sends Setup to the view model. Each state the view model publishes
 * reaches processState, which pushes both lists into the adapters and sets the date text.
 */
package com.torberex.presentation.arcade.screen.scoreboard

import com.torberex.core.mvi.MVIFragment
import androidx.fragment.app.viewModels
import com.torberex.presentation.arcade.adapter.scoreboard.RankingAdapter
import com.torberex.presentation.arcade.adapter.scoreboard.StatCardAdapter
import com.torberex.presentation.arcade.databinding.FragmentArcadeScoreboardBinding
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(MVIFragment::class)
class ArcadeScoreboardFragment : Hilt_ArcadeScoreboardFragment<
        FragmentArcadeScoreboardBinding,
        ArcadeScoreboardIntent,
        ArcadeScoreboardState,
        ArcadeScoreboardEffect>(FragmentArcadeScoreboardBinding::inflate) {

    /**
     * viewModels() scopes the view model to this fragment, so it survives when the view is
     * recreated.
     */
    override val viewModel: ArcadeScoreboardViewModel by viewModels()

    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    private val statCardAdapter by lazy { StatCardAdapter() }

    private val rankingAdapter by lazy { RankingAdapter() }

    override fun initView() {
        with(binding) {
            toolbar.apply {
                title = LangSet["arcade_report_card"]
                setNavigationOnClickListener { navPopBack() }
            }

            tvRank.text = LangSet["arcade_ranking"]
            tvScoreboardGuide.text = LangSet["arcade_report_card_guide"]

            rvStats.adapter = statCardAdapter
            rvScoreboardUser.adapter = rankingAdapter
        }
        // Sent only after the adapters are attached.
        setIntent(ArcadeScoreboardIntent.Setup)
    }

    override fun processState(state: ArcadeScoreboardState) {
        binding {
            // Each state replaces both lists in full.
            statCardAdapter.submitList(state.statInfo)
            rankingAdapter.submitList(state.rankerInfoList)
            tvDate.text = state.currentDate
        }
    }

    // This screen emits no effects.
    override fun processEffect(effect: ArcadeScoreboardEffect) {
    }

    override fun onDestroyView() {
        with(binding) {
            // Detaches the fragment-held adapters so they keep no reference to the destroyed
            // RecyclerViews.
            rvStats.adapter = null
            rvScoreboardUser.adapter = null
        }
        super.onDestroyView()
    }
}
