/*
 * Declares the one method a dependency component implements to inject members into an
 * EditCaptionFragment instance.
 */
package com.torberex.presentation.arcade.screen.imagecollect.editcaption;

public interface EditCaptionFragment_GeneratedInjector {
  void injectEditCaptionFragment(EditCaptionFragment editCaptionFragment);
}
