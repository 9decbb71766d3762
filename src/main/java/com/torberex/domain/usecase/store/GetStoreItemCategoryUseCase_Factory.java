package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;
import com.torberex.domain.repository.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Provides GetStoreItemCategoryUseCase objects to Dagger, built from a StoreRepository, a
 * UserRepository and a CoroutineDispatcher, each held behind a Provider. create stores the three
 * providers. get resolves them in declaration order and hands them to newInstance, so every call
 * yields a fresh use case.
 */
public final class GetStoreItemCategoryUseCase_Factory implements Factory<GetStoreItemCategoryUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStoreItemCategoryUseCase_Factory(Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoreItemCategoryUseCase get() {
    // Store repository, user repository and dispatcher are requested in that order. A new use case
    // is built from them each time.
    return newInstance(storeRepositoryProvider.get(), userRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoreItemCategoryUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStoreItemCategoryUseCase_Factory(storeRepositoryProvider, userRepositoryProvider, ioDispatcherProvider);
  }

  public static GetStoreItemCategoryUseCase newInstance(StoreRepository storeRepository,
      UserRepository userRepository, CoroutineDispatcher ioDispatcher) {
    // The parameter order mirrors the use case constructor. get depends on this order when it
    // passes resolved values.
    return new GetStoreItemCategoryUseCase(storeRepository, userRepository, ioDispatcher);
  }
}
