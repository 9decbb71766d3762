/*
 * Builds GetStoreItemDetailsUseCase for Dagger from three providers, for StoreRepository,
 * UserRepository and CoroutineDispatcher. The providers are fixed when the factory is created and
 * are read only inside get. get forwards one value from each to newInstance, the single call site
 * of the use case constructor in this class.
 */
package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetStoreItemDetailsUseCase_Factory implements Factory<GetStoreItemDetailsUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  /**
   * Held as a provider so the user repository lookup waits until get runs, like the other two
   * dependencies.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStoreItemDetailsUseCase_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoreItemDetailsUseCase get() {
    // No result is cached, so each call resolves all three providers again and returns a distinct
    // use case.
    return newInstance(storeRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoreItemDetailsUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStoreItemDetailsUseCase_Factory(storeRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetStoreItemDetailsUseCase newInstance(StoreRepository storeRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    return new GetStoreItemDetailsUseCase(storeRepository, userRepository, ioDispatcher);
  }
}
