/*
 * Creates GetNewsNotShownDateOneShotUseCase instances from a preference-repository provider and a
 * coroutine-dispatcher provider, which get() resolves and hands to newInstance in that order.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetNewsNotShownDateOneShotUseCase_Factory implements Factory<GetNewsNotShownDateOneShotUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Keeps both providers unresolved, so building this factory performs no repository or dispatcher
   * lookup.
   */
  public GetNewsNotShownDateOneShotUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Produces a fresh use case on every call; no instance is cached in this class.
   */
  @Override
  public GetNewsNotShownDateOneShotUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetNewsNotShownDateOneShotUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetNewsNotShownDateOneShotUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that takes already-resolved dependencies instead of providers.
   */
  public static GetNewsNotShownDateOneShotUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetNewsNotShownDateOneShotUseCase(preferenceRepository, ioDispatcher);
  }
}
