/*
 * Supplies GetTranslateLanguagePairByFlowUseCase objects to Dagger from a LanguageListRepository
 * and a CoroutineDispatcher. GetTranslateLanguagePairUseCase_Factory combines two language use
 * cases, but this factory depends on the repository directly. get() resolves both providers per
 * call and passes them to newInstance, creating a new use case each time.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.LanguageListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranslateLanguagePairByFlowUseCase_Factory implements Factory<GetTranslateLanguagePairByFlowUseCase> {
  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTranslateLanguagePairByFlowUseCase_Factory(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTranslateLanguagePairByFlowUseCase get() {
    return newInstance(languageListRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the providers. The repository and the dispatcher are not looked up until get() is
   * called on the result.
   */
  public static GetTranslateLanguagePairByFlowUseCase_Factory create(
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranslateLanguagePairByFlowUseCase_Factory(languageListRepositoryProvider, ioDispatcherProvider);
  }

  public static GetTranslateLanguagePairByFlowUseCase newInstance(
      LanguageListRepository languageListRepository, CoroutineDispatcher ioDispatcher) {
    return new GetTranslateLanguagePairByFlowUseCase(languageListRepository, ioDispatcher);
  }
}
