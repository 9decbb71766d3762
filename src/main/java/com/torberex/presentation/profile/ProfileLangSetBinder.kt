/*
 * Fills the static labels of the profile screen with LangSet lookups, walking the header, intro,
 * work experience and qualification sections of the binding. It only writes text and reads no
 * other state, so calling it again simply rewrites the same labels.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.common.langset.LangSet
import databinding.FragmentProfileBinding

internal object ProfileLangSetBinder : (FragmentProfileBinding) -> Unit {
    override fun invoke(binding: FragmentProfileBinding) {
        with(binding) {
            with(header) {
                expertLabel.text = LangSet.get("expert")
                tagProLabel.text = LangSet.get("tag_pro")
            }
            with(content) {
                // The edit_profile_detail key is reused for the intro, work experience and
                // qualification detail texts.
                introSection.detailText.text = LangSet.get("edit_profile_detail")
                with(workExperience) {
                    titleText.text = LangSet.get("work_experience")
                    detailText.text = LangSet.get("edit_profile_detail")
                    // Only the text of the empty placeholder is set here; its visibility is not
                    // changed.
                    emptyText.text = LangSet.get("no_info_profile")
                }
                with(sections) {
                    qualificationTitle.text = LangSet.get("qualification")
                    qualificationDetail.text = LangSet.get("edit_profile_detail")
                    specialtiesSection.title.text = LangSet.get("spcls")
                    // Daily capacity carries two labels: its title and the word unit.
                    with(dailyCapacity) {
                        capacityTitle.text = LangSet.get("daily_capacity")
                        wordText.text = LangSet.get("word")
                    }
                    certificationSection.title.text = LangSet.get("cert_and_scores")
                    overseasSection.title.text = LangSet.get("overseas_exp")
                    educationSection.title.text = LangSet.get("education")
                    skillsSection.title.text = LangSet.get("skills")
                }
            }
        }
    }
}
