/*
 * Declares the one method through which the dependency graph injects SttQcPlayFragment's members.
 */
package com.torberex.presentation.arcade.screen.sttqc.play;

public interface SttQcPlayFragment_GeneratedInjector {
  void injectSttQcPlayFragment(SttQcPlayFragment sttQcPlayFragment);
}
