/*
 * Registers LeaveServiceViewModel with Hilt. BindsModule puts it into a String-keyed ViewModel
 * map, and KeyModule adds the same name to a set of keys.
 */
package com.torberex.presentation.setting.screen.leaveservice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeaveServiceViewModel_HiltModules {
  private LeaveServiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns, or the view model cannot be found under
     * its name.
     */
    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.setting.screen.leaveservice.LeaveServiceViewModel")
    public abstract ViewModel binds(LeaveServiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // The same text as the BindsModule key, so editing one requires editing both.
      return "com.torberex.presentation.setting.screen.leaveservice.LeaveServiceViewModel";
    }
  }
}
