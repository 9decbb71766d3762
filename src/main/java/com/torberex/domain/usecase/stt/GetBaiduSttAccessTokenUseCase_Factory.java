/*
 * Builds GetBaiduSttAccessTokenUseCase objects for Dagger from two providers, one for
 * BaiduSttRepository and one for a CoroutineDispatcher. create wraps the providers in a factory,
 * get() asks both providers for a value at call time and passes them to newInstance, and
 * newInstance calls the constructor directly, so code outside the graph can skip providers.
 */
package com.torberex.domain.usecase.stt;

import com.torberex.domain.repository.BaiduSttRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetBaiduSttAccessTokenUseCase_Factory implements Factory<GetBaiduSttAccessTokenUseCase> {
  private final Provider<BaiduSttRepository> baiduSttRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetBaiduSttAccessTokenUseCase_Factory(
      Provider<BaiduSttRepository> baiduSttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.baiduSttRepositoryProvider = baiduSttRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetBaiduSttAccessTokenUseCase get() {
    // Arguments go repository first, dispatcher second, matching the constructor order used in
    // newInstance.
    return newInstance(baiduSttRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetBaiduSttAccessTokenUseCase_Factory create(
      Provider<BaiduSttRepository> baiduSttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetBaiduSttAccessTokenUseCase_Factory(baiduSttRepositoryProvider, ioDispatcherProvider);
  }

  public static GetBaiduSttAccessTokenUseCase newInstance(BaiduSttRepository baiduSttRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetBaiduSttAccessTokenUseCase(baiduSttRepository, ioDispatcher);
  }
}
