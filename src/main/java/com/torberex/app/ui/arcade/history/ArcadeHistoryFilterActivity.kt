/*
 * Filter screen that receives an ArcadeHistoryFilter in its launch intent, loads it into the view
 * model's filter input, and returns the filter the view model produces. The caller builds the
 * launch intent with newIntent. When filterResult emits, onResultFilter puts that filter under the
 * same "data" key, sets an OK result and finishes. Back and toolbar up both close the screen
 * without a result.
 */
package com.torberex.app.ui.arcade.history

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import arcadehistory.ArcadeHistoryFilter
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.viewModel
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.history.viewmodels.ArcadeHistoryFilterViewModel
import com.torberex.core.cache.StringCache
import databinding.ArcadeHistoryFilterBinding

class ArcadeHistoryFilterActivity : BaseBindingActivity<ArcadeHistoryFilterBinding>() {

    companion object {
        private const val BUNDLE_ARG_DATA = "data"

        fun newIntent(context: Context, bundle: ArcadeHistoryFilter) = Intent(context, ArcadeHistoryFilterActivity::class.java).apply {
            putExtra(BUNDLE_ARG_DATA, bundle)
        }
    }

    /**
     * Finishes without calling setResult, so the caller gets the default canceled result and no
     * data.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupBinding(R.layout.activity_arcade_history_filter) {
            val vm = viewModel<ArcadeHistoryFilterViewModel>()
            // If no filter extra is present, setFilter is skipped and the filter input keeps its
            // own state.
            intent.getParcelableExtra<ArcadeHistoryFilter>(BUNDLE_ARG_DATA)?.run {
                vm.filterInput.setFilter(this)
            }
            vm.observeFilterResult()
            viewModel = vm
            this@ArcadeHistoryFilterActivity.setupToolbar(toolbar, StringCache.get("filter"), R.drawable.ic_close_24dp_gray)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun ArcadeHistoryFilterViewModel.observeFilterResult(){
        filterResult.observe(this@ArcadeHistoryFilterActivity, ResultObserver(::onResultFilter))
    }

    private fun onResultFilter(filter: ArcadeHistoryFilter){
        val data = Intent()
        // Uses the same key as BUNDLE_ARG_DATA, so the input and the returned filter share one
        // extra name.
        data.putExtra("data", filter)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
