/*
 * Phone sign-up screen that builds its SignUpViewModel through a Kodein-backed factory, passes the
 * view model's state to setSignUpPhoneState and reacts to its events. Event observers are bound to
 * the view lifecycle. A completed sign-up records the action, marks the host activity's result as
 * OK and closes it. Results from started activities are routed back into the view model.
 */
package com.torberex.app.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.torberex.app.R
import com.torberex.app.ext.openSelectLanguageActivity
import com.torberex.app.ext.showDialog
import com.torberex.app.ext.showRestartDialog
import com.torberex.app.manager.CreditPopAd
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.viewmodel.SignUpViewModel
import com.torberex.app.ui.auth.viewmodel.VerifyViewModel
import com.torberex.app.ui.common.viewmodel.DialogSpec
import databinding.FragmentSignUpPhoneBinding
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import tracking.UserAction
import tracking.UserActionRecorder
import util.isValidId
import util.showToast

class AuthSignUpByPhone : BaseVmFragment<FragmentSignUpPhoneBinding, SignUpViewModel.Event>() {

    /**
     * Resolved by Kodein on first read, which happens inside onCreateView.
     */
    private val verifyViewModel: VerifyViewModel by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return setup(inflater, container, R.layout.fragment_sign_up_phone) {
            // Copied into locals so the factory below captures these values instead of reading
            // fragment properties when it runs.
            val verify = verifyViewModel
            val directDI = direct
            // Resolves view models through Kodein with the verify view model as argument,
            // falling back to the default factory when no binding exists.
            val factory = object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The lookup uses the requested class's canonical name as the tag and the
                    // verify view model as the factory argument. It returns null when no such
                    // binding exists.
                    val created = directDI.instanceOrNull<VerifyViewModel, ViewModel>(modelClass.canonicalName, verify)
                    @Suppress("UNCHECKED_CAST")
                    return (created as T?) ?: super.create(modelClass)
                }
            }
            // The provider is scoped to this fragment, so a retained SignUpViewModel is reused
            // without running the factory again. State is still passed on and observers attached
            // on every view creation.
            val viewModel = ViewModelProvider(this@AuthSignUpByPhone, factory).get(SignUpViewModel::class.java).apply {
                this@AuthSignUpByPhone.setSignUpPhoneState(state)
                observeViewModel(this)
            }

            setViewModel(viewModel)
        }
    }

    /**
     * Shows the credit pop-up, records the completion and closes the host activity with RESULT_OK
     * so that its caller sees success.
     */
    override fun onSignUp() {
        CreditPopAd().showPopUpOnLogin(di)
        requireActivity().run {
            UserActionRecorder.record(UserAction.SignUpComplete)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun observeViewModel(viewModel: SignUpViewModel) {
        with(viewModel) {
            with(events()) {
                // Observers use viewLifecycleOwner, so they are removed when the view is destroyed
                // and do not pile up when it is recreated.
                onSignUp.observe(viewLifecycleOwner, ResultObserver { this@AuthSignUpByPhone.onSignUp() })
                onShowRestartDialog.observe(viewLifecycleOwner, ResultObserver { showRestartDialog() })
                onNavigateToLogin.observe(viewLifecycleOwner, ResultObserver { navigateToLogin() })
                onOpenSelectLanguage.observe(viewLifecycleOwner, ResultObserver { openSelectLanguageActivity(it) })
                toasts().observe(viewLifecycleOwner, ResultObserver { showToast(it) })
                errors().observe(viewLifecycleOwner, ResultObserver { showDialog(it) })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // request 8 returns the chosen id in the "id" extra
            8 -> {
                if (resultCode == Activity.RESULT_OK) {
                    // A null intent skips the update. A missing extra yields 0, which reaches
                    // selectId only if isValidId accepts it.
                    data?.getIntExtra("id", 0)?.takeIf { it.isValidId() }?.let {
                        vm.selectId(it)
                    }
                }

            }
            // Dialog request codes are handled whatever the result code is.
            DialogSpec.Back.requestCode -> vm.onBack()
            DialogSpec.Cancel.requestCode -> vm.onCancel()
        }
    }
}
