/*
 * Registers the language setting view model with Hilt's view-model lookup. BindsModule puts it
 * into a ViewModel map keyed by its fully qualified class name, and KeyModule adds the same name
 * to a string set.
 */
package com.torberex.presentation.mypage.screen.language.setting;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LanguageSettingViewModel_HiltModules {
  private LanguageSettingViewModel_HiltModules() {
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
    @StringKey("com.torberex.presentation.mypage.screen.language.setting.LanguageSettingViewModel")
    public abstract ViewModel binds(LanguageSettingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.language.setting.LanguageSettingViewModel";
    }
  }
}
