/*
 * Shows a side-by-side comparison of translations from other machine-translation engines for a
 * response bundle passed in through the launch intent. `onCreate` reads that bundle, gets the view
 * model from the DI container, and wires its live data to handlers on this screen. It then asks
 * the view model's trigger to load the results and the original text. Most events either update
 * the views or close this screen and open another, such as auth, a translate request or the crowd
 * request guide.
 */
package com.torberex.app.ui.translate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.copyToClipboard
import com.torberex.app.ext.openUrl
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.toUri
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.media.SpeechPlayer
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.AuthNavigator
import com.torberex.app.ui.auth.AuthType
import com.torberex.app.ui.common.LineItemDecoration
import com.torberex.app.ui.common.VerifyAlerts
import com.torberex.app.ui.translate.adapter.OtherMtResultAdapter
import com.torberex.app.ui.translate.model.ResultItem
import com.torberex.app.ui.translate.model.TranslateResponseBundle
import com.torberex.app.ui.translate.viewmodel.OtherMtResultViewModel
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.util.StringUtils
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.AlertDialogBuilder
import com.torberex.core.buildAlertDialogSpec
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.TranslateRequestPayload
import databinding.ActivityOtherMtResultBinding
import org.kodein.di.direct
import org.kodein.di.instanceOrNull
import toast.toastL
import translation.TranslateType

class OtherMtResultActivity : BaseBindingActivity<ActivityOtherMtResultBinding>() {
    /**
     * Assigned inside the setup block in `onCreate`; it must be set before `adapter` is first
     * touched, since the adapter's TTS callback is bound to this instance.
     */
    private lateinit var trigger: OtherMtResultViewModel.Trigger

