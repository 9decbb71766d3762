/*
 * Entry point the dependency graph calls to inject a CaptionInfoFragment.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo;

public interface CaptionInfoFragment_GeneratedInjector {
  void injectCaptionInfoFragment(CaptionInfoFragment captionInfoFragment);
}
