/*
 * Registers MyPageViewModel with Dagger in two parts. BindsModule puts the view model into a
 * string-keyed map of ViewModel, and KeyModule adds a string to a set of String. Both strings
 * equal the class's fully qualified name and must stay identical to each other.
 */
package com.torberex.presentation.mypage.screen;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyPageViewModel_HiltModules {
  /**
   * The private constructor keeps this class from being instantiated; it only groups the two
   * nested modules.
   */
  private MyPageViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.torberex.presentation.mypage.screen.MyPageViewModel")
    public abstract ViewModel binds(MyPageViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.torberex.presentation.mypage.screen.MyPageViewModel";
    }
  }
}
