/*
 * Hosts the proofreading request flow inside a NavHostFragment and keeps the activity toolbar in
 * step with it. Each destination change sets the toolbar title. The toolbar's up button either
 * goes back or closes the activity, depending on the current screen. After returning from another
 * activity, a signed-in dormant user is sent to UnlockDormantActivity through the point-result
 * launcher, and a successful PointResult from that launch shows a payment confirmation dialog.
 */
package com.torberex.app.ui.proofread

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.auth.UnlockDormantActivity
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.localizedString
import com.torberex.app.ext.showDialog
import com.torberex.app.ui.main.PointResultContract
import com.torberex.core.cache.StringCache
import databinding.ActivityProofreadRequestBinding
import dialog.DialogBuilder
import dialog.Gravity
import dialog.build
import point.PointResult

class ProofreadRequestActivity : BaseBindingActivity<ActivityProofreadRequestBinding>() {

    private val pointsArg: String by localizedString("points")
    private val requestArg: String by localizedString("request")
    /**
     * Lazy because nav_host exists only after setup inflates the layout; reading it earlier would
     * fail the non-null cast.
     */
    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    }
    private val navController: NavController by lazy { navHostFragment.navController }
    private val toolbar: Toolbar by lazy { binding.toolbar2 }
    /**
     * Set just before the unlock screen is launched, so the next onActivityResult call only clears
     * it and skips the dormant check instead of launching the unlock screen again.
     */
    private var unlockLaunched = false
    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires; every result goes to onPointResult.
     */
    private val pointResultLauncher = registerForActivityResult(PointResultContract()) {
        onPointResult(it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setup(R.layout.activity_proofread_request) {}

        // The toolbar and navController are lazy and read the binding and the fragment manager, so
        // they are first touched here, after setup has inflated the layout.
        setSupportActionBar(toolbar)
        setupNavigation()
    }

    private fun setupNavigation() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            onDestinationChanged(destination)
        }

        // With an empty top-level set, NavigationUI treats no destination as top level, including
        // the start destination.
        NavigationUI.setupWithNavController(toolbar, navController, AppBarConfiguration.Builder().build())

        // Set after setupWithNavController so that this listener replaces the one NavigationUI
        // installed on the toolbar.
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
    }

    private fun onDestinationChanged(dest: NavDestination) {
        // Any destination other than these two, including proofreadInput, gets an empty title.
        toolbar.title = when (dest.id) {
            R.id.proofreadOption -> requestArg
            R.id.proofreadPoint -> pointsArg
            else -> ""
        }
    }

    private fun onNavigationClick(view: View) {
        val currentDest = navController.currentDestination

        // On any screen other than proofreadInput, and when there is no current destination, the
        // up button acts as back; on proofreadInput it closes the activity.
        if (currentDest?.id != R.id.proofreadInput) {
            onBackPressed()
            return
        }

        finish()
    }

    private fun showPointPaymentDialog(points: String) {
        showDialog(DialogBuilder().apply {
            image(R.drawable.ic_illust_unlock_point)
            // The %%1 placeholder is replaced with the paid points; cached text without it is
            // shown unchanged.
            title(StringCache.get("point_payment_complete").replace("%%1", points))
            message(StringCache.get("point_payment_notice").replace("%%1", points))
            positiveButton(StringCache.get("ok"))
            horizontalAlignment(Gravity.CENTER)
            verticalAlignment(Gravity.CENTER)
            gravity(Gravity.CENTER)
        }.build())
    }

    private fun onPointResult(result: PointResult?) {
        // A null or unsuccessful result shows nothing.
        if (result != null && result.isSuccess) {
            showPointPaymentDialog(result.points)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (unlockLaunched) {
            unlockLaunched = false
            return
        }

        // Guests are never sent to the unlock screen; only signed-in users whose cached info
        // reports dormant are.
        if (!UserCache.isGuest()) {
            if (UserCache.info.isDormant()) {
                unlockLaunched = true
                pointResultLauncher.launch(Intent(this, UnlockDormantActivity::class.java))
            }
        }
    }
}
