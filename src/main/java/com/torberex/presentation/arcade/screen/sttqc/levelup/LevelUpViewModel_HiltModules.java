/*
 * Registers LevelUpViewModel in two Dagger multibindings. BindsModule maps the class-name string
 * to the view model inside a String-to-ViewModel map, and KeyModule adds that string to a set of
 * Strings.
 */
package com.torberex.presentation.arcade.screen.sttqc.levelup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LevelUpViewModel_HiltModules {
  private LevelUpViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.levelup.LevelUpViewModel")
    public abstract ViewModel binds(LevelUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The returned literal matches the StringKey on binds above, so the set and map entries line
     * up.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.sttqc.levelup.LevelUpViewModel";
    }
  }
}
