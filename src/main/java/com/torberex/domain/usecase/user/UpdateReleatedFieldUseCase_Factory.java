/*
 * Supplies UpdateReleatedFieldUseCase objects to Dagger from a UserRepository provider and a
 * CoroutineDispatcher provider. create stores the providers, get() resolves them at call time and
 * hands them to newInstance, and newInstance calls the constructor, which also lets code outside
 * the graph build the use case from ready values.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateReleatedFieldUseCase_Factory implements Factory<UpdateReleatedFieldUseCase> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateReleatedFieldUseCase_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateReleatedFieldUseCase get() {
    // Unlike the other user factories, no GetMeUseCase is involved; only the repository and
    // dispatcher are resolved.
    return newInstance(userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateReleatedFieldUseCase_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateReleatedFieldUseCase_Factory(userRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateReleatedFieldUseCase newInstance(UserRepository userRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateReleatedFieldUseCase(userRepository, ioDispatcher);
  }
}
