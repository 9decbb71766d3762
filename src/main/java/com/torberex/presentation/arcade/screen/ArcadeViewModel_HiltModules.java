package com.torberex.presentation.arcade.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register {@link ArcadeViewModel} under its class name key.
 */
public final class ArcadeViewModel_HiltModules {
  private ArcadeViewModel_HiltModules() {
  }

  /**
   * Contributes the view model's key to the set of known view model keys.
   */
  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey below and the class's fully qualified name. Lookups use this
      // exact string, so renaming or moving the class means updating both.
      return "com.torberex.presentation.arcade.screen.ArcadeViewModel";
    }
  }

  /**
   * Binds the view model into the map keyed by its class name.
   */
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Lets ArcadeViewModel be resolved from the map as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.ArcadeViewModel")
    public abstract ViewModel binds(ArcadeViewModel vm);
  }
}