    /**
     * Lazy, so creation waits until `setupRecyclerView` reads it, which runs after `trigger` is
     * assigned; reading it earlier would throw on the uninitialized `lateinit`.
     */
    private val adapter by lazy {
        OtherMtResultAdapter(trigger::onClickOtherMtTTS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a bundle under `KEY_BUNDLE`, no view model is made, nothing is loaded and no
        // analytics event is logged.
        intent.getParcelableExtra<TranslateResponseBundle>(KEY_BUNDLE)?.let {
            setup(R.layout.activity_other_mt_result) {
                val direct = this@OtherMtResultActivity.direct
                // View model instances come from the DI container, keyed by class name and fed the response bundle
                val vm = ViewModelProvider(this@OtherMtResultActivity, object : ViewModelProvider.NewInstanceFactory() {
                    // If the container has no binding for the class name, `instanceOrNull` yields
                    // null and the factory falls back to the no-argument constructor of
                    // `NewInstanceFactory`.
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(modelClass: Class<T>): T =
                        direct.instanceOrNull<TranslateResponseBundle, ViewModel>(
                            tag = modelClass.canonicalName,
                            arg = it
                        ) as T? ?: super.create(modelClass)
                }).get(OtherMtResultViewModel::class.java)

                // Observers are attached before the trigger calls below, so the result list and
                // origin text they load have receivers in place.
                observeViewModel(vm, vm.bundle)
                trigger = vm.trigger
                trigger.loadOtherMtResults()
                trigger.loadOrigin()

                setupRecyclerView(this)

                setVm(vm)
            }

            // Logs which input kind produced this comparison; only `TEXT`, `AUDIO` and `IMAGE` log
            // an event.
            saveAiTranslationDisplay(it.translateType)
        }

        // Uses a close icon as the toolbar's up button, which `onOptionsItemSelected` maps to
        // back.
        setupToolbar(
            binding.toolbar,
            StringCache.get("ai_compare"),
            R.drawable.ic_close_24dp_gray
        )
    }

    private fun saveAiTranslationDisplay(translateType: TranslateType) {
        when (translateType) {
            TranslateType.TEXT -> AnalyticsManager.logEvent("display_all_ai_translation_text")
            TranslateType.AUDIO -> AnalyticsManager.logEvent("display_all_ai_translation_audio")
            TranslateType.IMAGE -> AnalyticsManager.logEvent("display_all_ai_translation_image")
            else -> {}
        }
    }

    /**
     * Routes each view model stream to one handler on this screen; all observers use this activity
     * as lifecycle owner.
     */
    private fun observeViewModel(vm: OtherMtResultViewModel, viewState: OtherMtResultViewModel.Bundle) {
        viewState.copyText.observe(this, ResultObserver {
            copyToClipboard(baseContext, it)
        })

        viewState.duplicateChineseLangPair.observe(this, ResultObserver {
            showDuplicateChineseLangPair()
        })

        viewState.alert.observe(this, ResultObserver {
            showAlert(it)
        })

        viewState.translateRequest.observe(this, ResultObserver {
            requestTranslation(it)
        })

        viewState.loginRequired.observe(this, ResultObserver {
            showLoginDialog()
        })

        viewState.emailVerify.observe(this, ResultObserver {
            showEmailVerifyAlert(it)
        })

        viewState.phoneVerify.observe(this, ResultObserver {
            showPhoneVerifyAlert()
        })

        viewState.crowdRequestGuide.observe(this, ResultObserver {
            showCrowdRequestGuide(it)
        })

        viewState.invalidate.observe(this, ResultObserver {
            invalidateView()
        })

        viewState.applyLanguage.observe(this, ResultObserver {
            AppLanguageHelper.applyLanguage(baseContext)
        })

        // Registering the player with the activity lifecycle lets it react to lifecycle changes of
        // this screen.
        viewState.speechPlayer.observe(this, ResultObserver {
            addObserver(it)
        })

        vm.toastMessage.observe(this, ResultObserver {
            toastL(it)
        })

        // The list, origin and romanization use a plain `Observer` and receive their values
        // directly.
        viewState.otherMtResults.observe(this, Observer { submitList(it) })
        viewState.origin.observe(this, Observer { initOrigin(it) })
        viewState.originRomanize.observe(this, Observer { initOriginRomanize(it) })
    }

    /**
     * Turns the address into a URL via `StringUtils` and opens it with `openUrl`.
     */
    private fun launchEmailWebsite(email: String) {
        val url = StringUtils.urlFromEmailAddress(email)
        openUrl(url.toUri())
    }


    /**
     * Closes this screen before opening phone verification, so back does not return here.
     */
    private fun verifyPhone() {
        finish()
        startActivity(AuthNavigator.createIntent(this, AuthType.VerifyPhone))
    }

    private fun addObserver(player: SpeechPlayer) {
        lifecycle.addObserver(player)
    }

    /**
     *  Recycler view
     */
    private fun submitList(list: List<ResultItem>) {
        adapter.submitList(list)
    }

    /**
     * Adds divider lines between the vertical result rows and attaches the shared lazy adapter.
     */
    private fun setupRecyclerView(binding: ActivityOtherMtResultBinding) {
        binding.recyclerView.apply {
            addItemDecoration(LineItemDecoration(context, RecyclerView.VERTICAL))
            adapter = this@OtherMtResultActivity.adapter
        }
    }

    private fun initOrigin(text: String) {
        binding.tvOrigin.text = text
    }

    /**
     * An empty string hides the romanization with `GONE`, so it takes no layout space.
     */
    private fun initOriginRomanize(text: String) {
        binding.tvOriginRomanize.apply {
            this.text = text
            visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun invalidateView() {
        binding.C()
    }

    private fun restartApp() {
        AppLanguageHelper.restart(this)
    }

    /**
     * Replaces this screen with a text translate request carrying the payload from the view model.
     */
    private fun requestTranslation(payload: TranslateRequestPayload) {
        finish()
        startActivity(TranslateRequestActivity.createIntent(this, TranslateType.TEXT, payload))
    }

    /**
     * Chinese
     */
    private fun showDuplicateChineseLangPair() {
        // Shown when the view model reports a duplicate Chinese language pair; it has only a
        // confirm button.
        val spec = buildAlertDialogSpec(AlertDialogBuilder().apply {
            message = StringCache.get("Lite_chinese_error")
            positiveText = StringCache.get("confirm")
        })

        showAlert(spec)
    }

    /**
     * Confirming closes this screen and then opens a web page derived from the given email
     * address.
     */
    private fun showEmailVerifyAlert(email: String) {
        showAlert(
            VerifyAlerts.emailVerify {
                finish()
                launchEmailWebsite(email)
            }
        )
    }

    /**
     * Either dialog button closes this screen and restarts the app through `AppLanguageHelper`.
     */
    private fun showLoginDialog() {
        DialogBuilder.loginDialog(this) { _, _ ->
            finish()
            restartApp()
        }
            .show()
    }

    private fun showPhoneVerifyAlert() {
        showAlert(
            VerifyAlerts.phoneVerify(::verifyPhone)
        )
    }

    /**
     * Replaces this screen with the crowd request guide for the same response bundle.
     */
    private fun showCrowdRequestGuide(response: TranslateResponseBundle) {
        finish()
        startActivity(CrowdRequestGuideActivity.createIntent(this, response))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // `home` is the toolbar's navigation icon; it is handled as a back press and consumed.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object LAUNCHER {
        /**
         * The same key is written by `createIntent` and read in `onCreate`, so both must stay
         * equal.
         */
        private const val KEY_BUNDLE = "data"

        /**
         * Builds the launch intent that callers use so the bundle is stored under the key
         * `onCreate` expects.
         */
        fun createIntent(
            context: Context,
            responseBundle: TranslateResponseBundle
        ): Intent {
            return Intent(context, OtherMtResultActivity::class.java).apply {
                putExtra(KEY_BUNDLE, responseBundle)
            }
        }
    }
}
