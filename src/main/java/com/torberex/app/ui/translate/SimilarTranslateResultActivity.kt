/*
 * Shows a list of translations similar to a translation response passed in through the intent, and
 * turns the view model's events into navigation, dialogs and clipboard copies. createIntent stores
 * the bundle under "data", and onCreate reads it back and builds a SimilarTranslateViewModel
 * through a DI-backed factory. It then observes the view model's ViewState, starts its trigger and
 * attaches a RecyclerView whose adapter sends item selections back to that trigger. Each observed
 * stream goes to one private handler. Several handlers finish this screen before launching the
 * next one.
 */
package com.torberex.app.ui.translate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.copy
import com.torberex.app.ext.openUrl
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.showAlert
import com.torberex.app.ext.toUri
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.AuthNavigator
import com.torberex.app.ui.auth.AuthType
import com.torberex.app.ui.common.AlertSpecs
import com.torberex.app.ui.common.DividerItemDecoration
import com.torberex.app.ui.translate.adapter.TranslateAdapter
import com.torberex.app.ui.translate.model.SimilarTranslationUiModel
import com.torberex.app.ui.translate.model.TranslateResponseBundle
import com.torberex.app.ui.translate.viewmodel.SimilarTranslateViewModel
import com.torberex.app.util.StringUtils
import com.torberex.app.util.restart
import com.torberex.app.widgets.createLoginDialog
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.build
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.TranslateRequestPayload
import databinding.ActivitySimilarTranslateResultBinding
import org.kodein.di.direct
import org.kodein.di.instanceOrNull
import translation.TranslateType

class SimilarTranslateResultActivity : BaseBindingActivity<ActivitySimilarTranslateResultBinding>() {
    companion object {
        fun createIntent(
            context: Context,
            responseBundle: TranslateResponseBundle
        ): Intent {
            return Intent(context, SimilarTranslateResultActivity::class.java).apply {
                // The key "data" must match the key read by getParcelableExtra in onCreate, or the
                // screen gets no bundle.
                putExtra("data", responseBundle)
            }
        }
    }

    /**
     * Assigned in onCreate only when a bundle is present; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var trigger: SimilarTranslateViewModel.Trigger

    /**
     * Lazy, so the bound reference to trigger is taken on first access; that access must come
     * after trigger is assigned, which setupRecyclerView does.
     */
    private val adapter: TranslateAdapter by lazy {
        TranslateAdapter(trigger::onSelectSimilarTranslation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when the activity is started without createIntent; then no view model, list or
        // analytics event is set up.
        val bundle: TranslateResponseBundle? = intent.getParcelableExtra("data")

        if (bundle != null) {
            setup(R.layout.activity_similar_translate_result) {
                val directDI = this@SimilarTranslateResultActivity.direct
                // View models are resolved from the DI container by class name, with the response bundle as argument
                val factory = object : ViewModelProvider.NewInstanceFactory() {
                    // If the DI container has no instance for the class name, the call falls back
                    // to NewInstanceFactory, which uses the class's no-argument constructor.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return directDI.instanceOrNull<TranslateResponseBundle, ViewModel>(
                            tag = modelClass.canonicalName,
                            arg = bundle
                        ) as T? ?: super.create(modelClass)
                    }
                }
                ViewModelProvider(this@SimilarTranslateResultActivity, factory)
                    .get(SimilarTranslateViewModel::class.java).let { vm ->
                        bindViewModel(vm.results)

                        // Must run before setupRecyclerView below, because the lazy adapter reads
                        // trigger when it is first built.
                        trigger = vm.trigger
                        trigger.start()

                        setupRecyclerView(this)

                        // Hands the view model to the layout's data-binding variable so the layout
                        // can bind to it.
                        model = vm
                    }
            }

            showLogDisplayMore(type = bundle.type)
        }

        setupToolbar(
            binding.toolbar,
            title = StringCache["cwd_similar_tr"],
            iconRes = R.drawable.ic_close_24dp_gray
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = true

        // The toolbar's close icon arrives as android.R.id.home and acts like back; the event is
        // reported as handled with true.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            else -> result = super.onOptionsItemSelected(item)
        }

