/*
 * Provides ClearLangSetUseCase instances assembled from a language-set repository, a preference
 * repository and the IO dispatcher. The three providers are set once in the constructor. get()
 * resolves them in the order langSet, preference, dispatcher and passes the results to
 * newInstance, so each call constructs a new use case around the providers' current values.
 */
package com.torberex.domain.usecase.langset;

import com.torberex.domain.repository.LangSetRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClearLangSetUseCase_Factory implements Factory<ClearLangSetUseCase> {
  private final Provider<LangSetRepository> langSetRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ClearLangSetUseCase_Factory(Provider<LangSetRepository> langSetRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.langSetRepositoryProvider = langSetRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ClearLangSetUseCase get() {
    return newInstance(langSetRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Equivalent to the constructor: the providers are stored, not queried, so a provider that
   * cannot yet produce a value only matters once get() is called.
   */
  public static ClearLangSetUseCase_Factory create(
      Provider<LangSetRepository> langSetRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ClearLangSetUseCase_Factory(langSetRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static ClearLangSetUseCase newInstance(LangSetRepository langSetRepository,
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new ClearLangSetUseCase(langSetRepository, preferenceRepository, ioDispatcher);
  }
}
