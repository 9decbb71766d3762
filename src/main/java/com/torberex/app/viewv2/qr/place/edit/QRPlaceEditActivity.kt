/*
 * Hosts the place edit screen and routes results from other screens back into the edit fragment.
 * On first creation it puts a PlaceEditFragment into the mainFragment container under its tag and
 * adds that step to the back stack. handleActivityResult sends image results (request codes 200
 * and 2011) to AppLanguageHelper. A picked photo URI (code 203) goes to setUpdatePlacePhoto, and
 * an address with coordinates (code placeResultCode) goes to setPlace. Photo and address results
 * are delivered only when currentFragment() is a PlaceEditFragment; otherwise they are dropped.
 */
package com.torberex.app.viewv2.qr.place.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.torberex.app.R
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.viewv2.qr.place.BasePlaceActivity
import com.torberex.core.cache.StringCache
import placeedit.PlaceEditFragment

class QRPlaceEditActivity : BasePlaceActivity() {

	companion object {
		private val TAG = QRPlaceEditActivity::class.java.simpleName

		val editTypeKey = "edit_type"
		val editRequestCode = 101
		val secondRequestCode = 102
		/**
		 * Serves as the request code that handleActivityResult matches for a place result; that
		 * result carries the address and coordinates under the three keys below.
		 */
		val placeResultCode = 1011
		val placeAddressKey = "place_address"
		val placeLatitudeKey = "place_latitude"
		val placeLongitudeKey = "place_longitude"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_qr_place)

		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		initToolbar(toolbar, StringCache.get("qrp_title"))
		// On recreation the fragment manager restores the existing fragment, so adding one here
		// would put a second copy on top.
		if (savedInstanceState == null) {
			showEditFragment()
		}
	}

	private fun showEditFragment() {
		val fragment = PlaceEditFragment()
		val transaction = supportFragmentManager.beginTransaction()
		transaction.s(
			R.id.mainFragment,
			fragment,
			PlaceEditFragment.fragmentTag
		)
		transaction.addToBackStack(PlaceEditFragment.fragmentTag)
		transaction.k()
	}

	/**
	 * Passes image results to the helper, and a picked photo or address to the edit fragment.
	 * */
	override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		when {
			requestCode == 200
					|| requestCode == 2011 -> {
				// Cancelled image results are ignored.
				if (resultCode == Activity.RESULT_OK) {
					AppLanguageHelper.setResultIfHasImgAndData(this, data, requestCode, true)
				}
			}
			requestCode == 203 && resultCode == Activity.RESULT_OK -> {
				val uri = data?.getData()
				val fragment = currentFragment()
				if (fragment is PlaceEditFragment && uri != null) {
					fragment.setUpdatePlacePhoto(uri)
				}
			}
			requestCode == QRPlaceEditActivity.placeResultCode && resultCode == RESULT_OK && data != null -> {
				val address = data.getStringExtra(QRPlaceEditActivity.placeAddressKey)
				// -1.0 is the fallback for a missing extra and goes to setPlace unchanged, so a
				// result carrying only an address gives (-1.0, -1.0).
				val latitude = data.getDoubleExtra(QRPlaceEditActivity.placeLatitudeKey, -1.0)
				val longitude = data.getDoubleExtra(QRPlaceEditActivity.placeLongitudeKey, -1.0)

				val fragment = currentFragment()
				// A null address drops the whole result, even when coordinates are present.
				if (fragment is PlaceEditFragment && address != null) {
					fragment.setPlace(address, latitude, longitude)
				}
			}
		}
	}
}
