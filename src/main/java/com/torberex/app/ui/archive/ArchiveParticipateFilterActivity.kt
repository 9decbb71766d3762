/*
 * Lets the user edit an archive participation filter and returns it to the caller as the "data"
 * extra with RESULT_OK. The incoming bundle goes to a private factory, which asks Kodein for the
 * view model with that bundle as its argument. The activity observes the view model's result
 * stream, and each emitted filter triggers applyFilter. The reset menu item calls the view model's
 * trigger.
 */
package com.torberex.app.ui.archive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.archive.model.ArchiveParticipateFilterBundle
import com.torberex.app.ui.archive.viewmodel.ArchiveParticipateFilterViewModel
import com.torberex.core.cache.StringCache
import databinding.ActivityArchiveParticipateFilterBinding
import org.kodein.di.DirectDI
import org.kodein.di.direct
import org.kodein.di.instanceOrNull

class ArchiveParticipateFilterActivity :
    BaseBindingActivity<ActivityArchiveParticipateFilterBinding>() {
    /**
     * Assigned inside setup in onCreate; the options menu is created after that, so the menu
     * handlers can use it.
     */
    private lateinit var trigger: ArchiveParticipateFilterViewModel.Trigger

    private fun applyFilter(data: ArchiveParticipateFilterBundle) {
        Intent().apply {
            putExtra("data", data)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    private fun observeResults(results: ArchiveParticipateFilterViewModel.Result) {
        results.data().observe(this, ResultObserver(::applyFilter))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setup(R.layout.activity_archive_participate_filter) {
            // Throws if the extra is absent or of another type, before any view model is created.
            val filterBundle = intent.getParcelableExtra<Parcelable>("data") as ArchiveParticipateFilterBundle
            // ViewModelProvider calls the factory only when no view model is stored for this
            // activity yet, so after a configuration change the bundle is not used and the
            // existing model stays.
            viewModel =
                ViewModelProvider(
                    this@ArchiveParticipateFilterActivity,
                    ViewModelFactory(this@ArchiveParticipateFilterActivity.direct, filterBundle)
                ).get(ArchiveParticipateFilterViewModel::class.java).also {
                    observeResults(it.results())
                    trigger = it.trigger()
                }

            // Unlike the other filter screen, the toolbar is set up inside the setup block and is
            // not read through a lazy field.
            setupToolbar(toolbar, StringCache.get("filter"), R.drawable.ic_close_24dp_gray)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.archive_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onBackPressed()
            true
        }
        R.id.reset_selection -> {
            trigger.reset()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val resetButton = menu?.findItem(R.id.reset_selection)
        // The title is looked up in the string cache each time the menu is prepared, not cached in
        // a field.
        resetButton?.title = StringCache.get("pro_refresh_select")
        return super.onPrepareOptionsMenu(menu)
    }

    // Resolves the view model from Kodein, tagged by its class name and built with the filter bundle;
    // falls back to the default factory when no binding exists.
    private class ViewModelFactory(
        private val kodein: DirectDI,
        private val obj: ArchiveParticipateFilterBundle
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * Because T is erased, the as? T cast only checks against ViewModel, so super.create runs
         * only when Kodein returns null.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            kodein.instanceOrNull<ArchiveParticipateFilterBundle, ViewModel>(
                tag = modelClass.canonicalName,
                arg = obj
            ) as? T ?: super.create(modelClass)
    }
}
