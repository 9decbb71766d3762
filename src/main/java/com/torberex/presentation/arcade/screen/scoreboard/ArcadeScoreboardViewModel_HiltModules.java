/*
 * Registers ArcadeScoreboardViewModel for Hilt's view model lookup. BindsModule adds the view
 * model to a map of ViewModel keyed by its fully qualified class name. KeyModule adds the same
 * name to a set of strings. The two strings must stay identical so that a key from the set finds
 * its map entry.
 */
package com.torberex.presentation.arcade.screen.scoreboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArcadeScoreboardViewModel_HiltModules {
  private ArcadeScoreboardViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.scoreboard.ArcadeScoreboardViewModel")
    public abstract ViewModel binds(ArcadeScoreboardViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.scoreboard.ArcadeScoreboardViewModel";
    }
  }
}
