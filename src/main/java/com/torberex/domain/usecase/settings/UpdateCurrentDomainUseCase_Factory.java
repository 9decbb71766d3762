/*
 * Resolves a stored preference-repository provider and coroutine-dispatcher provider on each get()
 * and passes them through newInstance to the UpdateCurrentDomainUseCase constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateCurrentDomainUseCase_Factory implements Factory<UpdateCurrentDomainUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Records the providers only; nothing is resolved until get().
   */
  public UpdateCurrentDomainUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Returns a new use case per call, built from the repository and dispatcher the providers yield
   * at that moment.
   */
  @Override
  public UpdateCurrentDomainUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateCurrentDomainUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateCurrentDomainUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction from already-resolved dependencies, shared by get().
   */
  public static UpdateCurrentDomainUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateCurrentDomainUseCase(preferenceRepository, ioDispatcher);
  }
}
