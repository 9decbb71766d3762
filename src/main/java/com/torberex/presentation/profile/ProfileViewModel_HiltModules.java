/*
 * Registers ProfileViewModel with Hilt's ViewModel multibindings: KeyModule adds its fully
 * qualified class name to a String set, and BindsModule puts the ViewModel into a ViewModel map
 * under that same string.
 */
package com.torberex.presentation.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  /**
   * Private constructor, because the outer class only groups the two nested modules.
   */
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.profile.ProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key matches the string returned by KeyModule.provide, so both entries name the same
     * ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.profile.ProfileViewModel")
    public abstract ViewModel binds(ProfileViewModel vm);
  }
}
