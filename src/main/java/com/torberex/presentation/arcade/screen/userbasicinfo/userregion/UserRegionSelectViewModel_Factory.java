/*
 * Builds UserRegionSelectViewModel instances for the Dagger graph from five providers: a
 * SavedStateHandle, an EventBus, a region lookup use case, a basic-info update use case and a
 * one-shot user-info use case. The constructor and create only store the providers. get resolves
 * each of them and forwards the values to newInstance, the one place that calls the view model
 * constructor.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion;

import androidx.lifecycle.SavedStateHandle;

import com.torberex.domain.usecase.arcade.GetUserCountryRegionsUseCase;
import com.torberex.domain.usecase.arcade.UpdateUserBasicInfoUseCase;
import com.torberex.domain.usecase.user.GetUserInfoOneShotUseCase;
import com.torberex.presentation.common.eventbus.EventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserRegionSelectViewModel_Factory implements Factory<UserRegionSelectViewModel> {
  // All five fields are final providers. They are fixed at construction and read on every get, so
  // dependencies are obtained lazily, once per view model built.
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<GetUserCountryRegionsUseCase> getUserCountryRegionsUseCaseProvider;

  private final Provider<UpdateUserBasicInfoUseCase> updateUserBasicInfoUseCaseProvider;

  private final Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider;

  // The parameter order here matches create, the fields and the view model constructor; Dagger's
  // wiring calls these by position.
  public UserRegionSelectViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<EventBus> eventBusProvider,
      Provider<GetUserCountryRegionsUseCase> getUserCountryRegionsUseCaseProvider,
      Provider<UpdateUserBasicInfoUseCase> updateUserBasicInfoUseCaseProvider,
      Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.eventBusProvider = eventBusProvider;
    this.getUserCountryRegionsUseCaseProvider = getUserCountryRegionsUseCaseProvider;
    this.updateUserBasicInfoUseCaseProvider = updateUserBasicInfoUseCaseProvider;
    this.getUserInfoOneShotUseCaseProvider = getUserInfoOneShotUseCaseProvider;
  }

  @Override
  public UserRegionSelectViewModel get() {
    // Each call resolves all five providers in constructor order and builds a fresh view model;
    // two get calls give two separate instances. Whether the dependencies inside them are shared
    // depends on each provider's scope.
    return newInstance(savedStateHandleProvider.get(), eventBusProvider.get(), getUserCountryRegionsUseCaseProvider.get(), updateUserBasicInfoUseCaseProvider.get(), getUserInfoOneShotUseCaseProvider.get());
  }

  public static UserRegionSelectViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<EventBus> eventBusProvider,
      Provider<GetUserCountryRegionsUseCase> getUserCountryRegionsUseCaseProvider,
      Provider<UpdateUserBasicInfoUseCase> updateUserBasicInfoUseCaseProvider,
      Provider<GetUserInfoOneShotUseCase> getUserInfoOneShotUseCaseProvider) {
    // create adds no logic of its own; it is a static entry point equivalent to calling the
    // constructor with the same five providers.
    return new UserRegionSelectViewModel_Factory(savedStateHandleProvider, eventBusProvider, getUserCountryRegionsUseCaseProvider, updateUserBasicInfoUseCaseProvider, getUserInfoOneShotUseCaseProvider);
  }

  // This method takes already-resolved values rather than providers, so it can build a view model
  // with no factory or providers at all.
  public static UserRegionSelectViewModel newInstance(SavedStateHandle savedStateHandle,
      EventBus eventBus,
      GetUserCountryRegionsUseCase getUserCountryRegionsUseCase,
      UpdateUserBasicInfoUseCase updateUserBasicInfoUseCase,
      GetUserInfoOneShotUseCase getUserInfoOneShotUseCase) {
    return new UserRegionSelectViewModel(savedStateHandle, eventBus, getUserCountryRegionsUseCase, updateUserBasicInfoUseCase, getUserInfoOneShotUseCase);
  }
}
