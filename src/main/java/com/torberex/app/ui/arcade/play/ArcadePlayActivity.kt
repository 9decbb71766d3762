/*
 * Runs the arcade play screen: it reads two language ids from the launching intent, binds a
 * SharedArcadePlayViewModel built by the injected factory, and reacts to that view model's events.
 * Those events swap card fragments into the container, slide the point guide in or out, open the
 * guide or a domain URL, show alerts or the mobile-data dialog, log analytics and finish. The view
 * model must be assigned inside bindLayout before handleIntentExtras runs, because that call reads
 * the lateinit property. While the activity is resumed, a global layout listener measures how much
 * of the root is hidden and reports it to the view model.
 */
package com.torberex.app.ui.arcade.play

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.databinding.ActivityArcadePlayBinding
import com.torberex.app.ext.VmReadyHandler
import com.torberex.app.ext.fragmentTag
import com.torberex.app.ext.openUrl
import com.torberex.app.ext.setToolbarNavigation
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.showDialog
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.preferences.ServiceInfoPreferences
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.arcade.play.model.ArcadeCardScreen
import com.torberex.app.ui.arcade.play.viewmodels.SharedArcadePlayViewModel
import com.torberex.app.ui.base.BaseBindingActivity
import com.torberex.app.util.BannerHelper
import com.torberex.app.util.StringUtils
import com.torberex.app.viewv2.dialog.NonCriticalDialogFragment
import com.torberex.app.viewv2.webview.tab.ArcadeGuideWebViewTabActivity
import extensions.hide
import extensions.isInvalid
import extensions.show
import org.kodein.di.direct
import org.kodein.di.instance

class ArcadePlayActivity : BaseBindingActivity<ActivityArcadePlayBinding>() {

    companion object IntentFactory {
        /**
         * The ids are nullable, so a null id is stored as a null extra; handleIntentExtras then
         * reads it back as the -1 default.
         */
        fun createIntent(context: Context, nativeLangId: Int?, learningLangId: Int?): Intent {
            return Intent(context, ArcadePlayActivity::class.java).apply {
                putExtra("native_lang_id", nativeLangId)
                putExtra("learning_lang_id", learningLangId)
            }
        }
    }

    private lateinit var sharedViewModel: SharedArcadePlayViewModel

    /**
     * Both are getters, so every read resolves a fresh tagged Boolean from the DI container
     * instead of caching the state at creation.
     */
    private val isConnectedWifi: Boolean get() = direct.instance<Boolean>("is_connected_wifi")
    private val isConnectedMobile: Boolean get() = direct.instance<Boolean>("is_connected_mobile")

    /**
     * Lazy, so onResume adds and onPause removes the same listener instance; a new lambda on each
     * call could never be removed.
     */
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener by lazy {
        ViewTreeObserver.OnGlobalLayoutListener { adjustBottomPadding() }
    }

    /**
     * The non-cancelable dialog appears only on mobile data without wifi. It is skipped once the
     * preference records a dismissal, or while one is already showing, so repeated network events
     * do not stack dialogs.
     */
    private fun checkNetworkState() {
        if (ServiceInfoPreferences.isDialogDismissed()) return
        if (NonCriticalDialogFragment.isShowing()) return
        if (!isConnectedWifi && isConnectedMobile) {
            showDialog(NonCriticalDialogFragment().apply {
                isCancelable = false
            })
        }
    }

    private fun adjustBottomPadding() {
        // Guards the lateinit read, so a layout pass before onCreate assigns the view model
        // returns instead of throwing.
        if (!::sharedViewModel.isInitialized) return

        // Framework dimensions are looked up by name; an id of 0 means the resource is absent, and
        // that bar's height then counts as 0.
        val navigationViewId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        val navHeight =
            if (navigationViewId > 0) resources.getDimensionPixelSize(navigationViewId) else 0

        val statusBarId =
            resources.getIdentifier("status_bar_height", "dimen", "android")
        val statusBarHeight = if (statusBarId > 0) {
            resources.getDimensionPixelSize(statusBarId)
        } else {
            0
        }

        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)

        // Height of the root view not covered by the visible frame or the system bars
        val wtf = (binding.root.height - rect.height()) - (statusBarHeight + navHeight)

