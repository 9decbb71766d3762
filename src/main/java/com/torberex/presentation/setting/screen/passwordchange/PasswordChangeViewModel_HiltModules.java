/*
 * Two Dagger modules register PasswordChangeViewModel with Hilt's view model lookup. KeyModule
 * adds the class's fully qualified name to a set of strings, and BindsModule puts the view model
 * into a map under that same string.
 */
package com.torberex.presentation.setting.screen.passwordchange;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PasswordChangeViewModel_HiltModules {
  private PasswordChangeViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.setting.screen.passwordchange.PasswordChangeViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must stay identical to KeyModule's string, or the two entries no longer line up.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.passwordchange.PasswordChangeViewModel")
    public abstract ViewModel binds(PasswordChangeViewModel vm);
  }
}
