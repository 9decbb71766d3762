/*
 * Wraps KeyModule's ReportSelectViewModel key in a Factory of String. create returns one shared
 * instance that the JVM builds on first use of InstanceHolder.
 */
package com.torberex.presentation.lite.participation.report;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null check on the module's result. The returned constant is a literal, so it never trips the
    // check.
    return Preconditions.checkNotNullFromProvides(ReportSelectViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
