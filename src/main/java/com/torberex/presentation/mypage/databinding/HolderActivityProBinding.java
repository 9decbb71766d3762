/*
 * Gives typed access to the twenty-one child views of the holder_activity_pro layout, whose root
 * is a ConstraintLayout. The fields fall into groups sharing a name stem: four ProgressBars for
 * accuracy, communication, deadline and price, each with a value TextView and a title TextView,
 * plus text views for language and participation and two nested layouts. Both inflate overloads
 * produce the layout and delegate to bind. bind searches for each child in the order of its fields
 * and either returns a fully populated instance or throws a NullPointerException naming the first
 * id not found, so no instance ever holds a partial set of views.
 */
package com.torberex.presentation.mypage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torberex.presentation.mypage.R;

public final class HolderActivityProBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same View that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * A nested ConstraintLayout found by id like any other child, separate from the root.
   */
  @NonNull
  public final ConstraintLayout layoutGrade;

  @NonNull
  public final LinearLayout layoutLangauge;

  /**
   * Each of the four ProgressBars here pairs by name stem with a value TextView and a title
   * TextView declared further down, such as pbPrice with tvPrice and tvPriceTitle.
   */
  @NonNull
  public final ProgressBar pbAccuracy;

  @NonNull
  public final ProgressBar pbCommunication;

  @NonNull
  public final ProgressBar pbDeadline;

  @NonNull
  public final ProgressBar pbPrice;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAccuracyTitle;

  @NonNull
  public final TextView tvCommunication;

  @NonNull
  public final TextView tvCommunicationTitle;

  @NonNull
  public final TextView tvDeadline;

  @NonNull
  public final TextView tvDeadlineTitle;

  @NonNull
  public final TextView tvLanguageFrom;

  @NonNull
  public final TextView tvLanguageTo;

  @NonNull
  public final TextView tvParticipateAverage;

  @NonNull
  public final TextView tvParticipateAverageTitle;

  @NonNull
  public final TextView tvParticipateCount;

  @NonNull
  public final TextView tvParticipateTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  /**
   * Private: instances come only from bind, which guarantees every argument is non-null before
   * calling this.
   */
  private HolderActivityProBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout layoutGrade, @NonNull LinearLayout layoutLangauge,
      @NonNull ProgressBar pbAccuracy, @NonNull ProgressBar pbCommunication,
      @NonNull ProgressBar pbDeadline, @NonNull ProgressBar pbPrice, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAccuracyTitle, @NonNull TextView tvCommunication,
      @NonNull TextView tvCommunicationTitle, @NonNull TextView tvDeadline,
      @NonNull TextView tvDeadlineTitle, @NonNull TextView tvLanguageFrom,
      @NonNull TextView tvLanguageTo, @NonNull TextView tvParticipateAverage,
      @NonNull TextView tvParticipateAverageTitle, @NonNull TextView tvParticipateCount,
      @NonNull TextView tvParticipateTitle, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.layoutGrade = layoutGrade;
    this.layoutLangauge = layoutLangauge;
    this.pbAccuracy = pbAccuracy;
    this.pbCommunication = pbCommunication;
    this.pbDeadline = pbDeadline;
    this.pbPrice = pbPrice;
    this.tvAccuracy = tvAccuracy;
    this.tvAccuracyTitle = tvAccuracyTitle;
    this.tvCommunication = tvCommunication;
    this.tvCommunicationTitle = tvCommunicationTitle;
    this.tvDeadline = tvDeadline;
    this.tvDeadlineTitle = tvDeadlineTitle;
    this.tvLanguageFrom = tvLanguageFrom;
    this.tvLanguageTo = tvLanguageTo;
    this.tvParticipateAverage = tvParticipateAverage;
    this.tvParticipateAverageTitle = tvParticipateAverageTitle;
    this.tvParticipateCount = tvParticipateCount;
    this.tvParticipateTitle = tvParticipateTitle;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderActivityProBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and stays unattached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderActivityProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so a parent here only provides layout parameters;
    // attaching is done manually below, and then the parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.holder_activity_pro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderActivityProBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so breaking out leaves id at the first missing view and
    // skips all later lookups and the return; with twenty-one required views, the message reports
    // only that first gap.
    missingId: {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The nested layouts are searched before the progress bars; search order only affects which
      // id is reported when several are missing.
      id = R.id.layout_grade;
      ConstraintLayout layoutGrade = ViewBindings.findChildViewById(rootView, id);
      if (layoutGrade == null) {
        break missingId;
      }

      id = R.id.layout_langauge;
      LinearLayout layoutLangauge = ViewBindings.findChildViewById(rootView, id);
      if (layoutLangauge == null) {
        break missingId;
      }

      id = R.id.pb_accuracy;
      ProgressBar pbAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (pbAccuracy == null) {
        break missingId;
      }

      id = R.id.pb_communication;
      ProgressBar pbCommunication = ViewBindings.findChildViewById(rootView, id);
      if (pbCommunication == null) {
        break missingId;
      }

      id = R.id.pb_deadline;
      ProgressBar pbDeadline = ViewBindings.findChildViewById(rootView, id);
      if (pbDeadline == null) {
        break missingId;
      }

      id = R.id.pb_price;
      ProgressBar pbPrice = ViewBindings.findChildViewById(rootView, id);
      if (pbPrice == null) {
        break missingId;
      }

      // From here on, each value text view is searched directly before its matching title text
      // view, following the field order.
      id = R.id.tv_accuracy;
      TextView tvAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_accuracy_title;
      TextView tvAccuracyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccuracyTitle == null) {
        break missingId;
      }

      id = R.id.tv_communication;
      TextView tvCommunication = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunication == null) {
        break missingId;
      }

      id = R.id.tv_communication_title;
      TextView tvCommunicationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommunicationTitle == null) {
        break missingId;
      }

      id = R.id.tv_deadline;
      TextView tvDeadline = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadline == null) {
        break missingId;
      }

      id = R.id.tv_deadline_title;
      TextView tvDeadlineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeadlineTitle == null) {
        break missingId;
      }

      id = R.id.tv_language_from;
      TextView tvLanguageFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageFrom == null) {
        break missingId;
      }

      id = R.id.tv_language_to;
      TextView tvLanguageTo = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageTo == null) {
        break missingId;
      }

      id = R.id.tv_participate_average;
      TextView tvParticipateAverage = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateAverage == null) {
        break missingId;
      }

      id = R.id.tv_participate_average_title;
      TextView tvParticipateAverageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateAverageTitle == null) {
        break missingId;
      }

      id = R.id.tv_participate_count;
      TextView tvParticipateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateCount == null) {
        break missingId;
      }

      id = R.id.tv_participate_title;
      TextView tvParticipateTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateTitle == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // Only reached once all twenty-one lookups succeed; the cast needs the root to be a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new HolderActivityProBinding((ConstraintLayout) rootView, ivArrow, layoutGrade,
          layoutLangauge, pbAccuracy, pbCommunication, pbDeadline, pbPrice, tvAccuracy,
          tvAccuracyTitle, tvCommunication, tvCommunicationTitle, tvDeadline, tvDeadlineTitle,
          tvLanguageFrom, tvLanguageTo, tvParticipateAverage, tvParticipateAverageTitle,
          tvParticipateCount, tvParticipateTitle, tvPrice, tvPriceTitle);
    }
    // Example: if tv_deadline is absent, the eleven earlier lookups succeed, id stays
    // R.id.tv_deadline, and getResourceName turns it into its package-qualified id/tv_deadline
    // name, which ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
