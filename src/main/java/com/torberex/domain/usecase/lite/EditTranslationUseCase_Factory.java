/*
 * Supplies EditTranslationUseCase instances for dependency injection, using a LiteRepository
 * provider and a CoroutineDispatcher provider. Neither provider is read before get(), which takes
 * one value from each and builds the use case via newInstance.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.LiteRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class EditTranslationUseCase_Factory implements Factory<EditTranslationUseCase> {
  /**
   * Read only in get(). Whether successive use cases share one repository depends on this
   * provider's scope, not on the factory.
   */
  private final Provider<LiteRepository> liteRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public EditTranslationUseCase_Factory(Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.liteRepositoryProvider = liteRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public EditTranslationUseCase get() {
    return newInstance(liteRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Wraps the two providers without invoking them.
   */
  public static EditTranslationUseCase_Factory create(
      Provider<LiteRepository> liteRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new EditTranslationUseCase_Factory(liteRepositoryProvider, ioDispatcherProvider);
  }

  public static EditTranslationUseCase newInstance(LiteRepository liteRepository,
      CoroutineDispatcher ioDispatcher) {
    return new EditTranslationUseCase(liteRepository, ioDispatcher);
  }
}
