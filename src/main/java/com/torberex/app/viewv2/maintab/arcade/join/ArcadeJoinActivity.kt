/*
 * Hosts a single fragment, first the one from ArcadeJoinFragmentProvider.default, and takes the
 * toolbar title from it. The screen slides in on open and slides out on finish. The toolbar's back
 * arrow closes it.
 */
package com.torberex.app.viewv2.maintab.arcade.join

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.torberex.app.R
import com.torberex.app.ViewIds
import com.torberex.app.base.KodeinBaseActivity
import com.torberex.app.ui.base.iActionBar
import com.torberex.app.util.AppUtils

class ArcadeJoinActivity : KodeinBaseActivity() {

    /**
     * Built when the activity is constructed. onCreate casts it to iActionBar, so the provider's
     * default must implement iActionBar or onCreate throws a ClassCastException.
     */
    private var curFragment: Fragment = ArcadeJoinFragmentProvider.default.create()

    private fun initFragment() {
        replaceFragment(curFragment)
    }

    /**
     * Stores the fragment first so curFragment matches the last commit. No back stack entry is
     * added, so Back finishes the activity instead of restoring an earlier fragment.
     */
    fun replaceFragment(fragment: Fragment) {
        curFragment = fragment
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mainFragment, fragment, AppUtils.getFragmentTag(fragment))
        transaction.commit()
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out animation applies to this closing transition.
        overridePendingTransition(R.anim.slide_end_enter, R.anim.slide_end_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_start_enter, R.anim.slide_start_exit)
        setContentView(R.layout.activity_arcade_join)

        // Runs on every creation, including recreation, so any restored fragment in the container
        // is replaced by curFragment.
        initFragment()
        AppUtils.setActionBar(
            this,
            findViewById<Toolbar>(ViewIds.toolbar),
            (curFragment as iActionBar).title,
            R.drawable.ic_arrow_back_grey
        )
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, ArcadeJoinActivity::class.java)
        }
    }

}
