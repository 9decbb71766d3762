/*
 * Registers UserBirthDateViewModel with Dagger under its fully qualified class name. BindsModule
 * puts the view model into a string-keyed map of ViewModel. KeyModule adds the same name to a set
 * of strings. Both modules use the identical literal, so the set entry names exactly the map key.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UserBirthDateViewModel_HiltModules {
  // The private constructor keeps the outer class from being instantiated; it only groups the two
  // nested modules.
  private UserBirthDateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.UserBirthDateViewModel")
    public abstract ViewModel binds(UserBirthDateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.UserBirthDateViewModel";
    }
  }
}
