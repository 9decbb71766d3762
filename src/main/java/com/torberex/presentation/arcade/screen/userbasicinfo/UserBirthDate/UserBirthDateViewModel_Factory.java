/*
 * Builds UserBirthDateViewModel instances for the Dagger graph from a single SavedStateHandle
 * provider. create wraps the provider in a factory object. get pulls a handle from that provider
 * and hands it to newInstance, which is the only place that calls the view model constructor.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserBirthDateViewModel_Factory implements Factory<UserBirthDateViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public UserBirthDateViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public UserBirthDateViewModel get() {
    // The provider is asked on every call, so each get returns a new view model built with
    // whatever handle the provider yields at that moment.
    return newInstance(savedStateHandleProvider.get());
  }

  public static UserBirthDateViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new UserBirthDateViewModel_Factory(savedStateHandleProvider);
  }

  public static UserBirthDateViewModel newInstance(SavedStateHandle savedStateHandle) {
    return new UserBirthDateViewModel(savedStateHandle);
  }
}
