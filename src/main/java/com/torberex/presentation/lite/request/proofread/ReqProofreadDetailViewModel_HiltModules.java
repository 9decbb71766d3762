/*
 * Registers ReqProofreadDetailViewModel with Hilt through two Dagger modules. BindsModule binds
 * the view model into a map of ViewModel keyed by its fully qualified class name. KeyModule adds
 * that same name to a set of strings.
 */
package com.torberex.presentation.lite.request.proofread;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReqProofreadDetailViewModel_HiltModules {
  private ReqProofreadDetailViewModel_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.lite.request.proofread.ReqProofreadDetailViewModel")
    public abstract ViewModel binds(ReqProofreadDetailViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This is the same text as the StringKey on binds above; the two are kept as separate
      // literals.
      return "com.torberex.presentation.lite.request.proofread.ReqProofreadDetailViewModel";
    }
  }
}
