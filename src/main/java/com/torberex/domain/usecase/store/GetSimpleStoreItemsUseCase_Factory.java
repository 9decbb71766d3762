/*
 * Builds GetSimpleStoreItemsUseCase for Dagger from a StoreRepository, a UserRepository and a
 * CoroutineDispatcher, each read through a Provider. create wraps the three providers in a new
 * factory. get reads one value from each on every call and forwards them to newInstance, so
 * repeated calls return distinct use case objects.
 */
package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetSimpleStoreItemsUseCase_Factory implements Factory<GetSimpleStoreItemsUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  /**
   * Kept as a provider like the others, so the user repository is not obtained until a use case is
   * actually requested.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetSimpleStoreItemsUseCase_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetSimpleStoreItemsUseCase get() {
    // The three providers are resolved in the order store, user, dispatcher. That order matches
    // the parameter order of newInstance.
    return newInstance(storeRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetSimpleStoreItemsUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetSimpleStoreItemsUseCase_Factory(storeRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetSimpleStoreItemsUseCase newInstance(StoreRepository storeRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    return new GetSimpleStoreItemsUseCase(storeRepository, userRepository, ioDispatcher);
  }
}
