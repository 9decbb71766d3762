/*
 * Creates AppleAuth objects from six providers: device id, push token, system language id,
 * activity, a coroutine scope and a GetCurrentDomainUseCase. The constructor only stores the
 * providers, and nothing is resolved until get. Each get call queries every provider once, in
 * constructor order, and forwards the values to newInstance. create is a static alias for the
 * constructor, and callers that already hold the values can call newInstance directly.
 */
package com.torberex.presentation.auth.sns.auth;

import android.app.Activity;

import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppleAuth_Factory implements Factory<AppleAuth> {
  /**
   * Two providers share the String type, so only their position in the constructor decides which
   * is the device id and which is the push token.
   */
  private final Provider<String> deviceIdProvider;

  private final Provider<String> pushTokenProvider;

  private final Provider<Integer> systemLanguageIdProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<CoroutineScope> globalScopeProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  public AppleAuth_Factory(Provider<String> deviceIdProvider, Provider<String> pushTokenProvider,
      Provider<Integer> systemLanguageIdProvider, Provider<Activity> activityProvider,
      Provider<CoroutineScope> globalScopeProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    this.deviceIdProvider = deviceIdProvider;
    this.pushTokenProvider = pushTokenProvider;
    this.systemLanguageIdProvider = systemLanguageIdProvider;
    this.activityProvider = activityProvider;
    this.globalScopeProvider = globalScopeProvider;
    this.getCurrentDomainUseCaseProvider = getCurrentDomainUseCaseProvider;
  }

  @Override
  public AppleAuth get() {
    // The Integer from systemLanguageIdProvider is unboxed into newInstance's int parameter, so a
    // null language id throws NullPointerException here.
    return newInstance(deviceIdProvider.get(), pushTokenProvider.get(), systemLanguageIdProvider.get(), activityProvider.get(), globalScopeProvider.get(), getCurrentDomainUseCaseProvider.get());
  }

  public static AppleAuth_Factory create(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider, Provider<CoroutineScope> globalScopeProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    return new AppleAuth_Factory(deviceIdProvider, pushTokenProvider, systemLanguageIdProvider, activityProvider, globalScopeProvider, getCurrentDomainUseCaseProvider);
  }

  /**
   * Each call builds a new AppleAuth, and this class caches none.
   */
  public static AppleAuth newInstance(String deviceId, String pushToken, int systemLanguageId,
      Activity activity, CoroutineScope globalScope,
      GetCurrentDomainUseCase getCurrentDomainUseCase) {
    return new AppleAuth(deviceId, pushToken, systemLanguageId, activity, globalScope, getCurrentDomainUseCase);
  }
}
