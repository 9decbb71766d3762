/*
 * Creates GetAiplusToneIndexUseCase objects for Dagger from a PreferenceRepository provider and a
 * CoroutineDispatcher provider. The constructor resolves nothing. get() fetches one value from
 * each provider, repository first, and forwards them to newInstance, producing a new object on
 * every call.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAiplusToneIndexUseCase_Factory implements Factory<GetAiplusToneIndexUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAiplusToneIndexUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAiplusToneIndexUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Wraps the two providers in a factory without calling either of them. A provider that fails
   * therefore only surfaces when get() runs on the returned factory.
   */
  public static GetAiplusToneIndexUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAiplusToneIndexUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAiplusToneIndexUseCase newInstance(PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAiplusToneIndexUseCase(preferenceRepository, ioDispatcher);
  }
}
