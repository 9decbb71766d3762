/*
 * Supplies UpdateProfileImageUseCase objects from two stored providers, one for the user
 * repository and one for the I/O dispatcher. Both are resolved on each get and handed to
 * newInstance, so every request yields a separate use case.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateProfileImageUseCase_Factory implements Factory<UpdateProfileImageUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateProfileImageUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateProfileImageUseCase get() {
    // Providers are asked on each call and never cached here, so any scoping of the repository or
    // dispatcher is decided by the providers.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateProfileImageUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateProfileImageUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Usable without a factory instance.
   */
  public static UpdateProfileImageUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateProfileImageUseCase(userRepository, ioDispatcher);
  }
}
