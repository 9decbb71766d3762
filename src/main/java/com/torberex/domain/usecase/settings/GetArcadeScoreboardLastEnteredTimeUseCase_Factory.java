/*
 * Builds GetArcadeScoreboardLastEnteredTimeUseCase objects for Dagger from a PreferenceStorage and
 * a CoroutineDispatcher, each behind a provider. create stores the providers in a new factory.
 * get() resolves them on each call and passes storage, then dispatcher, to newInstance, which
 * calls the use case constructor and returns a fresh use case every time.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetArcadeScoreboardLastEnteredTimeUseCase_Factory implements Factory<GetArcadeScoreboardLastEnteredTimeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  /**
   * Both provider fields are final and set once in the constructor, so a factory's providers
   * cannot change after creation.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetArcadeScoreboardLastEnteredTimeUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetArcadeScoreboardLastEnteredTimeUseCase get() {
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static GetArcadeScoreboardLastEnteredTimeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetArcadeScoreboardLastEnteredTimeUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  public static GetArcadeScoreboardLastEnteredTimeUseCase newInstance(
      PreferenceStorage preferenceStorage, CoroutineDispatcher ioDispatcher) {
    return new GetArcadeScoreboardLastEnteredTimeUseCase(preferenceStorage, ioDispatcher);
  }
}
