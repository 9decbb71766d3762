/*
 * Each get() pulls one preference repository and one coroutine dispatcher from the stored
 * providers and passes them, repository first, through newInstance to the
 * GetNewsNotShownDateUseCase constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetNewsNotShownDateUseCase_Factory implements Factory<GetNewsNotShownDateUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetNewsNotShownDateUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls both providers anew each time, so each returned use case is a separate object.
   */
  @Override
  public GetNewsNotShownDateUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Has the same effect as the public constructor: it only stores the providers.
   */
  public static GetNewsNotShownDateUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetNewsNotShownDateUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Used by get() and usable directly by code that already holds a repository and a dispatcher.
   */
  public static GetNewsNotShownDateUseCase newInstance(PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetNewsNotShownDateUseCase(preferenceRepository, ioDispatcher);
  }
}
