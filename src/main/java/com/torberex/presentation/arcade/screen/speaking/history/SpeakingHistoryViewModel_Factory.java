/*
 * Builds SpeakingHistoryViewModel instances from a speaking stats use case. get takes the use case
 * from the stored provider and passes it to newInstance, which calls the constructor. create is a
 * static shorthand for the constructor, and newInstance alone accepts a ready-made use case.
 */
package com.torberex.presentation.arcade.screen.speaking.history;

import com.torberex.domain.usecase.arcade.GetSpeakingStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpeakingHistoryViewModel_Factory implements Factory<SpeakingHistoryViewModel> {
  private final Provider<GetSpeakingStatsUseCase> getSpeakingStatsUseCaseProvider;

  public SpeakingHistoryViewModel_Factory(
      Provider<GetSpeakingStatsUseCase> getSpeakingStatsUseCaseProvider) {
    this.getSpeakingStatsUseCaseProvider = getSpeakingStatsUseCaseProvider;
  }

  @Override
  public SpeakingHistoryViewModel get() {
    // Every call asks the provider again and builds a new view model, so no instance is cached
    // here.
    return newInstance(getSpeakingStatsUseCaseProvider.get());
  }

  public static SpeakingHistoryViewModel_Factory create(
      Provider<GetSpeakingStatsUseCase> getSpeakingStatsUseCaseProvider) {
    return new SpeakingHistoryViewModel_Factory(getSpeakingStatsUseCaseProvider);
  }

  public static SpeakingHistoryViewModel newInstance(GetSpeakingStatsUseCase getSpeakingStatsUseCase) {
    return new SpeakingHistoryViewModel(getSpeakingStatsUseCase);
  }
}
