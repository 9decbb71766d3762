/*
 * Produces UpdateSelectUpdateNotShownDateUseCase objects for Dagger from two providers, one for
 * PreferenceRepository and one for CoroutineDispatcher. The factory holds no state besides these
 * final provider references. Each get call resolves both providers and builds a fresh use case
 * through newInstance. create is a static shorthand for the constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateSelectUpdateNotShownDateUseCase_Factory implements Factory<UpdateSelectUpdateNotShownDateUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateSelectUpdateNotShownDateUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateSelectUpdateNotShownDateUseCase get() {
    // No instance is cached here, so two calls give two distinct use case objects even if the
    // providers return the same repository.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateSelectUpdateNotShownDateUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateSelectUpdateNotShownDateUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateSelectUpdateNotShownDateUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateSelectUpdateNotShownDateUseCase(preferenceRepository, ioDispatcher);
  }
}
