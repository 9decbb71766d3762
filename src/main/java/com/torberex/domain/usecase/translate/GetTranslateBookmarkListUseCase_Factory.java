/*
 * Produces GetTranslateBookmarkListUseCase objects for Dagger from a TranslateBookmarkRepository
 * and a CoroutineDispatcher. Because the factory keeps providers instead of values, each lookup
 * waits until get(). get() resolves both and delegates to newInstance, so each call creates its
 * own use case.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.TranslateBookmarkRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranslateBookmarkListUseCase_Factory implements Factory<GetTranslateBookmarkListUseCase> {
  private final Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTranslateBookmarkListUseCase_Factory(
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.translateBookmarkRepositoryProvider = translateBookmarkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTranslateBookmarkListUseCase get() {
    // Arguments are evaluated left to right, so the bookmark repository provider is queried before
    // the dispatcher provider. If the first provider fails, the second is never called.
    return newInstance(translateBookmarkRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTranslateBookmarkListUseCase_Factory create(
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranslateBookmarkListUseCase_Factory(translateBookmarkRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Static path for callers that already hold both values. The values go to the constructor
   * unchanged and in the same order.
   */
  public static GetTranslateBookmarkListUseCase newInstance(
      TranslateBookmarkRepository translateBookmarkRepository, CoroutineDispatcher ioDispatcher) {
    return new GetTranslateBookmarkListUseCase(translateBookmarkRepository, ioDispatcher);
  }
}
