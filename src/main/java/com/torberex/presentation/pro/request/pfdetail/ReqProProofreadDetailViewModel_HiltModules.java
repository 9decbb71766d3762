/*
 * Registers ReqProProofreadDetailViewModel with Hilt: BindsModule binds the instance into a
 * ViewModel map under its fully qualified class name, and KeyModule adds that name to a String
 * set.
 */
package com.torberex.presentation.pro.request.pfdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReqProProofreadDetailViewModel_HiltModules {
  private ReqProProofreadDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string are the same text and must change together.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailViewModel")
    public abstract ViewModel binds(ReqProProofreadDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.pro.request.pfdetail.ReqProProofreadDetailViewModel";
    }
  }
}
