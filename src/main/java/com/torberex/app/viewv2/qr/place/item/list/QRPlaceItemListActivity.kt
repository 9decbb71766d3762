/*
 * Shows the place item list under a cached toolbar title. On first creation it puts a
 * PlaceItemListFragment into the mainFragment container under its tag. Back handling is overridden
 * so the activity closes rather than emptying its fragment stack.
 */
package com.torberex.app.viewv2.qr.place.item.list

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.torberex.app.R
import com.torberex.app.viewv2.qr.place.BasePlaceActivity
import com.torberex.core.cache.StringCache

class QRPlaceItemListActivity : BasePlaceActivity() {

	companion object {
		private val TAG = QRPlaceItemListActivity::class.java.simpleName
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_qr_place)

		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		initToolbar(toolbar, StringCache.get("qrp_title_2"))
		if (savedInstanceState == null) {
			showItemListFragment()
		}
	}

	override fun onBackPressed() {
		// With zero or one back stack entry a pop would leave the container empty, so the activity
		// finishes; with two or more entries the default pop runs.
		if (supportFragmentManager.backStackEntryCount <= 1) {
			finish()
		} else {
			super.onBackPressed()
		}
	}

	private fun showItemListFragment() {
		val fragment = PlaceItemListFragment()
		val transaction = supportFragmentManager.beginTransaction()
		transaction.s(
			R.id.mainFragment,
			fragment,
			PlaceItemListFragment.fragmentTag
		)
		transaction.k()
	}
}
