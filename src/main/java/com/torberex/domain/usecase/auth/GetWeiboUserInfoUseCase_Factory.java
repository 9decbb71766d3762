/*
 * Produces GetWeiboUserInfoUseCase for Dagger from a SnsAuthRepository provider and a
 * CoroutineDispatcher provider. The static create method is the entry point, and the instance
 * keeps the providers. get() resolves both only when called and delegates to newInstance, so each
 * call builds a new use case, and whether anything is shared depends only on the providers' own
 * scopes.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.SnsAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetWeiboUserInfoUseCase_Factory implements Factory<GetWeiboUserInfoUseCase> {
  private final Provider<SnsAuthRepository> snsAuthRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetWeiboUserInfoUseCase_Factory(Provider<SnsAuthRepository> snsAuthRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.snsAuthRepositoryProvider = snsAuthRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Because the providers are resolved on each call, changing a binding's scope changes what is
   * shared here without any edit to this class.
   */
  @Override
  public GetWeiboUserInfoUseCase get() {
    return newInstance(snsAuthRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetWeiboUserInfoUseCase_Factory create(
      Provider<SnsAuthRepository> snsAuthRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetWeiboUserInfoUseCase_Factory(snsAuthRepositoryProvider, ioDispatcherProvider);
  }

  public static GetWeiboUserInfoUseCase newInstance(SnsAuthRepository snsAuthRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetWeiboUserInfoUseCase(snsAuthRepository, ioDispatcher);
  }
}
