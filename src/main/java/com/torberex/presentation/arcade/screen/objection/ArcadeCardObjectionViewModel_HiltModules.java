/*
 * Registers ArcadeCardObjectionViewModel in two parts. BindsModule adds it to a map of ViewModel
 * bindings keyed by its fully qualified class name, and KeyModule contributes that same name to a
 * set of strings.
 */
package com.torberex.presentation.arcade.screen.objection;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArcadeCardObjectionViewModel_HiltModules {
  private ArcadeCardObjectionViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.objection.ArcadeCardObjectionViewModel")
    public abstract ViewModel binds(ArcadeCardObjectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the StringKey on binds character for character, so that the set entry and the
      // map key refer to the same view model.
      return "com.torberex.presentation.arcade.screen.objection.ArcadeCardObjectionViewModel";
    }
  }
}
