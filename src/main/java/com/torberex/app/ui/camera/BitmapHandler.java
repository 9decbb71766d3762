/*
 * One-argument function object bound to a CameraFragment. It checks the incoming Bitmap with
 * k_2.c, hands it to the fragment's saveBitmap through accessHandleBitmap and returns a0.a. Its
 * metadata reports the name handleBitmap.
 */
package com.torberex.app.ui.camera;

import android.graphics.Bitmap;

import j.a0;
import j.i0.c.l_2;
import j.i0.d.i_2;
import j.i0.d.k_2;
import j.i0.d.z;

final class BitmapHandler extends i_2 implements l_2 {
    public final void invokeHandleBitmap( Bitmap bitmap) {
        k_2.c(bitmap, "p1");
        CameraFragment.accessHandleBitmap((CameraFragment)receiver, bitmap);
    }

    public Object f(Object value) {
        this.invokeHandleBitmap((Bitmap)value);
        return a0.a;
    }

    BitmapHandler( CameraFragment cameraFragment) {
        super(1, cameraFragment);
    }


    public final String getName() {
        return "handleBitmap";
    }


    public final j.n0.e_2 getOwner() {
        return z.b(CameraFragment.class);
    }


    public final String getSignature() {
        return "handleBitmap(Landroid/graphics/Bitmap;)V";
    }
}
