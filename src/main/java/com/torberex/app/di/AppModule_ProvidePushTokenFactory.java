/*
 * Supplies the push token string by passing a GetPushTokenUseCase from its provider to
 * AppModule.INSTANCE.providePushToken. The token is fetched through the use case each time get
 * runs, and a null token causes a NullPointerException.
 */
package com.torberex.app.di;

import com.torberex.domain.usecase.settings.GetPushTokenUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Declared as Factory<String>, so consumers receive the token value itself, not the use case.
 */
public final class AppModule_ProvidePushTokenFactory implements Factory<String> {
  private final Provider<GetPushTokenUseCase> getPushTokenUseCaseProvider;

  public AppModule_ProvidePushTokenFactory(
      Provider<GetPushTokenUseCase> getPushTokenUseCaseProvider) {
    this.getPushTokenUseCaseProvider = getPushTokenUseCaseProvider;
  }

  @Override
  public String get() {
    // A new use case instance may be pulled on each call, depending on how the provider is scoped.
    // The token itself is never stored in this factory.
    return providePushToken(getPushTokenUseCaseProvider.get());
  }

  public static AppModule_ProvidePushTokenFactory create(
      Provider<GetPushTokenUseCase> getPushTokenUseCaseProvider) {
    return new AppModule_ProvidePushTokenFactory(getPushTokenUseCaseProvider);
  }

  public static String providePushToken(GetPushTokenUseCase getPushTokenUseCase) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providePushToken(getPushTokenUseCase));
  }
}
