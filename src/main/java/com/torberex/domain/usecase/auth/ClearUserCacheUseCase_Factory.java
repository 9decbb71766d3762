/*
 * Creates ClearUserCacheUseCase objects, which need three collaborators: a UserRepository, a
 * TranslateBookmarkRepository and an IO CoroutineDispatcher. Each comes from its own provider
 * field. get resolves all three and forwards them to newInstance, the single place that calls the
 * constructor.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.TranslateBookmarkRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ClearUserCacheUseCase_Factory implements Factory<ClearUserCacheUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The providers are only stored here. The same three-slot order is kept in create, in get and in
   * newInstance, so adding a dependency means touching all four.
   */
  public ClearUserCacheUseCase_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.translateBookmarkRepositoryProvider = translateBookmarkRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ClearUserCacheUseCase get() {
    // Arguments are evaluated left to right, so the user repository is resolved before the
    // bookmark repository and then the dispatcher. Every call produces a new use case.
    return newInstance(userRepositoryProvider.get(), translateBookmarkRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ClearUserCacheUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<TranslateBookmarkRepository> translateBookmarkRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    // Wraps the three providers without resolving any of them.
    return new ClearUserCacheUseCase_Factory(userRepositoryProvider, translateBookmarkRepositoryProvider, ioDispatcherProvider);
  }

  public static ClearUserCacheUseCase newInstance(UserRepository userRepository,
      TranslateBookmarkRepository translateBookmarkRepository, CoroutineDispatcher ioDispatcher) {
    return new ClearUserCacheUseCase(userRepository, translateBookmarkRepository, ioDispatcher);
  }
}
