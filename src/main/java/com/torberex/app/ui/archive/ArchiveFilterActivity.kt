/*
 * Lets the user edit an archive filter and returns the edited filter to the screen that started
 * it. The incoming filter arrives as the "data" extra and goes to a view model obtained from the
 * Kodein-provided factory. The activity observes that view model's result stream; when it emits a
 * filter, the filter goes back as the "data" extra with RESULT_OK and the activity finishes. The
 * reset menu item forwards to the view model's trigger.
 */
package com.torberex.app.ui.archive

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.archive.model.ArchiveFilterBundle
import com.torberex.app.ui.archive.viewmodel.ArchiveFilterViewModel
import com.torberex.core.cache.StringCache
import databinding.ActivityArchiveFilterBinding
import org.kodein.di.direct
import org.kodein.di.instance

class ArchiveFilterActivity : BaseBindingActivity<ActivityArchiveFilterBinding>() {
    /**
     * Read from the string cache once, when the activity object is constructed and before onCreate
     * runs, then reused each time the menu is prepared.
     */
    private val resetMenuTitle = StringCache.get("pro_refresh_select")
    /**
     * The lazy delay means binding is first read at its first use, after setup has built the
     * layout; an eager initializer would run before the binding exists.
     */
    private val toolbarLazy = lazy {
        binding.toolbar
    }
    private val toolbar by toolbarLazy
    private lateinit var trigger: ArchiveFilterViewModel.Trigger

    /**
     * The caller reads the filter back from the same "data" key; this is the only place in this
     * activity that sets RESULT_OK.
     */
    private fun applyFilter(data: ArchiveFilterBundle) {
        Intent().apply {
            putExtra("data", data)
            setResult(Activity.RESULT_OK, this)
        }
        finish()
    }

    private fun observeResults(results: ArchiveFilterViewModel.Result) {
        results.data().observe(this, ResultObserver(::applyFilter))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast throws if the extra is missing or is another Parcelable type; it is read before
        // setup so the lambda can use it.
        val filterBundle = intent.getParcelableExtra<Parcelable>("data") as ArchiveFilterBundle
        setup(R.layout.activity_archive_filter) {
            val viewModelFactory = this@ArchiveFilterActivity.direct.instance<ViewModelProvider.Factory>()
            viewModel = ViewModelProvider(this@ArchiveFilterActivity, viewModelFactory)
                .get(ArchiveFilterViewModel::class.java).also {
                    observeResults(it.results())
                    trigger = it.trigger()
                    // The incoming bundle is applied only to a newly created view model, not to
                    // one kept across a configuration change.
                    if (lastNonConfigurationInstance == null) {
                        it.trigger().applyBundle(filterBundle)
                    }
                }
        }

        // Runs after setup, so the lazy toolbar resolves against a binding that already exists.
        setupToolbar(toolbar, StringCache.get("filter"), R.drawable.ic_close_24dp_gray)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.archive_filter, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            // Leaving through the close icon goes through back handling and does not call
            // setResult here.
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
        resetButton?.title = resetMenuTitle
        return super.onPrepareOptionsMenu(menu)
    }
}
