/*
 * Shows a translation result whose view model comes from the DI container, keyed by class name and
 * built from the response bundle in the intent. onCreate subscribes to the view model's event
 * streams before firing its trigger. Events then flow back to the activity as clipboard copies,
 * centered toasts, alerts, language reapplication, share sheets and speech players attached to
 * this lifecycle.
 */
package com.torberex.app.ui.translate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.MenuItem
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.copyToClipboard
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.showAlert
import com.torberex.app.media.SpeechPlayer
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.translate.viewmodel.TranslateResultViewModel
import com.torberex.app.ui.translate.viewmodel.TranslateResultViewModel.Events
import com.torberex.app.ui.translate.viewmodel.TranslateResultViewModel.Trigger
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.util.ShareHelper
import databinding.ActivityTranslateResultBinding
import org.kodein.di.direct
import response.ResponseBundle

class TranslateResultActivity : BaseBindingActivity<ActivityTranslateResultBinding>() {

    companion object TranslateResultLauncher {
        fun createIntent(context: Context, responseBundle: ResponseBundle): Intent {
            return Intent(context, TranslateResultActivity::class.java).apply {
                putExtra("data", responseBundle)
            }
        }
    }

    /**
     * Assigned inside the setup block in onCreate. Reading it earlier throws, as with any unset
     * lateinit.
     */
    private lateinit var trigger: Trigger

    private fun showToastCenter(text: String) {
        val toast = Toast.makeText(this, text, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * Every stream is observed with this activity as lifecycle owner, so handlers run only while
     * the activity is active and stop when it is destroyed.
     */
    private fun Events.observeViewModel() {
        copyText.observe(this@TranslateResultActivity, ResultObserver {
            copyToClipboard(baseContext, it)
        })

        toastMessage.observe(this@TranslateResultActivity, ResultObserver(this@TranslateResultActivity::showToastCenter))

        alert.observe(this@TranslateResultActivity, ResultObserver(this@TranslateResultActivity::showAlert))

        languageChanged.observe(this@TranslateResultActivity, ResultObserver {
            AppLanguageHelper.applyLanguage(baseContext)
        })

        // Each emitted player is registered on this activity's lifecycle, so it receives the
        // activity's lifecycle callbacks.
        speechPlayer.observe(this@TranslateResultActivity, ResultObserver(this@TranslateResultActivity::addObserver))

        shareText.observe(this@TranslateResultActivity, ResultObserver(this@TranslateResultActivity::shareText))
    }

    private fun addObserver(player: SpeechPlayer) {
        lifecycle.addObserver(player)
    }

    private fun shareText(text: String) {
        ShareHelper.share(this, text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires an intent built by createIntent. Without the "data" extra the non-null
        // assertion throws.
        val bundle = intent.getParcelableExtra<Parcelable>("data")!! as ResponseBundle

        setup(R.layout.activity_translate_result) {
            // The provider reuses an existing instance across recreation, so the factory is
            // consulted only the first time.
            val viewModel = ViewModelProvider(
                this@TranslateResultActivity,
                KodeinViewModelFactory(direct, bundle)
            ).get<TranslateResultViewModel>()
            // Subscribing before fire() ensures events emitted by the trigger already have
            // observers.
            viewModel.events.observeViewModel()
            trigger = viewModel.trigger
            // Runs on every onCreate, including after recreation with a reused view model.
            trigger.fire()
            this.viewModel = viewModel
        }

        // The close icon stands in for the home button, which onOptionsItemSelected routes to
        // onBackPressed.
        setupToolbar(binding.toolbar, status = R.drawable.ic_close_24dp_gray)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
