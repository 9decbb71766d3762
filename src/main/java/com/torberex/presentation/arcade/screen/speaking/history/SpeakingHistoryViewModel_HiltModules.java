/*
 * Registers SpeakingHistoryViewModel for Hilt's view model lookup. BindsModule maps the view model
 * as a ViewModel under its fully qualified class name. KeyModule adds that same name to a string
 * set. A mismatch between the two literals would leave the set key without a map entry.
 */
package com.torberex.presentation.arcade.screen.speaking.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SpeakingHistoryViewModel_HiltModules {
  private SpeakingHistoryViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.speaking.history.SpeakingHistoryViewModel")
    public abstract ViewModel binds(SpeakingHistoryViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.speaking.history.SpeakingHistoryViewModel";
    }
  }
}
