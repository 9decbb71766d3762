/*
 * Declares the single method a component implements to inject an EditExperienceFragment.
 */
package com.torberex.presentation.profile.edit.experience;

public interface EditExperienceFragment_GeneratedInjector {
  void injectEditExperienceFragment(EditExperienceFragment editExperienceFragment);
}
