/*
 * Draws a viewfinder overlay for a barcode-scanner CameraPreview. A mask colour covers everything
 * outside the preview's framing rectangle, and L-shaped brackets mark its four corners.
 * setCameraPreview stores the preview and registers a callback with it. Each onDraw first pulls
 * the latest framing rectangle through refreshSizes and draws nothing until one exists. The paint
 * and both colours are created lazily, on first use during drawing.
 */
package com.torberex.app.viewv2.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.torberex.app.ui.DisplayUtil;
import com.journeyapps.barcodescanner.CameraPreview;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 * 相机view
 */
public final class CustomViewFinder extends View {
    /**
     * Property references for the three lazy delegates: index 0 paint, 1 mask colour, 2 corner
     * colour, matching the getters.
     */
    static final KProperty[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CustomViewFinder.class),
                    "paint", "getPaint()Landroid/graphics/Paint;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CustomViewFinder.class),
                    "maskColor", "getMaskColor()I")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CustomViewFinder.class),
                    "cornerColor", "getCornerColor()I"))};
    private final Lazy paint$delegate = LazyKt.lazy(k_2.a);
    /**
     * Set in the three-argument constructor, because building the colour needs the Context.
     */
    private final Lazy maskColor$delegate;
    private final Lazy cornerColor$delegate;
    private final int CURRENT_POINT_OPACITY = 160;
    private CameraPreview cameraPreview;
    /**
     * Last framing rectangle seen; it stays unchanged when the preview later reports null, so the
     * overlay keeps its last position.
     */
    private Rect framingRect;

    /**
     * Fills in defaults from a bit mask: bit 2 replaces attrs with null and bit 4 replaces
     * defStyleAttr with 0. For example, the one-argument constructor passes 6 and so gets
     * (context, null, 0).
     */
    public CustomViewFinder(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    protected final void refreshSizes() {
        CameraPreview cp = this.cameraPreview;
        // With no preview attached, or a null framing rectangle, the earlier framingRect is kept.
        if (cp != null) {
            Rect rect = cp.getFramingRect();
            if (rect != null) {
                this.framingRect = rect;
            }

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        this.refreshSizes();
        Rect frame = framingRect;
        if (frame != null) {

            float width = (float)canvas.getWidth();
            float height = (float)canvas.getHeight();

            float top = (float)frame.top;
            float left = (float)frame.left;
            // Right and bottom are pushed out by one pixel. For a frame whose right edge is 500,
            // the right mask strip starts at 501.
            float right = (float)(frame.right + 1);
            float bottom = (float)(frame.bottom + 1);

            // Bracket arm length is 22dp and thickness is 4dp. Both are converted to pixels on
            // every draw.
            float cornerSize = (float)DisplayUtil.INSTANCE.dpToPx(getContext(), 22);
            float cornerThinkness = (float)DisplayUtil.INSTANCE.dpToPx(getContext(), 4);

            this.getPaint().setColor(getMaskColor());
            // Four strips leave the frame clear: a full-width band above it, left and right strips
            // spanning the frame's height, and a full-width band below it. Example on a 1080x1920
            // canvas with frame (200,600,880,1280): top 0–600, left x 0–200, right x 881–1080,
            // bottom 1281–1920.
            canvas.drawRect(0.0F, 0.0F, width, top, this.getPaint());
            canvas.drawRect(0.0F, top, left, bottom, this.getPaint());
            canvas.drawRect(right, top, width, bottom, this.getPaint());
            canvas.drawRect(0.0F, bottom, width, height, this.getPaint());

            this.getPaint().setColor(getCornerColor());
            // Each corner is drawn as two bars anchored at that corner: a horizontal bar of
            // cornerSize by thickness and a vertical bar of thickness by cornerSize. The pairs run
            // top-left, bottom-left, top-right, bottom-right.
            canvas.drawRect(left, top, left + cornerSize, top + cornerThinkness, this.getPaint());
            canvas.drawRect(left, top, left + cornerThinkness, top + cornerSize, this.getPaint());
            canvas.drawRect(left, bottom - cornerSize, left + cornerThinkness, bottom, this.getPaint());
            canvas.drawRect(left, bottom - cornerThinkness, left + cornerSize, bottom, this.getPaint());
            canvas.drawRect(right - cornerSize, top, right, top + cornerThinkness, this.getPaint());
            canvas.drawRect(right - cornerThinkness, top, right, top + cornerSize, this.getPaint());
            canvas.drawRect(right - cornerSize, bottom - cornerThinkness, right, bottom, this.getPaint());
            canvas.drawRect(right - cornerThinkness, bottom - cornerSize, right, bottom, this.getPaint());
        }
    }

    public final void setCameraPreview(CameraPreview view) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.cameraPreview = view;
        view.a(new l(this));
    }

    private final Paint getPaint() {
        Lazy delegate = this.paint$delegate;
        KProperty property = $$delegatedProperties[0];
        return (Paint)delegate.getValue();
    }

    private final int getMaskColor() {
        Lazy delegate = this.maskColor$delegate;
        KProperty property = $$delegatedProperties[1];
        return ((Number)delegate.getValue()).intValue();
    }

    private final int getCornerColor() {
        Lazy delegate = this.cornerColor$delegate;
        KProperty property = $$delegatedProperties[2];
        return ((Number)delegate.getValue()).intValue();
    }

    public CustomViewFinder(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.maskColor$delegate = LazyKt.lazy(new j_2(context));
        this.cornerColor$delegate = LazyKt.lazy(new i_2(context));
    }

    public CustomViewFinder(Context context) {
        // The mask value 6 makes the defaulting constructor use null attrs and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public CustomViewFinder(Context context, AttributeSet attrs) {
        // The mask value 4 keeps the given attrs and uses defStyleAttr 0.
        this(context, attrs, 0, 4, null);
    }
}
