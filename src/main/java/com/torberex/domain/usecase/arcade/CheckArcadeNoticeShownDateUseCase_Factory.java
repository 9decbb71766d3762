/*
 * Supplies CheckArcadeNoticeShownDateUseCase instances for dependency injection: get resolves both
 * providers and passes the results to newInstance, which calls the use case constructor. create is
 * a static shortcut for the constructor, and the factory keeps only the two providers, never a
 * built instance.
 */
package com.torberex.domain.usecase.arcade;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckArcadeNoticeShownDateUseCase_Factory implements Factory<CheckArcadeNoticeShownDateUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CheckArcadeNoticeShownDateUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CheckArcadeNoticeShownDateUseCase get() {
    // Each call builds a new use case; the repository provider is asked before the dispatcher
    // because Java evaluates arguments left to right.
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckArcadeNoticeShownDateUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckArcadeNoticeShownDateUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Usable without providers when both dependencies are already at hand.
   */
  public static CheckArcadeNoticeShownDateUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new CheckArcadeNoticeShownDateUseCase(preferenceRepository, ioDispatcher);
  }
}
