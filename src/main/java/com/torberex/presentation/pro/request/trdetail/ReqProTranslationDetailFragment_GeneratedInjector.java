/*
 * Declares one method that takes a ReqProTranslationDetailFragment to have its members injected.
 */
package com.torberex.presentation.pro.request.trdetail;

public interface ReqProTranslationDetailFragment_GeneratedInjector {
  void injectReqProTranslationDetailFragment(ReqProTranslationDetailFragment reqProTranslationDetailFragment);
}
