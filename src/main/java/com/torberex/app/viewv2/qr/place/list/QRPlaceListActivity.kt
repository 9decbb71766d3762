/*
 * Hosts the QR place list. onCreate inflates the shared place layout and titles the toolbar from
 * the StringCache key "qrp_title". It adds a PlaceListFragment only when there is no saved state,
 * so a recreated activity keeps its restored fragment. A new intent makes the visible list reload.
 */
package com.torberex.app.viewv2.qr.place.list

import android.content.Intent
import android.os.Bundle
import com.torberex.app.R
import com.torberex.app.viewv2.qr.place.BasePlaceActivity
import com.torberex.core.cache.StringCache

class QRPlaceListActivity : BasePlaceActivity() {

    private fun addListFragment() {
        with(supportFragmentManager) {
            val fragment = PlaceListFragment()
            val tag = PlaceListFragment.TAGS.tag()
            beginTransaction()
                .replace(R.id.mainFragment, fragment, tag)
                .addToBackStack(tag)
                .commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_place)
        setupToolbar(findViewById(R.id.toolbar), StringCache.get("qrp_title"))
        if (savedInstanceState == null) {
            addListFragment()
        }
    }

    /**
     * Only PlaceListFragment reloads; with any other fragment current, nothing beyond the base
     * handling happens.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        with(currentFragment()) {
            if (this is PlaceListFragment) {
                reload()
            }
        }
    }

    companion object {
        private val TAG = QRPlaceListActivity::class.java.simpleName
    }

}
