/*
 * Hosts the event screens in a NavHostFragment. A guest user is shown the login first, but the
 * screen is still set up. The view model's navStartEvent supplies the start destination. startNav
 * then installs the graph, the toolbar titles and up navigation. Back on the events destination
 * closes the activity.
 */
package com.torberex.app.ui.event

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.setNavGraph
import com.torberex.app.result.ResultObserver
import com.torberex.app.util.LoginHelper
import com.torberex.core.cache.LangCache
import databinding.ActivityEventBinding
import org.kodein.di.direct
import org.kodein.di.instance

class EventActivity : BaseBindingActivity<ActivityEventBinding>() {

	/**
	 * Resolved lazily on first use, in startNav or onBackPressed, after the layout holding
	 * nav_host exists.
	 */
	private val navHost by lazy { supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment }

	private val toolbar by lazy {
		binding.toolbar
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		if (UserCache.isGuest()) {
			LoginHelper.showLogin(this)
		}

		setup(R.layout.activity_event) {
			val vm = ViewModelProvider(
				this@EventActivity,
				this@EventActivity.direct.instance<ViewModelProvider.Factory>()
			).get(EventViewModel::class.java)
			vm.bundle.navStartEvent.observe(
				this@EventActivity,
				ResultObserver(::startNav)
			)
			setVm(vm)
		}

		// The toolbar comes from the binding, so it becomes the action bar only after setup.
		setSupportActionBar(toolbar)
	}

	override fun onBackPressed() {
		val currentDest = navHost.navController.currentDestination

		// If the destination is null because no graph is set yet, this falls through to the
		// default back handling.
		when (currentDest?.id) {
			R.id.events -> {
				finish()
			}
			else -> {
				super.onBackPressed()
			}
		}
	}

	private fun startNav(destId: Int) {
		// Registered before setNavGraph so the start destination also gets a title. Each call to
		// startNav adds another listener.
		navHost.navController.addOnDestinationChangedListener { _, destination, _ ->
			toolbar.apply {
				setTitle(
					when (destination.id) {
						R.id.events -> LangCache.get("event")
						R.id.user_meta -> LangCache.get("arcade_user_setting")
						else -> ""
					}
				)
			}
		}

		navHost.setNavGraph(R.navigation.navi_event, destId)
		// An empty AppBarConfiguration has no top-level destinations, so the up arrow shows even
		// on the start destination.
		toolbar.setupWithNavController(navHost.navController, AppBarConfiguration.Builder().build())
		// Replaces the click handling set by setupWithNavController and routes it through
		// onBackPressed. That way, up on the events destination finishes the activity.
		toolbar.setNavigationOnClickListener {
			onBackPressed()
		}
	}

}
