/*
 * Registers SttQcHistoryViewModel under its qualified class name in two places: a string-keyed map
 * of ViewModel bindings and a set of name strings.
 */
package com.torberex.presentation.arcade.screen.sttqc.history;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SttQcHistoryViewModel_HiltModules {
  private SttQcHistoryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key, the string in KeyModule and the class's actual qualified name must all agree;
     * changing the package or class name requires editing both strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.history.SttQcHistoryViewModel")
    public abstract ViewModel binds(SttQcHistoryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.sttqc.history.SttQcHistoryViewModel";
    }
  }
}
