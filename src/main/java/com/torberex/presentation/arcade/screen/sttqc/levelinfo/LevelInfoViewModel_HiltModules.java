/*
 * Adds LevelInfoViewModel to two Dagger multibindings. An abstract binding places the instance in
 * a map from String to ViewModel, and a static provider contributes a String to a set.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelinfo;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LevelInfoViewModel_HiltModules {
  private LevelInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same class-name literal that KeyModule returns, so the map entry and the
     * set entry name one view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.levelinfo.LevelInfoViewModel")
    public abstract ViewModel binds(LevelInfoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.sttqc.levelinfo.LevelInfoViewModel";
    }
  }
}
