/*
 * Stores a preference-repository provider and a coroutine-dispatcher provider, resolving both only
 * when get() builds a GetSystemLanguageCodeAtFlowUseCase through newInstance.
 */
package com.torberex.domain.usecase.settings;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSystemLanguageCodeAtFlowUseCase_Factory implements Factory<GetSystemLanguageCodeAtFlowUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores both providers as given; construction does no lookup, so creating the factory never
   * triggers repository or dispatcher creation.
   */
  public GetSystemLanguageCodeAtFlowUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves the repository first, then the dispatcher, and returns a new use case each time.
   */
  @Override
  public GetSystemLanguageCodeAtFlowUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static alternative to the constructor with identical effect.
   */
  public static GetSystemLanguageCodeAtFlowUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSystemLanguageCodeAtFlowUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSystemLanguageCodeAtFlowUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSystemLanguageCodeAtFlowUseCase(preferenceRepository, ioDispatcher);
  }
}
