/*
 * Provides BlockContentAtFlowUseCase instances, each built from a UserRepository and a
 * CoroutineDispatcher obtained through providers. The constructor stores the providers and does
 * not call them. Resolution happens only inside get().
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class BlockContentAtFlowUseCase_Factory implements Factory<BlockContentAtFlowUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BlockContentAtFlowUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Every call resolves the repository provider and then the dispatcher provider, and constructs a
   * brand-new use case. This method keeps no instance between calls.
   */
  @Override
  public BlockContentAtFlowUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static BlockContentAtFlowUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BlockContentAtFlowUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Constructs the use case from dependencies the caller already has; get() delegates here after
   * resolving its providers.
   */
  public static BlockContentAtFlowUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new BlockContentAtFlowUseCase(userRepository, ioDispatcher);
  }
}
