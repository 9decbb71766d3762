/*
 * Creates GetRecentProofreadLanguageUseCase for Dagger from three providers: another use case,
 * GetLanguageByIdUseCase, plus a PreferenceRepository and a CoroutineDispatcher. Because one
 * dependency is itself a use case, resolving this factory also resolves that use case's own
 * binding. The get method reads all three providers in order and passes them to newInstance, which
 * calls the constructor.
 */
package com.torberex.domain.usecase.lite;

import com.torberex.domain.repository.PreferenceRepository;
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetRecentProofreadLanguageUseCase_Factory implements Factory<GetRecentProofreadLanguageUseCase> {
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<PreferenceRepository> preferenceRepositoryProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Holds all three providers unresolved. Nothing in the dependency chain is built until get is
   * called.
   */
  public GetRecentProofreadLanguageUseCase_Factory(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Evaluates the providers left to right: the language lookup use case first, then the preference
   * repository, then the dispatcher. A new use case is built from them on each call.
   */
  @Override
  public GetRecentProofreadLanguageUseCase get() {
    return newInstance(getLanguageByIdUseCaseProvider.get(), preferenceRepositoryProvider.get(), ioDispatcherProvider.get());
  }

  public static GetRecentProofreadLanguageUseCase_Factory create(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<PreferenceRepository> preferenceRepositoryProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new GetRecentProofreadLanguageUseCase_Factory(getLanguageByIdUseCaseProvider, preferenceRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * The argument order of language lookup, repository, then dispatcher must match the
   * constructor's parameter list.
   */
  public static GetRecentProofreadLanguageUseCase newInstance(
      GetLanguageByIdUseCase getLanguageByIdUseCase, PreferenceRepository preferenceRepository,
      CoroutineDispatcher ioDispatcher) {
    return new GetRecentProofreadLanguageUseCase(getLanguageByIdUseCase, preferenceRepository, ioDispatcher);
  }
}
