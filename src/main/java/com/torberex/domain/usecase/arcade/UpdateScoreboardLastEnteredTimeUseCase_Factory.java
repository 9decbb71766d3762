/*
 * Creates UpdateScoreboardLastEnteredTimeUseCase objects for Dagger. Unlike the arcade factories
 * that take an ArcadeRepository, it pairs a PreferenceStorage provider with a CoroutineDispatcher
 * provider. get() reads one value from each and passes them to newInstance, which calls the
 * constructor.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.preference.PreferenceStorage;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateScoreboardLastEnteredTimeUseCase_Factory implements Factory<UpdateScoreboardLastEnteredTimeUseCase> {
  private final Provider<PreferenceStorage> preferenceStorageProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateScoreboardLastEnteredTimeUseCase_Factory(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceStorageProvider = preferenceStorageProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateScoreboardLastEnteredTimeUseCase get() {
    // The preference storage is fetched first, then the dispatcher; each call yields a new use
    // case.
    return newInstance(preferenceStorageProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateScoreboardLastEnteredTimeUseCase_Factory create(
      Provider<PreferenceStorage> preferenceStorageProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateScoreboardLastEnteredTimeUseCase_Factory(preferenceStorageProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case directly from a PreferenceStorage and a dispatcher already in hand,
   * bypassing the providers.
   */
  public static UpdateScoreboardLastEnteredTimeUseCase newInstance(
      PreferenceStorage preferenceStorage, CoroutineDispatcher ioDispatcher) {
    return new UpdateScoreboardLastEnteredTimeUseCase(preferenceStorage, ioDispatcher);
  }
}
