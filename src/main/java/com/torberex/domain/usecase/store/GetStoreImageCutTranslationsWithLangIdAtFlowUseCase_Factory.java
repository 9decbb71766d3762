package com.torberex.domain.usecase.store;

import com.torberex.domain.repository.StoreRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Supplies GetStoreImageCutTranslationsWithLangIdAtFlowUseCase objects to Dagger from a
 * StoreRepository provider and a CoroutineDispatcher provider. The factory stores only these two
 * references. get resolves both at call time and builds the use case through newInstance, and
 * create is a static wrapper for the constructor.
 */
public final class GetStoreImageCutTranslationsWithLangIdAtFlowUseCase_Factory implements Factory<GetStoreImageCutTranslationsWithLangIdAtFlowUseCase> {
  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetStoreImageCutTranslationsWithLangIdAtFlowUseCase_Factory(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetStoreImageCutTranslationsWithLangIdAtFlowUseCase get() {
    // Each call re-queries both providers, so whether the repository is shared across use cases is
    // decided by the providers, not by this factory.
    return newInstance(storeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetStoreImageCutTranslationsWithLangIdAtFlowUseCase_Factory create(
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetStoreImageCutTranslationsWithLangIdAtFlowUseCase_Factory(storeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetStoreImageCutTranslationsWithLangIdAtFlowUseCase newInstance(
      StoreRepository storeRepository, CoroutineDispatcher ioDispatcher) {
    return new GetStoreImageCutTranslationsWithLangIdAtFlowUseCase(storeRepository, ioDispatcher);
  }
}
