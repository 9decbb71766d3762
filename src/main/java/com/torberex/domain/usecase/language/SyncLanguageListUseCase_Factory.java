/*
 * Creates SyncLanguageListUseCase objects for dependency injection from providers of a
 * LanguageListRepository, a PreferenceRepository and a CoroutineDispatcher. The constructor and
 * create() only store the providers. get() is the point where each provider is invoked, once per
 * call, and its results are passed in the same order to newInstance.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncLanguageListUseCase_Factory implements Factory<SyncLanguageListUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  /**
   * This provider is asked for a dispatcher on every get(), so an unscoped provider may hand each
   * use case a different dispatcher object.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SyncLanguageListUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SyncLanguageListUseCase get() {
    // Returns a new object on every call; this factory keeps no instance.
    return newInstance(languageListRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SyncLanguageListUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SyncLanguageListUseCase_Factory(languageListRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static SyncLanguageListUseCase newInstance(
      LanguageListRepository languageListRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SyncLanguageListUseCase(languageListRepository, preferenceRepository, ioDispatcher);
  }
}
