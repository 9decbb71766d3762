/*
 * Hosts the phone-verification screen: it inflates fragment_verify_phone and obtains an
 * AuthVerifyPhoneViewModel through a Kodein-backed factory seeded with the injected
 * VerifyViewModel. A verifyResult delivered through ResultObserver navigates to the captcha step,
 * and toastMessage values are shown as toasts. Both observers are tied to the view lifecycle.
 */
package com.torberex.app.ui.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import base.BaseBindingFragment
import com.torberex.app.R
import com.torberex.app.ext.navigate
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.viewmodel.AuthVerifyPhoneViewModel
import com.torberex.app.ui.auth.viewmodel.VerifyViewModel
import databinding.FragmentVerifyPhoneBinding
import org.kodein.di.direct
import org.kodein.di.instance
import org.kodein.di.instanceOrNull
import toast.showToast

class AuthVerifyPhone : BaseBindingFragment<FragmentVerifyPhoneBinding>() {

    /**
     * Resolved lazily by Kodein on first access, which happens inside onCreateView when it is
     * captured as the factory argument.
     */
    private val verifyViewModel: VerifyViewModel by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = setup(inflater, container, R.layout.fragment_verify_phone) {
        val argument = verifyViewModel
        val direct = this@AuthVerifyPhone.direct
        // ViewModel comes from DI, bound under its canonical name and built with the verify view model
        val viewModel = ViewModelProvider(this@AuthVerifyPhone, object : ViewModelProvider.NewInstanceFactory() {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Looks for a binding tagged with the requested class's canonical name that takes
                // a VerifyViewModel argument. For AuthVerifyPhoneViewModel the tag is
                // com.torberex.app.ui.auth.viewmodel.AuthVerifyPhoneViewModel.
                val created = direct.instanceOrNull<VerifyViewModel, ViewModel>(
                    tag = modelClass.canonicalName,
                    arg = argument
                )
                // When no such binding exists, NewInstanceFactory builds the class reflectively,
                // which needs a public no-argument constructor.
                return if (created == null) super.create(modelClass) else created as T
            }
        }).get(AuthVerifyPhoneViewModel::class.java)

        //결과 후처리
        viewModel.verifyResult.liveData.observe(
            this@AuthVerifyPhone.viewLifecycleOwner,
            ResultObserver { navigateCaptcha() }
        )

        // Each message value is passed to the fragment's showToast.
        viewModel.toastMessage.observe(
            this@AuthVerifyPhone.viewLifecycleOwner,
            ResultObserver(this@AuthVerifyPhone::showToast)
        )

        setVm(viewModel)
    }

    private fun navigateCaptcha() {
        navigate(AuthVerifyPhoneDirections.actionToCaptcha())
    }

}
