/*
 * Shows the place payment screen under the cached "payment" title. Only on first creation does it
 * put a PlacePaymentFragment into the mainFragment container under its tag; unlike the edit
 * screen, this step is not added to the back stack.
 */
package com.torberex.app.viewv2.qr.place.payment

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.torberex.app.R
import com.torberex.app.viewv2.qr.place.BasePlaceActivity
import com.torberex.core.cache.StringCache

class QRPlacePaymentActivity : BasePlaceActivity() {

	companion object {
		private val TAG = QRPlacePaymentActivity::class.java.simpleName
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_qr_place)

		val toolbar = findViewById<Toolbar>(R.id.toolbar)
		initToolbar(toolbar, StringCache.get("payment"))
		// On recreation the restored fragment is kept, so it is not added twice.
		if (savedInstanceState == null) {
			showPaymentFragment()
		}
	}

	private fun showPaymentFragment() {
		val fragment = PlacePaymentFragment()
		val transaction = supportFragmentManager.beginTransaction()
		transaction.s(
			R.id.mainFragment,
			fragment,
			PlacePaymentFragment.fragmentTag
		)
		transaction.k()
	}
}
