/*
 * Sign-up screen whose AuthProvider offers EMAIL plus four social types. EMAIL opens the email
 * sign-up activity, and the other types start the matching launcher from authService(). It also
 * adds two observers on the view model's events. On success it navigates to the main destination.
 * On a phone event it prepares the injected VerifyViewModel with the phone number and opens the
 * phone sign-up activity.
 */
package com.torberex.app.ui.auth

import authprovider.AuthProvider
import com.torberex.app.auth.AuthLauncher
import com.torberex.app.auth.AuthSignType
import com.torberex.app.ext.navigate
import com.torberex.app.ext.openActivity
import com.torberex.app.result.ResultObserver
import com.torberex.app.ui.auth.viewmodel.SignUpViewModel
import com.torberex.app.ui.auth.viewmodel.VerifyViewModel
import com.torberex.app.ui.common.viewmodel.CommonNavigation
import org.kodein.di.instance

class AuthSignUp : AuthSignUpBase() {
    private val verifyViewModel: VerifyViewModel by instance()

    /**
     * Lazy for the same reason as in sign-in: the listener field below must exist before
     * getListener() is called.
     */
    private val authProvider by lazy {
        AuthProvider(
            listOf(
                AuthSignType.EMAIL,
                AuthSignType.QQ,
                AuthSignType.WEIBO,
                AuthSignType.WEIXIN,
                AuthSignType.APPLE
            ),
            getListener()
        )
    }

    private val listener = object : AuthProvider.Listener {
        override fun onSignTypeSelected(type: AuthSignType) {
            // EMAIL is the only type handled without a launcher, because it opens an activity
            // instead.
            if (type == AuthSignType.EMAIL) {
                val intent = AuthNavigator.emailSignUp()
                openActivity(intent)
            } else {
                val launcher: AuthLauncher? = when (type) {
                    AuthSignType.WEIBO -> authService().weiboLauncher()
                    AuthSignType.WEIXIN -> authService().weixinLauncher()
                    AuthSignType.QQ -> authService().qqLauncher()
                    AuthSignType.APPLE -> authService().appleLauncher()
                    else -> null
                }

                launcher?.launch(callback())
            }
        }
    }

    override fun getListener(): AuthProvider.Listener {
        return listener
    }

    override fun provideAuthProvider(): AuthProvider {
        return authProvider
    }

    override fun observeViewModel(vm: SignUpViewModel) {
        // Calls super first so the base class's own observers are still registered.
        super.observeViewModel(vm)
        vm.events().apply {
            successEvent().observe(
                viewLifecycleOwner,
                ResultObserver {
                    navigate(CommonNavigation.Main, false)
                }
            )

            phoneEvent().observe(
                viewLifecycleOwner,
                ResultObserver(this@AuthSignUp::navigateToSignUpByPhone)
            )
        }
    }

    /**
     * Calls reset() before setting the sign-up type and number, so values left in this
     * VerifyViewModel by an earlier flow are cleared first.
     */
    private fun navigateToSignUpByPhone(phoneNumber: String) {
        with(verifyViewModel) {
            reset()
            setAuthType(AuthType.SignUp)
            phoneInput().setValue(phoneNumber)
        }

        openActivity(AuthNavigator.phoneSignUp())
    }
}
