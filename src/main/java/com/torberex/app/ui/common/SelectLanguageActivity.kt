/*
 * Lets the user pick one language from a list and returns its id to the caller as RESULT_OK.
 * onCreate reads the SelectLanguageArgument from the "data" extra and gets SelectLanguageViewModel
 * through a Kodein-backed factory. It then keeps the view model's selection handler and observes
 * its state, and only after that sets up the toolbar and list. Taps go from the adapter to the
 * handler. The title and language list LiveData update the toolbar and adapter, and the result
 * LiveData finishes the screen.
 */
package com.torberex.app.ui.common

import adapter.LanguageAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.common.model.LanguageUiModel
import com.torberex.app.ui.common.model.SelectLanguageArgument
import com.torberex.app.ui.common.viewmodel.SelectLanguageViewModel
import com.torberex.app.util.DensityUtil
import databinding.SelectLanguageBinding
import org.kodein.di.closestKodein
import org.kodein.di.direct
import org.kodein.di.instanceOrNull

class SelectLanguageActivity :
    BaseBindingActivity<SelectLanguageBinding>() {

    /**
     * Set inside onCreate's setup block. It must be assigned before adapter is first read, because
     * the lazy adapter reads it at that point.
     */
    private lateinit var trigger: SelectLanguageViewModel.LanguageSelectionHandler

    private val adapter by lazy {
        LanguageAdapter(trigger::onLanguageSelected)
    }

    companion object {
        fun createIntent(
            context: Context,
            args: SelectLanguageArgument,
        ): Intent = Intent(context, SelectLanguageActivity::class.java).apply {
            putExtras(bundleOf("data" to args))
        }

    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setup(R.layout.activity_select_language_new) {
            val args = intent.getSerializableExtra("data") as SelectLanguageArgument
            val kodein = closestKodein()

            val factory = object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel?> create(modelClass: Class<T>): T {
                    // Asks Kodein for a ViewModel bound under the requested class's canonical name
                    // that takes the argument. If none is bound or the cast fails, it falls back
                    // to the no-argument constructor.
                    return kodein.direct.instanceOrNull<SelectLanguageArgument, ViewModel>(
                        tag = modelClass.canonicalName,
                        arg = args
                    ) as? T ?: super.create(modelClass)
                }
            }

            val viewModel = ViewModelProvider(this@SelectLanguageActivity, factory)
                .get(SelectLanguageViewModel::class.java)
            // Runs before setupViews, which is where the lazy adapter is first created around this
            // handler.
            trigger = viewModel.trigger
            observeState(viewModel.state)

            this.viewModel = viewModel
        }

        setupViews()
    }

    override fun onSupportNavigateUp(): Boolean {
        hideKeyboard()
        finish()
        return true
    }

    private fun setupViews() {
        setupToolbar(
            binding.toolbar, "", R.drawable.ic_close_24dp_gray
        )

        binding.recyclerView.addItemDecoration(SpacingItemDecoration(this))
        binding.recyclerView.adapter = adapter
    }

    private fun setLanguages(languages: List<LanguageUiModel>) {
        adapter.submitList(languages)
    }
    
    private fun setupToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    private fun observeState(state: SelectLanguageViewModel.State) {
        state.title.observe(this, ::setupToolbarTitle)
        state.languages.observe(this, ::setLanguages)
        // A result emission ends the screen with the id of that language.
        state.result.observe(this, ResultObserver { finishWithResult(it) })
    }

    private fun hideKeyboard() {
        DensityUtil.hideKeyboard(this, binding.searchInput)
    }

    private fun finishWithResult(language: LanguageUiModel) {
        hideKeyboard()
        // The caller reads the chosen language's id from the "id" extra.
        setResult(Activity.RESULT_OK, Intent().apply { putExtra("id", language.id) })
        finish()
    }
}
