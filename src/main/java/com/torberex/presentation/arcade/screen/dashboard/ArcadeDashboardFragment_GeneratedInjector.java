/*
 * Declares the method through which an ArcadeDashboardFragment receives its injected dependencies.
 */
package com.torberex.presentation.arcade.screen.dashboard;

public interface ArcadeDashboardFragment_GeneratedInjector {
  void injectArcadeDashboardFragment(ArcadeDashboardFragment arcadeDashboardFragment);
}
