/*
 * Builds EventsViewModel instances for Dagger from one provider of the list-fetching use case. The
 * constructor and create only store that provider. Each get resolves it and passes the use case to
 * newInstance, which calls the view model's constructor.
 */
package com.torberex.presentation.event.screen.events;

import com.torberex.domain.usecase.event.GetVoiceEventListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsViewModel_Factory implements Factory<EventsViewModel> {
  private final Provider<GetVoiceEventListUseCase> getVoiceEventListUseCaseProvider;

  public EventsViewModel_Factory(
      Provider<GetVoiceEventListUseCase> getVoiceEventListUseCaseProvider) {
    this.getVoiceEventListUseCaseProvider = getVoiceEventListUseCaseProvider;
  }

  @Override
  public EventsViewModel get() {
    // Resolves the use case anew on each call and returns a fresh view model.
    return newInstance(getVoiceEventListUseCaseProvider.get());
  }

  public static EventsViewModel_Factory create(
      Provider<GetVoiceEventListUseCase> getVoiceEventListUseCaseProvider) {
    return new EventsViewModel_Factory(getVoiceEventListUseCaseProvider);
  }

  public static EventsViewModel newInstance(GetVoiceEventListUseCase getVoiceEventListUseCase) {
    return new EventsViewModel(getVoiceEventListUseCase);
  }
}
