/*
 * Screen for entering text to be proofread. While inflating its binding it gets a view model from
 * a Kodein-supplied factory, then connects each click stream in the view model's input bundle to a
 * handler. The handlers open a language picker, clear the text, show email/phone verification or
 * sign-in dialogs, or move on with the chosen language and content. The fragment observes its own
 * lifecycle so it can put a single-language toolbar into the host activity's toolbar on start and
 * take it out on stop. The lateinit fields are set in onCreateView, so every handler and lifecycle
 * callback depends on that having run first.
 */
package com.torberex.app.ui.proofread

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.getProofreadDrawables
import com.torberex.app.ext.navigate
import com.torberex.app.ext.openUrl
import com.torberex.app.ext.showDialog
import com.torberex.app.manager.AnalyticsManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.AuthNavigator
import com.torberex.app.ui.auth.AuthType
import com.torberex.app.widgets.DialogBuilder
import com.torberex.app.ui.proofread.viewmodel.ProofreadViewModel
import com.torberex.app.ui.widget.TorberexSnackbar
import com.torberex.app.util.AppLanguageHelper
import com.torberex.app.util.DensityUtil
import com.torberex.app.util.StringUtils
import com.torberex.app.viewv2.common.SelectLanguageActivity
import com.torberex.app.widgets.DialogFactory
import com.torberex.core.domain.model.Language
import databinding.ProofreadInputBinding
import databinding.ToolbarSingleLanguageBinding
import org.kodein.di.direct
import org.kodein.di.instance

