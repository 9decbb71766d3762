/*
 * Lets the dependency graph inject fields into a ResultFullScreenFragment.
 */
package com.torberex.presentation.translate.fullscreen;

public interface ResultFullScreenFragment_GeneratedInjector {
  void injectResultFullScreenFragment(ResultFullScreenFragment resultFullScreenFragment);
}
