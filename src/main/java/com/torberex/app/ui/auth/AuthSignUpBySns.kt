/*
 * Provides the social-network sign-up screen on top of BaseSnsSignUpFragment. It forwards
 * successful login and captcha activity results to the view model. It ends sign-up with the same
 * sequence as the email screen: session init, an optional phone verification, the SignUpDone event
 * and finishing with RESULT_OK. It also adds alert handling to the base bindings.
 */
package com.torberex.app.ui.auth

import android.app.Activity
import android.content.Intent
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.handleEvent
import com.torberex.app.manager.SessionManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.viewmodel.SignUpSnsViewModel
import com.torberex.app.ui.common.viewmodel.ViewEvent
import com.torberex.app.util.DateFormatter
import event.EventBus
import event.Events

class AuthSignUpBySns : BaseSnsSignUpFragment() {

    /**
     * Non-OK results and unknown request codes do nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode) {
                ViewEvent.LoginRequest.code() -> vm.onLoginResult()
                ViewEvent.CaptchaRequest.code() -> vm.onCaptchaResult()
            }
        }
    }

    override fun onSignUp() {
        SessionManager().init(di)

        requireActivity().apply {
            if (DateFormatter.isLoggedIn() && !UserCache.info.hasValidPhone)
                startActivity(AuthNavigator.createIntent(requireContext(), AuthType.VerifyPhone))

            EventBus.post(Events.SignUpDone)
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    /**
     * The super call comes first, so the base class's observers stay in place and alert handling
     * is added to them.
     */
    override fun bindViewModel(vm: SignUpSnsViewModel) {
        super.bindViewModel(vm)
        with(vm.state) {
            alertEvent.observe(viewLifecycleOwner, ResultObserver {
                handleEvent(it)
            })
        }
    }
}
