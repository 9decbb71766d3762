/*
 * Supplies UpdateModeUseCase objects built from two other use cases, UpdateUserOverviewUseCase and
 * GetUserUseCase, plus a preference repository and an I/O dispatcher. Each get call asks all four
 * providers in turn and hands the results to newInstance. The nested use cases therefore come from
 * their own providers rather than being built here.
 */
package com.torberex.domain.usecase.user;

import com.torberex.domain.repository.PreferenceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UpdateModeUseCase_Factory implements Factory<UpdateModeUseCase> {
  /**
   * Asked once per get call. When this provider is an UpdateUserOverviewUseCase_Factory, each call
   * builds a fresh overview use case.
   */
  private final Provider<UpdateUserOverviewUseCase> updateUserOverviewUseCaseProvider;

  private final Provider<GetUserUseCase> getUserUseCaseProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public UpdateModeUseCase_Factory(Provider<UpdateUserOverviewUseCase> updateUserOverviewUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.updateUserOverviewUseCaseProvider = updateUserOverviewUseCaseProvider;
    this.getUserUseCaseProvider = getUserUseCaseProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public UpdateModeUseCase get() {
    // The four values are fetched left to right before the constructor runs. If any provider
    // throws, construction stops and no use case is returned.
    return newInstance(updateUserOverviewUseCaseProvider.get(), getUserUseCaseProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static UpdateModeUseCase_Factory create(
      Provider<UpdateUserOverviewUseCase> updateUserOverviewUseCaseProvider,
      Provider<GetUserUseCase> getUserUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new UpdateModeUseCase_Factory(updateUserOverviewUseCaseProvider, getUserUseCaseProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold all four instances.
   */
  public static UpdateModeUseCase newInstance(UpdateUserOverviewUseCase updateUserOverviewUseCase,
      GetUserUseCase getUserUseCase, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new UpdateModeUseCase(updateUserOverviewUseCase, getUserUseCase, preferenceRepository, ioDispatcher);
  }
}
