/*
 * Connects SelectLanguagePairView's annotated fields and click handlers to views in its inflated
 * layout. The constructor finds each required view by id, casts it, assigns it to the target's
 * field, and gives the three clickable views a debouncing listener that forwards to the target's
 * handler. unbind undoes this by nulling the target's fields, detaching the listeners and dropping
 * its own references, and it can run only once.
 */
package com.torberex.app.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torberex.app.R;

public class SelectLanguagePairView_ViewBinding implements Unbinder {
  private SelectLanguagePairView target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View fromLanguageLayoutView;

  private View toLanguageLayoutView;

  private View langArrowView;

  @UiThread
  public SelectLanguagePairView_ViewBinding(final SelectLanguagePairView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.from_lang_pan, "field 'fromLanguageLayout' and method 'onFromLanguageClicked'");
    target.fromLanguageLayout = Utils.castView(view, R.id.from_lang_pan, "field 'fromLanguageLayout'", RelativeLayout.class);
    fromLanguageLayoutView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a double tap opens the
    // selection activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFromLanguageClicked();
      }
    });
    target.fromLanguageTextView = Utils.findRequiredViewAsType(source, R.id.from_lang_name, "field 'fromLanguageTextView'", TextView.class);
    target.fromLanguageArrowImageView = Utils.findRequiredViewAsType(source, R.id.from_lang_arrow, "field 'fromLanguageArrowImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.to_lang_pan, "field 'toLanguageLayout' and method 'onToLanguageClicked'");
    target.toLanguageLayout = Utils.castView(view, R.id.to_lang_pan, "field 'toLanguageLayout'", RelativeLayout.class);
    toLanguageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onToLanguageClicked();
      }
    });
    target.toLanguageTextView = Utils.findRequiredViewAsType(source, R.id.to_lang_name, "field 'toLanguageTextView'", TextView.class);
    target.toLanguageArrowImageView = Utils.findRequiredViewAsType(source, R.id.to_lang_arrow, "field 'toLanguageArrowImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reverse_language_iv, "field 'langArrow' and method 'onReverseClicked'");
    target.langArrow = Utils.castView(view, R.id.reverse_language_iv, "field 'langArrow'", ImageView.class);
    langArrowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onReverseClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLanguagePairView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromLanguageLayout = null;
    target.fromLanguageTextView = null;
    target.fromLanguageArrowImageView = null;
    target.toLanguageLayout = null;
    target.toLanguageTextView = null;
    target.toLanguageArrowImageView = null;
    target.langArrow = null;

    // Detaching the listeners stops these views from calling back into the unbound target.
    fromLanguageLayoutView.setOnClickListener(null);
    fromLanguageLayoutView = null;
    toLanguageLayoutView.setOnClickListener(null);
    toLanguageLayoutView = null;
    langArrowView.setOnClickListener(null);
    langArrowView = null;
  }
}
