/*
 * Supplies ParticipateHomeViewModel instances from one provider of GetSttQcStatsUseCase. The get
 * method reads the provider and passes the use case to newInstance, which calls the constructor.
 */
package com.torberex.presentation.arcade.screen.sttqc.participatehome;

import com.torberex.domain.usecase.arcade.GetSttQcStatsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipateHomeViewModel_Factory implements Factory<ParticipateHomeViewModel> {
  private final Provider<GetSttQcStatsUseCase> getSttQcStatsUseCaseProvider;

  public ParticipateHomeViewModel_Factory(
      Provider<GetSttQcStatsUseCase> getSttQcStatsUseCaseProvider) {
    this.getSttQcStatsUseCaseProvider = getSttQcStatsUseCaseProvider;
  }

  @Override
  public ParticipateHomeViewModel get() {
    // Each call builds a new view model and asks the provider again for the use case.
    return newInstance(getSttQcStatsUseCaseProvider.get());
  }

  public static ParticipateHomeViewModel_Factory create(
      Provider<GetSttQcStatsUseCase> getSttQcStatsUseCaseProvider) {
    return new ParticipateHomeViewModel_Factory(getSttQcStatsUseCaseProvider);
  }

  /**
   * Builds the view model straight from a use case the caller already holds, bypassing the
   * provider.
   */
  public static ParticipateHomeViewModel newInstance(GetSttQcStatsUseCase getSttQcStatsUseCase) {
    return new ParticipateHomeViewModel(getSttQcStatsUseCase);
  }
}
