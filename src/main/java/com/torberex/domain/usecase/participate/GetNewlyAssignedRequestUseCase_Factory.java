/*
 * Supplies GetNewlyAssignedRequestUseCase instances to Dagger by wiring a ParticipationRepository
 * and a CoroutineDispatcher, taken from providers, into the use case constructor. Construction
 * runs in three steps: create stores the providers, get pulls one value from each, and newInstance
 * makes the plain constructor call.
 */
package com.torberex.domain.usecase.participate;

import com.torberex.domain.repository.ParticipationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetNewlyAssignedRequestUseCase_Factory implements Factory<GetNewlyAssignedRequestUseCase> {
  private final Provider<ParticipationRepository> participationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetNewlyAssignedRequestUseCase_Factory(
      Provider<ParticipationRepository> participationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.participationRepositoryProvider = participationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetNewlyAssignedRequestUseCase get() {
    // Nothing is cached here, so every get call yields a new use case; whether the repository and
    // dispatcher themselves are shared depends on the providers passed in.
    return newInstance(participationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetNewlyAssignedRequestUseCase_Factory create(
      Provider<ParticipationRepository> participationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetNewlyAssignedRequestUseCase_Factory(participationRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Callers that already hold both dependencies can use this without any Provider.
   */
  public static GetNewlyAssignedRequestUseCase newInstance(
      ParticipationRepository participationRepository, CoroutineDispatcher ioDispatcher) {
    return new GetNewlyAssignedRequestUseCase(participationRepository, ioDispatcher);
  }
}
