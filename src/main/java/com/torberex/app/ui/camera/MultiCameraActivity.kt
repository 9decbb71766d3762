/*
 * Hosts a screen that switches between a camera fragment and a QR fragment and lets the user
 * choose a language pair. MultiCameraViewModel, also kept as the PairViewModel, publishes the
 * current mode, and each emission swaps the fragment in the container and recolors the two labels.
 * When the view model emits a language-selection request, the activity launches
 * SelectLanguageActivity and passes the returned Int and Language back to updateLanguage. The view
 * model must be assigned in onCreate before onResume calls refresh. The up button and back both
 * log an exit event before finish plays the slide-out transition.
 */
package com.torberex.app.ui.camera

import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.ext.ValueObserver
import com.torberex.app.ext.colorLazy
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.camera.viewmodels.MultiCameraViewModel
import com.torberex.app.ui.widget.PairViewModel
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.viewv2.common.SelectLanguageActivity
import com.torberex.core.cache.StringCache
import com.torberex.core.domain.model.Language
import base.BaseBindingActivity
import databinding.ActivityMultiCameraBinding
import org.kodein.di.direct
import org.kodein.di.instance

class MultiCameraActivity: BaseBindingActivity<ActivityMultiCameraBinding>() {

    /**
     * Set in onCreate to the MultiCameraViewModel instance; onResume and onLanguageSelected read
     * it, so neither may run before onCreate.
     */
    private lateinit var pairViewModel: PairViewModel

    private val whiteColor by colorLazy(R.color.system_white)
    private val grayColor by colorLazy(R.color.system_gray1)

    /**
     * A null result leaves the pair unchanged; otherwise the pair's Int and Language go straight
     * to updateLanguage.
     */
    private fun onLanguageSelected(result: Pair<Int, Language>?) {
        result?.let { pairViewModel.updateLanguage(result.first, result.second) }
    }

    /**
     * Registered in a field initializer so registration happens before the activity is started, as
     * the Activity Result API requires.
     */
    private val languageLauncher =
        registerForActivityResult(SelectLanguageActivity.LanguageResultContract(), ::onLanguageSelected)

    /**
     * Builds a fresh fragment on every mode emission, so no fragment state survives a switch; any
     * mode other than Camera, which today means only Qr, shows QrFragment, and the active label
     * turns white while the other turns gray.
     */
    private fun replaceFragment(mode: MultiCameraViewModel.Mode) {
        val fragment = when (mode) {
            MultiCameraViewModel.Mode.Camera -> {
                binding.cameraLabel.setTextColor(whiteColor)
                binding.qrLabel.setTextColor(grayColor)
                CameraFragment()
            }
            else -> {
                binding.cameraLabel.setTextColor(grayColor)
                binding.qrLabel.setTextColor(whiteColor)
                QrFragment()
            }
        }

        // No back stack entry is added, so back leaves the activity rather than returning to the
        // previous mode.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment)
            .commit()
    }

    private fun observeViewModel(vm: MultiCameraViewModel){
        with(vm) {
            selectedLanguageData.observe(
                this@MultiCameraActivity,
                ResultObserver(::navigateToSelectLanguage)
            )
            modeProvider.modeLiveData.observe(this@MultiCameraActivity, ValueObserver(::replaceFragment))
        }
    }

    /**
     * The request's Int and Language are forwarded unchanged as the picker's configuration.
     */
    private fun navigateToSelectLanguage(config: Pair<Int, Language>) {
        languageLauncher.launch(
            SelectLanguageActivity.createIntent(
                this,
                SelectLanguageActivity.SelectLanguageConfig(config.first, config.second)
            )
        )
    }

    override fun finish() {
        super.finish()
        // Called after super.finish so the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_out_enter, R.anim.slide_out_exit)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(R.anim.slide_in_enter, R.anim.slide_in_exit)

        // Runs before setContentBinding, so this language setup happens before the view model is
        // created and reads its labels from StringCache.
        if (StringCache.cachedCount() == 0) {
            AppLanguageHelper.applyLanguage(this)
        }

        setContentBinding(R.layout.activity_multi_camera) {
            val vm = ViewModelProvider(
                this@MultiCameraActivity,
                direct.instance<ViewModelProvider.Factory>()
            ).get(MultiCameraViewModel::class.java)
            // Assigned before the observers are attached and before the binding receives the view
            // model.
            pairViewModel = vm
            observeViewModel(vm)

            viewModel = vm

            setSupportActionBar(toolbar)
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up is routed through onBackPressed so both exits log the same analytics event.
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        AnalyticsManager.logEvent("exit_ai_translate_image", mapOf("type" to "back"))
        finish()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the pair on every return to the foreground, including after the language
        // picker closes.
        pairViewModel.refresh()
    }
}
