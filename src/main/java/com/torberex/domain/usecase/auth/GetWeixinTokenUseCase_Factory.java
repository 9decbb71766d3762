/*
 * Creates GetWeixinTokenUseCase objects for Dagger, reaching a SnsAuthRepository and a
 * CoroutineDispatcher through providers. Construction only stores the providers. get() fetches one
 * value from each in declaration order and passes them to newInstance, which calls the use case
 * constructor, so this class caches no instance.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.SnsAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetWeixinTokenUseCase_Factory implements Factory<GetWeixinTokenUseCase> {
  private final Provider<SnsAuthRepository> snsAuthRepositoryProvider;

  /**
   * Because the dispatcher is injected, the binding decides which dispatcher the use case gets,
   * not this class.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetWeixinTokenUseCase_Factory(Provider<SnsAuthRepository> snsAuthRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.snsAuthRepositoryProvider = snsAuthRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetWeixinTokenUseCase get() {
    return newInstance(snsAuthRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetWeixinTokenUseCase_Factory create(
      Provider<SnsAuthRepository> snsAuthRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetWeixinTokenUseCase_Factory(snsAuthRepositoryProvider, ioDispatcherProvider);
  }

  public static GetWeixinTokenUseCase newInstance(SnsAuthRepository snsAuthRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetWeixinTokenUseCase(snsAuthRepository, ioDispatcher);
  }
}
