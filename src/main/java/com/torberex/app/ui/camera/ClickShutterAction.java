/*
 * No-argument function object bound to a CameraFragment. Invoking it calls takePicture through
 * accessTakePicture and returns a0.a, and its metadata reports onClickShutter.
 */
package com.torberex.app.ui.camera;

import j.a0;
import j.i0.d.i_2;
import j.i0.d.z;

final class ClickShutterAction extends i_2 implements j.i0.c.a {
    public final void invokeOnClickShutter() {
        CameraFragment.accessTakePicture((CameraFragment)receiver);
    }

    public Object invoke() {
        this.invokeOnClickShutter();
        return a0.a;
    }

    ClickShutterAction( CameraFragment cameraFragment) {
        super(0, cameraFragment);
    }


    public final String getName() {
        return "onClickShutter";
    }


    public final j.n0.e_2 getOwner() {
        return z.b(CameraFragment.class);
    }


    public final String getSignature() {
        return "onClickShutter()V";
    }
}
