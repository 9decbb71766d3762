/*
 * Wraps a sound player layout whose root is a LinearLayout and keeps typed references to its
 * control image, record-again text, inner container and media length text. Callers either inflate
 * the layout through one of the two inflate methods, both of which end in bind, or call bind on a
 * view they already hold. bind resolves all four children before a binding is constructed, so a
 * binding that exists never holds a null view.
 */
package com.torberex.presentation.translate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.translate.R;

public final class ViewSoundPlayerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnControl;

  public final TextView btnRecordAgain;

  public final LinearLayout container;

  public final TextView tvMediaLength;

  private ViewSoundPlayerBinding(LinearLayout rootView, ImageView btnControl,
      TextView btnRecordAgain, LinearLayout container,
      TextView tvMediaLength) {
    this.rootView = rootView;
    this.btnControl = btnControl;
    this.btnRecordAgain = btnRecordAgain;
    this.container = container;
    this.tvMediaLength = tvMediaLength;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ViewSoundPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated against parent with attachment turned off so it can take the parent's
   * layout params. It is then added by hand only when attachToParent is true, and that case needs
   * a non-null parent.
   */
  public static ViewSoundPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_sound_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in a fixed order. The first one that is not found ends the block,
   * and id then still holds that child's resource id.
   */
  public static ViewSoundPlayerBinding bind(View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_control;
      ImageView btnControl = ViewBindings.findChildViewById(rootView, id);
      if (btnControl == null) {
        break missingId;
      }

      id = R.id.btn_record_again;
      TextView btnRecordAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordAgain == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_media_length;
      TextView tvMediaLength = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaLength == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, which matches the type getRoot returns.
      return new ViewSoundPlayerBinding((LinearLayout) rootView, btnControl, btnRecordAgain,
          container, tvMediaLength);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
