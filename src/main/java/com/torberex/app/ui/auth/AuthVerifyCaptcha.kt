/*
 * Runs the captcha step shared by sign-up, password reset and phone verification. The screen's
 * view model comes from a custom factory. The factory asks Kodein for a ViewModel tagged with the
 * requested class's canonical name, passing the injected VerifyViewModel as its argument. The
 * screen shows alerts and reacts to next-step events. A phone verification finishes the activity,
 * while the other types navigate onward and trim the back stack.
 */
package com.torberex.app.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import binding.FragmentVerifyCaptchaBinding
import com.torberex.app.R
import com.torberex.app.ext.NavControllerHolder
import com.torberex.app.ext.navigate
import com.torberex.app.ext.showAlert
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.viewmodel.AuthVerifyCaptchaViewModel
import com.torberex.app.ui.auth.viewmodel.VerifyViewModel
import event.EventBus
import event.Events
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull

class AuthVerifyCaptcha : BaseBindingFragment<FragmentVerifyCaptchaBinding>() {

    /**
     * Resolved lazily through Kodein on first access and handed to the factory as its argument.
     */
    private val verifyViewModel : VerifyViewModel by instance<VerifyViewModel>()

    /**
     * Example routes: SignUp navigates forward with popUpTo sign_up, and ResetPassword with
     * popUpTo verify_phone. Because inclusive is false, the target destination itself stays on the
     * back stack. Any other type leaves both values null, so no navigation happens.
     */
    private fun navigateToNext(type: AuthType) {
        if(type == AuthType.VerifyPhone) {
            EventBus.post(Events.PhoneVerified)
            requireActivity().finish()
            return
        }

        val directions = when(type) {
            AuthType.SignUp -> AuthVerifyCaptchaFragmentDirections.forSignUp()
            AuthType.ResetPassword -> AuthVerifyCaptchaFragmentDirections.forResetPassword()
            else -> null
        }

        val popUpToId = when(type) {
            AuthType.SignUp -> R.id.sign_up
            AuthType.ResetPassword -> R.id.verify_phone
            else -> null
        }

        if(directions != null && popUpToId != null)
            navigate(directions, NavControllerHolder.optionsBuilder().setPopUpTo(popUpToId, false).build())
    }

    private fun observeViewModel(vm: AuthVerifyCaptchaViewModel) {
        with(vm.state) {
            alertEvent.observe(viewLifecycleOwner, ResultObserver(this@AuthVerifyCaptcha::showAlert))
            navigateToNextEvent.observe(viewLifecycleOwner, ResultObserver(this@AuthVerifyCaptcha::navigateToNext))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setup(inflater, container, R.layout.fragment_verify_captcha) {
            // Both values are captured in locals so the anonymous factory can use them when the
            // provider calls create.
            val verifyVm = verifyViewModel
            val kodein = this@AuthVerifyCaptcha.direct
            // Falls back to the default factory when no binding exists for the requested view model
            val vm = ViewModelProvider(this@AuthVerifyCaptcha, object : ViewModelProvider.NewInstanceFactory() {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // The lookup key is the tag, which is the canonical name of the class being
                    // requested, such as AuthVerifyCaptchaViewModel.
                    val viewModel = kodein.instanceOrNull<VerifyViewModel, ViewModel>(
                        tag = modelClass.canonicalName,
                        arg = verifyVm
                    )
                    @Suppress("UNCHECKED_CAST")
                    return viewModel as T? ?: super.create(modelClass)
                }
            }).get(AuthVerifyCaptchaViewModel::class.java)
            // Observers are attached before the view model is stored on the fragment.
            observeViewModel(vm)
            viewModel = vm
        }
    }

}
