/*
 * Supplies SendSttDataUseCase on each get() by pulling one SttRepository and one
 * CoroutineDispatcher from its providers. It passes them to the use case constructor through
 * newInstance().
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.SttRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SendSttDataUseCase_Factory implements Factory<SendSttDataUseCase> {
  private final Provider<SttRepository> sttRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public SendSttDataUseCase_Factory(Provider<SttRepository> sttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.sttRepositoryProvider = sttRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SendSttDataUseCase get() {
    // No instance is kept between calls. Two get() calls give two distinct SendSttDataUseCase
    // objects, even if the providers return the same repository both times.
    return newInstance(sttRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static SendSttDataUseCase_Factory create(
      Provider<SttRepository> sttRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new SendSttDataUseCase_Factory(sttRepositoryProvider, ioDispatcherProvider);
  }

  public static SendSttDataUseCase newInstance(SttRepository sttRepository,
      CoroutineDispatcher ioDispatcher) {
    return new SendSttDataUseCase(sttRepository, ioDispatcher);
  }
}
