/*
 * Declares two Dagger modules that register ReqLongTranslationDetailViewModel with Hilt.
 * BindsModule puts the view model into a String-keyed map of ViewModel. KeyModule adds the same
 * fully qualified class name to a set of strings.
 */
package com.torberex.presentation.lite.request.longtrdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReqLongTranslationDetailViewModel_HiltModules {
  /**
   * The private constructor keeps this class as a holder for the nested modules only.
   */
  private ReqLongTranslationDetailViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.lite.request.longtrdetail.ReqLongTranslationDetailViewModel")
    public abstract ViewModel binds(ReqLongTranslationDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds above; both are written as separate
      // literals.
      return "com.torberex.presentation.lite.request.longtrdetail.ReqLongTranslationDetailViewModel";
    }
  }
}
