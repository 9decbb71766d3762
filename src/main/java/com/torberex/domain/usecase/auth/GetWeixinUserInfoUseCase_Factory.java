/*
 * Feeds GetWeixinUserInfoUseCase to Dagger from SnsAuthRepository and CoroutineDispatcher
 * providers. create and the constructor only capture the providers. get() resolves them on each
 * call and forwards to the static newInstance, which builds a new use case, so two get() calls
 * return two distinct objects even when the providers return the same repository.
 */
package com.torberex.domain.usecase.auth;

import com.torberex.domain.repository.SnsAuthRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetWeixinUserInfoUseCase_Factory implements Factory<GetWeixinUserInfoUseCase> {
  private final Provider<SnsAuthRepository> snsAuthRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetWeixinUserInfoUseCase_Factory(Provider<SnsAuthRepository> snsAuthRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.snsAuthRepositoryProvider = snsAuthRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetWeixinUserInfoUseCase get() {
    return newInstance(snsAuthRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetWeixinUserInfoUseCase_Factory create(
      Provider<SnsAuthRepository> snsAuthRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetWeixinUserInfoUseCase_Factory(snsAuthRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Being static, this lets components and tests build the use case from concrete values. Keep its
   * parameter list in step with the use case constructor.
   */
  public static GetWeixinUserInfoUseCase newInstance(SnsAuthRepository snsAuthRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetWeixinUserInfoUseCase(snsAuthRepository, ioDispatcher);
  }
}
