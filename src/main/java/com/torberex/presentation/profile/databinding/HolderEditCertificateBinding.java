/*
 * Binds the certificate editor layout to typed fields: a LinearLayout root with inputs for
 * certificate name, grade and issuer, matching text labels, a delete row and a submit button. Both
 * inflate overloads end in bind. bind resolves each child by id in field order and throws on the
 * first missing one, so a built binding never holds a null view. The root is kept twice, privately
 * and as layoutCertificate.
 */
package com.torberex.presentation.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.profile.R;
import com.google.android.material.textfield.TextInputLayout;

public final class HolderEditCertificateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextInputLayout inputCertificateName;

  @NonNull
  public final TextInputLayout inputGrade;

  @NonNull
  public final TextInputLayout inputIssuerName;

  /**
   * The root itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout layoutCertificate;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final TextView tvCertificateName;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvIssuerName;

  private HolderEditCertificateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextInputLayout inputCertificateName, @NonNull TextInputLayout inputGrade,
      @NonNull TextInputLayout inputIssuerName, @NonNull LinearLayout layoutCertificate,
      @NonNull LinearLayout layoutDelete, @NonNull TextView tvCertificateName,
      @NonNull TextView tvDelete, @NonNull TextView tvGrade, @NonNull TextView tvIssuerName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.inputCertificateName = inputCertificateName;
    this.inputGrade = inputGrade;
    this.inputIssuerName = inputIssuerName;
    this.layoutCertificate = layoutCertificate;
    this.layoutDelete = layoutDelete;
    this.tvCertificateName = tvCertificateName;
    this.tvDelete = tvDelete;
    this.tvGrade = tvGrade;
    this.tvIssuerName = tvIssuerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEditCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEditCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params;
    // attachment follows only when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_edit_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEditCertificateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // id is written before each lookup so that, after a break, it identifies the missing view. For
    // a layout lacking both input_grade and tv_grade, only input_grade is reported, because it is
    // checked first.
    missingId: {
      // btn_submit is typed as TextView here, so the layout's view with this id must be a TextView
      // or a subclass of it.
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.input_certificate_name;
      TextInputLayout inputCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (inputCertificateName == null) {
        break missingId;
      }

      id = R.id.input_grade;
      TextInputLayout inputGrade = ViewBindings.findChildViewById(rootView, id);
      if (inputGrade == null) {
        break missingId;
      }

      id = R.id.input_issuer_name;
      TextInputLayout inputIssuerName = ViewBindings.findChildViewById(rootView, id);
      if (inputIssuerName == null) {
        break missingId;
      }

      // Taken from the root with a cast rather than a lookup, so it sits between lookups without
      // changing id.
      LinearLayout layoutCertificate = (LinearLayout) rootView;

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.tv_certificate_name;
      TextView tvCertificateName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertificateName == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_grade;
      TextView tvGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvGrade == null) {
        break missingId;
      }

      id = R.id.tv_issuer_name;
      TextView tvIssuerName = ViewBindings.findChildViewById(rootView, id);
      if (tvIssuerName == null) {
        break missingId;
      }

      // Reached only if all nine lookups succeeded; the root fills both the root and
      // layoutCertificate slots.
      return new HolderEditCertificateBinding((LinearLayout) rootView, btnSubmit,
          inputCertificateName, inputGrade, inputIssuerName, layoutCertificate, layoutDelete,
          tvCertificateName, tvDelete, tvGrade, tvIssuerName);
    }
    // Reached only through a break; getResourceName converts the stored numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
