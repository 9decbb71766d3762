/*
 * Builds ClearCacheUseCase instances for Dagger from three Providers held as fields: a user
 * repository, a bookmark repository and a coroutine dispatcher. The constructor and create only
 * capture the providers. get() resolves them and passes the values through newInstance to the use
 * case constructor.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.TranslateBookmarkRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClearCacheUseCase_Factory implements Factory<ClearCacheUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ClearCacheUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.translateBookmarkRepositoryProvider = translateBookmarkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ClearCacheUseCase get() {
    // Every call resolves all three providers again and constructs a new use case, so the factory
    // itself caches nothing.
    return newInstance(userRepositoryProvider.get(), translateBookmarkRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ClearCacheUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ClearCacheUseCase_Factory(userRepositoryProvider, translateBookmarkRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes dependencies that are already resolved instead of providers; they reach the constructor
   * in the order given here.
   */
  public static ClearCacheUseCase newInstance(UserRepository userRepository,
      TranslateBookmarkRepository translateBookmarkRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ClearCacheUseCase(userRepository, translateBookmarkRepository, ioDispatcher);
  }
}
