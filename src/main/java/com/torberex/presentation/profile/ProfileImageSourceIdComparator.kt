/*
 * Orders ProfileEditType items by ascending id; compareValues gives negative, zero or positive for
 * a smaller, equal or larger first id.
 */
package com.torberex.presentation.profile

import com.torberex.presentation.profile.model.ProfileEditType

class ProfileImageSourceIdComparator : Comparator<ProfileEditType> {

    override fun compare(o1: ProfileEditType, o2: ProfileEditType): Int {
        return compareValues(o1.id, o2.id)
    }
}
