/*
 * Makes UpdateBaiduSttAccessTokenUseCase objects for Dagger out of a BaiduSttRepository provider
 * and a CoroutineDispatcher provider, the same two dependencies the other Baidu use cases in this
 * package take. get() resolves both providers on each call and forwards them to newInstance, which
 * invokes the constructor in repository-then-dispatcher order.
 */
package com.torberex.domain.usecase.stt;

import com.torberex.domain.repository.BaiduSttRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateBaiduSttAccessTokenUseCase_Factory implements Factory<UpdateBaiduSttAccessTokenUseCase> {
  private final Provider<BaiduSttRepository> baiduSttRepositoryProvider;

  /**
   * Held as a Provider rather than a dispatcher so the dispatcher is looked up at get() time, not
   * when the factory is built.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateBaiduSttAccessTokenUseCase_Factory(
      Provider<BaiduSttRepository> baiduSttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.baiduSttRepositoryProvider = baiduSttRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateBaiduSttAccessTokenUseCase get() {
    return newInstance(baiduSttRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateBaiduSttAccessTokenUseCase_Factory create(
      Provider<BaiduSttRepository> baiduSttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateBaiduSttAccessTokenUseCase_Factory(baiduSttRepositoryProvider, ioDispatcherProvider);
  }

  public static UpdateBaiduSttAccessTokenUseCase newInstance(BaiduSttRepository baiduSttRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateBaiduSttAccessTokenUseCase(baiduSttRepository, ioDispatcher);
  }
}
