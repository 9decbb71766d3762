/*
 * Hosts the app's navigation graph and sends incoming push intents to screens. The injected
 * dependencies feed a PushIntentNavigator that is built on first use, and onNewIntent hands it
 * either the "android_link" extra or the whole intent. navController, appBarConfiguration and the
 * navigator are all lazy, so the nav host fragment is looked up only on first access, once the
 * layout exists. Layout and text direction are written to the saved-state bundle and restored in
 * onCreate. On Android 13 and above, initView asks for notification permission if it is not yet
 * granted.
 */
package com.torberex.app

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import com.torberex.app.databinding.ActivityMainBinding
import com.torberex.core.base.BaseActivity
import com.torberex.domain.usecase.notification.GetNotificationByIdUseCase
import com.torberex.domain.usecase.user.GetUserUseCase
import com.torberex.presentation.common.eventbus.EventBus
import com.torberex.presentation.common.push.PushIntentNavigator
import com.microsoft.clarity.Clarity
import com.microsoft.clarity.ClarityConfig
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import io.palaima.debugdrawer.DebugDrawer
import javax.inject.Inject

@AndroidEntryPoint(BaseActivity::class)
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(ActivityMainBinding::inflate) {

    @Inject
    lateinit var debugDrawer: Lazy<DebugDrawer>

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var getNotificationByIdUseCase: GetNotificationByIdUseCase

    @Inject
    lateinit var getUserUseCase: GetUserUseCase

    /**
     * Destinations that appBarConfiguration treats as top level, where there is nothing further up
     * to navigate to.
     */
    private val topLevelPage = setOf(
        com.torberex.presentation.splash.R.id.splash,
        com.torberex.presentation.common.R.id.home
    )

    /**
     * With no openable layout and a fallback listener that returns false, navigateUp from a
     * top-level destination just returns false.
     */
    private val appBarConfiguration by lazy {
        AppBarConfiguration.Builder(topLevelPage)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()
    }

    /**
     * The cast assumes R.id.nav_host holds a NavHostFragment; any other fragment, or none, makes
     * the first access throw.
     */
    private val navHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    }

    private val navController by lazy {
        navHostFragment.navController
    }

    /**
     * Built on the first new intent and then reused, so every later push shares the same
     * navController and lifecycleScope.
     */
    private val pushIntentNavigator by lazy {
        PushIntentNavigator(
            navController = navController,
            scope = lifecycleScope,
            eventBus = eventBus,
            getNotificationByIdUseCase = getNotificationByIdUseCase,
            getUserUseCase = getUserUseCase
        )
    }

    /**
     * Registered as a property initializer so registration happens before the activity is started,
     * which registerForActivityResult requires.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation; on a fresh start the decor view keeps its default directions.
        if (savedInstanceState != null) {
            window.decorView.layoutDirection =
                savedInstanceState.getInt(KEY_LAYOUT_DIRECTION)
            window.decorView.textDirection =
                savedInstanceState.getInt(KEY_TEXT_DIRECTION)
        }
        val config = ClarityConfig("YOUR_CLARITY_PROJECT_ID")
        Clarity.initialize(applicationContext, config)
    }


    override fun initView() {
        // Hides the keyboard on every destination change so it does not stay open over the next
        // screen.
        navController.addOnDestinationChangedListener { _, _, _ ->
            hideSoftKeyboard()
        }

        // Calling get forces the lazily injected DebugDrawer to be created here.
        debugDrawer.get()

        // POST_NOTIFICATIONS is a runtime permission only from API 33 (Tiramisu) onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestNotificationRuntimePermission()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Makes later getIntent calls return this intent instead of the one that first started the
        // activity.
        setIntent(intent)

        // A non-null "android_link" string selects handleV2Intent; any other intent, including one
        // with no extras, goes to handleIntent.
        val v2Link = intent.extras?.getString("android_link")

        if (v2Link != null) {
            pushIntentNavigator.handleV2Intent(v2Link)
        } else {
            pushIntentNavigator.handleIntent(intent)
        }
    }

    override fun onSupportNavigateUp() = navController.navigateUp(appBarConfiguration)

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards the result to each fragment in the nav host's child fragment manager, leaving
        // each one to check whether the request code is its own.
        val childFragmentList: List<Fragment> = navHostFragment.childFragmentManager.fragments

        for (childFragment in childFragmentList) {
            childFragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Does nothing and returns null when no view has focus; flag 0 hides the keyboard with no
     * extra conditions.
     */
    private fun hideSoftKeyboard() = this.currentFocus?.let {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.hideSoftInputFromWindow(
                it.windowToken,
                0
            )
    }

    private fun requestNotificationRuntimePermission() {
        // The system prompt is launched only when the permission is missing, so no dialog appears
        // once it is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the current directions so onCreate can reapply them after the activity is
        // recreated.
        val layoutDirection = window.decorView.layoutDirection
        val textDirection = window.decorView.textDirection
        outState.putInt(KEY_LAYOUT_DIRECTION, layoutDirection)
        outState.putInt(KEY_TEXT_DIRECTION, textDirection)
        super.onSaveInstanceState(outState)
    }

    /**
     * Bundle keys shared by onSaveInstanceState and onCreate.
     */
    companion object {
        private const val KEY_LAYOUT_DIRECTION = "layout_direction"
        private const val KEY_TEXT_DIRECTION = "text_direction"
    }
}
