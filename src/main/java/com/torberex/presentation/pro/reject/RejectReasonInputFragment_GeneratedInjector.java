/*
 * Declares the method through which the component injects a RejectReasonInputFragment.
 */
package com.torberex.presentation.pro.reject;

public interface RejectReasonInputFragment_GeneratedInjector {
  void injectRejectReasonInputFragment(RejectReasonInputFragment rejectReasonInputFragment);
}
