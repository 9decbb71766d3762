/*
 * Creates CheckSelectUpdateShownDateUseCase objects for Dagger. The constructor or create stores a
 * PreferenceRepository provider and a CoroutineDispatcher provider. Each get call resolves both
 * and hands them to newInstance, which calls the use case constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CheckSelectUpdateShownDateUseCase_Factory implements Factory<CheckSelectUpdateShownDateUseCase> {
  /**
   * Held unresolved, so the preference repository is obtained on each get call rather than when
   * the factory is constructed.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public CheckSelectUpdateShownDateUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the preference repository before the dispatcher, as Java evaluates arguments left to
   * right. Each call yields a separate new use case.
   */
  @Override
  public CheckSelectUpdateShownDateUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static CheckSelectUpdateShownDateUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new CheckSelectUpdateShownDateUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static route for building the use case from a resolved preference repository and dispatcher,
   * with no factory involved.
   */
  public static CheckSelectUpdateShownDateUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new CheckSelectUpdateShownDateUseCase(preferenceRepository, ioDispatcher);
  }
}
