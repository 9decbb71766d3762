/*
 * Builds GetRecentLangListByTypeUseCase for Dagger. This factory differs from its siblings by
 * taking a SettingsRepository provider alongside the CoroutineDispatcher provider. The get method
 * resolves both providers and routes them through newInstance to the constructor.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRecentLangListByTypeUseCase_Factory implements Factory<GetRecentLangListByTypeUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Saves the settings repository provider and the dispatcher provider without resolving either
   * one.
   */
  public GetRecentLangListByTypeUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the settings repository, then the dispatcher, and returns a new use case built from
   * them.
   */
  @Override
  public GetRecentLangListByTypeUseCase get() {
    return newInstance(settingsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRecentLangListByTypeUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRecentLangListByTypeUseCase_Factory(settingsRepositoryProvider, ioDispatcherProvider);
  }

  public static GetRecentLangListByTypeUseCase newInstance(
      SettingsRepository settingsRepository, CoroutineDispatcher ioDispatcher) {
    return new GetRecentLangListByTypeUseCase(settingsRepository, ioDispatcher);
  }
}
