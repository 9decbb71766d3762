/*
 * Declares the one method that injects fields into an ExtendDeadlineFragment.
 */
package com.torberex.presentation.pro.extenddeadline;

public interface ExtendDeadlineFragment_GeneratedInjector {
  void injectExtendDeadlineFragment(ExtendDeadlineFragment extendDeadlineFragment);
}
