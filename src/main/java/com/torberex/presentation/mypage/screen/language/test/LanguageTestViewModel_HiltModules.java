/*
 * Registers the language test view model with Hilt's view-model lookup. BindsModule binds it into
 * a ViewModel map under its fully qualified class name, and KeyModule contributes that same name
 * to a string set.
 */
package com.torberex.presentation.mypage.screen.language.test;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LanguageTestViewModel_HiltModules {
  private LanguageTestViewModel_HiltModules() {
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
    @StringKey("com.torberex.presentation.mypage.screen.language.test.LanguageTestViewModel")
    public abstract ViewModel binds(LanguageTestViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.language.test.LanguageTestViewModel";
    }
  }
}
