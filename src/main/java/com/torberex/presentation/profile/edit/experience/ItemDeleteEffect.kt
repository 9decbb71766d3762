/*
 * Turns an ItemDeleteClicked intent into a delete dialog effect for its value; any other intent
 * type fails the cast.
 */
package com.torberex.presentation.profile.edit.experience

class ItemDeleteEffect(
    private val intent: EditExperienceIntent
) : () -> EditExperienceEffect {
    override fun invoke(): EditExperienceEffect {
        return EditExperienceEffect.ShowDeleteDialog(
            (intent as EditExperienceIntent.ItemDeleteClicked).value
        )
    }
}
