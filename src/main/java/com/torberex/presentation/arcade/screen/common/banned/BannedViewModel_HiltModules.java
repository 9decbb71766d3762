package com.torberex.presentation.arcade.screen.common.banned;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt modules that register {@link BannedViewModel} under its class name key.
 */
public final class BannedViewModel_HiltModules {
  private BannedViewModel_HiltModules() {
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
      // Must equal the StringKey below and BannedViewModel's fully qualified name. Lookups use
      // this exact string, so a rename or package move needs both updated.
      return "com.torberex.presentation.arcade.screen.common.banned.BannedViewModel";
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
     * Lets BannedViewModel be resolved from the map as a plain ViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.common.banned.BannedViewModel")
    public abstract ViewModel binds(BannedViewModel vm);
  }
}
