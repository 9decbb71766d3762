package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds GetStoreImageCutTranslationsWithLangIdUseCase for Dagger from a StoreRepository and a
 * CoroutineDispatcher obtained through providers. create and the constructor store the providers.
 * get resolves them on demand and passes the values to newInstance, which calls the constructor.
 */
public final class GetStoreImageCutTranslationsWithLangIdUseCase_Factory implements Factory<GetStoreImageCutTranslationsWithLangIdUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStoreImageCutTranslationsWithLangIdUseCase_Factory(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoreImageCutTranslationsWithLangIdUseCase get() {
    return newInstance(storeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoreImageCutTranslationsWithLangIdUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStoreImageCutTranslationsWithLangIdUseCase_Factory(storeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetStoreImageCutTranslationsWithLangIdUseCase newInstance(
      StoreRepository storeRepository, CoroutineDispatcher ioDispatcher) {
    // This is usable outside injection when both dependencies already exist. get routes through
    // it, so construction is written once.
    return new GetStoreImageCutTranslationsWithLangIdUseCase(storeRepository, ioDispatcher);
  }
}
