/*
 * Builds GetSystemLanguageCodeIdUseCase from a SettingsRepository, a LanguageListRepository and a
 * CoroutineDispatcher. The constructor and create only record the three providers; get resolves
 * them in that order and passes them to newInstance, which holds the only call to the use case
 * constructor. Adding or reordering a dependency means matching the fields, the constructor,
 * create, get and newInstance, since Java matches arguments by position.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.SettingsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSystemLanguageCodeIdUseCase_Factory implements Factory<GetSystemLanguageCodeIdUseCase> {
  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSystemLanguageCodeIdUseCase_Factory(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Each call makes a new use case; if the settings provider throws, neither the language list nor
   * the dispatcher provider is asked.
   */
  @Override
  public GetSystemLanguageCodeIdUseCase get() {
    return newInstance(settingsRepositoryProvider.get(), languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSystemLanguageCodeIdUseCase_Factory create(
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSystemLanguageCodeIdUseCase_Factory(settingsRepositoryProvider, languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSystemLanguageCodeIdUseCase newInstance(
      SettingsRepository settingsRepository, LanguageListRepository languageListRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetSystemLanguageCodeIdUseCase(settingsRepository, languageListRepository, ioDispatcher);
  }
}
