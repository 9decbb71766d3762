/*
 * Registers LanguageLevelSelectorViewModel with Dagger in two parts. BindsModule binds the view
 * model into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a String set. Changing only one of the two strings makes the map key and the set entry
 * differ.
 */
package com.torberex.presentation.mypage.screen.language.level;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LanguageLevelSelectorViewModel_HiltModules {
  private LanguageLevelSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorViewModel")
    public abstract ViewModel binds(LanguageLevelSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.language.level.LanguageLevelSelectorViewModel";
    }
  }
}
