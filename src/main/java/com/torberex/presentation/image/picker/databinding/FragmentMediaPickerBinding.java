/*
 * Gives typed access to the media picker screen. inflate builds the tree from the picker layout
 * and passes its root to bind, which finds ten required children by id: a drawer, a frame for
 * selected media, an album row, three RecyclerViews, a toolbar and three text views. A binding is
 * returned only when all ten are present and the root is a CoordinatorLayout; otherwise bind
 * throws. Its public fields then let callers fill the lists, set the text views and react to the
 * toolbar, and getRoot supplies the view the fragment shows.
 */
package com.torberex.presentation.image.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.image.picker.R;

public final class FragmentMediaPickerBinding implements ViewBinding {
    /**
     * The drawer is a child found by id, not the root; the root held in rootView is a
     * CoordinatorLayout, so anything that opens or closes the drawer must go through this field.
     */
    public final DrawerLayout dlMediaPicker;
    public final FrameLayout flSelectedMedia;
    public final LinearLayout llSelectedAlbum;
    private final CoordinatorLayout rootView;
    /**
     * Three separate RecyclerViews: rvMediaAlbum, rvMedias and rvSelectedMedia. Each needs its own
     * adapter and layout manager set by the caller, since the binding only holds references.
     */
    public final RecyclerView rvMediaAlbum;
    public final RecyclerView rvMedias;
    public final RecyclerView rvSelectedMedia;
    public final Toolbar toolbar;
    public final TextView tvSelectedAlbum;
    public final TextView tvSelectedCount;
    public final TextView tvUploadPhotoPicker;

    private FragmentMediaPickerBinding(CoordinatorLayout rootView, DrawerLayout dlMediaPicker, FrameLayout flSelectedMedia, LinearLayout llSelectedAlbum, RecyclerView rvMediaAlbum, RecyclerView rvMedias, RecyclerView rvSelectedMedia, Toolbar toolbar, TextView tvSelectedAlbum, TextView tvSelectedCount, TextView tvUploadPhotoPicker) {
        this.rootView = rootView;
        this.dlMediaPicker = dlMediaPicker;
        this.flSelectedMedia = flSelectedMedia;
        this.llSelectedAlbum = llSelectedAlbum;
        this.rvMediaAlbum = rvMediaAlbum;
        this.rvMedias = rvMedias;
        this.rvSelectedMedia = rvSelectedMedia;
        this.toolbar = toolbar;
        this.tvSelectedAlbum = tvSelectedAlbum;
        this.tvSelectedCount = tvSelectedCount;
        this.tvUploadPhotoPicker = tvUploadPhotoPicker;
    }

    @Override // androidx.viewbinding.ViewBinding
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static FragmentMediaPickerBinding inflate(LayoutInflater inflater) {
        // Same as calling the three-argument form with a null parent and false, so the root gets
        // no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static FragmentMediaPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the code below rather than the inflater, while parent, if given,
        // still shapes the root's layout params. attachToParent true with a null parent ends in a
        // NullPointerException from addView.
        View root = inflater.inflate(R.layout.fragment_media_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMediaPickerBinding bind(View rootView) {
        // Each id is stored before its lookup so the first null leaves id pointing at the missing
        // view. The order is dl_media_picker, fl_selected_media, ll_selected_album,
        // rv_media_album, rv_medias, rv_selected_media, toolbar, tv_selected_album,
        // tv_selected_count, tv_upload_photo_picker, and no later view is looked up once one is
        // missing.
        int id = R.id.dl_media_picker;
        DrawerLayout dlMediaPicker = (DrawerLayout) ViewBindings.findChildViewById(rootView, id);
        if (dlMediaPicker != null) {
            id = R.id.fl_selected_media;
            FrameLayout flSelectedMedia = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (flSelectedMedia != null) {
                id = R.id.ll_selected_album;
                LinearLayout llSelectedAlbum = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (llSelectedAlbum != null) {
                    id = R.id.rv_media_album;
                    RecyclerView rvMediaAlbum = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                    if (rvMediaAlbum != null) {
                        id = R.id.rv_medias;
                        RecyclerView rvMedias = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (rvMedias != null) {
                            id = R.id.rv_selected_media;
                            RecyclerView rvSelectedMedia = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                            if (rvSelectedMedia != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    id = R.id.tv_selected_album;
                                    TextView tvSelectedAlbum = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvSelectedAlbum != null) {
                                        id = R.id.tv_selected_count;
                                        TextView tvSelectedCount = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvSelectedCount != null) {
                                            id = R.id.tv_upload_photo_picker;
                                            TextView tvUploadPhotoPicker = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvUploadPhotoPicker != null) {
                                                // The cast of rootView is checked only here, after
                                                // all ten lookups succeed; a root of another type
                                                // raises ClassCastException instead of the
                                                // missing-view error.
                                                return new FragmentMediaPickerBinding((CoordinatorLayout) rootView, dlMediaPicker, flSelectedMedia, llSelectedAlbum, rvMediaAlbum, rvMedias, rvSelectedMedia, toolbar, tvSelectedAlbum, tvSelectedCount, tvUploadPhotoPicker);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the first seven views exist but tv_selected_album does not, id equals
        // R.id.tv_selected_album at this point and the exception message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
