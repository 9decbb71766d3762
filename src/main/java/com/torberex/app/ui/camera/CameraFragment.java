/*
 * Camera screen that turns a shutter press or a gallery pick into an edited image and then a
 * translate request. A shutter click starts the view model's shutter trigger and calls m on the
 * CameraView. JPEG bytes that reach the listener registered in onViewCreated go to j_2.f with a
 * BitmapCallback around a BitmapHandler, which leads to saveBitmap. saveBitmap writes the photo
 * and opens EditImageActivity (code 203). onActivityResult then opens TranslateRequestActivity
 * (code 11), and that activity's OK result finishes the host activity with the same data. A thumb
 * click checks read permission and starts a picker (code 200).
 */
package com.torberex.app.ui.camera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.d0;

import com.torberex.app.R;
import com.torberex.app.databinding.CameraBinding;
import com.torberex.app.event.EventObserver;
import com.torberex.app.ext.ActionObserver;
import com.torberex.app.ext.ImagePicker;
import com.torberex.app.ext.NavigationUtils;
import com.torberex.app.types.TranslateInputType;
import com.torberex.app.ui.camera.viewmodels.CameraViewModel;
import com.torberex.app.ui.translate.TranslateRequestActivity;
import com.torberex.app.widgets.camera.EditImageActivity;
import com.torberex.base.mvvm.MVVMFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.j_2;

import j.a0;
import j.i0.d.k_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import n.a.a.j0;
import n.a.a.p_2;

public final class CameraFragment extends MVVMFragment<CameraBinding> {

    /**
     * Assigned in the onCreateView binding callback. takePicture and saveBitmap dereference it, so
     * they assume the view has been created.
     */
    private CameraViewModel.ShutterTrigger shutterTrigger;

    // Entry points for the function reference classes of this package.
    public static final void accessHandleBitmap(CameraFragment fragment, Bitmap bitmap) {
        fragment.saveBitmap(bitmap);
    }

    public static final void accessTakePicture(CameraFragment fragment) {
        fragment.takePicture();
    }

    public static final void accessPickFromGallery(CameraFragment fragment) {
        fragment.pickFromGallery();
    }

    /**
     * Passes the saved JPEG as a file Uri under image_key, with edit mode false and the language
     * selector shown. Request code 203 is matched in onActivityResult.
     */
    private final void openEditImage(String filePath) {
        Intent intent = new Intent(requireContext(), EditImageActivity.class);
        intent.putExtra("image_key", Uri.fromFile(new File(filePath)));
        intent.putExtra(EditImageActivity.companion.getEditModeKey(), false);
        intent.putExtra("select_lang_visible", true);
        startActivityForResult(intent, 203);
    }

    /**
     * Returns null whenever peekBinding() has no binding, so every caller null-checks the result.
     */
    private final CameraView getCameraView() {
        CameraBinding binding = peekBinding();
        return binding != null ? binding.cameraView : null;
    }

    private final void saveBitmap(@NonNull Bitmap bitmap) {
        File photoFile;
        try {
            // The name has one-second resolution, so two saves within the same second map to one
            // file, and FileOutputStream overwrites the earlier one.
            String currentTime = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            // mkdir creates only the final Camera directory and no missing parent directories.
            String rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera";
            File storageDir = new File(rootPath);

            if (!storageDir.exists()) {
                storageDir.mkdir();
            }

            photoFile = new File(rootPath, currentTime + ".jpg");

            // A write failure throws IOException into the catch, so the editor opens only after
            // the JPEG has been written.
            writeBitmapToFile(photoFile, bitmap);

            openEditImage((new File(rootPath, currentTime + ".jpg")).getPath());
        } catch (Exception e) {
            // Any failure skips the editor and is logged. The trigger is stopped on every path.
            Log.e("CameraFragment", "Saving the captured photo failed", e);
            shutterTrigger.stop();
        } finally {
            shutterTrigger.stop();
        }
    }

    /**
     * In the code here, stop() is called only from saveBitmap, after the captured bytes have
     * reached a file.
     */
    private final void takePicture() {
        shutterTrigger.start();
        CameraView cameraView = getCameraView();
        if (cameraView != null) {
            cameraView.m();
        }
    }

    /**
     * When READ_EXTERNAL_STORAGE is granted, an ImagePicker intent starts with code 200, and its
     * result goes to NavigationUtils. A denial does nothing, and when a rationale is due the
     * request simply continues.
     */
    private final void pickFromGallery() {
        Dexter.withActivity(requireActivity()).withPermission("android.permission.READ_EXTERNAL_STORAGE")
                .withListener(new PermissionListener() {
                    public void onPermissionGranted( PermissionGrantedResponse response) {
                        Fragment fragment = CameraFragment.this;
                        androidx.fragment.app.c activity = fragment.requireActivity();
                        k_2.b(activity, "requireActivity()");
                        fragment.startActivityForResult(ImagePicker.buildIntent(ImagePicker.createPicker(activity)), 200);
                    }

                    public void onPermissionDenied( PermissionDeniedResponse response) {
                    }

                    public void onPermissionRationaleShouldBeShown( PermissionRequest permission,  PermissionToken token) {
                        if (token != null) {
                            token.continuePermissionRequest();
                        }
                    }
                }).check();
    }

