/*
 * Supplies GetLangSetUseCase to Dagger by holding a language-set repository provider and an
 * IO-dispatcher provider; on each get() it resolves both and hands them to newInstance.
 */
package com.torberex.domain.usecase.langset;

import com.torberex.domain.repository.LangSetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetLangSetUseCase_Factory implements Factory<GetLangSetUseCase> {
  private final Provider<LangSetRepository> langSetRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetLangSetUseCase_Factory(Provider<LangSetRepository> langSetRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.langSetRepositoryProvider = langSetRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * No instance is cached: every call resolves the providers again and constructs a new use case.
   */
  @Override
  public GetLangSetUseCase get() {
    return newInstance(langSetRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetLangSetUseCase_Factory create(
      Provider<LangSetRepository> langSetRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetLangSetUseCase_Factory(langSetRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Parameter order matches the use-case constructor, repository then dispatcher.
   */
  public static GetLangSetUseCase newInstance(LangSetRepository langSetRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetLangSetUseCase(langSetRepository, ioDispatcher);
  }
}
