/*
 * Supplies UpdateTranslateToLanguageIdUseCase instances by combining a PreferenceRepository and a
 * CoroutineDispatcher taken from stored providers. Provider lookups are delayed until get(), which
 * passes the resolved values on to newInstance.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateTranslateToLanguageIdUseCase_Factory implements Factory<UpdateTranslateToLanguageIdUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateTranslateToLanguageIdUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolves both providers on every call, repository first, and returns a freshly constructed use
   * case. No instance is kept between calls.
   */
  @Override
  public UpdateTranslateToLanguageIdUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, for code that needs this factory without calling new
   * directly.
   */
  public static UpdateTranslateToLanguageIdUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateTranslateToLanguageIdUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path that takes ready-made dependencies and bypasses the providers
   * entirely.
   */
  public static UpdateTranslateToLanguageIdUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateTranslateToLanguageIdUseCase(preferenceRepository, ioDispatcher);
  }
}
