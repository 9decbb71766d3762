/*
 * Builds one AuthAware from the four sign-in objects: FacebookAuth, GoogleAuth, AppleAuth and
 * KakaoAuth. get resolves each provider and hands the results to
 * AuthModule.INSTANCE.provideAuthAuthAware. The result is checked for null before it is returned.
 */
package com.torberex.presentation.auth.di;

import com.torberex.presentation.auth.sns.AuthAware;
import com.torberex.presentation.auth.sns.auth.AppleAuth;
import com.torberex.presentation.auth.sns.auth.FacebookAuth;
import com.torberex.presentation.auth.sns.auth.GoogleAuth;
import com.torberex.presentation.auth.sns.auth.KakaoAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthAuthAwareFactory implements Factory<AuthAware> {
  private final Provider<FacebookAuth> facebookAuthProvider;

  private final Provider<GoogleAuth> googleAuthProvider;

  private final Provider<AppleAuth> appleAuthProvider;

  private final Provider<KakaoAuth> kakaoAuthProvider;

  public AuthModule_ProvideAuthAuthAwareFactory(Provider<FacebookAuth> facebookAuthProvider,
      Provider<GoogleAuth> googleAuthProvider, Provider<AppleAuth> appleAuthProvider,
      Provider<KakaoAuth> kakaoAuthProvider) {
    this.facebookAuthProvider = facebookAuthProvider;
    this.googleAuthProvider = googleAuthProvider;
    this.appleAuthProvider = appleAuthProvider;
    this.kakaoAuthProvider = kakaoAuthProvider;
  }

  @Override
  public AuthAware get() {
    // All four providers are resolved on every call, even if the AuthAware then uses only one. If
    // those bindings are unscoped, each call builds all four objects and their own dependencies.
    return provideAuthAuthAware(facebookAuthProvider.get(), googleAuthProvider.get(), appleAuthProvider.get(), kakaoAuthProvider.get());
  }

  public static AuthModule_ProvideAuthAuthAwareFactory create(
      Provider<FacebookAuth> facebookAuthProvider, Provider<GoogleAuth> googleAuthProvider,
      Provider<AppleAuth> appleAuthProvider, Provider<KakaoAuth> kakaoAuthProvider) {
    return new AuthModule_ProvideAuthAuthAwareFactory(facebookAuthProvider, googleAuthProvider, appleAuthProvider, kakaoAuthProvider);
  }

  public static AuthAware provideAuthAuthAware(FacebookAuth facebookAuth, GoogleAuth googleAuth,
      AppleAuth appleAuth, KakaoAuth kakaoAuth) {
    // Throws a NullPointerException if the module method returns null, so injection sites never
    // receive a null AuthAware.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideAuthAuthAware(facebookAuth, googleAuth, appleAuth, kakaoAuth));
  }
}
