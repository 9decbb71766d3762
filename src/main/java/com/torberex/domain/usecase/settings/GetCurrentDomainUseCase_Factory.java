/*
 * Creates GetCurrentDomainUseCase objects for Dagger. It takes a PreferenceRepository provider
 * rather than the PreferenceStorage used by the two other domain use case factories, paired with a
 * CoroutineDispatcher provider. Each get call resolves both and passes them to newInstance, which
 * runs the use case constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetCurrentDomainUseCase_Factory implements Factory<GetCurrentDomainUseCase> {
  /**
   * Held as a provider, so the repository is resolved afresh on every get call.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetCurrentDomainUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls the repository provider, then the dispatcher provider, and returns a newly constructed
   * use case.
   */
  @Override
  public GetCurrentDomainUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetCurrentDomainUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetCurrentDomainUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static construction path for callers that already have a preference repository and dispatcher.
   */
  public static GetCurrentDomainUseCase newInstance(PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetCurrentDomainUseCase(preferenceRepository, ioDispatcher);
  }
}
