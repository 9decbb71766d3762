/*
 * Builds ParticipateHomeViewModel instances from five use-case dependencies. The factory stores
 * one provider per dependency. Each get() call resolves every provider once and passes the values
 * to newInstance, which invokes the constructor. create only wraps the providers, so no dependency
 * is resolved until get() is called, and a provider that returns new objects gives each ViewModel
 * its own set of use cases.
 */
package com.torberex.presentation.participate.timeline;

import com.torberex.domain.usecase.participate.GetAssignedRequestUseCase;
import com.torberex.domain.usecase.participate.GetNewlyAssignedRequestUseCase;
import com.torberex.domain.usecase.settings.AddLanguagePopupUseCase;
import com.torberex.domain.usecase.settings.BecomingProTranslatorBannerUseCase;
import com.torberex.domain.usecase.user.GetMeUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParticipateHomeViewModel_Factory implements Factory<ParticipateHomeViewModel> {
  private final Provider<GetMeUseCase> getMeUseCaseProvider;

  private final Provider<GetAssignedRequestUseCase> getAssignedRequestUseCaseProvider;

  private final Provider<GetNewlyAssignedRequestUseCase> getNewlyAssignedRequestUseCaseProvider;

  private final Provider<AddLanguagePopupUseCase> addLanguagePopupUseCaseProvider;

  /**
   * This field's name drops the Becoming prefix of its type, and it feeds the fifth and last
   * constructor argument.
   */
  private final Provider<BecomingProTranslatorBannerUseCase> proTranslatorBannerUseCaseProvider;

  /**
   * Each provider is stored unresolved here; resolution happens per get() call, not at
   * construction.
   */
  public ParticipateHomeViewModel_Factory(Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetAssignedRequestUseCase> getAssignedRequestUseCaseProvider,
      Provider<GetNewlyAssignedRequestUseCase> getNewlyAssignedRequestUseCaseProvider,
      Provider<AddLanguagePopupUseCase> addLanguagePopupUseCaseProvider,
      Provider<BecomingProTranslatorBannerUseCase> proTranslatorBannerUseCaseProvider) {
    this.getMeUseCaseProvider = getMeUseCaseProvider;
    this.getAssignedRequestUseCaseProvider = getAssignedRequestUseCaseProvider;
    this.getNewlyAssignedRequestUseCaseProvider = getNewlyAssignedRequestUseCaseProvider;
    this.addLanguagePopupUseCaseProvider = addLanguagePopupUseCaseProvider;
    this.proTranslatorBannerUseCaseProvider = proTranslatorBannerUseCaseProvider;
  }

  @Override
  public ParticipateHomeViewModel get() {
    // The providers are resolved left to right in the constructor's parameter order: user,
    // assigned requests, newly assigned requests, language popup, and then banner.
    return newInstance(getMeUseCaseProvider.get(), getAssignedRequestUseCaseProvider.get(), getNewlyAssignedRequestUseCaseProvider.get(), addLanguagePopupUseCaseProvider.get(), proTranslatorBannerUseCaseProvider.get());
  }

  /**
   * This static entry point is equivalent to the constructor and likewise keeps the providers
   * unresolved.
   */
  public static ParticipateHomeViewModel_Factory create(
      Provider<GetMeUseCase> getMeUseCaseProvider,
      Provider<GetAssignedRequestUseCase> getAssignedRequestUseCaseProvider,
      Provider<GetNewlyAssignedRequestUseCase> getNewlyAssignedRequestUseCaseProvider,
      Provider<AddLanguagePopupUseCase> addLanguagePopupUseCaseProvider,
      Provider<BecomingProTranslatorBannerUseCase> proTranslatorBannerUseCaseProvider) {
    return new ParticipateHomeViewModel_Factory(getMeUseCaseProvider, getAssignedRequestUseCaseProvider, getNewlyAssignedRequestUseCaseProvider, addLanguagePopupUseCaseProvider, proTranslatorBannerUseCaseProvider);
  }

  /**
   * This path builds the ViewModel straight from ready instances and bypasses the providers
   * entirely.
   */
  public static ParticipateHomeViewModel newInstance(GetMeUseCase getMeUseCase,
      GetAssignedRequestUseCase getAssignedRequestUseCase,
      GetNewlyAssignedRequestUseCase getNewlyAssignedRequestUseCase,
      AddLanguagePopupUseCase addLanguagePopupUseCase,
      BecomingProTranslatorBannerUseCase proTranslatorBannerUseCase) {
    return new ParticipateHomeViewModel(getMeUseCase, getAssignedRequestUseCase, getNewlyAssignedRequestUseCase, addLanguagePopupUseCase, proTranslatorBannerUseCase);
  }
}
