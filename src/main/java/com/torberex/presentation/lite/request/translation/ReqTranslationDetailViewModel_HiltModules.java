/*
 * Registers the view model in two parts, both keyed by the same fully qualified class-name string.
 * KeyModule adds that string to a set of keys. BindsModule maps the same string to the view model,
 * typed as ViewModel. If the two strings differ, the set key and the map entry no longer match.
 */
package com.torberex.presentation.lite.request.translation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReqTranslationDetailViewModel_HiltModules {
  private ReqTranslationDetailViewModel_HiltModules() {}

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.lite.request.translation.ReqTranslationDetailViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The key must stay identical to the string returned by KeyModule.provide.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.lite.request.translation.ReqTranslationDetailViewModel")
    public abstract ViewModel binds(ReqTranslationDetailViewModel vm);
  }
}
