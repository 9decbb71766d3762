/*
 * Supplies GetAiplusToneIndexByFlowUseCase objects to Dagger from a PreferenceRepository and a
 * CoroutineDispatcher. Because the factory holds providers rather than values, neither dependency
 * is resolved until get() is called. get() then resolves both and delegates to newInstance,
 * creating a separate use case on each call.
 */
package com.torberex.domain.usecase.translate;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAiplusToneIndexByFlowUseCase_Factory implements Factory<GetAiplusToneIndexByFlowUseCase> {
  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public GetAiplusToneIndexByFlowUseCase_Factory(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public GetAiplusToneIndexByFlowUseCase get() {
    return newInstance(preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetAiplusToneIndexByFlowUseCase_Factory create(
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetAiplusToneIndexByFlowUseCase_Factory(preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Callers that already hold both values can build the use case here without providers. The
   * arguments pass straight through to the constructor in the same order.
   */
  public static GetAiplusToneIndexByFlowUseCase newInstance(
      PreferenceRepository preferenceRepository, CoroutineDispatcher ioDispatcher) {
    return new GetAiplusToneIndexByFlowUseCase(preferenceRepository, ioDispatcher);
  }
}