    private final void openTranslateRequest(Bundle bundle) {
        TranslateRequestActivity.Companion companion = TranslateRequestActivity.companion;
        Context context = requireContext();
        k_2.b(context, "requireContext()");
        // After the intent is built, the editor's result bundle is added as extras.
        Intent intent = TranslateRequestActivity.Companion.newIntent(companion, context, TranslateInputType.IMAGE, null, 4, null);
        intent.putExtras(bundle);
        startActivityForResult(intent, 11);
    }

    private final void writeBitmapToFile(File saveFile, Bitmap bitmap) throws IOException {
        FileOutputStream fout = new FileOutputStream(saveFile);
        try {
            // JPEG at quality 90. The stream is closed in finally even if compress or flush
            // throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fout);
            fout.flush();
        } finally {
            fout.close();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled results are ignored for every request code.
        if (resultCode == -1) {
            switch (requestCode) {
                case 11:
                    Activity activity = requireActivity();
                    activity.setResult(-1, data);
                    activity.finish();
                    break;
                case 200:
                    androidx.fragment.app.c fragmentActivity = requireActivity();
                    k_2.b(fragmentActivity, "requireActivity()");
                    NavigationUtils.handleActivityResult(this, fragmentActivity, data, requestCode, false);
                    break;
                // If data or its Uri is missing, String.valueOf stores the text "null" under
                // uri_key. lat_long_key is copied over as-is, possibly null.
                case 203:
                    Bundle bundle = new Bundle();
                    bundle.putString("uri_key", String.valueOf(data != null ? data.getData() : null));
                    bundle.putDoubleArray("lat_long_key", data != null ? data.getDoubleArrayExtra("lat_long_key") : null);
                    this.openTranslateRequest(bundle);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        k_2.c(inflater, "inflater");
        return inflateBinding(
                inflater,
                container,
                R.layout.fragment_camera,
                new j.i0.c.l_2<CameraBinding, a0>() {
                    @Override
                    public a0 f(CameraBinding cameraBinding) {
                        // The d0 is built with this fragment and the object the scope returns for
                        // CameraDiModule. The shutter trigger is captured before any click handler
                        // can run.
                        final CameraViewModel vm =
                                new d0(CameraFragment.this,
                                        p_2.e(CameraFragment.this).d().b(j0.b(new CameraDiModule()), null))
                                        .a(CameraViewModel.class);

                        shutterTrigger = vm.getShutterTrigger();

                        final CameraViewModel.CameraEvents event = vm.getEvents();

                        // Thumb clicks lead to pickFromGallery and shutter clicks to takePicture,
                        // through ClickThumbAction and ClickShutterAction.
                        event.getThumbClicks().h(CameraFragment.this.getViewLifecycleOwner(), new EventObserver<>(new ActionObserver(
                                new ClickThumbAction(CameraFragment.this)
                        )));

                        event.getShutterClicks().h(CameraFragment.this.getViewLifecycleOwner(), new EventObserver<>(new ActionObserver(
                                new ClickShutterAction(CameraFragment.this)
                        )));

                        cameraBinding.setViewModel(vm);

                        return a0.a;
                    }
                });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        k_2.c(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // postDelayed takes milliseconds, so setup waits 500 ms below API 21 and 100 ms otherwise.
        final int delay = Build.VERSION.SDK_INT < 21 ? 500 : 100;

        FrameLayout layout = getCameraView();
        if (layout != null) {
            layout.postDelayed(new Runnable() {
                public final void run() {
                    // The camera view is re-read and null-checked inside the Runnable, because
                    // after the delay peekBinding may no longer return a binding.
                    CameraView cameraView = getCameraView();
                    if (cameraView != null) {
                        cameraView.setLifecycleOwner(CameraFragment.this.getViewLifecycleOwner());
                    }

                    cameraView = getCameraView();
                    if (cameraView != null) {
                        cameraView.l((new com.otaliastudios.cameraview.f_2() {
                            // Null JPEG bytes are dropped, so nothing reaches saveBitmap and the
                            // shutter trigger is not stopped.
                            public void h(@Nullable byte[] jpeg) {
                                super.h(jpeg);
                                if (jpeg != null) {
                                    j_2.f(jpeg, new BitmapCallback(new BitmapHandler(CameraFragment.this)));
                                }

                            }
                        }));
                    }

                }
            }, (long) delay);
        }
    }
}