        return result
    }

    /**
     * Every stream is observed with this activity as lifecycle owner, so the handlers stop with
     * it.
     */
    private fun bindViewModel(results: SimilarTranslateViewModel.ViewState) {
        results.showTranslationResult.observe(this, ResultObserver(::moveToTranslationResult))
        results.copyText.observe(this, ResultObserver { text: String ->
            baseContext.copy(text)
        })
        results.showChineseError.observe(this, ResultObserver { showDuplicateChineseLangPair() })
        results.showAlert.observe(this, ResultObserver(::showAlert))
        results.showTranslateRequest.observe(this, ResultObserver(::requestTranslation))
        results.showLogin.observe(this, ResultObserver { showLoginDialog() })
        results.showEmailVerify.observe(this, ResultObserver(::showEmailVerifyAlert))
        results.showPhoneVerify.observe(this, ResultObserver { showPhoneVerifyAlert() })
        results.showCrowdGuide.observe(this, ResultObserver(::showCrowdRequestGuide))
        // Unlike the other streams, the list is observed with a plain lambda rather than a
        // ResultObserver.
        results.showSimilarList.observe(this) { submitList(it) }
    }

    private fun submitList(list: List<SimilarTranslationUiModel>) {
        adapter.submitList(list)
    }

    private fun setupRecyclerView(
        binding: ActivitySimilarTranslateResultBinding
    ) = with(binding.recyclerView) {
        addItemDecoration(
            DividerItemDecoration(
                context,
                1
            )
        )
        adapter = this@SimilarTranslateResultActivity.adapter
    }

    private fun openEmailUrl(email: String) =
        openUrl(
            url = StringUtils.urlFromEmailAddress(email).toUri()
        )

    private fun verifyPhone() {
        // This screen is finished first, so leaving phone verification does not return to this
        // list.
        finish()
        startActivity(
            AuthNavigator.createIntent(
                context = this,
                type = AuthType.VerifyPhone
            )
        )
    }

    private fun moveToTranslationResult(bundle: TranslateResponseBundle) {
        // No finish here, so pressing back on the result screen returns to this list.
        startActivity(
            TranslateResultActivity.createIntent(
                context = this,
                responseBundle = bundle
            )
        )
    }

    private fun showLoginDialog() {
        // The dialog's two callback arguments are ignored; confirming closes this screen and then
        // restarts through restart.
        createLoginDialog(this) { _, _ ->
            finish()
            onLoginDialogConfirmed()
        }.show()
    }

    private fun onLoginDialogConfirmed() {
        restart(this)
    }

    private fun requestTranslation(payload: TranslateRequestPayload) {
        // The request is always started as TEXT, whatever type the original bundle had.
        finish()
        startActivity(
            TranslateRequestActivity.createIntent(
                context = this,
                type = TranslateType.TEXT,
                payload = payload
            )
        )
    }

    private fun showCrowdRequestGuide(bundle: TranslateResponseBundle) {
        finish()
        startActivity(
            CrowdRequestGuideActivity.createIntent(
                context = this,
                bundle = bundle
            )
        )
    }

    private fun showDuplicateChineseLangPair() {
        val builder = DialogBuilder().apply {
            message = StringCache["Lite_chinese_error"]
            confirmText = StringCache["confirm"]
        }
        // Shows a single-button dialog with cached strings for the Chinese-pair message and
        // confirm label.
        showAlert(builder.build())
    }

    private fun showPhoneVerifyAlert() {
        showAlert(AlertSpecs.phoneVerify(::verifyPhone))
    }

    private fun showEmailVerifyAlert(email: String) {
        // Confirming closes this screen and then opens a URL that StringUtils derives from the
        // email address.
        showAlert(AlertSpecs.emailVerify {
            finish()
            openEmailUrl(email = email)
        })
    }

    private fun showLogDisplayMore(type: TranslateType) {
        // Only TEXT, AUDIO and IMAGE log an event, each with its own suffix, for example AUDIO
        // logs "display_more_similar_translation_audio"; any other type logs nothing.
        when (type) {
            TranslateType.TEXT -> AnalyticsManager.logEvent("display_more_similar_translation_text")
            TranslateType.AUDIO -> AnalyticsManager.logEvent("display_more_similar_translation_audio")
            TranslateType.IMAGE -> AnalyticsManager.logEvent("display_more_similar_translation_image")
            else -> Unit
        }
    }
}
