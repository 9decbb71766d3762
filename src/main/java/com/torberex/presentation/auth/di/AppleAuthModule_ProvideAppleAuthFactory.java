/*
 * Supplies AppleAuth objects to the injection graph. get pulls all six dependencies from their
 * providers and passes them to AppleAuthModule.INSTANCE.provideAppleAuth. The factory caches
 * nothing, so each get call reads every provider again, and each can return a new AppleAuth unless
 * the binding is scoped elsewhere. The static provideAppleAuth accepts plain values for callers
 * that already hold them. The static create is an alternative to the constructor.
 */
package com.torberex.presentation.auth.di;

import android.app.Activity;

import com.torberex.domain.usecase.settings.GetCurrentDomainUseCase;
import com.torberex.presentation.auth.sns.auth.AppleAuth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class AppleAuthModule_ProvideAppleAuthFactory implements Factory<AppleAuth> {
  private final Provider<String> deviceIdProvider;

  private final Provider<String> pushTokenProvider;

  /**
   * Declared as Provider<Integer> but passed on as an int, so a null value from this provider
   * fails with a NullPointerException when it is unboxed.
   */
  private final Provider<Integer> systemLanguageIdProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<CoroutineScope> globalScopeProvider;

  private final Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider;

  public AppleAuthModule_ProvideAppleAuthFactory(Provider<String> deviceIdProvider,
      Provider<String> pushTokenProvider, Provider<Integer> systemLanguageIdProvider,
      Provider<Activity> activityProvider, Provider<CoroutineScope> globalScopeProvider,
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
    // The arguments follow the parameter order of provideAppleAuth. deviceId and pushToken are
    // both Strings, so the compiler would not catch those two being swapped.
    return provideAppleAuth(deviceIdProvider.get(), pushTokenProvider.get(), systemLanguageIdProvider.get(), activityProvider.get(), globalScopeProvider.get(), getCurrentDomainUseCaseProvider.get());
  }

  public static AppleAuthModule_ProvideAppleAuthFactory create(
      Provider<String> deviceIdProvider, Provider<String> pushTokenProvider,
      Provider<Integer> systemLanguageIdProvider, Provider<Activity> activityProvider,
      Provider<CoroutineScope> globalScopeProvider,
      Provider<GetCurrentDomainUseCase> getCurrentDomainUseCaseProvider) {
    return new AppleAuthModule_ProvideAppleAuthFactory(deviceIdProvider, pushTokenProvider, systemLanguageIdProvider, activityProvider, globalScopeProvider, getCurrentDomainUseCaseProvider);
  }

  public static AppleAuth provideAppleAuth(String deviceId, String pushToken, int systemLanguageId,
      Activity activity, CoroutineScope globalScope,
      GetCurrentDomainUseCase getCurrentDomainUseCase) {
    // checkNotNullFromProvides passes a non-null result through unchanged and throws a
    // NullPointerException if the module method returned null.
    return Preconditions.checkNotNullFromProvides(AppleAuthModule.INSTANCE.provideAppleAuth(deviceId, pushToken, systemLanguageId, activity, globalScope, getCurrentDomainUseCase));
  }
}
