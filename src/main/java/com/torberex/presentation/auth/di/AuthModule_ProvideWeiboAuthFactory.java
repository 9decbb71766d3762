/*
 * Supplies WeiboAuth objects: each get() resolves five providers (device ID, push token, language
 * ID, Activity and GetWeiboUserInfoUseCase) and passes the values through the static
 * provideWeiboAuth to AuthModule.INSTANCE.provideWeiboAuth. The two String providers are told
 * apart only by position, so swapping them in create() or the constructor would still compile but
 * pass the device ID as the push token. Each get() builds a new WeiboAuth, and none is cached.
 */
package com.torberex.presentation.auth.di;

import android.app.Activity;

import com.torberex.domain.usecase.auth.GetWeiboUserInfoUseCase;
import com.torberex.presentation.auth.sns.auth.WeiboAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthModule_ProvideWeiboAuthFactory implements Factory<WeiboAuth> {
  private final Provider<String> deviceIdProvider;

  private final Provider<String> pushTokenProvider;

  private final Provider<Integer> systemLanguageIdProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<GetWeiboUserInfoUseCase> getWeiboUserInfoUseCaseProvider;

  public AuthModule_ProvideWeiboAuthFactory(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider,
      Provider<GetWeiboUserInfoUseCase> getWeiboUserInfoUseCaseProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.systemLanguageIdProvider = systemLanguageIdProvider;
    this.activityProvider = activityProvider;
    this.getWeiboUserInfoUseCaseProvider = getWeiboUserInfoUseCaseProvider;
  }

  @Override
  public WeiboAuth get() {
    // The Integer from systemLanguageIdProvider is unboxed to int, so a null there throws
    // NullPointerException before the module is called.
    return provideWeiboAuth(deviceIdProvider.get(), pushTokenProvider.get(), systemLanguageIdProvider.get(), activityProvider.get(), getWeiboUserInfoUseCaseProvider.get());
  }

  public static AuthModule_ProvideWeiboAuthFactory create(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider,
      Provider<GetWeiboUserInfoUseCase> getWeiboUserInfoUseCaseProvider) {
    return new AuthModule_ProvideWeiboAuthFactory(deviceIdProvider, pushTokenProvider, systemLanguageIdProvider, activityProvider, getWeiboUserInfoUseCaseProvider);
  }

  public static WeiboAuth provideWeiboAuth(String deviceId, String pushToken, int systemLanguageId,
      Activity activity, GetWeiboUserInfoUseCase getWeiboUserInfoUseCase) {
    // checkNotNullFromProvides throws if the module method returns null, so callers of
    // provideWeiboAuth and get() receive a non-null WeiboAuth.
    return Preconditions.checkNotNullFromProvides(AuthModule.INSTANCE.provideWeiboAuth(deviceId, pushToken, systemLanguageId, activity, getWeiboUserInfoUseCase));
  }
}
