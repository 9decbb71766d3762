/*
 * Base for translate-request screens hosted in TranslateRequestActivity. It inflates a
 * language-pair selector into that activity's toolbar and observes a RequestViewModel's events.
 * Those events become language pickers, login and verification dialogs, snackbar warnings, a guide
 * popup or a call to the subclass's performRequest. Picker results return through onActivityResult
 * to the current LangPairViewModel. Either bindLangPairView or bindViewModel must set
 * langPairViewModel before any activity result arrives.
 */
package com.torberex.app.ui.translate

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.torberex.app.databinding.ViewLanguageSelectNewBinding
import com.torberex.app.ext.ActionObserver
import com.torberex.app.ext.DialogUtils
import com.torberex.app.ext.LambdaObserver
import com.torberex.app.ext.NavigationUtils
import com.torberex.app.ext.layoutInflater
import com.torberex.app.lifecycle.EventObserver
import com.torberex.app.network.model.Language
import com.torberex.app.network.model.UserCache
import com.torberex.app.ui.auth.AuthActivity
import com.torberex.app.ui.auth.AuthType
import com.torberex.app.ui.common.CommonDialogs
import com.torberex.app.ui.common.CrowdGuideDialog
import com.torberex.app.ui.translate.viewmodel.RequestViewModel
import com.torberex.app.ui.widget.LangPairViewModel
import com.torberex.app.ui.widget.MessageSnackbar
import com.torberex.app.util.AuthNavigator
import com.torberex.app.util.StringUtils
import com.torberex.app.viewv2.common.SelectLanguageActivity
import com.torberex.app.widgets.AlertDialogs
import com.torberex.base.mvvm.MVVMFragment
import com.torberex.entity.payload.TranslateRequestPayload
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

