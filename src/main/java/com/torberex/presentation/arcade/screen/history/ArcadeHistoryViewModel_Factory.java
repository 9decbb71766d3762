/*
 * Builds ArcadeHistoryViewModel instances for Dagger from five use-case providers: language lookup
 * by id, arcade languages, history, objection list and objection submission. The constructor only
 * stores the providers. get resolves all five and hands them to newInstance, which calls the
 * ViewModel constructor. create is the static entry that wires the providers once, and newInstance
 * also serves callers that already hold the use cases.
 */
package com.torberex.presentation.arcade.screen.history;

import com.torberex.domain.usecase.arcade.GetArcadeHistoryUseCase;
import com.torberex.domain.usecase.arcade.GetArcadeLanguagesUseCase;
import com.torberex.domain.usecase.arcade.GetArcadeObjectionListUseCase;
import com.torberex.domain.usecase.arcade.SubmitObjectionUseCase;
import com.torberex.domain.usecase.language.GetLanguageByIdUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadeHistoryViewModel_Factory implements Factory<ArcadeHistoryViewModel> {
  private final Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider;

  private final Provider<GetArcadeLanguagesUseCase> getArcadeLanguagesUseCaseProvider;

  private final Provider<GetArcadeHistoryUseCase> getArcadeHistoryUseCaseProvider;

  private final Provider<GetArcadeObjectionListUseCase> getArcadeObjectionListUseCaseProvider;

  private final Provider<SubmitObjectionUseCase> submitObjectionUseCaseProvider;

  /**
   * Holds references only, and no provider is called until get runs.
   */
  public ArcadeHistoryViewModel_Factory(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetArcadeLanguagesUseCase> getArcadeLanguagesUseCaseProvider,
      Provider<GetArcadeHistoryUseCase> getArcadeHistoryUseCaseProvider,
      Provider<GetArcadeObjectionListUseCase> getArcadeObjectionListUseCaseProvider,
      Provider<SubmitObjectionUseCase> submitObjectionUseCaseProvider) {
    this.getLanguageByIdUseCaseProvider = getLanguageByIdUseCaseProvider;
    this.getArcadeLanguagesUseCaseProvider = getArcadeLanguagesUseCaseProvider;
    this.getArcadeHistoryUseCaseProvider = getArcadeHistoryUseCaseProvider;
    this.getArcadeObjectionListUseCaseProvider = getArcadeObjectionListUseCaseProvider;
    this.submitObjectionUseCaseProvider = submitObjectionUseCaseProvider;
  }

  @Override
  public ArcadeHistoryViewModel get() {
    // Each get asks all five providers again, in the order of the ViewModel constructor
    // parameters. Whether a use case is shared between ViewModels depends only on how its provider
    // is scoped.
    return newInstance(getLanguageByIdUseCaseProvider.get(), getArcadeLanguagesUseCaseProvider.get(), getArcadeHistoryUseCaseProvider.get(), getArcadeObjectionListUseCaseProvider.get(), submitObjectionUseCaseProvider.get());
  }

  /**
   * Returns a new factory on each call, and the providers are not invoked here.
   */
  public static ArcadeHistoryViewModel_Factory create(
      Provider<GetLanguageByIdUseCase> getLanguageByIdUseCaseProvider,
      Provider<GetArcadeLanguagesUseCase> getArcadeLanguagesUseCaseProvider,
      Provider<GetArcadeHistoryUseCase> getArcadeHistoryUseCaseProvider,
      Provider<GetArcadeObjectionListUseCase> getArcadeObjectionListUseCaseProvider,
      Provider<SubmitObjectionUseCase> submitObjectionUseCaseProvider) {
    return new ArcadeHistoryViewModel_Factory(getLanguageByIdUseCaseProvider, getArcadeLanguagesUseCaseProvider, getArcadeHistoryUseCaseProvider, getArcadeObjectionListUseCaseProvider, submitObjectionUseCaseProvider);
  }

  /**
   * Arguments go by position to the ArcadeHistoryViewModel constructor. Any change to that
   * constructor's parameter list has to be mirrored here, in get and in create.
   */
  public static ArcadeHistoryViewModel newInstance(GetLanguageByIdUseCase getLanguageByIdUseCase,
      GetArcadeLanguagesUseCase getArcadeLanguagesUseCase,
      GetArcadeHistoryUseCase getArcadeHistoryUseCase,
      GetArcadeObjectionListUseCase getArcadeObjectionListUseCase,
      SubmitObjectionUseCase submitObjectionUseCase) {
    return new ArcadeHistoryViewModel(getLanguageByIdUseCase, getArcadeLanguagesUseCase, getArcadeHistoryUseCase, getArcadeObjectionListUseCase, submitObjectionUseCase);
  }
}
