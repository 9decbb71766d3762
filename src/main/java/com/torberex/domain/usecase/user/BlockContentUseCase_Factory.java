/*
 * Creates BlockContentUseCase objects from a UserRepository provider and a CoroutineDispatcher
 * provider. Both providers are stored at construction and read only when get() is called, which
 * defers dependency lookup until a use case is needed.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BlockContentUseCase_Factory implements Factory<BlockContentUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BlockContentUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Asks each provider once, repository first, and returns a new use case on every call. Nothing
   * is reused between calls.
   */
  @Override
  public BlockContentUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static BlockContentUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BlockContentUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Bypasses the providers and builds the use case from values passed in directly.
   */
  public static BlockContentUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new BlockContentUseCase(userRepository, ioDispatcher);
  }
}
