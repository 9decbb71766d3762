/*
 * Sign-in screen that supplies its base class with an AuthProvider for QQ, WEIBO, WEIXIN and
 * APPLE. Its listener picks the matching launcher from authService() and starts it with
 * callback().
 */
package com.torberex.app.ui.auth

import authprovider.AuthProvider
import com.torberex.app.auth.AuthLauncher
import com.torberex.app.auth.AuthSignType

class AuthSignIn : AuthSignInBase() {

    /**
     * Lazy, so getListener() runs only on first use. By then the listener field declared below has
     * been initialized.
     */
    private val authProvider by lazy {
        AuthProvider(
            listOf(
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
            val launcher: AuthLauncher? = when (type) {
                AuthSignType.WEIBO -> authService().weiboLauncher()
                AuthSignType.WEIXIN -> authService().weixinLauncher()
                AuthSignType.QQ -> authService().qqLauncher()
                AuthSignType.APPLE -> authService().appleLauncher()
                else -> null
            }

            // A type with no launcher gives null here, and then nothing is launched.
            launcher?.launch(callback())
        }
    }

    override fun getListener(): AuthProvider.Listener {
        return listener
    }

    override fun provideAuthProvider(): AuthProvider {
        return authProvider
    }
}
