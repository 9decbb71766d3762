/*
 * Registers ExpiredCardViewModel under its qualified class name twice: once as a string-keyed
 * ViewModel map entry and once as a string in a set.
 */
package com.torberex.presentation.arcade.screen.sttqc.expired;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ExpiredCardViewModel_HiltModules {
  private ExpiredCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string KeyModule returns and to the class's real qualified name;
     * if they drift apart the two registrations no longer correspond.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.sttqc.expired.ExpiredCardViewModel")
    public abstract ViewModel binds(ExpiredCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.sttqc.expired.ExpiredCardViewModel";
    }
  }
}
