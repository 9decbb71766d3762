/*
 * Each test drives the app's start through AppHarness: it builds MainActivity, runs the main
 * looper with awaitUntil until a screen, tab or dialog shows, and then checks where navigation
 * stopped. A test that changes the server's service status does so before the activity is built,
 * because the splash asks for it as it starts. The splash tests build the activity with
 * splashDialog instead of app.start, because start waits for home, which these cases never reach.
 * @After stops the activity, if one was built, and then the server.
 */
package com.torberex.app

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import com.torberex.design.system.R as DesignR
import com.torberex.design.system.TorberexDialog
import com.torberex.presentation.arcade.screen.ArcadeFragment
import com.torberex.presentation.emergency.EmergencyCheckFragment
import com.torberex.presentation.home.HomeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: the splash loads the service info from the server and hands over to the home tabs; a
 * torberex:// link handed to MainActivity and a push's "android_link" are routed from home; a forced
 * or an optional update, maintenance and an unreachable server are met on the splash.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    /**
     * JUnit makes a new instance for every test, so each test gets its own stub server and its own
     * run of the harness's start-up steps.
     */
    private val app = AppHarness()

    @After
    fun stop() = app.stop()

    @Test
    fun theSplashHandsOverToTheHomeTabs() {
        val passed = mutableListOf<Int>()
        // The listener is added through beforeSplash, after create and before resume, so the
        // splash destination is recorded as well; distinct() drops any repeats of the same id.
        app.start { nav -> nav.addOnDestinationChangedListener { _, d, _ -> passed += d.id } }
        assertEquals(
            listOf(com.torberex.presentation.splash.R.id.splash, com.torberex.presentation.common.R.id.home),
            passed.distinct(),
        )
    }

    @Test
    fun aTorberexLinkHandedToTheAppOpensItsTab() {
        app.start()
        // The activity is paused before the new intent and resumed after it, the order in which
        // the platform hands a new intent to a running activity.
        app.controller.pause().newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("torberex://torberex.com/arcade"))).resume()
        app.awaitUntil("the arcade tab") { arcadeTabShows() }
    }

    @Test
    fun aPushLinkToTheArcadeOpensTheArcadeTab() {
        app.start()
        // This intent has no action or data, only the extra, so MainActivity can route it by
        // "android_link" alone.
        app.controller.pause().newIntent(Intent().putExtra("android_link", "torberex/arcade")).resume()
        app.awaitUntil("the arcade tab") { arcadeTabShows() }
    }

    /**
     * ArcadeFragment lives in HomeFragment's child fragment manager, not in the nav host's, so the
     * check looks one level down; it is false whenever the current screen is not home.
     */
    private fun arcadeTabShows() =
        (app.currentScreen as? HomeFragment)?.childFragmentManager?.fragments?.any { it is ArcadeFragment && it.isResumed } == true

    /** Starts MainActivity without waiting for home, and returns the dialog that the splash shows. */
    private fun splashDialog(): TorberexDialog {
        // setup() runs create through visible in one call; the controller is stored on the harness
        // so that stop() tears it down.
        app.controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.awaitUntil("the splash's dialog") {
            app.currentScreen?.childFragmentManager?.fragments?.any { it is TorberexDialog && it.isResumed } == true
        }
        // single() fails the test if the splash has more than one dialog up.
        return app.currentScreen!!.childFragmentManager.fragments.single { it is TorberexDialog } as TorberexDialog
    }

    @Test
    fun aForcedUpdateSendsTheUserToTheStoreAndGoesNoFurther() {
        app.server.setServiceStatus("F", "https://example.org/torberex", false)
        val dialog = splashDialog()
        dialog.requireView().findViewById<android.view.View>(DesignR.id.tv_positive)!!.performClick()
        // The server was given an https link, yet the click is expected to start an activity whose
        // URI has the market scheme.
        assertEquals("market", shadowOf(app.activity).nextStartedActivity.data!!.scheme)
        // The condition holds at once, so this is just one pass of the looper, which lets any
        // pending navigation run before the checks below.
        app.awaitUntil("a moment") { true }
        assertEquals(com.torberex.presentation.splash.R.id.splash, app.navController.currentDestination?.id)
        assertTrue(dialog.isResumed)
    }

    @Test
    fun anOptionalUpdateDeclinedGoesOnToHome() {
        app.server.setServiceStatus("R", "https://example.org/torberex", false)
        splashDialog().requireView().findViewById<android.view.View>(DesignR.id.tv_negative)!!.performClick()
        app.awaitUntil("the home screen") { app.navController.currentDestination?.id == com.torberex.presentation.common.R.id.home }
    }

    @Test
    fun maintenanceSendsTheStartToTheEmergencyNotice() {
        app.server.setServiceStatus("L", "", true)
        app.controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        app.awaitUntil("the emergency notice") { app.currentScreen is EmergencyCheckFragment && app.currentScreen!!.isResumed }
    }

    @Test
    fun anUnreachableServerIsReportedAndItsButtonClosesTheApp() {
        // With the server stopped before the activity starts, the splash's service-info request
        // cannot connect.
        app.server.stop()
        val dialog = splashDialog()
        assertTrue(dialog.requireView().findViewById<TextView>(DesignR.id.tv_message)!!.text.contains("server"))
        dialog.requireView().findViewById<android.view.View>(DesignR.id.tv_positive)!!.performClick()
        app.awaitUntil("the app to close") { app.activity.isFinishing }
    }
}
