/*
 * Builds GetCurrentSocketDomainUseCase objects for Dagger. A PreferenceRepository provider and a
 * CoroutineDispatcher provider are stored once through create or the constructor. Each get call
 * resolves both providers and passes the results to newInstance, which invokes the use case
 * constructor with the same argument order.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentSocketDomainUseCase_Factory implements Factory<GetCurrentSocketDomainUseCase> {
  /**
   * Kept unresolved, so each get call performs its own repository lookup instead of reusing one
   * fixed at construction.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCurrentSocketDomainUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository first and the dispatcher second, following left-to-right argument
   * evaluation. Each call builds a fresh use case.
   */
  @Override
  public GetCurrentSocketDomainUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCurrentSocketDomainUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCurrentSocketDomainUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets the use case be built from resolved dependencies without going through a factory
   * instance.
   */
  public static GetCurrentSocketDomainUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetCurrentSocketDomainUseCase(preferenceRepository, ioDispatcher);
  }
}
