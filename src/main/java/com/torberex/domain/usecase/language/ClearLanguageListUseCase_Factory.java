/*
 * Supplies ClearLanguageListUseCase instances for Dagger from a LanguageListRepository, a
 * PreferenceRepository and an IO CoroutineDispatcher. The three providers are held in final fields
 * and are not resolved until get() runs, so building the factory creates none of the dependencies.
 * get() then hands the resolved values, in constructor order, to newInstance. newInstance can also
 * be used on its own with ready-made objects.
 */
package com.torberex.domain.usecase.language;

import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClearLanguageListUseCase_Factory implements Factory<ClearLanguageListUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ClearLanguageListUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every call yields a new use case. Whether the repositories behind it are shared depends on
   * what their providers return.
   */
  @Override
  public ClearLanguageListUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ClearLanguageListUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ClearLanguageListUseCase_Factory(languageListRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * The argument order must stay list repository, preference repository, dispatcher, to match the
   * use case constructor.
   */
  public static ClearLanguageListUseCase newInstance(
      LanguageListRepository languageListRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ClearLanguageListUseCase(languageListRepository, preferenceRepository, ioDispatcher);
  }
}
