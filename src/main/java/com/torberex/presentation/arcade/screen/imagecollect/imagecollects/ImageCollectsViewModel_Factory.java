/*
 * Builds ImageCollectsViewModel instances for Dagger from three providers: a SavedStateHandle, an
 * EventBus and a GetImageCollectCardsUseCase. The constructor stores the providers once. Each get
 * call asks every provider for a value and passes the three values to newInstance, which runs the
 * view model's constructor.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollects;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetImageCollectCardsUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageCollectsViewModel_Factory implements Factory<ImageCollectsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetImageCollectCardsUseCase> getImageCollectCardsUseCaseProvider;

  public ImageCollectsViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetImageCollectCardsUseCase> getImageCollectCardsUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.getImageCollectCardsUseCaseProvider = getImageCollectCardsUseCaseProvider;
  }

  @Override
  public ImageCollectsViewModel get() {
    // Each call builds a new view model. Whether its arguments are new objects or shared ones
    // depends on how each Provider is bound.
    return newInstance(savedStateHandleProvider.get(), eventBusProvider.get(), getImageCollectCardsUseCaseProvider.get());
  }

  public static ImageCollectsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<GetImageCollectCardsUseCase> getImageCollectCardsUseCaseProvider) {
    return new ImageCollectsViewModel_Factory(savedStateHandleProvider, eventBusProvider, getImageCollectCardsUseCaseProvider);
  }

  /**
   * Builds the view model straight from ready values without the providers. The argument order
   * matches the view model constructor.
   */
  public static ImageCollectsViewModel newInstance(SavedStateHandle savedStateHandle,
      EventBus eventBus, GetImageCollectCardsUseCase getImageCollectCardsUseCase) {
    return new ImageCollectsViewModel(savedStateHandle, eventBus, getImageCollectCardsUseCase);
  }
}
