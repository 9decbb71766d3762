/*
 * Displays the user's favorites in a screen that can be closed, with the view model deciding both
 * the list contents and when the screen closes. onCreate binds the layout, subscribes to the view
 * model's state, stores its actions as trigger, and then attaches the adapter. Item taps and
 * empty-state changes flow back to the view model through trigger.
 */
package com.torberex.app.ui.favorite

import android.os.Bundle
import android.view.MenuItem
import com.torberex.app.R
import com.torberex.app.ext.getViewModel
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.CommonItemDecoration
import com.torberex.app.ui.favorite.viewmodel.FavoriteViewModel
import com.torberex.core.cache.StringCache
import f9.BaseBindingActivity
import i4.ActivityFavoriteListBinding
import s6.FavoriteAdapter
import t6.FavoriteUiModel

class FavoriteListActivity : BaseBindingActivity<ActivityFavoriteListBinding>() {
    private lateinit var trigger: FavoriteViewModel.Trigger

    /**
     * The lazy adapter reads trigger on first access, so trigger must be assigned before anything
     * touches the adapter. onCreate sets it before bindRecyclerView first uses the adapter.
     */
    private val adapter: FavoriteAdapter by lazy {
        FavoriteAdapter(trigger::onItemSelected)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindLayout(R.layout.activity_favorite_list) {
            setSupportActionBar(toolbar)
            with(getViewModel<FavoriteViewModel>()) {
                observeViewModel(state)
                trigger = actions
                bindRecyclerView()
                viewModel = this
            }
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setHomeAsUpIndicator(R.drawable.ic_close_24dp_gray)
                title = StringCache["favorite_list"]
            }
        }
    }

    private fun observeViewModel(state: FavoriteViewModel.State) {
        state.favorites.observe(this, ::setFavorites)
        state.closeEvent.observe(this, ResultObserver { finish() })
    }

    private fun setFavorites(favorites: List<FavoriteUiModel>) {
        with(adapter) {
            // The empty flag is computed in the commit callback, after the new list has been
            // applied, so itemCount reflects the submitted favorites. An empty list reports true.
            submitList(favorites) { trigger.setEmptyState(itemCount <= 0) }
        }
    }

    private fun ActivityFavoriteListBinding.bindRecyclerView() {
        recyclerView.run {
            addItemDecoration(CommonItemDecoration(context))
            adapter = this@FavoriteListActivity.adapter
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        AnalyticsManager.logEvent("AI_favorites", "FavoriteListActivity")
    }

}
