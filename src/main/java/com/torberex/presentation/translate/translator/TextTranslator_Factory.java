/*
 * Dagger factory that builds a TextTranslator from two use cases held behind providers. create
 * only stores the providers. Each get() call resolves both providers and passes the results to
 * newInstance, so every call constructs a new TextTranslator.
 */
package com.torberex.presentation.translate.translator;

import com.torberex.domain.usecase.translate.ElasticTranslationUseCase;
import com.torberex.domain.usecase.translate.TorberexTranslationUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextTranslator_Factory implements Factory<TextTranslator> {
  /**
   * Held unresolved; nothing is fetched from either provider until get() runs.
   */
  private final Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider;

  private final Provider<ElasticTranslationUseCase> elasticTranslationUseCaseProvider;

  public TextTranslator_Factory(Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider,
      Provider<ElasticTranslationUseCase> elasticTranslationUseCaseProvider) {
    this.torberexTranslationUseCaseProvider = torberexTranslationUseCaseProvider;
    this.elasticTranslationUseCaseProvider = elasticTranslationUseCaseProvider;
  }

  @Override
  public TextTranslator get() {
    // The Torberex use case is resolved before the Elastic one, in constructor argument order.
    return newInstance(torberexTranslationUseCaseProvider.get(), elasticTranslationUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the two providers without resolving them.
   */
  public static TextTranslator_Factory create(
      Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider,
      Provider<ElasticTranslationUseCase> elasticTranslationUseCaseProvider) {
    return new TextTranslator_Factory(torberexTranslationUseCaseProvider, elasticTranslationUseCaseProvider);
  }

  /**
   * Builds a TextTranslator directly from use cases the caller already holds, skipping the
   * providers.
   */
  public static TextTranslator newInstance(TorberexTranslationUseCase torberexTranslationUseCase,
      ElasticTranslationUseCase elasticTranslationUseCase) {
    return new TextTranslator(torberexTranslationUseCase, elasticTranslationUseCase);
  }
}
