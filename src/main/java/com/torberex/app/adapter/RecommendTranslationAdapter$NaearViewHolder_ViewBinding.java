/*
 * Binds the single image view of a NaearViewHolder grid cell by id, throwing if the layout lacks
 * it or it is not an ImageView. unbind nulls that field and the target, and a second call throws
 * IllegalStateException.
 */
package com.torberex.app.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class RecommendTranslationAdapter$NaearViewHolder_ViewBinding<T extends RecommendTranslationAdapter.NaearViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RecommendTranslationAdapter$NaearViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.trImg = Utils.findRequiredViewAsType(source, R.id.near_img, "field 'trImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.trImg = null;

    this.target = null;
  }
}
