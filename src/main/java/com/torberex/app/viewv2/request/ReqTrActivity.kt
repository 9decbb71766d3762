/*
 * Shows one of three request fragments, chosen by the "request_content_type" extra, and hands it
 * touch-downs, activity results and back presses. A push receiver is registered only between
 * onResume and onPause, and the toolbar's up arrow acts like the Back key.
 */
package com.torberex.app.viewv2.request

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torberex.app.R
import com.torberex.app.ViewIds
import com.torberex.app.type.RequestContentType
import com.torberex.app.main.BaseAppCompatActivity
import com.torberex.app.ui.base.OnBackPressedListener
import com.torberex.app.util.AppUtils
import com.torberex.app.viewv2.request.audio.ReqAudioTrFragment
import com.torberex.app.viewv2.request.image.ReqImageTrFragment
import com.torberex.app.viewv2.request.text.ReqTextTrFragment

class ReqTrActivity : BaseAppCompatActivity() {

    private lateinit var pushReceiver: BroadcastReceiver
    private val onBackStackChangedListener = FragmentManager.OnBackStackChangedListener { }

    private fun setUpActionBar() {
        val toolbar = findViewById<Toolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun setUpFragment() {

        // Without a content type nothing can be shown, so the activity closes. The return stops a
        // fragment from being built.
        if (intent?.getStringExtra("request_content_type") == null) {
            finish()
            return
        }

        val contentType =
            intent.getStringExtra("request_content_type")

        // Only TEXT and IMAGE are matched, by their toString. Any other non-null value, including
        // an unknown one, opens the audio fragment, which gets every intent extra as its
        // arguments.
        val frag: Fragment =
            if (contentType == RequestContentType.TEXT.toString()) {
                ReqTextTrFragment()
            } else if (contentType == RequestContentType.IMAGE.toString()) {
                // The image fragment receives only the "uri_key" extra, passed through its
                // factory.
                val imageUriStr = intent.extras.getString("uri_key")
                ReqImageTrFragment.newInstance(imageUriStr)
            } else {
                ReqAudioTrFragment().apply {
                    arguments = intent.extras
                }
            }

        supportFragmentManager.beginTransaction().apply {

            replace(R.id.mainFragment, frag, AppUtils.getFragmentTag(frag))
            // The same tag is used for the fragment and for its back stack entry.
            addToBackStack(AppUtils.getFragmentTag(frag))
            commit()
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        val curFragment: Fragment? = curFragment
        // Only ACTION_DOWN events reach the text and audio fragments; the image fragment and all
        // other actions get none. super is always called, so normal dispatch still follows.
        if (event != null
            && event.action == MotionEvent.ACTION_DOWN
            && curFragment != null
        ) {

            when (curFragment) {
                is ReqTextTrFragment -> {
                    curFragment.handleTouchEvent(event)
                }

                is ReqAudioTrFragment -> {
                    curFragment.handleTouchEvent(event)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    override fun finish() {
        // The fade set in onCreate is used again on closing.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        super.finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result goes to the activity first, then to the current fragment, if one exists.
        curFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        curFragment?.let { curFragment ->
            //if fragment can handle back action, then ReqTrActivity can ignore Back Action.
            if (curFragment is OnBackPressedListener) {
                curFragment.onBackPressed()
            } else {
                super.onBackPressed()
            }
        } ?: super.onBackPressed()
    }

    override fun onChangedFragment(curFragment: Fragment?, backStackEntryCount: Int) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        setContentView(R.layout.activity_request)

        setUpActionBar()
        // A fragment is added only on a fresh start. On recreation the restored fragment is kept
        // instead of a second copy being stacked.
        if (savedInstanceState == null) {
            setUpFragment()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        when (item?.itemId) {
            android.R.id.home -> {
                // Sends the up arrow through onBackPressed, so a fragment's own back handling
                // applies here too.
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // Unregistered here and registered again in onResume, so push broadcasts arrive only while
        // the screen is in the foreground.
        unregisterReceiver(pushReceiver)
        supportFragmentManager.removeOnBackStackChangedListener(onBackStackChangedListener)
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is made on every resume. RECEIVER_NOT_EXPORTED stops broadcasts from
        // other apps from reaching it.
        pushReceiver = PushReceiver(this)
        ContextCompat.registerReceiver(this, pushReceiver, IntentFilter("android.push"), ContextCompat.RECEIVER_NOT_EXPORTED)
        supportFragmentManager.addOnBackStackChangedListener(onBackStackChangedListener)
    }

    override fun onSuperActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

    }

    companion object {

    }

}
