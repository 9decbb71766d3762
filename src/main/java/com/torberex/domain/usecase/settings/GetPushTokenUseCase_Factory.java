/*
 * Provides GetPushTokenUseCase instances by resolving a preference-repository provider and a
 * coroutine-dispatcher provider inside get() and passing both to the use case constructor.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPushTokenUseCase_Factory implements Factory<GetPushTokenUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * Provider for the second constructor argument of the use case.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPushTokenUseCase_Factory(Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call yields a new use case; whether the repository is shared across calls is decided by
   * the provider, not here.
   */
  @Override
  public GetPushTokenUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPushTokenUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPushTokenUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Builds the use case from ready dependencies without touching any provider.
   */
  public static GetPushTokenUseCase newInstance(PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetPushTokenUseCase(preferenceRepository, ioDispatcher);
  }
}
