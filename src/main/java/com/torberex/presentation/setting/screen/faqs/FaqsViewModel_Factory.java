/*
 * Builds the FAQ view model from a FAQ use case. get() takes one use case from the provider and
 * hands it to newInstance. newInstance always calls the constructor, so every get() yields a new
 * view model, and callers with a use case in hand can call it directly.
 */
package com.torberex.presentation.setting.screen.faqs;

import com.torberex.domain.usecase.faq.GetFaqsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FaqsViewModel_Factory implements Factory<FaqsViewModel> {
  private final Provider<GetFaqsUseCase> getFaqsUseCaseProvider;

  public FaqsViewModel_Factory(Provider<GetFaqsUseCase> getFaqsUseCaseProvider) {
    this.getFaqsUseCaseProvider = getFaqsUseCaseProvider;
  }

  @Override
  public FaqsViewModel get() {
    return newInstance(getFaqsUseCaseProvider.get());
  }

  public static FaqsViewModel_Factory create(Provider<GetFaqsUseCase> getFaqsUseCaseProvider) {
    return new FaqsViewModel_Factory(getFaqsUseCaseProvider);
  }

  public static FaqsViewModel newInstance(GetFaqsUseCase getFaqsUseCase) {
    return new FaqsViewModel(getFaqsUseCase);
  }
}
