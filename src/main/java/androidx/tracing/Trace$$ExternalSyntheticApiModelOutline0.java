/*
 * Static helpers that create framework objects, read a per-class value from a ClassValue, and get
 * or replace a CropOverlayView's system gesture exclusion rectangles. They keep no state of their
 * own.
 */
package androidx.tracing;

import android.content.res.loader.ResourcesLoader;
import android.view.inspector.InspectionCompanion;

import com.canhub.cropper.CropOverlayView;

import java.util.List;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static ResourcesLoader m() {
        return new ResourcesLoader();
    }

    public static InspectionCompanion.UninitializedPropertyMapException m_2() {
        return new InspectionCompanion.UninitializedPropertyMapException();
    }

    /**
     * ClassValue.get computes the value for cls on its first call and returns that stored value on
     * later calls.
     */
    public static Object m(ClassValue classValueCtorCache$cache$1, Class cls) {
        return classValueCtorCache$cache$1.get(cls);
    }

    public static List m(CropOverlayView cropOverlayView) {
        return cropOverlayView.getSystemGestureExclusionRects();
    }

    public static void m_3() {
    }

    /**
     * Replaces the view's exclusion rectangles with the given list, the counterpart of the getter
     * above.
     */
    public static void m(CropOverlayView cropOverlayView, List list) {
        cropOverlayView.setSystemGestureExclusionRects(list);
    }
}
