/*
 * Supplies WeixinAuth objects by resolving six providers on each get() call: the device ID, push
 * token, language ID and Activity, plus a GetWeixinTokenUseCase and a GetWeixinUserInfoUseCase.
 * These are handed to AuthModule.INSTANCE.provideWeixinAuth through the static provideWeixinAuth.
 * Values are not cached, so each call yields a new WeixinAuth built from freshly requested
 * dependencies. A null result from the module is turned into an exception rather than returned.
 */
package com.torberex.presentation.auth.di;

import android.app.Activity;

import com.torberex.domain.usecase.auth.GetWeixinTokenUseCase;
import com.torberex.domain.usecase.auth.GetWeixinUserInfoUseCase;
import com.torberex.presentation.auth.sns.auth.WeixinAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideWeixinAuthFactory implements Factory<WeixinAuth> {
  /**
   * deviceIdProvider and pushTokenProvider share the type Provider<String>, so only their position
   * in the constructor and in create() tells them apart.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<String> pushTokenProvider;

  private final Provider<Integer> systemLanguageIdProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<GetWeixinTokenUseCase> getWeixinTokenUseCaseProvider;

  private final Provider<GetWeixinUserInfoUseCase> getWeixinUserInfoUseCaseProvider;

  public AuthModule_ProvideWeixinAuthFactory(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider,
      Provider<GetWeixinTokenUseCase> getWeixinTokenUseCaseProvider,
      Provider<GetWeixinUserInfoUseCase> getWeixinUserInfoUseCaseProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.systemLanguageIdProvider = systemLanguageIdProvider;
    this.activityProvider = activityProvider;
    this.getWeixinTokenUseCaseProvider = getWeixinTokenUseCaseProvider;
    this.getWeixinUserInfoUseCaseProvider = getWeixinUserInfoUseCaseProvider;
  }

  @Override
  public WeixinAuth get() {
    // Providers are asked left to right in constructor order, and a null Integer from
    // systemLanguageIdProvider fails on unboxing to int before the module runs.
    return provideWeixinAuth(deviceIdProvider.get(), pushTokenProvider.get(), systemLanguageIdProvider.get(), activityProvider.get(), getWeixinTokenUseCaseProvider.get(), getWeixinUserInfoUseCaseProvider.get());
  }

  public static AuthModule_ProvideWeixinAuthFactory create(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider,
      Provider<GetWeixinTokenUseCase> getWeixinTokenUseCaseProvider,
      Provider<GetWeixinUserInfoUseCase> getWeixinUserInfoUseCaseProvider) {
    return new AuthModule_ProvideWeixinAuthFactory(deviceIdProvider, pushTokenProvider, systemLanguageIdProvider, activityProvider, getWeixinTokenUseCaseProvider, getWeixinUserInfoUseCaseProvider);
  }

  public static WeixinAuth provideWeixinAuth(String deviceId, String pushToken,
      int systemLanguageId, Activity activity, GetWeixinTokenUseCase getWeixinTokenUseCase,
      GetWeixinUserInfoUseCase getWeixinUserInfoUseCase) {
    // checkNotNullFromProvides throws on a null from the module, which keeps the result of get()
    // non-null.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideWeixinAuth(deviceId, pushToken, systemLanguageId, activity, getWeixinTokenUseCase, getWeixinUserInfoUseCase));
  }
}
