/*
 * Produces GetLastLangSetTimeStampUseCase objects for Dagger. It stores a PreferenceRepository
 * provider and a CoroutineDispatcher provider, set by create or the constructor. Each get call
 * resolves both providers and forwards the values through newInstance to the use case constructor,
 * which takes them in the same order.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLastLangSetTimeStampUseCase_Factory implements Factory<GetLastLangSetTimeStampUseCase> {
  /**
   * Stored as a provider, so the preference repository is not fetched until get runs, and it is
   * fetched again on each call.
   */
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLastLangSetTimeStampUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Calls the repository provider before the dispatcher provider. Each call returns a separately
   * constructed use case.
   */
  @Override
  public GetLastLangSetTimeStampUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLastLangSetTimeStampUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLastLangSetTimeStampUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static construction step that takes a resolved preference repository and dispatcher and needs
   * no factory.
   */
  public static GetLastLangSetTimeStampUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetLastLangSetTimeStampUseCase(preferenceRepository, ioDispatcher);
  }
}
