/*
 * Shows a guide screen for a crowd translation request, built from the ResponseBundle carried by
 * the launching intent. onCreate resolves a CrowdRequestViewModel through the DI container with
 * that bundle as its argument, subscribes to its event streams and keeps its trigger, which the
 * toolbar's home button fires. Each event then maps to one action: closing, opening the text
 * translation request screen, or showing a login, email-verification, phone-verification, generic
 * or Chinese language-pair dialog. Actions that move to another screen finish this one first, so
 * it is not left on the back stack.
 */
package com.torberex.app.ui.translate

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingActivity
import com.torberex.app.R
import com.torberex.app.ext.lazyColor
import com.torberex.app.ext.openBrowser
import com.torberex.app.ext.parseUri
import com.torberex.app.ext.setupToolbar
import com.torberex.app.ext.showAlert
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.AuthNavigator
import com.torberex.app.ui.auth.AuthType
import com.torberex.app.ui.common.CommonDialogs
import com.torberex.app.ui.translate.viewmodel.CrowdRequestViewModel
import com.torberex.app.util.NavigationUtil
import com.torberex.app.util.StringUtils
import com.torberex.app.widgets.DialogBuilder
import com.torberex.core.cache.StringCache
import com.torberex.core.data.remote.model.payload.TranslateRequestPayload
import databinding.ActivityCrowdRequestGuideBinding
import dialog.AlertDialogBuilder
import dialog.AlertDialogSpecs
import org.kodein.di.direct
import org.kodein.di.instanceOrNull
import request.RequestType
import response.ResponseBundle

class CrowdRequestGuideActivity : BaseBindingActivity<ActivityCrowdRequestGuideBinding>() {

    companion object {
        /**
         * Stores the bundle under the "data" key, the same key onCreate reads back, so the two
         * must stay in sync.
         */
        fun createIntent(context: Context, responseBundle: ResponseBundle): Intent {
            return Intent(context, CrowdRequestGuideActivity::class.java).apply {
                putExtra("data", responseBundle)
            }
        }
    }

    private val blueColor by lazyColor(R.color.system_blue)

    /**
     * Assigned only inside the setup block, which runs only when the intent carries the "data"
     * bundle; onOptionsItemSelected reads it, so the home button depends on that extra being
     * present.
     */
    private lateinit var trigger: CrowdRequestViewModel.Trigger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent.getParcelableExtra<ResponseBundle>("data")?.let { responseBundle ->
            setup(R.layout.activity_crowd_request_guide) {
                val directDI = this@CrowdRequestGuideActivity.direct
                // Resolves the view model from DI with the response bundle as its argument,
                // falling back to the default factory when nothing is bound
                val viewModel = ViewModelProvider(
                    this@CrowdRequestGuideActivity,
                    object : ViewModelProvider.NewInstanceFactory() {
                        // Looks up a ViewModel bound under the requested class's canonical name
                        // that takes a ResponseBundle argument; instanceOrNull yields null when no
                        // such binding exists, which sends creation to the default no-argument
                        // factory.
                        override fun <T : ViewModel> create(modelClass: Class<T>): T {
                            @Suppress("UNCHECKED_CAST")
                            val instance = directDI.instanceOrNull<ResponseBundle, ViewModel>(
                                tag = modelClass.canonicalName,
                                arg = responseBundle
                            ) as T?
                            return instance ?: super.create(modelClass)
                        }
                    }
                ).get(CrowdRequestViewModel::class.java)
                // Subscribes to the events before the trigger is stored, so any event the trigger
                // fires already has an observer.
                observeViewModelState(viewModel.events)
                trigger = viewModel.trigger
                this.viewModel = viewModel
            }
        }

        setupToolbar(binding.toolbar, menuResourceId = R.drawable.ic_close_24dp_gray)

        showMonthlyFreeBanner(binding)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The close icon does not finish the screen directly; it fires the view model's
            // trigger, and the resulting event decides whether to close, navigate or show a
            // dialog.
            trigger.execute()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun showMonthlyFreeBanner(binding: ActivityCrowdRequestGuideBinding) {
        val string = "lite_monthly_free"
        val color = "lite_monthly_free_color"
        val bottomBar = StringCache.get(string)
        val colorContent = StringCache.get(color)
        // "%%1" is replaced by the colored text
        val start = bottomBar.indexOf("%%1")
        val end = start + colorContent.length
        val textView = binding.monthlyFreeText
        val spannableString = SpannableStringBuilder(bottomBar.replace("%%1", colorContent))
        spannableString.setSpan(ForegroundColorSpan(blueColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannableString
    }

    private fun observeViewModelState(events: CrowdRequestViewModel.Events) {
        with(events) {
            finished.observe(this@CrowdRequestGuideActivity, ResultObserver {
                finishActivity()
            })
            translationRequest.observe(this@CrowdRequestGuideActivity, ResultObserver {
                requestTranslation(it)
            })
            loginRequired.observe(this@CrowdRequestGuideActivity, ResultObserver {
                showLoginDialog()
            })
            emailVerifyRequired.observe(this@CrowdRequestGuideActivity, ResultObserver {
                showEmailVerifyAlert(it)
            })
            phoneVerifyRequired.observe(this@CrowdRequestGuideActivity, ResultObserver {
                showPhoneVerifyAlert()
            })
            alert.observe(this@CrowdRequestGuideActivity, ResultObserver {
                showAlert(it)
            })
            duplicateChinese.observe(this@CrowdRequestGuideActivity, ResultObserver {
                showDuplicateChineseLangPair()
            })
        }
    }

    private fun finishActivity() {
        finish()
    }

    private fun requestTranslation(payload: TranslateRequestPayload) {
        // Finishes before starting TranslateRequestActivity with the TEXT request type, so
        // pressing back there does not return to this guide.
        finish()
        startActivity(TranslateRequestActivity.createIntent(this, RequestType.TEXT, payload))
    }

    private fun showDuplicateChineseLangPair() {
        val spec = AlertDialogSpecs.create(AlertDialogBuilder().apply {
            message = StringCache.get("Lite_chinese_error")
            positiveText = StringCache.get("confirm")
        })
        showAlert(spec)
    }

    private fun showEmailVerifyAlert(email: String) {
        // The alert's action closes this screen and opens a browser at a URL that StringUtils
        // derives from the email address.
        showAlert(CommonDialogs.emailVerifyAlert {
            finish()
            openEmailWebsite(email)
        })
    }

    private fun openEmailWebsite(email: String) {
        val urlFromEmailAddress = StringUtils.getUrlFromEmailAddress(email)
        openBrowser(urlFromEmailAddress.parseUri())
    }

    private fun showPhoneVerifyAlert() {
        // Passes verifyPhone as the dialog's confirm action, which closes this screen and opens
        // the auth flow in phone-verification mode.
        showAlert(CommonDialogs.phoneVerifyAlert(::verifyPhone))
    }

    private fun verifyPhone() {
        finish()
        startActivity(AuthNavigator.createIntent(this, AuthType.VerifyPhone))
    }

    private fun showLoginDialog() {
        // The confirm callback ignores its dialog arguments, closes this screen and leaves the
        // choice of next screen to NavigationUtil.
        DialogBuilder.createConfirm(this) { _, _ ->
            finish()
            openNextScreen()
        }.show()
    }

    private fun openNextScreen() {
        NavigationUtil.openNextScreen(this)
    }
}