        // The 10 px threshold absorbs small mismatches. Example: root 2000, visible frame 1100,
        // status bar 60, navigation bar 100 gives 2000 - 1100 - 160 = 740, so this passes true;
        // with nothing covering the window the result is near 0, so it passes false.
        sharedViewModel.setPointGuideShown(wtf > 10)
    }

    private fun setupToolbar(binding: ActivityArcadePlayBinding) {
        binding.toolbar.let {
            setToolbarNavigation(it, toolbarMenuIcon = R.drawable.ic_arrow_back_grey)
        }
    }

    private fun handleIntentExtras(vm: SharedArcadePlayViewModel) {
        // With no extras at all, nothing here runs, so the activity stays open with no languages
        // set.
        intent.extras?.let { extras ->
            val nativeLangId = extras.getInt("native_lang_id", -1).run {
                when {
                    isInvalid() -> null
                    else -> this
                }
            }
            val learningLangId = extras.getInt("learning_lang_id", -1).run {
                when {
                    isInvalid() -> null
                    else -> this
                }
            }

            // finish runs while onCreate is still in progress, so the banner setup after this call
            // still executes.
            if (nativeLangId == null || learningLangId == null) {
                finish()
            } else {
                vm.languageSelector.setLanguages(nativeLangId, learningLangId)
            }
        }
    }

    private fun moveWebViewGuideActivity(event: SharedArcadePlayViewModel.GuideEvent) {
        startActivity(ArcadeGuideWebViewTabActivity.createIntent(this, event.url))
    }

    private fun navigateEmailDomain(email: String) {
        val emailDomain = StringUtils.normalizeDomain(email)
        val invalidURL = !emailDomain.startsWith("http://") && !emailDomain.startsWith("https://")
        openUrl(this, if (invalidURL) "http://$emailDomain" else emailDomain)
    }

    private fun replaceCardScreen(screen: ArcadeCardScreen) {
        val fragment = when (screen) {
            ArcadeCardScreen.Text -> TextCardFragment.create()
            ArcadeCardScreen.Video -> VideoCardFragment.create()
            ArcadeCardScreen.Image -> ImageCardFragment.create()
            ArcadeCardScreen.Chat -> ChatCardFragment.create()
            ArcadeCardScreen.ChatQC -> ChatQcCardFragment.create()
            ArcadeCardScreen.Proofread -> ProofreadCardFragment.create()
            // Undefined returns before any transaction, leaving whatever fragment is already in
            // the container.
            ArcadeCardScreen.Undefined -> return
        }

        val fragTag = fragment.fragmentTag()
        // replace removes the fragment currently in R.id.container, so only one card screen is
        // hosted at a time.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, fragTag)
            .commit()
    }

    private fun showPointGuide(show: Boolean) {
        val pointView = binding.pointGuideView
        val blurCover = binding.blurCover
        if (show) {
            animateSlide(pointView, true)
            blurCover.show()
        } else {
            animateSlide(pointView, false)
            blurCover.hide()
        }
    }

    private fun animateSlide(view: View, show: Boolean) {
        // The Y offsets are fractions of the view's own height. Showing moves the view from its
        // place down by its full height, and hiding runs the reverse over 200 ms. fillAfter keeps
        // the end position after the animation ends.
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, if (show) 0f else 1f, Animation.RELATIVE_TO_SELF, if (show) 1f else 0f
        ).apply {
            fillAfter = true
            duration = 200
        }.also {
            view.startAnimation(it)
        }
    }

    private fun observeViewModel(vm: SharedArcadePlayViewModel) {
        vm.events.apply {
            moveWebViewGuideEvent.observe(
                this@ArcadePlayActivity,
                ResultObserver(this@ArcadePlayActivity::moveWebViewGuideActivity)
            )
            pointGuideEvent.observe(this@ArcadePlayActivity, Observer(::showPointGuide))
            networkCheckEvent.observe(this@ArcadePlayActivity, ResultObserver(::checkNetworkState))
            cardScreenEvent.observe(this@ArcadePlayActivity, Observer(::replaceCardScreen))
            alertEvent.observe(this@ArcadePlayActivity, ResultObserver(this@ArcadePlayActivity::showAlert))
        }
        vm.apply {
            // Each log event from the view model is handed to AnalyticsManager.log.
            logEvent.observe(this@ArcadePlayActivity, ResultObserver(AnalyticsManager::log))
        }
        vm.events.apply {
            emailDomainEvent.observe(this@ArcadePlayActivity, ResultObserver(::navigateEmailDomain))
            finishEvent.observe(this@ArcadePlayActivity, ResultObserver(::finish))
        }
    }

    /**
     * Every exit goes through this override, whether by back, up, finishEvent or a missing
     * language id, so each one plays the slide-out transition.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
    }

    /**
     * Back always finishes directly instead of taking the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the slide-out in finish, so entering and leaving use matching directions.
        overridePendingTransition(R.anim.slide_in_enter, R.anim.slide_in_exit)
        AnalyticsManager.logScreen("arcade_play")
        bindLayout(R.layout.activity_arcade_play) {
            // The view model comes from the injected factory with this activity as owner, so it
            // lives as long as the activity does.
            val vm = ViewModelProvider(
                this@ArcadePlayActivity,
                direct.instance<ViewModelProvider.Factory>()
            ).get(SharedArcadePlayViewModel::class.java)
            vm.initEvent.observe(
                this@ArcadePlayActivity,
                ResultObserver(VmReadyHandler(this@ArcadePlayActivity))
            )

            sharedViewModel = vm
            observeViewModel(vm)

            // Assigns the view model to the binding's variable so layout expressions can reach it.
            this.viewModel = vm
        }
        setupToolbar(binding)
        handleIntentExtras(sharedViewModel)

        BannerHelper.init(this)
        val banner = BannerHelper.load(this, binding.playBanner)
        // BannerHelper.load returning null means there is no banner to show, and the view is then
        // GONE so it takes no space.
        if (banner != null) {
            BannerHelper.show(this, binding.playBanner, banner)
            binding.playBanner.visibility = View.VISIBLE
        } else {
            binding.playBanner.visibility = View.GONE
        }
    }

    override fun onPause() {
        super.onPause()
        // Removing the listener here means the padding check runs only between onResume and
        // onPause.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
    }

    override fun onResume() {
        super.onResume()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

}
