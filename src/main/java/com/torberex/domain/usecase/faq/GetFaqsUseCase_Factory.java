/*
 * Builds GetFaqsUseCase from four dependencies: an FAQ repository, a language-list repository, a
 * preference repository and the IO dispatcher. The constructor and create only keep the four
 * providers. get() resolves them in that order and forwards the values to newInstance, which
 * invokes the use-case constructor, so each get() yields a separate instance.
 */
package com.torberex.domain.usecase.faq;

import com.torberex.domain.repository.FaqRepository;
import com.torberex.domain.repository.LanguageListRepository;
import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetFaqsUseCase_Factory implements Factory<GetFaqsUseCase> {
  private final Provider<FaqRepository> faqRepositoryProvider;

  private final Provider<LanguageListRepository> languageListRepositoryProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Null providers are accepted here and only fail, with a NullPointerException, once get() calls
   * them.
   */
  public GetFaqsUseCase_Factory(Provider<FaqRepository> faqRepositoryProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.faqRepositoryProvider = faqRepositoryProvider;
    this.languageListRepositoryProvider = languageListRepositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * The four values are fetched left to right, FAQ repository first and dispatcher last. This
   * order must match newInstance's parameters, which in turn match the use-case constructor.
   */
  @Override
  public GetFaqsUseCase get() {
    return newInstance(faqRepositoryProvider.get(), languageListRepositoryProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetFaqsUseCase_Factory create(Provider<FaqRepository> faqRepositoryProvider,
      Provider<LanguageListRepository> languageListRepositoryProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetFaqsUseCase_Factory(faqRepositoryProvider, languageListRepositoryProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  public static GetFaqsUseCase newInstance(FaqRepository faqRepository,
      LanguageListRepository languageListRepository, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetFaqsUseCase(faqRepository, languageListRepository, preferenceRepository, ioDispatcher);
  }
}
