/*
 * Builds GetTranscribeResultUseCase objects for Dagger from an SttRepository and a
 * CoroutineDispatcher. The constructor only stores the providers. get() asks each for a value at
 * call time and hands them to newInstance, returning a new use case per call.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.SttRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTranscribeResultUseCase_Factory implements Factory<GetTranscribeResultUseCase> {
  private final Provider<SttRepository> sttRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetTranscribeResultUseCase_Factory(Provider<SttRepository> sttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sttRepositoryProvider = sttRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetTranscribeResultUseCase get() {
    // The repository provider is resolved before the dispatcher provider, because Java evaluates
    // arguments left to right; this mirrors the constructor's parameter order.
    return newInstance(sttRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetTranscribeResultUseCase_Factory create(
      Provider<SttRepository> sttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetTranscribeResultUseCase_Factory(sttRepositoryProvider, ioDispatcherProvider);
  }

  public static GetTranscribeResultUseCase newInstance(SttRepository sttRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetTranscribeResultUseCase(sttRepository, ioDispatcher);
  }
}