class ProofreadInput : BaseBindingFragment<ProofreadInputBinding>(), LifecycleObserver {
    private lateinit var customToolbar: View
    private val snackbar by lazy {
        TorberexSnackbar.make(binding.root)
    }
    private val drawables by lazy {
        requireContext().resources.getProofreadDrawables()
    }
    /**
     * The cast requires the host to be ProofreadRequestActivity; any other host throws on first
     * access.
     */
    private val toolbar by lazy {
        (requireActivity() as ProofreadRequestActivity).binding.toolbar
    }
    private lateinit var viewModel: ProofreadViewModel
    private lateinit var trigger: ProofreadViewModel.LanguageTrigger
    private lateinit var bundle: ProofreadViewModel.InputBundle
    /**
     * Registered at construction because result launchers must be registered before the fragment
     * is created. A null result, such as a cancelled picker, is ignored; otherwise the pair's
     * second element goes to the trigger.
     */
    private val languageLauncher = registerForActivityResult(
        SelectLanguageActivity.LanguageResultContract(),
    ) { result ->
        result?.let {
            trigger.onLanguageSelected(it.second)
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard on pause so it does not stay open over the next screen.
        DensityUtil.hideKeyboard(requireContext(), binding.content)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(this)
        initImageViews(binding)
    }

    private fun initImageViews(binding: ProofreadInputBinding) {
        // Expects at least three drawables, at indices 0 to 2; fewer would throw here.
        binding.images.first.setImageDrawable(drawables[0])
        binding.images.second.setImageDrawable(drawables[1])
        binding.images.third.setImageDrawable(drawables[2])
        binding.content.requestFocus()
    }

    private fun openLanguageSelector(language: Language? = null) {
        languageLauncher.launch(
            SelectLanguageActivity.createIntent(
                requireContext(),
                SelectLanguageActivity.SelectLanguageConfig(3, language),
            ),
        )
    }

    private fun moveToSelectPoint() {
        AnalyticsManager.logEvent(
            "input_complete_crowd_proofread",
            mapOf("request_type" to "T"),
        )
        // Navigation needs both a selected language and content; if either is null nothing
        // happens, although the analytics event above is already logged.
        bundle.selectedLanguage.value?.let { language ->
            bundle.content.value?.let { content ->
                navigate(ProofreadIntentFactory.create(language.id, content))
            }
        }
    }

    private fun onClickErase() {
        binding.content.setText("")
    }

    private fun openSignIn() {
        DialogFactory.makeSignInDialog(context, ::onCloseConfirmed)
            .show()
    }

    private fun onCloseConfirmed(di: DialogInterface, type: Int) {
        // Both dialog arguments are ignored; any close of the sign-in dialog finishes the
        // activities through the helper.
        AppLanguageHelper.finishAll(requireActivity())
    }

    private fun showEmailVerifyAlert() {
        showDialog(
            DialogBuilder.buildEmailVerifyAlert {
                var requestEmailSite = StringUtils.toEmailUrl(UserCache.info.email)
                // Addresses without a scheme are opened as plain http
                if (requestEmailSite.startsWith("http://").not() &&
                    requestEmailSite.startsWith("https://").not()
                ) {
                    requestEmailSite = "http://" + requestEmailSite
                }

                requireActivity().openUrl(requestEmailSite)
            },
        )
    }

    private fun showPhoneVerifyAlert() {
        showDialog(
            DialogBuilder.buildPhoneVerifyAlert {
                startActivity(AuthNavigator.intentFor(requireContext(), AuthType.VerifyPhone))
            },
        )
    }

    private fun observeViewModel(bundle: ProofreadViewModel.InputBundle) {
        with(bundle) {
            // Observers are tied to the view lifecycle, so they stop when the view is destroyed
            // and are added again on the next onCreateView.
            snackbarMessage.observe(viewLifecycleOwner, ::updateSnackbar)
            firstLanguageClicks.observe(viewLifecycleOwner, ResultObserver { onClickLanguageFirst() })
            languageClicks.observe(viewLifecycleOwner, ResultObserver(::onClickLanguage))
            eraseClicks.observe(viewLifecycleOwner, ResultObserver { onClickErase() })
            emailVerifyClicks.observe(viewLifecycleOwner, ResultObserver { showEmailVerifyAlert() })
            phoneVerifyClicks.observe(viewLifecycleOwner, ResultObserver { showPhoneVerifyAlert() })
            selectPointClicks.observe(viewLifecycleOwner, ResultObserver { moveToSelectPoint() })
            signInClicks.observe(viewLifecycleOwner, ResultObserver { openSignIn() })
        }
    }

    private fun updateSnackbar(message: String) {
        // An empty message dismisses the snackbar. Any other message is set on it and shown only
        // if it is not already visible, which avoids restarting a snackbar that is on screen.
        when (message.isEmpty()) {
            true -> snackbar?.dismiss()
            else -> snackbar?.makeSnackbar(message)?.apply {
                if (this.isShown.not()) {
                    show()
                }
            }
        }
    }

    private fun onClickLanguage(language: Language) = openLanguageSelector(language)

    private fun onClickLanguageFirst() = openLanguageSelector()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return createBinding(inflater, container, R.layout.fragment_proofread_input) {
            // Scoped to this fragment, so the same view model survives configuration changes while
            // the fragment exists.
            val vm = ViewModelProvider(
                this@ProofreadInput,
                direct.instance<ViewModelProvider.Factory>(),
            ).get(ProofreadViewModel::class.java)
            observeViewModel(vm.inputBundle)
            this@ProofreadInput.viewModel = vm
            trigger = vm.languageTrigger
            bundle = vm.inputBundle

            // Inside this block, this is the binding, so this sets the layout's variable, while
            // the qualified assignment above sets the fragment field.
            this.viewModel = vm
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onLifecycleStart() {
        // Passing true attaches the inflated view to the activity toolbar. Each start adds a new
        // copy, which is why stop must remove the view saved here.
        val toolbarBinding = DataBindingUtil.inflate<ToolbarSingleLanguageBinding>(
            layoutInflater,
            R.layout.toolbar_single_language,
            toolbar,
            true,
        )
        // The toolbar binding needs a lifecycle owner so its LiveData expressions update.
        toolbarBinding.lifecycleOwner = this
        toolbarBinding.viewModel = viewModel

        customToolbar = toolbarBinding.root
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onLifecycleStop() {
        // Removes only the view added at the most recent start, keeping one custom toolbar at a
        // time.
        toolbar.removeView(customToolbar)
    }
}
