/*
 * Creates RequestBaiduSTTUseCase objects for Dagger. The factory keeps a BaiduSttRepository
 * provider and a CoroutineDispatcher provider and only calls them when get() runs, so building the
 * factory itself resolves nothing. Each get() constructs a fresh use case through newInstance;
 * whether instances share a repository or dispatcher depends on what the providers return.
 */
package com.torberex.domain.usecase.stt;

import com.torberex.domain.repository.BaiduSttRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class RequestBaiduSTTUseCase_Factory implements Factory<RequestBaiduSTTUseCase> {
  private final Provider<BaiduSttRepository> baiduSttRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public RequestBaiduSTTUseCase_Factory(Provider<BaiduSttRepository> baiduSttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.baiduSttRepositoryProvider = baiduSttRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RequestBaiduSTTUseCase get() {
    return newInstance(baiduSttRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static RequestBaiduSTTUseCase_Factory create(
      Provider<BaiduSttRepository> baiduSttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new RequestBaiduSTTUseCase_Factory(baiduSttRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes already resolved dependencies, so callers can construct the use case without a Dagger
   * graph.
   */
  public static RequestBaiduSTTUseCase newInstance(BaiduSttRepository baiduSttRepository,
      CoroutineDispatcher ioDispatcher) {
    return new RequestBaiduSTTUseCase(baiduSttRepository, ioDispatcher);
  }
}
