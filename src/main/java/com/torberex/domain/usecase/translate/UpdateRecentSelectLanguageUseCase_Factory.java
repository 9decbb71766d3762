/*
 * Builds UpdateRecentSelectLanguageUseCase, the only use case in this set wired to a
 * SettingsRepository. The others use a preference, bookmark, STT, language-list or translate
 * repository instead. get() resolves the settings repository and the dispatcher from their
 * providers and passes them to newInstance().
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateRecentSelectLanguageUseCase_Factory implements Factory<UpdateRecentSelectLanguageUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateRecentSelectLanguageUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateRecentSelectLanguageUseCase get() {
    return newInstance(settingsRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateRecentSelectLanguageUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateRecentSelectLanguageUseCase_Factory(settingsRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Lets a caller that already holds a SettingsRepository and a dispatcher build the use case
   * without wrapping them in providers.
   */
  public static UpdateRecentSelectLanguageUseCase newInstance(
      SettingsRepository settingsRepository, CoroutineDispatcher ioDispatcher) {
    return new UpdateRecentSelectLanguageUseCase(settingsRepository, ioDispatcher);
  }
}
