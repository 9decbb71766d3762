/*
 * Produces GetNoticeInfosUseCase objects for Dagger from a NoticeRepository and a
 * CoroutineDispatcher. get() resolves both providers at call time and passes the values to
 * newInstance. Each call returns a fresh use case, and the factory itself keeps no instances.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.NoticeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetNoticeInfosUseCase_Factory implements Factory<GetNoticeInfosUseCase> {
  private final Provider<NoticeRepository> noticeRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetNoticeInfosUseCase_Factory(Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.noticeRepositoryProvider = noticeRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetNoticeInfosUseCase get() {
    // An exception thrown by either provider's get() propagates from here, since no value is
    // caught or defaulted.
    return newInstance(noticeRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetNoticeInfosUseCase_Factory create(
      Provider<NoticeRepository> noticeRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetNoticeInfosUseCase_Factory(noticeRepositoryProvider, ioDispatcherProvider);
  }

  public static GetNoticeInfosUseCase newInstance(NoticeRepository noticeRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetNoticeInfosUseCase(noticeRepository, ioDispatcher);
  }
}
