/*
 * Provides the email sign-up screen. It inflates its layout and builds a SignUpViewModel through a
 * factory taken from Kodein. It then subscribes to the view model's LiveData events for sign-up,
 * restart, login, language, toast and alert. Results from activities it launched are passed back
 * to the view model. When sign-up completes, it initialises the session, may open phone
 * verification, broadcasts SignUpDone and closes the host activity with RESULT_OK.
 */
package com.torberex.app.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import binding.FragmentSignUpEmailBinding
import com.torberex.app.R
import com.torberex.app.data.remote.model.UserCache
import com.torberex.app.ext.handleEvent
import com.torberex.app.ext.openSelectLanguageActivity
import com.torberex.app.ext.showRestartDialog
import com.torberex.app.manager.SessionManager
import com.torberex.app.result.ResultObserver
import com.torberex.app.result.resultObserver
import com.torberex.app.ui.auth.viewmodel.SignUpViewModel
import com.torberex.app.ui.common.viewmodel.ViewEvent
import com.torberex.app.util.DateFormatter
import event.EventBus
import event.Events
import org.kodein.di.direct
import org.kodein.di.instance
import toast.showToast

class AuthSignUpByEmail : BaseSignUpFragment<FragmentSignUpEmailBinding, SignUpViewModel.Event>() {

    /**
     * Every observer is tied to viewLifecycleOwner, so it is removed when the view is destroyed
     * and registered again on the next onCreateView.
     */
    private fun observeViewModel(vm : SignUpViewModel) {

        // Inside this block, event names resolve against vm.state. toastEvent is the one exception
        // and is read from the view model itself.
        with(vm.state) {
            signUpEvent.observe(viewLifecycleOwner, resultObserver(this@AuthSignUpByEmail::onSignUp))

            restartEvent.observe(viewLifecycleOwner, resultObserver(this@AuthSignUpByEmail::showRestartDialog))
            loginEvent.observe(viewLifecycleOwner, resultObserver(this@AuthSignUpByEmail::navigateToLogin))
            languageEvent.observe(viewLifecycleOwner, ResultObserver(this@AuthSignUpByEmail::openSelectLanguageActivity))

            vm.toastEvent.observe(viewLifecycleOwner, ResultObserver(this@AuthSignUpByEmail::showToast))
            alertEvent.observe(viewLifecycleOwner, ResultObserver {
                handleEvent(it)
            })
        }
    }

    /**
     * Only RESULT_OK results reach the view model. A cancelled result, or a request code that
     * matches neither ViewEvent code, is ignored.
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return setup(inflater, container, R.layout.fragment_sign_up_email) {
            // The provider is scoped to this fragment, so the same SignUpViewModel instance is
            // returned after a configuration change.
            val vm = ViewModelProvider(
                this@AuthSignUpByEmail,
                this@AuthSignUpByEmail.direct.instance<ViewModelProvider.Factory>()
            ).get(SignUpViewModel::class.java)
            // setup language
            setupLanguage(vm.language)
            observeViewModel(vm)

            // The view model is stored only after its observers are registered.
            viewModel = vm
        }
    }

    /**
     * Steps run in this order: the session is initialised before the login and phone check. For a
     * logged-in user without a valid phone, VerifyPhone is started, then SignUpDone is posted and
     * the activity finishes with RESULT_OK. Otherwise only the post and the finish happen.
     */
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
}
