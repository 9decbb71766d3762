/*
 * Hosts the translation request flow in a navigation graph and picks its start screen from the
 * content type passed in the launching intent. The companion builds that intent, and onCreate
 * reads the same "type" and "data" extras back. The lazy navigation and toolbar properties are
 * first read only after setup inflates the layout. Any activity result that comes back triggers a
 * dormant-account check, which may open the unlock screen. A successful point payment from that
 * screen shows a confirmation dialog.
 */
package com.torberex.app.ui.translate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.auth.UnlockDormantActivity
import com.torberex.app.constants.TranslateRequest.ContentType
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.setNavGraph
import com.torberex.app.ext.showAlert
import com.torberex.app.ui.main.PaymentResultContract
import com.torberex.core.AlertDialogBuilder
import com.torberex.core.AlertGravity
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.TranslateRequestPayload
import databinding.ActivityTranslateRequestBinding

class TranslateRequestActivity : BaseBindingActivity<ActivityTranslateRequestBinding>() {

    companion object TranslateRequestLauncher {

        fun createIntent(
            context: Context,
            type: ContentType,
            payload: TranslateRequestPayload? = null
        ): Intent {
            return Intent(context, TranslateRequestActivity::class.java).apply {
                // A null payload is stored under "data" as null, so onCreate's safe cast yields
                // null and the graph gets no arguments.
                putExtras(bundleOf("type" to type, "data" to payload))
            }
        }
    }

    private val navHostFragment: NavHostFragment by lazy {
        supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
    }

    private val navController: NavController by lazy {
        navHostFragment.navController
    }

    private val toolbar: Toolbar by lazy {
        binding.toolbar
    }

    /**
     * The View parameter matches the click-listener signature so this can be passed as
     * ::onNavigateUpClick.
     */
    private fun onNavigateUpClick(v: View) {
        onBackPressed()
    }

    private fun showPointPaymentDialog(points: String) {
        showAlert(AlertDialogBuilder {
            icon = R.drawable.ic_illust_unlock_point
            // Every literal "%%1" in the cached string is replaced with the points text, in both
            // the title and the message.
            title = StringCache["point_payment_complete"].replace("%%1", points)
            message = StringCache["point_payment_notice"].replace("%%1", points)
            positiveText = StringCache["ok"]
            titleGravity = AlertGravity.CENTER
            messageGravity = AlertGravity.CENTER
            buttonGravity = AlertGravity.CENTER
        })
    }

    /**
     * Set just before the unlock screen launches, so that screen's own result can be told apart
     * from the others in onActivityResult.
     */
    private var unlockLaunched = false

    private val unlockLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(PaymentResultContract()) {
            // A null or unsuccessful result shows nothing, and only a successful one shows the
            // payment dialog.
            it?.takeIf { result -> result.isSuccess }?.let { result ->
                showPointPaymentDialog(result.points)
            }
        }


    private fun setupNavigation() {
        // Destinations other than option and point, such as request_image, get an empty title.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            toolbar.title = when (destination.id) {
                R.id.option -> StringCache["request"]
                R.id.point -> StringCache["points"]
                else -> ""
            }
        }

        setSupportActionBar(toolbar)
        toolbar.setupWithNavController(navController, AppBarConfiguration.Builder().build())
        // Must follow setupWithNavController, which installs its own click handler. This replaces
        // it, so the icon goes through onBackPressed.
        toolbar.setNavigationOnClickListener(::onNavigateUpClick)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The flag is checked only after the super call has handled the result.
        super.onActivityResult(requestCode, resultCode, data)
        // The unlock screen's own result does not launch it again.
        if (unlockLaunched) {
            unlockLaunched = false
            return
        }
        // Runs for every other returned result. Guests are excluded before the dormant check, so
        // UserCache.info is never read for them.
        if (!UserCache.isGuest && UserCache.info.isDormant()) {
            // Raised before launch, so the unlock screen's returning result clears it instead of
            // launching again.
            unlockLaunched = true
            unlockLauncher.launch(Intent(this, UnlockDormantActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflates the layout that nav_host and binding.toolbar come from. It must run before
        // setNavGraph and setupNavigation, which read those lazy properties.
        setup(R.layout.activity_translate_request) {}

        // Falls back to TEXT only when the intent carries no extras at all.
        val type = intent.extras?.let { it.getSerializable("type") as ContentType } ?: ContentType.TEXT
        val payload = intent.extras?.getSerializable("data") as? TranslateRequestPayload

        // TEXT and any other type start at the point screen. For example, AUDIO with a payload
        // starts at request_audio with "payload" in its arguments.
        val destination = when (type) {
            ContentType.IMAGE -> R.id.request_image
            ContentType.AUDIO -> R.id.request_audio
            else -> R.id.point
        }

        setNavGraph(navHostFragment, R.navigation.navi_request_translate, destination, payload?.let {
            bundleOf("payload" to it)
        })

        setupNavigation()
    }
}
