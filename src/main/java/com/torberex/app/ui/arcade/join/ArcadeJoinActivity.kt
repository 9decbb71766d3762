/*
 * Hosts the arcade join fragment in the mainFragment container under a toolbar, with slide
 * animations when the screen opens and closes. The fragment is created together with the activity
 * and committed in onCreate. The toolbar then takes its title from that fragment. The toolbar's
 * back arrow closes the screen through the same finish path as any other close.
 */
package com.torberex.app.ui.arcade.join

import activity.BaseActivity
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.torberex.app.R
import com.torberex.app.ext.fragmentTag
import com.torberex.app.ext.setupToolbar
import com.torberex.app.legacy.ui.base.iActionBar
import databinding.ActivityArcadeJoinBinding

class ArcadeJoinActivity : BaseActivity() {

    private lateinit var binding: ActivityArcadeJoinBinding

    /**
     * Holds the fragment currently shown; replaceFragment updates it so the toolbar title source
     * matches what is displayed.
     */
    private var fragment: Fragment = ArcadeJoinFragment.newInstance()

    companion object {
        fun createIntent(activity: Activity) = Intent(activity, ArcadeJoinActivity::class.java)
    }

    private fun showInitialFragment() {
        replaceFragment(fragment)
    }

    private fun replaceFragment(fragment: Fragment) {
        this.fragment = fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mainFragment, fragment, fragment.fragmentTag())
            .commit()
    }

    /**
     * The transition is set after super.finish so the slide-out animation applies to this close.
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        overridePendingTransition(R.anim.slide_in_enter, R.anim.slide_in_exit)

        binding = ActivityArcadeJoinBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before setupToolbar, and the fragment must implement iActionBar for the title
        // cast.
        showInitialFragment()
        setupToolbar(
            binding.toolbar,
            (fragment as iActionBar).title,
            R.drawable.ic_arrow_back_grey
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar's back arrow arrives as android.R.id.home.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

}
