package com.torberex.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 *  CheckBox와 Text의 위치를 Alignment로 정하기 위한 constraint
 * @property checkBoxArrangement CheckBox와 Label의 Alignment 위치. Horizontal.End, Horizontal.Start만 지원
 * @property text CheckBox와 위치를 정할 Text의 constraint
 */
internal class CheckBoxConstraints(
    private val checkBoxArrangement: Arrangement.Horizontal,
    private val text: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // Only Start and End match; any other arrangement leaves the box without a horizontal
        // link.
        when (checkBoxArrangement) {
            Arrangement.Start -> {
                constrainAs.start.linkTo(constrainAs.parent.start)
            }

            Arrangement.End -> {
                constrainAs.end.linkTo(constrainAs.parent.end)
            }
        }
        // Linking both edges to the label centres the box vertically on the label's full height.
        constrainAs.top.linkTo(text.top)
        constrainAs.bottom.linkTo(text.bottom)
    }
}
