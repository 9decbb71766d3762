/*
 * Supplies GetKoreanBankListUseCase instances to Dagger using a UtilRepository provider and a
 * coroutine dispatcher provider. The factory holds only the providers. get() resolves them on each
 * request and hands them to newInstance for construction.
 */
package com.torberex.domain.usecase.util;

import com.torberex.domain.repository.UtilRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetKoreanBankListUseCase_Factory implements Factory<GetKoreanBankListUseCase> {
  private final Provider<UtilRepository> utilRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetKoreanBankListUseCase_Factory(Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.utilRepositoryProvider = utilRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetKoreanBankListUseCase get() {
    // Each call yields a distinct use case object, since newInstance uses new and nothing is
    // stored.
    return newInstance(utilRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetKoreanBankListUseCase_Factory create(
      Provider<UtilRepository> utilRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetKoreanBankListUseCase_Factory(utilRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Usable without Dagger when both dependencies are already at hand.
   */
  public static GetKoreanBankListUseCase newInstance(UtilRepository utilRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetKoreanBankListUseCase(utilRepository, ioDispatcher);
  }
}
