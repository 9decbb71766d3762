/*
 * Registers ProofreadInputViewModel with Dagger. BindsModule puts the view model into a ViewModel
 * map under its fully qualified class name. KeyModule contributes that same name to a set of
 * strings.
 */
package com.torberex.presentation.proofread.proofreadinput;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProofreadInputViewModel_HiltModules {
  /**
   * Never instantiated; it only groups the two nested modules.
   */
  private ProofreadInputViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.proofread.proofreadinput.ProofreadInputViewModel")
    public abstract ViewModel binds(ProofreadInputViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.proofread.proofreadinput.ProofreadInputViewModel";
    }
  }
}
