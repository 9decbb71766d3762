/*
 * Declares the hook Hilt uses to inject dependencies into a SttQcEditFragment.
 */
package com.torberex.presentation.arcade.screen.sttqc.edit;

public interface SttQcEditFragment_GeneratedInjector {
  void injectSttQcEditFragment(SttQcEditFragment sttQcEditFragment);
}
