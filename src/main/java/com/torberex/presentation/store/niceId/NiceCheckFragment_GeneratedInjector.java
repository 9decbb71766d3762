/*
 * Declares one entry point that injects dependencies into a given NiceCheckFragment.
 */
package com.torberex.presentation.store.niceId;

public interface NiceCheckFragment_GeneratedInjector {
  void injectNiceCheckFragment(NiceCheckFragment niceCheckFragment);
}
