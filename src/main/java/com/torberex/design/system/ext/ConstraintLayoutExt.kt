/*
 * Each function clones the layout's current constraints into a new ConstraintSet, changes one
 * value for the target view and applies the set back, so all other constraints stay as they were.
 * Each call does a full clone and apply, so several changes cost several passes.
 */
package com.torberex.design.system.ext

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

fun ConstraintLayout.setHorizontalBias(targetViewId: Int, bias: Float) {
    val set = ConstraintSet()

    set.clone(this)
    set.setHorizontalBias(targetViewId, bias)
    set.applyTo(this)
}

fun ConstraintLayout.setVerticalBias(targetViewId: Int, bias: Float) {
    val set = ConstraintSet()

    set.clone(this)
    set.setVerticalBias(targetViewId, bias)
    set.applyTo(this)
}

/**
 * The Int is passed straight through as ConstraintSet's default-width mode.
 */
fun ConstraintLayout.constrainDefaultWidth(targetViewId: Int, widthConstraintSet: Int) {
    val set = ConstraintSet()

    set.clone(this)
    set.constrainDefaultWidth(targetViewId, widthConstraintSet)
    set.applyTo(this)
}

fun ConstraintLayout.constrainDefaultHeight(targetViewId: Int, heightConstraintSet: Int) {
    val set = ConstraintSet()

    set.clone(this)
    set.constrainDefaultHeight(targetViewId, heightConstraintSet)
    set.applyTo(this)
}
