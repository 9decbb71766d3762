/*
 * Supplies GetPurchasePriceUseCase objects to Dagger from three providers, for StoreRepository,
 * UserRepository and CoroutineDispatcher. The providers are stored at construction and are not
 * read until get is called. get resolves all three and passes them to newInstance, which is the
 * one place here that calls the use case constructor.
 */
package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPurchasePriceUseCase_Factory implements Factory<GetPurchasePriceUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  /**
   * The second dependency, passed between the store repository and the dispatcher, in the same
   * position the constructor expects.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPurchasePriceUseCase_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPurchasePriceUseCase get() {
    // Arguments are evaluated left to right: store repository, then user repository, then
    // dispatcher. A new use case results from each call.
    return newInstance(storeRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPurchasePriceUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPurchasePriceUseCase_Factory(storeRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetPurchasePriceUseCase newInstance(StoreRepository storeRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    // This builds the use case directly when all three dependencies are already available.
    // Reordering the parameters would require the same change in get.
    return new GetPurchasePriceUseCase(storeRepository, userRepository, ioDispatcher);
  }
}
