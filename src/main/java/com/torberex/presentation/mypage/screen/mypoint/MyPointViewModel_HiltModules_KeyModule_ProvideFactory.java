/*
 * Exposes the key string from MyPointViewModel_HiltModules.KeyModule as a Factory. get and the
 * static provide both return that string after a null check. create hands out one shared factory
 * held in a nested holder class.
 */
package com.torberex.presentation.mypage.screen.mypoint;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MyPointViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyPointViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method yields null; here the module returns a
    // string literal.
    return Preconditions.checkNotNullFromProvides(MyPointViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this once, the first time create reaches InstanceHolder.
     */
    private static final MyPointViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPointViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
