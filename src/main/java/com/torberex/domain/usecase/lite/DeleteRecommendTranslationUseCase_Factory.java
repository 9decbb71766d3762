/*
 * Produces DeleteRecommendTranslationUseCase objects from a LiteRepository provider and a
 * CoroutineDispatcher provider. get() queries both providers in order, repository first, and hands
 * the results to newInstance. The factory keeps only the providers, never a built use case.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DeleteRecommendTranslationUseCase_Factory implements Factory<DeleteRecommendTranslationUseCase> {
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public DeleteRecommendTranslationUseCase_Factory(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public DeleteRecommendTranslationUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static DeleteRecommendTranslationUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new DeleteRecommendTranslationUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * This is the factory's only call to the constructor. A dependency added to the use case needs a
   * matching parameter here, a new provider field, and updates to get() and create().
   */
  public static DeleteRecommendTranslationUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new DeleteRecommendTranslationUseCase(liteRepository, ioDispatcher);
  }
}
