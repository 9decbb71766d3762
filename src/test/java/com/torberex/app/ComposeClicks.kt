package com.torberex.app

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose nodes under [root] (merged, as a user sees them), with their text. */
private fun composeNodes(root: View): List<Pair<String, SemanticsNode>> {
    val found = mutableListOf<Pair<String, SemanticsNode>>()
    fun walk(v: View) {
        if (v is RootForTest) {
            v.semanticsOwner.rootSemanticsNode.let { r ->
                fun each(n: SemanticsNode) {
                    val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }.orEmpty()
                    found += text to n
                    n.children.forEach { each(it) }
                }
                each(r)
            }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return found
}

/** Every Compose node under [root], unmerged (each text field on its own). */
fun unmergedComposeNodes(root: View): List<SemanticsNode> {
    val found = mutableListOf<SemanticsNode>()
    fun each(n: SemanticsNode) {
        found += n
        n.children.forEach(::each)
    }
    fun walk(v: View) {
        if (v is RootForTest) each(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return found
}

/** The clickable Compose nodes under [root] (merged, as a user sees them), with their text. */
fun composeClickables(root: View): List<Pair<String, SemanticsNode>> =
    composeNodes(root).filter { it.second.config.getOrNull(SemanticsActions.OnClick) != null }

/** The texts that the Compose content under [root] shows. */
fun composeTexts(root: View): List<String> = composeNodes(root).map { it.first }.filter { it.isNotEmpty() }

/** Clicks the Compose node under [root] whose text contains [text] (the only clickable one when null). */
fun composeClick(root: View, text: String? = null) {
    val all = composeClickables(root)
    val node = if (text == null) all.single().second else all.first { it.first.contains(text) }.second
    node.config[SemanticsActions.OnClick].action!!.invoke()
}
