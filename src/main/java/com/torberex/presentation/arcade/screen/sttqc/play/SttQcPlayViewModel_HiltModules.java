/*
 * Registers SttQcPlayViewModel through two Dagger modules. KeyModule contributes the class's fully
 * qualified name to a multibound string set. BindsModule maps that same name to the view model in
 * a multibound ViewModel map.
 */
package com.torberex.presentation.arcade.screen.sttqc.play;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SttQcPlayViewModel_HiltModules {
  /**
   * The private constructor keeps this grouping class from being instantiated.
   */
  private SttQcPlayViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey below exactly, since both identify the same view model.
      return "com.torberex.presentation.arcade.screen.sttqc.play.SttQcPlayViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.play.SttQcPlayViewModel")
    public abstract ViewModel binds(SttQcPlayViewModel vm);
  }
}
