/*
 * Wires the social sign-in providers into Hilt's activity component. Google sign-in options are
 * built from the Firebase client id and turned into a GoogleSignInClient for this Activity, and
 * that client is then handed to GoogleAuth. Facebook, Kakao and Weixin helpers are built from the
 * same device id, push token and language id. AppleAuth is supplied by its own module, and all
 * five providers are then combined into a single AuthAware.
 */
package com.torberex.presentation.auth.di

import android.app.Activity
import android.content.Context
import com.facebook.CallbackManager
import com.torberex.presentation.auth.sns.AuthAware
import com.torberex.presentation.auth.sns.AuthAwareImpl
import com.torberex.presentation.auth.sns.auth.AppleAuth
import com.torberex.presentation.auth.sns.auth.FacebookAuth
import com.torberex.presentation.auth.sns.auth.GoogleAuth
import com.torberex.presentation.auth.sns.auth.KakaoAuth
import com.torberex.presentation.auth.sns.auth.WeixinAuth
import com.torberex.domain.usecase.auth.GetWeixinTokenUseCase
import com.torberex.domain.usecase.auth.GetWeixinUserInfoUseCase
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.torberex.presentation.common.di.DeviceId
import com.torberex.presentation.common.di.PushToken
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import com.torberex.presentation.common.di.FirebaseClientId
import dagger.hilt.android.qualifiers.ActivityContext
import dagger.Module
import dagger.Provides

@Module
@InstallIn(ActivityComponent::class)
object AuthModule {

    @Provides
    fun provideGoogleSignInOptions(
        @FirebaseClientId firebaseClientId: String,
    ): GoogleSignInOptions {
        // Asks for the profile, OpenID and email scopes plus an ID token issued for the Firebase
        // client id. A successful Google sign-in therefore returns an account that carries that
        // token and an email.
        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestScopes(Scope(Scopes.PROFILE), Scope(Scopes.OPEN_ID), Scope(Scopes.EMAIL))
            .requestIdToken(firebaseClientId)
            .requestEmail()
            .build()
    }

    @Provides
    fun provideGoogleSignInClient(
        activity: Activity,
        googleSignInOptions: GoogleSignInOptions
    ): GoogleSignInClient {
        // The client is bound to this Activity. It is injected only into GoogleAuth, so every new
        // GoogleAuth gets its own client.
        return GoogleSignIn.getClient(activity, googleSignInOptions)
    }

    @Provides
    fun provideFacebookAuth(
        @DeviceId deviceId: String,
        @PushToken pushToken: String,
        systemLanguageId: Int,
        activity: Activity,
    ): FacebookAuth {
        return FacebookAuth(
            deviceId = deviceId,
            pushToken = pushToken,
            systemLanguageId = systemLanguageId,
            activity = activity,
            callbackManager = CallbackManager.Factory.create(),
        )
    }

    @Provides
    fun provideGoogleAuth(
        @DeviceId deviceId: String,
        @PushToken pushToken: String,
        systemLanguageId: Int,
        activity: Activity,
        googleSignInClient: GoogleSignInClient,
    ): GoogleAuth {
        return GoogleAuth(
            deviceId = deviceId,
            pushToken = pushToken,
            systemLanguageId = systemLanguageId,
            activity = activity,
            googleSignInClient = googleSignInClient,
        )
    }

    @Provides
    fun provideKakaoAuth(
        @DeviceId deviceId: String,
        @PushToken pushToken: String,
        systemLanguageId: Int,
        @ActivityContext context: Context
    ): KakaoAuth {
        return KakaoAuth(
            deviceId = deviceId,
            pushToken = pushToken,
            systemLanguageId = systemLanguageId,
            context = context,
        )
    }

    @Provides
    fun provideWeixinAuth(
        @DeviceId deviceId: String,
        @PushToken pushToken: String,
        systemLanguageId: Int,
        activity: Activity,
        getWeixinTokenUseCase: GetWeixinTokenUseCase,
        getWeixinUserInfoUseCase: GetWeixinUserInfoUseCase,
    ): WeixinAuth {
        return WeixinAuth(
            deviceId = deviceId,
            pushToken = pushToken,
            systemLanguageId = systemLanguageId,
            activity = activity,
            getWeixinTokenUseCase = getWeixinTokenUseCase,
            getWeixinUserInfoUseCase = getWeixinUserInfoUseCase,
        )
    }

    /**
     * AuthAware bundles the providers. No binding here is scoped, so each request builds a
     * fresh set.
     */
    @Provides
    fun provideAuthAuthAware(
        facebookAuth: FacebookAuth,
        googleAuth: GoogleAuth,
        appleAuth: AppleAuth,
        kakaoAuth: KakaoAuth,
        weixinAuth: WeixinAuth
    ): AuthAware {
        return AuthAwareImpl(
            facebookAuth,
            googleAuth,
            appleAuth,
            kakaoAuth,
            weixinAuth
        )
    }
}
