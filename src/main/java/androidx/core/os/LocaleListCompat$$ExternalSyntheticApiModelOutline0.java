/*
 * Static one-line helpers that each build a framework text, rendering or editor-bounds object,
 * cast a value, or forward one call to a CoordinatorLayout, so callers reach these platform types
 * only through these methods. No state is kept between calls and they need no particular order.
 */
package androidx.core.os;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RenderNode;
import android.graphics.text.LineBreakConfig;
import android.os.OutcomeReceiver;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.inputmethod.EditorBoundsInfo;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class LocaleListCompat$$ExternalSyntheticApiModelOutline0 {
    public static RenderNode m(String str) {
        return new RenderNode(str);
    }

    public static LineBreakConfig.Builder m() {
        return new LineBreakConfig.Builder();
    }

    /**
     * Unchecked cast: an argument that is not an OutcomeReceiver throws ClassCastException here,
     * while null passes through as null.
     */
    public static OutcomeReceiver m(Object obj) {
        return (OutcomeReceiver) obj;
    }

    /**
     * All eleven arguments go to the BoringLayout constructor unchanged and in the same order, so
     * callers must match that constructor's parameter order.
     */
    public static BoringLayout m(CharSequence charSequence, TextPaint textPaint, int i, Layout.Alignment alignment, float f, float f2, BoringLayout.Metrics metrics, boolean z, TextUtils.TruncateAt truncateAt, int i2, boolean z2) {
        return new BoringLayout(charSequence, textPaint, i, alignment, f, f2, metrics, z, truncateAt, i2, z2);
    }

    public static EditorBoundsInfo.Builder m_2() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Forwards all six arguments unchanged to the View method saveAttributeDataForStyleable and
     * returns nothing.
     */
    public static void m(CoordinatorLayout coordinatorLayout, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray, int i, int i2) {
        coordinatorLayout.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, i, i2);
    }
}
