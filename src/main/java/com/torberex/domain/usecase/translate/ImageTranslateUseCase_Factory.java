/*
 * Assembles ImageTranslateUseCase from four providers, the widest constructor in this package. The
 * constructor and create() only keep the providers. get() resolves them and passes the results to
 * newInstance(), the one place where ImageTranslateUseCase's constructor is called. All four
 * parameter types differ, so passing them in the wrong order fails to compile instead of silently
 * mixing up dependencies.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateRepository;
import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies ImageTranslateUseCase. Besides two repositories and the IO dispatcher, it depends on
 * another use case, TorberexTranslationUseCase.
 */
public final class ImageTranslateUseCase_Factory implements Factory<ImageTranslateUseCase> {
  /**
   * Holding a Provider rather than a TorberexTranslationUseCase means each get() obtains it when
   * the use case is built, not when this factory is made.
   */
  private final Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider;

  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<TranslateRepository> translateRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ImageTranslateUseCase_Factory(
      Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.torberexTranslationUseCaseProvider = torberexTranslationUseCaseProvider;
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.translateRepositoryProvider = translateRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ImageTranslateUseCase get() {
    // Providers are read in the constructor's parameter order. Every call yields a new
    // ImageTranslateUseCase, and possibly a new TorberexTranslationUseCase if that provider is
    // unscoped.
    return newInstance(torberexTranslationUseCaseProvider.get(), utilRepositoryProvider.get(), translateRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Stores the four providers without calling any of them, so building the factory creates none of
   * its dependencies.
   */
  public static ImageTranslateUseCase_Factory create(
      Provider<TorberexTranslationUseCase> torberexTranslationUseCaseProvider,
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<TranslateRepository> translateRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ImageTranslateUseCase_Factory(torberexTranslationUseCaseProvider, utilRepositoryProvider, translateRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Skips the providers entirely. A caller that already holds all four objects can build the use
   * case directly and reuse the same objects across calls.
   */
  public static ImageTranslateUseCase newInstance(
      TorberexTranslationUseCase torberexTranslationUseCase, UtilRepository utilRepository,
      TranslateRepository translateRepository, CoroutineDispatcher ioDispatcher) {
    return new ImageTranslateUseCase(torberexTranslationUseCase, utilRepository, translateRepository, ioDispatcher);
  }
}
