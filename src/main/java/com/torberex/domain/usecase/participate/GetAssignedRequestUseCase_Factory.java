/*
 * Builds GetAssignedRequestUseCase objects for Dagger's object graph from a
 * ParticipationRepository and a CoroutineDispatcher, each fetched through its own Provider. The
 * static create wraps two providers in a factory, get resolves both providers and passes the
 * results to newInstance, and newInstance calls the use case constructor directly.
 */
package com.torberex.domain.usecase.participate;

import com.torberex.domain.repository.ParticipationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAssignedRequestUseCase_Factory implements Factory<GetAssignedRequestUseCase> {
  private final Provider<ParticipationRepository> participationRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAssignedRequestUseCase_Factory(
      Provider<ParticipationRepository> participationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.participationRepositoryProvider = participationRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAssignedRequestUseCase get() {
    // Each call asks both providers again and constructs a fresh use case, so this factory keeps
    // no instance between calls; the repository is resolved before the dispatcher.
    return newInstance(participationRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAssignedRequestUseCase_Factory create(
      Provider<ParticipationRepository> participationRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAssignedRequestUseCase_Factory(participationRepositoryProvider, ioDispatcherProvider);
  }

  public static GetAssignedRequestUseCase newInstance(ParticipationRepository participationRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetAssignedRequestUseCase(participationRepository, ioDispatcher);
  }
}
