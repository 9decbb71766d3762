/*
 * Hosts the QR place item edit screen. onCreate inflates the shared place layout and sets an
 * untitled toolbar with a close icon. It adds the edit fragment only on first creation.
 * handleActivityResult passes codes 200 and 2011 to AppLanguageHelper without a restart. It hands
 * an image URI from code 203 to the current fragment when that fragment is the edit fragment.
 */
package com.torberex.app.viewv2.qr.place.item.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.torberex.app.R
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.viewv2.qr.place.BasePlaceActivity

class QRPlaceItemEditActivity : BasePlaceActivity() {

    /**
     * Using replace keeps a single fragment in R.id.mainFragment. The transaction goes on the back
     * stack under the fragment's TAG.
     */
    private fun addMainFragment() {
        with(supportFragmentManager) {
            val fragment = QRPlaceItemEditFragment()
            beginTransaction()
                .replace(R.id.mainFragment, fragment, QRPlaceItemEditFragment.TAG)
                .addToBackStack(QRPlaceItemEditFragment.TAG)
                .commit()
        }
    }

    override fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            200,
            2011 -> {
                if (resultCode == Activity.RESULT_OK) {
                    AppLanguageHelper.handleResult(
                        this,
                        data,
                        requestCode,
                        needRestart = false
                    )
                }
            }
            // Image chosen for the item being edited
            203 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val imageUri = data?.data
                    with(currentFragment()) {
                        // The image is dropped when no URI came back or when another fragment is
                        // on top, because setPickedImage is called only on
                        // QRPlaceItemEditFragment.
                        if (this is QRPlaceItemEditFragment && imageUri != null) {
                            setPickedImage(imageUri)
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_place)
        setupToolbar(findViewById(R.id.toolbar), "")
        // The !! throws a NullPointerException if no support action bar is set by this point. The
        // close icon takes the place of the default up arrow.
        supportActionBar!!.apply {
            setHomeAsUpIndicator(R.drawable.ic_close_24dp_gray)
        }
        // Adding the fragment last ensures the container view already exists. A recreated
        // activity keeps the restored fragment.
        if (savedInstanceState == null) {
            addMainFragment()
        }
    }

    companion object {
        private val TAG = QRPlaceItemEditActivity::class.java.simpleName

        val EXTRA_EDIT_TYPE = "edit_type"
        val REQUEST_CODE_EDIT_ITEM = 201
        val REQUEST_CODE_PICK_IMAGE = 202
    }
}
