/*
 * Registers the selector view model with Hilt's view-model lookup. BindsModule puts the view model
 * into a ViewModel map under its fully qualified class name, and KeyModule adds that same name to
 * a string set.
 */
package com.torberex.presentation.mypage.screen.language.select;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UsingLanguageSelectorViewModel_HiltModules {
  private UsingLanguageSelectorViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key equals the string KeyModule returns, and both are the class's fully qualified
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.mypage.screen.language.select.UsingLanguageSelectorViewModel")
    public abstract ViewModel binds(UsingLanguageSelectorViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.language.select.UsingLanguageSelectorViewModel";
    }
  }
}
