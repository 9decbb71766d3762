/*
 * Supplies the back-navigation effect for the qualification editor as a no-argument factory.
 */
package com.torberex.presentation.profile.edit.qualification

private object NavigateBackEffect: () -> EditQualificationEffect {
    override fun invoke(): EditQualificationEffect {
        return EditQualificationEffect.NavigateBack
    }
}
