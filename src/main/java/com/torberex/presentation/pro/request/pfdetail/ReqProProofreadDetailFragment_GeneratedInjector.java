/*
 * Declares the method the component calls to inject a ReqProProofreadDetailFragment instance.
 */
package com.torberex.presentation.pro.request.pfdetail;

public interface ReqProProofreadDetailFragment_GeneratedInjector {
  void injectReqProProofreadDetailFragment(
      ReqProProofreadDetailFragment reqProProofreadDetailFragment);
}
