/*
 * Builds GetPopupItemListUseCase instances for Dagger from a PopupRepository and a
 * CoroutineDispatcher, each obtained through a Provider held in a final field. The static create
 * mirrors the constructor, get resolves both providers, and newInstance performs the constructor
 * call.
 */
package com.torberex.domain.usecase.popup;

import com.torberex.domain.repository.PopupRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetPopupItemListUseCase_Factory implements Factory<GetPopupItemListUseCase> {
  private final Provider<PopupRepository> popupRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetPopupItemListUseCase_Factory(Provider<PopupRepository> popupRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.popupRepositoryProvider = popupRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetPopupItemListUseCase get() {
    // Each call resolves the repository and then the dispatcher and returns a new use case, so
    // instances are shared only if something outside this factory caches the result.
    return newInstance(popupRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetPopupItemListUseCase_Factory create(
      Provider<PopupRepository> popupRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetPopupItemListUseCase_Factory(popupRepositoryProvider, ioDispatcherProvider);
  }

  public static GetPopupItemListUseCase newInstance(PopupRepository popupRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetPopupItemListUseCase(popupRepository, ioDispatcher);
  }
}
