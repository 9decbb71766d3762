/*
 * Lets the user pick a country from a list and returns the picked country's id to the calling
 * activity. onCreate builds the adapter, whose row click hides the keyboard, sets the result and
 * finishes. It then feeds the view model's country list into that adapter and wires the toolbar,
 * list and search field. The keyboard is hidden on pause, on the search action and before
 * finishing.
 */
package com.torberex.app.ui.common

import adapters.CountryAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ui.common.viewmodel.SelectCountryViewModel
import com.torberex.app.util.DensityUtil
import com.torberex.core.cache.LangCache
import databinding.ActivitySelectCountryBinding
import org.kodein.di.direct
import org.kodein.di.instance

class SelectCountryActivity : BaseBindingActivity<ActivitySelectCountryBinding>() {

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setup(R.layout.activity_select_country) {
			// A row click is the only place that sets RESULT_OK; the caller reads the chosen
			// country from the "id" extra.
			val countryAdapter = CountryAdapter { countryUiModel ->
				hideKeyboard()
				setResult(Activity.RESULT_OK, Intent().apply {
					putExtra("id", countryUiModel.id)
				})

				finish()
			}
			val vm = ViewModelProvider(
				this@SelectCountryActivity,
				this@SelectCountryActivity.direct.instance<ViewModelProvider.Factory>()
			).get(SelectCountryViewModel::class.java)
			// Observation starts here, but the adapter is only attached to the recycler view
			// later, in setupContent.
			observeCountries(vm.bundle, countryAdapter)

			setVm(vm)
			setupContent(this, countryAdapter)
		}
	}

	/**
	 * Dismisses the keyboard before the superclass pause runs, so it does not stay open over the
	 * next screen.
	 */
	override fun onPause() {
		hideKeyboard()
		super.onPause()
	}

	/**
	 * The toolbar's up arrow behaves like the back button; returning true marks the navigation as
	 * handled.
	 */
	override fun onSupportNavigateUp(): Boolean {
		onBackPressed()
		return true
	}

	private fun hideKeyboard() {
		DensityUtil.hideKeyboard(this, binding.searchInput)
	}

	private fun setupContent(binding: ActivitySelectCountryBinding, countryAdapter: CountryAdapter) {
		binding.toolbar.run {
			this@SelectCountryActivity.setupToolbar(
				this, LangCache.get("country"), R.drawable.ic_close_24dp_gray
			)
		}
		binding.recyclerView.apply {
			addItemDecoration(ListItemDecoration(this@SelectCountryActivity))
			adapter = countryAdapter
		}
		// The method reference matches the OnEditorActionListener signature.
		binding.searchInput.setOnEditorActionListener(::onEditorAction)
	}

	/**
	 * Only the search action is consumed, and it just hides the keyboard. Any other action returns
	 * false, so the default editor handling still runs.
	 */
	private fun onEditorAction(textView: TextView?, actionId: Int, keyEvent: KeyEvent?): Boolean {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			hideKeyboard()
			return true
		}

		return false
	}

	/**
	 * Each list the LiveData emits goes to the adapter's submitList, and the observer is bound to
	 * this activity's lifecycle.
	 */
	private fun observeCountries(bundle: SelectCountryViewModel.Bundle, adapter: CountryAdapter) {
		bundle.countryList
			.observe(this, Observer { countryList -> adapter.submitList(countryList) })
	}

}
