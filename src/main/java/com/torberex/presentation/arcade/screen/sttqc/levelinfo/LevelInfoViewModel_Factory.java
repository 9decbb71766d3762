/*
 * Supplies LevelInfoViewModel instances from one provider of GetSttQcLevelInfosUseCase. The get
 * method reads the provider and forwards the use case to newInstance, which calls the constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo;

import com.torberex.domain.usecase.arcade.GetSttQcLevelInfosUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LevelInfoViewModel_Factory implements Factory<LevelInfoViewModel> {
  private final Provider<GetSttQcLevelInfosUseCase> getSttQcLevelInfosUseCaseProvider;

  public LevelInfoViewModel_Factory(
      Provider<GetSttQcLevelInfosUseCase> getSttQcLevelInfosUseCaseProvider) {
    this.getSttQcLevelInfosUseCaseProvider = getSttQcLevelInfosUseCaseProvider;
  }

  @Override
  public LevelInfoViewModel get() {
    // A new view model is built on each call. The use case is fetched from the provider each time
    // rather than cached here.
    return newInstance(getSttQcLevelInfosUseCaseProvider.get());
  }

  public static LevelInfoViewModel_Factory create(
      Provider<GetSttQcLevelInfosUseCase> getSttQcLevelInfosUseCaseProvider) {
    return new LevelInfoViewModel_Factory(getSttQcLevelInfosUseCaseProvider);
  }

  /**
   * A static path for building the view model from a use case the caller already has.
   */
  public static LevelInfoViewModel newInstance(GetSttQcLevelInfosUseCase getSttQcLevelInfosUseCase) {
    return new LevelInfoViewModel(getSttQcLevelInfosUseCase);
  }
}
