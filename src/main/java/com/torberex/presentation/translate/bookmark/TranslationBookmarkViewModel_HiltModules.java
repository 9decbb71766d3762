/*
 * Holds two Dagger modules that register TranslationBookmarkViewModel under its fully qualified
 * class name. One binds the instance into a string-keyed ViewModel map, and the other adds the
 * same name to a string set.
 */
package com.torberex.presentation.translate.bookmark;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TranslationBookmarkViewModel_HiltModules {
  private TranslationBookmarkViewModel_HiltModules() {
  }

  @dagger.Module
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string KeyModule returns are the same literal; changing one without the
     * other makes them disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.translate.bookmark.TranslationBookmarkViewModel")
    public abstract ViewModel binds(TranslationBookmarkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.translate.bookmark.TranslationBookmarkViewModel";
    }
  }
}
