/*
 * Builds ArcadeScoreboardViewModel instances from three use cases: scoreboard info, system
 * language code, and the update of the scoreboard's last-entered time. The constructor, or the
 * static create, stores one provider for each use case. get takes a value from every provider and
 * passes the three values to newInstance, which calls the view model constructor. newInstance can
 * also be called directly with ready-made use cases, which bypasses the providers.
 */
package com.torberex.presentation.arcade.screen.scoreboard;

import com.torberex.domain.usecase.arcade.GetScoreboardInfoUseCase;
import com.torberex.domain.usecase.arcade.UpdateScoreboardLastEnteredTimeUseCase;
import com.torberex.domain.usecase.settings.GetSystemLanguageCodeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ArcadeScoreboardViewModel_Factory implements Factory<ArcadeScoreboardViewModel> {
  private final Provider<GetScoreboardInfoUseCase> getScoreboardInfoUseCaseProvider;

  private final Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider;

  private final Provider<UpdateScoreboardLastEnteredTimeUseCase> updateScoreboardLastEnteredTimeUseCaseProvider;

  public ArcadeScoreboardViewModel_Factory(
      Provider<GetScoreboardInfoUseCase> getScoreboardInfoUseCaseProvider,
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider,
      Provider<UpdateScoreboardLastEnteredTimeUseCase> updateScoreboardLastEnteredTimeUseCaseProvider) {
    this.getScoreboardInfoUseCaseProvider = getScoreboardInfoUseCaseProvider;
    this.getSystemLanguageCodeUseCaseProvider = getSystemLanguageCodeUseCaseProvider;
    this.updateScoreboardLastEnteredTimeUseCaseProvider = updateScoreboardLastEnteredTimeUseCaseProvider;
  }

  @Override
  public ArcadeScoreboardViewModel get() {
    // Each call asks all three providers again and returns a new view model. The arguments keep
    // the constructor's order: info, language code, then update.
    return newInstance(getScoreboardInfoUseCaseProvider.get(), getSystemLanguageCodeUseCaseProvider.get(), updateScoreboardLastEnteredTimeUseCaseProvider.get());
  }

  public static ArcadeScoreboardViewModel_Factory create(
      Provider<GetScoreboardInfoUseCase> getScoreboardInfoUseCaseProvider,
      Provider<GetSystemLanguageCodeUseCase> getSystemLanguageCodeUseCaseProvider,
      Provider<UpdateScoreboardLastEnteredTimeUseCase> updateScoreboardLastEnteredTimeUseCaseProvider) {
    return new ArcadeScoreboardViewModel_Factory(getScoreboardInfoUseCaseProvider, getSystemLanguageCodeUseCaseProvider, updateScoreboardLastEnteredTimeUseCaseProvider);
  }

  /**
   * The three parameters have different types, so putting them in the wrong order fails at compile
   * time instead of wiring the wrong use case.
   */
  public static ArcadeScoreboardViewModel newInstance(
      GetScoreboardInfoUseCase getScoreboardInfoUseCase, GetSystemLanguageCodeUseCase getSystemLanguageCodeUseCase,
      UpdateScoreboardLastEnteredTimeUseCase updateScoreboardLastEnteredTimeUseCase) {
    return new ArcadeScoreboardViewModel(getScoreboardInfoUseCase, getSystemLanguageCodeUseCase, updateScoreboardLastEnteredTimeUseCase);
  }
}
