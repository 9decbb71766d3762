/*
 * Supplies a Translator to Dagger by resolving the Torberex and Elastic translation use cases from
 * their providers. It passes them to provideTranslator on TranslatorModule's singleton INSTANCE.
 * The instance method get and the static provideTranslator share that path, so code that already
 * holds both use cases can skip the providers. Any null from the module method becomes an
 * exception through checkNotNullFromProvides instead of a null Translator.
 */
package com.torberex.presentation.translate.di;

import com.torberex.domain.usecase.translate.ElasticTranslationUseCase;
import com.torberex.domain.usecase.translate.TorberexTranslationUseCase;
import com.torberex.presentation.translate.translator.Translator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslatorModule_ProvideTranslatorFactory implements Factory<Translator> {
  /**
   * Providers are stored unresolved and nothing is requested from them until get runs, so creating
   * the factory builds no use case.
   */
  private final Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider;

  private final Provider<ElasticTranslationUseCase> elasticUseCaseProvider;

  public TranslatorModule_ProvideTranslatorFactory(
      Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider,
      Provider<ElasticTranslationUseCase> elasticUseCaseProvider) {
    this.torberexTranslationUseCaseProvider = torberexTranslationUseCaseProvider;
    this.elasticUseCaseProvider = elasticUseCaseProvider;
  }

  @Override
  public Translator get() {
    // Both use cases are drawn fresh from their providers on each call, Torberex first, then
    // Elastic.
    return provideTranslator(torberexTranslationUseCaseProvider.get(), elasticUseCaseProvider.get());
  }

  /**
   * Same as calling the constructor; it resolves neither provider.
   */
  public static TranslatorModule_ProvideTranslatorFactory create(
      Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider,
      Provider<ElasticTranslationUseCase> elasticUseCaseProvider) {
    return new TranslatorModule_ProvideTranslatorFactory(torberexTranslationUseCaseProvider, elasticUseCaseProvider);
  }

  /**
   * The arguments go through in the order the module method takes them, Torberex then Elastic, and
   * a null return throws NullPointerException.
   */
  public static Translator provideTranslator(TorberexTranslationUseCase ftuc,
      ElasticTranslationUseCase etuc) {
    return Preconditions.checkNotNullFromProvides(TranslatorModule.INSTANCE.provideTranslator(ftuc, etuc));
  }
}
