/*
 * Builds SyncLangSetUseCase from four dependencies: a language-set repository, a preference
 * repository, a language-list repository and the IO dispatcher. The constructor and create only
 * store the providers, and get() resolves all four on every call and forwards them to newInstance,
 * which constructs a fresh use case. The argument order differs from GetFaqsUseCase_Factory, which
 * puts the language-list repository before the preference repository, so each factory's order is
 * tied to its own use-case constructor.
 */
package com.torberex.domain.usecase.langset;

import com.torberex.domain.repository.LangSetRepository;
import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SyncLangSetUseCase_Factory implements Factory<SyncLangSetUseCase> {
  private final Provider<LangSetRepository> langSetRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SyncLangSetUseCase_Factory(Provider<LangSetRepository> langSetRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.langSetRepositoryProvider = langSetRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Providers are asked left to right: langSet, preference, languageList, then dispatcher; a null
   * provider surfaces here as a NullPointerException.
   */
  @Override
  public SyncLangSetUseCase get() {
    return newInstance(langSetRepositoryProvider.get(), preferenceRepositoryProvider.get(), languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SyncLangSetUseCase_Factory create(
      Provider<LangSetRepository> langSetRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SyncLangSetUseCase_Factory(langSetRepositoryProvider, preferenceRepositoryProvider, languageListRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Arguments reach the constructor by position, so this parameter list must stay in step with the
   * constructor's.
   */
  public static SyncLangSetUseCase newInstance(LangSetRepository langSetRepository,
      PreferenceRepository preferenceRepository, LanguageListRepository languageListRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SyncLangSetUseCase(langSetRepository, preferenceRepository, languageListRepository, ioDispatcher);
  }
}
