/*
 * Adds a new DividerItemDecorator on each call, so repeated calls stack decorations.
 */
package com.torberex.presentation.common.ext

import androidx.recyclerview.widget.RecyclerView
import com.torberex.presentation.common.decorator.DividerItemDecorator

fun RecyclerView.addUnderDividerItemDecoration() =
    addItemDecoration(DividerItemDecorator())
