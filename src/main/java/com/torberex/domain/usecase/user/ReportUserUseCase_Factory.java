/*
 * Builds ReportUserUseCase objects for Dagger from a user repository provider and an I/O
 * dispatcher provider. The providers are read only inside get(), which forwards one value from
 * each to newInstance, so a new use case is constructed on every call.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReportUserUseCase_Factory implements Factory<ReportUserUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public ReportUserUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReportUserUseCase get() {
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static ReportUserUseCase_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new ReportUserUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * No null checks happen here or in get(); a null repository or dispatcher reaches the use case
   * constructor unchanged.
   */
  public static ReportUserUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new ReportUserUseCase(userRepository, ioDispatcher);
  }
}
