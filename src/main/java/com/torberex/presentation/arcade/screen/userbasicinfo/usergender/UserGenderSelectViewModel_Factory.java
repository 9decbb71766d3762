/*
 * Builds UserGenderSelectViewModel instances for the Dagger graph from three providers: a
 * SavedStateHandle, an EventBus and an UpdateUserBasicInfoUseCase. The constructor and create only
 * store the providers. get resolves all three and passes them to newInstance, the single place
 * that invokes the view model constructor.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.usergender;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.UpdateUserBasicInfoUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserGenderSelectViewModel_Factory implements Factory<UserGenderSelectViewModel> {
  // Providers are stored instead of resolved values, so each dependency is fetched only when get
  // runs, not when the factory is built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<UpdateUserBasicInfoUseCase> updateUserBasicInfoUseCaseProvider;

  public UserGenderSelectViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventBus> eventBusProvider,
      Provider<UpdateUserBasicInfoUseCase> updateUserBasicInfoUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.updateUserBasicInfoUseCaseProvider = updateUserBasicInfoUseCaseProvider;
  }

  @Override
  public UserGenderSelectViewModel get() {
    // Each call resolves every provider again and constructs a new view model. The arguments
    // follow the constructor order (handle, event bus, use case), so a change to that constructor
    // means updating newInstance and this call together.
    return newInstance(savedStateHandleProvider.get(), eventBusProvider.get(), updateUserBasicInfoUseCaseProvider.get());
  }

  public static UserGenderSelectViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<UpdateUserBasicInfoUseCase> updateUserBasicInfoUseCaseProvider) {
    return new UserGenderSelectViewModel_Factory(savedStateHandleProvider, eventBusProvider, updateUserBasicInfoUseCaseProvider);
  }

  // This method is static, so callers that already hold the three values can build a view model
  // without a factory or any providers.
  public static UserGenderSelectViewModel newInstance(SavedStateHandle savedStateHandle,
      EventBus eventBus, UpdateUserBasicInfoUseCase updateUserBasicInfoUseCase) {
    return new UserGenderSelectViewModel(savedStateHandle, eventBus, updateUserBasicInfoUseCase);
  }
}
