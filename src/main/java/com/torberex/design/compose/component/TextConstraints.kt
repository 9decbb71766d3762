/*
 * The class is itself a ConstrainScope function, and it pairs with CheckBoxConstraints: the
 * checkbox pins to one parent edge, while the label spans from the opposite edge to the checkbox
 * with a 12 dp gap.
 */
package com.torberex.design.compose.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

/**
 * Label Text를 CheckBox 옆에 배치하고 남은 너비를 채우기 위한 constraint
 */
internal class TextConstraints(
    private val checkBoxArrangement: Arrangement.Horizontal,
    private val checkBox: ConstrainedLayoutReference,
) :
    (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        // An arrangement other than Start or End matches no branch and leaves the label with no
        // horizontal links.
        when (checkBoxArrangement) {
            Arrangement.Start -> {
                constrainAs.start.linkTo(
                    checkBox.end,
                    margin = 12.dp
                )
                constrainAs.end.linkTo(constrainAs.parent.end)
            }

            Arrangement.End -> {
                constrainAs.start.linkTo(constrainAs.parent.start)
                constrainAs.end.linkTo(
                    checkBox.start,
                    margin = 12.dp
                )
            }
        }
        // CheckBoxConstraints aligns the checkbox to the label's top and bottom edges.
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.bottom.linkTo(constrainAs.parent.bottom)
        // The width comes from the start and end links rather than from the text's own size.
        constrainAs.width = Dimension.fillToConstraints
    }
}
