/*
 * Registers ArcadeIntroViewModel in two parts. BindsModule puts it into a map of ViewModel
 * bindings keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings.
 */
package com.torberex.presentation.arcade.screen.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArcadeIntroViewModel_HiltModules {
  private ArcadeIntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.intro.ArcadeIntroViewModel")
    public abstract ViewModel binds(ArcadeIntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey on binds exactly, or the set entry and the map key will not
      // line up.
      return "com.torberex.presentation.arcade.screen.intro.ArcadeIntroViewModel";
    }
  }
}
