/*
 * Declares one method that injects the dependencies of a ReqProofreadDetailFragment.
 */
package com.torberex.presentation.lite.request.proofread;

public interface ReqProofreadDetailFragment_GeneratedInjector {
  void injectReqProofreadDetailFragment(ReqProofreadDetailFragment reqProofreadDetailFragment);
}
