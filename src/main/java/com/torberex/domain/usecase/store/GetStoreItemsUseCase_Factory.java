/*
 * Supplies GetStoreItemsUseCase objects to Dagger from a StoreRepository, a UserRepository and a
 * CoroutineDispatcher, each reached through a Provider. create wraps the providers in a factory.
 * get reads all three on each call and builds the use case through newInstance, which can also be
 * called directly with ready objects.
 */
package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetStoreItemsUseCase_Factory implements Factory<GetStoreItemsUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStoreItemsUseCase_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoreItemsUseCase get() {
    // Providers are resolved left to right: store repository, user repository, then dispatcher.
    // One new use case is produced per call.
    return newInstance(storeRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoreItemsUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStoreItemsUseCase_Factory(storeRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetStoreItemsUseCase newInstance(StoreRepository storeRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    // Argument order follows the use case constructor. Both get and direct callers rely on it.
    return new GetStoreItemsUseCase(storeRepository, userRepository, ioDispatcher);
  }
}