abstract class RequestFragment<T : ViewDataBinding>(
    private val allowAnyLanguage: Boolean = false
) : MVVMFragment<T>() {

    /**
     * Kept so showGuidePopup can tell whether a popup is already on screen.
     */
    private var crowdGuideDialog: CrowdGuideDialog? = null

    private lateinit var langPairView: View
    private lateinit var langPairViewModel: LangPairViewModel

    /**
     * Holds default values until the remote config callback in onCreate replaces it.
     */
    private var langSettings: LangSettings = LangSettings()

    /**
     * The cast throws if the host is not a TranslateRequestActivity; lazy defers it until first
     * use.
     */
    private val toolbarLazy = lazy {
        val activity = requireActivity()
        (activity as TranslateRequestActivity).binding.toolbar
    }

    private val snackbarLazy = lazy {
        MessageSnackbar.create(binding.root)
    }

    private val remoteConfigSettingsLazy = lazy {
        FirebaseRemoteConfigSettings.Builder().build()
    }

    private val remoteConfigLazy = lazy {
        FirebaseRemoteConfig.getInstance().apply {
            p(remoteConfigSettings)
        }
    }

    private val remoteConfig by remoteConfigLazy
    private val remoteConfigSettings by remoteConfigSettingsLazy

    private val snackbar by snackbarLazy

    /**
     * Despite its name, this is the host activity's toolbar, which outlives this fragment's view.
     */
    protected val langPairContainer by toolbarLazy

    /**
     * Inflated with attach set to true, so the selector joins the toolbar at once. The root is
     * kept for removal in onDestroyView, so this must run before the view is destroyed.
     */
    fun bindLangPairView(value: LangPairViewModel) {
        langPairViewModel = value
        value.setSelectable(true)

        val selectBinding = ViewLanguageSelectNewBinding.inflate(requireContext().layoutInflater, langPairContainer, true)
        selectBinding.setViewModel(value)
        selectBinding.setLifecycleOwner(this)

        langPairView = selectBinding.root
    }

    /**
     * Assigning vm here means RequestViewModel is itself a LangPairViewModel. The observers use
     * viewLifecycleOwner, so call this after the view exists; they stop with the view.
     */
    open fun bindViewModel(vm: RequestViewModel) {
        langPairViewModel = vm

        vm.languageSelectEvent.observe(viewLifecycleOwner, EventObserver(::navigateToSelectLanguage))

        vm.loginEvent.observe(viewLifecycleOwner, EventObserver(ActionObserver(::showLoginDialog)))

        vm.emailVerifyEvent.observe(viewLifecycleOwner, EventObserver(ActionObserver(::showEmailVerifyAlert)))

        vm.phoneVerifyEvent.observe(viewLifecycleOwner, EventObserver(ActionObserver(::showPhoneVerifyAlert)))

        vm.performRequestEvent.observe(viewLifecycleOwner, EventObserver(::performRequest))

        // Unlike the others, this is not wrapped in EventObserver, so every emitted value, null
        // included, reaches handleWarning.
        vm.warningEvent.observe(viewLifecycleOwner, LambdaObserver(::handleWarning))
        vm.guideEvent.observe(viewLifecycleOwner, EventObserver(ActionObserver(::showGuidePopup)))
    }

    private fun handleWarning(warning: RequestViewModel.Warning?) {
        // A warning with a message updates the snackbar text and shows it only if hidden. A null
        // warning or message leaves msg null and dismisses it.
        val msg = warning?.message?.let {
            snackbar?.apply {
                setMessage(it)
                if (!isShown)
                    show()
            }
        }

        if (msg == null) {
            snackbar?.dismiss()
        }
    }

    private fun navigateToSelectLanguage(pair: Pair<Int, Language?>) {
        val langOptionIdx = pair.first
        // The result comes back with request code 8 to onActivityResult. Any language is allowed
        // only for option 0 and only if allowAnyLanguage is set, so option 1 always passes false.
        startActivityForResult(
            SelectLanguageActivity.createIntent(
                requireContext(),
                pair.second,
                langOptionIdx,
                (allowAnyLanguage && langOptionIdx == 0)
            ),
            8
        )
    }

    abstract fun performRequest(payload: TranslateRequestPayload)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request code, is handed to the view model.
        langPairViewModel.handleActivityResult(requestCode, resultCode, data)
    }

    private fun showEmailVerifyAlert() {
        DialogUtils.show(
            this,
            CommonDialogs.emailVerify().positiveClicked {
                val emailUrl = StringUtils.toUrl(UserCache.info.email).let { url ->
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        url
                    } else {
                        "http://$url"
                    }
                }
                NavigationUtils.openWebPage(requireActivity(), emailUrl)
            }.build()
        )
    }

    private fun showGuidePopup() {
        // Prevents stacking a second popup while one is showing.
        if (crowdGuideDialog?.dialog?.isShowing == true) return

        crowdGuideDialog = CrowdGuideDialog.newInstance(langSettings).apply {
            NavigationUtils.showDialog(requireContext(), this)
        }
    }

    private fun showLoginDialog() {
        AlertDialogs.create(context, DialogInterface.OnClickListener { _, _ ->
            AuthNavigator.moveToLogin(requireActivity())
        }).apply {
            show()
        }
    }

    private fun showPhoneVerifyAlert() {
        DialogUtils.show(
            this,
            CommonDialogs.phoneVerify().positiveClicked {
                val activity = requireContext()
                startActivity(AuthActivity.createIntent(activity, AuthType.VerifyPhone))
            }.build()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The parsed value of key InduceCrowdTRRequestLangKeys replaces langSettings only when
        // task.r() is true; otherwise the defaults stay.
        remoteConfig.d().b { task ->
            if (task.r()) {
                langSettings = LangSettings.parse(
                    remoteConfig.getString(
                        "InduceCrowdTRRequestLangKeys"
                    )
                )

                p.a.a.a(langSettings.toString())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The selector was attached to the activity's toolbar, not to this view, so it is removed
        // here; otherwise a re-created view would add another copy.
        langPairContainer.removeView(langPairView)
    }

}
