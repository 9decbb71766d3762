/*
 * Watches a footer view and sets the child's bottom margin from the footer's current top, redoing
 * it whenever the footer changes.
 */
package com.torberex.app.ui.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.torberex.app.R

// Keeps the content's bottom edge above the footer.
class ArcadeContentBehavior(context: Context?, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<ViewGroup>(context, attrs) {
    /**
     * Gap kept between content and footer; zero when no context is supplied.
     */
    private val marginTop: Int = context?.resources?.getDimension(R.dimen.space_8)?.toInt() ?: 0

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: ViewGroup,
        dependency: View
    ): Boolean {
        // Only a ConstraintLayout with the footer id counts; other siblings never trigger a
        // relayout.
        return dependency is ConstraintLayout && dependency.id == R.id.footer
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: ViewGroup,
        dependency: View
    ): Boolean {
        val params = child.layoutParams as? CoordinatorLayout.LayoutParams
        // Margin is the space from the footer's top to the parent's bottom plus the gap: parent
        // 1000, footer top 900, gap 16 gives 116.
        params?.bottomMargin = parent.height - dependency.top + marginTop
        child.layoutParams = params
        // True tells the coordinator the child's layout changed.
        return true
    }
}
