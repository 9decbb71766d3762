/*
 * Registers ArcadeLanguageSelectorViewModel with Dagger multibindings. BindsModule binds it into a
 * map of ViewModel keyed by its fully qualified class name, and KeyModule contributes that same
 * name to a set of String. The two literals are identical, so the set entry names the map key.
 */
package com.torberex.presentation.arcade.screen.usermetadata.languageSelector;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ArcadeLanguageSelectorViewModel_HiltModules {
  /**
   * Private constructor: the outer class only groups the nested modules.
   */
  private ArcadeLanguageSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.arcade.screen.usermetadata.languageSelector.ArcadeLanguageSelectorViewModel")
    public abstract ViewModel binds(ArcadeLanguageSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.arcade.screen.usermetadata.languageSelector.ArcadeLanguageSelectorViewModel";
    }
  }
}
