/*
 * No-argument function object bound to a CameraFragment. Invoking it calls pickFromGallery through
 * accessPickFromGallery and returns a0.a, and its metadata reports onClickThumb.
 */
package com.torberex.app.ui.camera;

import j.a0;
import j.i0.d.i_2;
import j.i0.d.z;

final class ClickThumbAction extends i_2 implements j.i0.c.a {
    public final void invokeOnClickThumb() {
        CameraFragment.accessPickFromGallery((CameraFragment)receiver);
    }

    public Object invoke() {
        this.invokeOnClickThumb();
        return a0.a;
    }

    ClickThumbAction( CameraFragment cameraFragment) {
        super(0, cameraFragment);
    }


    public final String getName() {
        return "onClickThumb";
    }


    public final j.n0.e_2 getOwner() {
        return z.b(CameraFragment.class);
    }


    public final String getSignature() {
        return "onClickThumb()V";
    }
}
