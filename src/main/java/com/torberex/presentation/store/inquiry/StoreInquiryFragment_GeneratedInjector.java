package com.torberex.presentation.store.inquiry;

/**
 * Declares one void method that receives a StoreInquiryFragment so its dependencies can be
 * injected.
 */
public interface StoreInquiryFragment_GeneratedInjector {
  void injectStoreInquiryFragment(StoreInquiryFragment storeInquiryFragment);
}
