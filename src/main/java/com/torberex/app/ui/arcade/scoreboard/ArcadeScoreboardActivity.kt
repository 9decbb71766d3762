/*
 * Shows the arcade scoreboard, made of a stats list that snaps to its start edge and a list of
 * rankers. onCreate builds ScoreboardViewModel and routes its error events to
 * ActivityErrorObserver. It then attaches the adapters, subscribes them to stats and rankers, and
 * only then calls load, so the lists fill from whatever load publishes. AnalyticsManager records
 * the screen once per creation and an event on every resume.
 */
package com.torberex.app.ui.arcade.scoreboard

import adapter.RankerAdapter
import adapter.StatAdapter
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.ActivityErrorObserver
import com.torberex.app.ext.setupToolbarTitle
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.scoreboard.viewmodel.ScoreboardViewModel
import com.torberex.app.widgets.GravitySnapHelper
import com.torberex.core.cache.StringCache
import com.torberex.app.ui.arcade.scoreboard.ScoreboardBinding
import org.kodein.di.direct
import org.kodein.di.instance

class ArcadeScoreboardActivity : BaseBindingActivity<ScoreboardBinding>() {

    companion object {
        val TAG: String = ArcadeScoreboardActivity::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLayout(R.layout.activity_arcade_scoreboard) {
            val vm = ViewModelProvider(
                this@ArcadeScoreboardActivity,
                this@ArcadeScoreboardActivity.direct.instance<ViewModelProvider.Factory>()
            ).get(ScoreboardViewModel::class.java)
            // Fragments observe with their view lifecycle
            val owner: LifecycleOwner = this@ArcadeScoreboardActivity
            vm.errorEvent.observe(
                if (owner is BaseBindingFragment<*>) owner.viewLifecycleOwner else owner,
                ResultObserver(ActivityErrorObserver(this@ArcadeScoreboardActivity))
            )
            // Fills the lateinit field declared at the end of the class. observeViewModel and load
            // read that field after bindLayout returns, so skipping this assignment would make
            // them throw UninitializedPropertyAccessException.
            this@ArcadeScoreboardActivity.viewModel = vm
            // This is the binding's own viewModel, for use by the layout.
            this.viewModel = vm
        }
        // Runs after bindLayout because it reads binding.
        setupViews()
        observeViewModel()
        viewModel.load()
        AnalyticsManager.logScreen("arcade_scoreboard")
    }

    /**
     * Created on first access in setupViews, and observeViewModel later feeds that same instance.
     */
    private val statAdapter by lazy { StatAdapter() }

    private val rankerAdapter by lazy { RankerAdapter() }


    private fun setupViews() = with(binding) {
        setupToolbarTitle(
                toolbar,
                StringCache.get("arcade_report_card"),
                R.drawable.ic_arrow_back_grey
        )
        statList.adapter = statAdapter
        rankerList.adapter = rankerAdapter
        // Snaps the first visible stat item to the start edge after scrolling.
        GravitySnapHelper(Gravity.START).attachToRecyclerView(statList)
    }

    /**
     * Home finishes the activity, and the return value always comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun observeViewModel() {
        val owner: LifecycleOwner = this
        val lifecycleOwner = if (owner is BaseBindingFragment<*>) owner.viewLifecycleOwner else owner
        viewModel.apply {
            stats.observe(lifecycleOwner, Observer {
                // Each emission replaces the list the adapter shows.
                statAdapter.submitList(it)
            })
            rankers.observe(lifecycleOwner, Observer {
                rankerAdapter.submitList(it)
            })
        }
    }

    override fun onResume() {
        super.onResume()
        // Unlike logScreen in onCreate, this runs on every resume, including when the user returns
        // from another screen.
        AnalyticsManager.logEvent("Arcade_stat", "ArcadeScoreboardActivity")
    }

    private lateinit var viewModel: ScoreboardViewModel
}
