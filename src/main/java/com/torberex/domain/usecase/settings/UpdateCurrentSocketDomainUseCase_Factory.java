/*
 * Holds a preference-repository provider and a coroutine-dispatcher provider unresolved until
 * get() calls them and hands the results to newInstance to build an
 * UpdateCurrentSocketDomainUseCase.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateCurrentSocketDomainUseCase_Factory implements Factory<UpdateCurrentSocketDomainUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Supplies the dispatcher that becomes the second constructor argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateCurrentSocketDomainUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call resolves the repository, then the dispatcher, and constructs a separate use case;
   * this class caches nothing.
   */
  @Override
  public UpdateCurrentSocketDomainUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static counterpart of the constructor; it stores the providers and calls none of them.
   */
  public static UpdateCurrentSocketDomainUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateCurrentSocketDomainUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateCurrentSocketDomainUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateCurrentSocketDomainUseCase(preferenceRepository, ioDispatcher);
  }
}
