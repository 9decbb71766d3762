/*
 * Builds StoreItemDetailViewModel instances for Dagger from four providers: three use cases and
 * the SavedStateHandle. get pulls one value from each provider and passes them to newInstance,
 * which calls the constructor, so the argument order there must match the constructor's. create is
 * a static form of the constructor. newInstance can be called directly when the four dependencies
 * are already at hand.
 */
package com.torberex.presentation.store.detail;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.store.GetStoreItemDetailsUseCase;
import com.torberex.domain.usecase.user.GetUserInfoUseCase;
import com.torberex.domain.usecase.util.GetShortUrlAtFlowUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreItemDetailViewModel_Factory implements Factory<StoreItemDetailViewModel> {
  /**
   * Providers are kept rather than values, so each get call asks them again; whether that yields
   * new objects depends on how each provider is bound.
   */
  private final Provider<GetStoreItemDetailsUseCase> getStoreItemDetailsUseCaseProvider;

  private final Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider;

  private final Provider<GetShortUrlAtFlowUseCase> getShortUrlAtFlowUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public StoreItemDetailViewModel_Factory(
      Provider<GetStoreItemDetailsUseCase> getStoreItemDetailsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetShortUrlAtFlowUseCase> getShortUrlAtFlowUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getStoreItemDetailsUseCaseProvider = getStoreItemDetailsUseCaseProvider;
    this.getUserInfoUseCaseProvider = getUserInfoUseCaseProvider;
    this.getShortUrlAtFlowUseCaseProvider = getShortUrlAtFlowUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public StoreItemDetailViewModel get() {
    // Every call builds a new ViewModel, since this factory caches nothing; the four providers are
    // asked in parameter order.
    return newInstance(getStoreItemDetailsUseCaseProvider.get(), getUserInfoUseCaseProvider.get(), getShortUrlAtFlowUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  public static StoreItemDetailViewModel_Factory create(
      Provider<GetStoreItemDetailsUseCase> getStoreItemDetailsUseCaseProvider,
      Provider<GetUserInfoUseCase> getUserInfoUseCaseProvider,
      Provider<GetShortUrlAtFlowUseCase> getShortUrlAtFlowUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new StoreItemDetailViewModel_Factory(getStoreItemDetailsUseCaseProvider, getUserInfoUseCaseProvider, getShortUrlAtFlowUseCaseProvider, savedStateHandleProvider);
  }

  public static StoreItemDetailViewModel newInstance(GetStoreItemDetailsUseCase getStoreItemDetailsUseCase,
      GetUserInfoUseCase getUserInfoUseCase, GetShortUrlAtFlowUseCase getShortUrlAtFlowUseCase,
      SavedStateHandle savedStateHandle) {
    return new StoreItemDetailViewModel(getStoreItemDetailsUseCase, getUserInfoUseCase, getShortUrlAtFlowUseCase, savedStateHandle);
  }
}
