/*
 * Registers ArcadeDashboardViewModel with Hilt's view model lookup. Two modules do this: one maps
 * the class-name key to the view model binding, and the other adds the same key to a set of known
 * view model keys.
 */
package com.torberex.presentation.arcade.screen.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArcadeDashboardViewModel_HiltModules {
  private ArcadeDashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a map of ViewModel bindings under its fully qualified class name.
     * This string must stay identical to the one KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardViewModel")
    public abstract ViewModel binds(ArcadeDashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the matching key to the set of registered view model names.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.dashboard.ArcadeDashboardViewModel";
    }
  }
}
