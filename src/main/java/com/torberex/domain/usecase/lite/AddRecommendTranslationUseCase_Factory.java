/*
 * Supplies AddRecommendTranslationUseCase instances built from a LiteRepository and a
 * CoroutineDispatcher, each obtained from its own provider. The providers are kept as final fields
 * and consulted only inside get(), which forwards their results to newInstance, where the
 * constructor is called.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AddRecommendTranslationUseCase_Factory implements Factory<AddRecommendTranslationUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public AddRecommendTranslationUseCase_Factory(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddRecommendTranslationUseCase get() {
    // Nothing is cached here: two calls to get() produce two separate use cases, though they may
    // share a repository if its provider is scoped.
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static AddRecommendTranslationUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AddRecommendTranslationUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static AddRecommendTranslationUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new AddRecommendTranslationUseCase(liteRepository, ioDispatcher);
  }
}
