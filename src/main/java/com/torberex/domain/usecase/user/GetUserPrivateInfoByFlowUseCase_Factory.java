/*
 * Builds GetUserPrivateInfoByFlowUseCase for Dagger from a repository provider and a dispatcher
 * provider. The constructor and create() store both without touching them. Both are then resolved
 * together inside get(), repository first, and passed to newInstance.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetUserPrivateInfoByFlowUseCase_Factory implements Factory<GetUserPrivateInfoByFlowUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetUserPrivateInfoByFlowUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetUserPrivateInfoByFlowUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetUserPrivateInfoByFlowUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetUserPrivateInfoByFlowUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes the resolved dependencies in the order the use case constructor declares them,
   * repository then dispatcher. The two types differ, so swapping their positions would not
   * compile.
   */
  public static GetUserPrivateInfoByFlowUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetUserPrivateInfoByFlowUseCase(userRepository, ioDispatcher);
  }
}
