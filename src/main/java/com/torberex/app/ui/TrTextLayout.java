/*
 * Fills a request card from a TrRequest: the constructor inflates layout_tr_text and wires the
 * fixed views, then callers invoke updateViews or updateByParticipant each time the card must show
 * a request. Both update methods set the same tags, content, memo, secret icon, point view, report
 * buttons and blind text. updateByParticipant also shows the poster's photo and name outside lite
 * mode. Every child view is reached through _$_findCachedViewById, whose id-to-view map persists
 * for the life of the layout. The point view comes from a Lazy field, so repeated updates reuse
 * one instance.
 */
package com.torberex.app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torberex.app.R;
import com.torberex.app.ViewIds;
import com.torberex.app.common.region.ChinaRegion;
import com.torberex.app.network.model.TrRequest;
import com.torberex.app.network.model.User;
import com.torberex.app.util.IdValidator;
import com.torberex.app.util.StringResources;
import com.torberex.app.util.ViewVisibility;
import com.torberex.app.util.formatter.CancelReasonFormatter;
import com.torberex.app.widgets.ImageLoader;
import com.torberex.app.widgets.RequestPointView;
import com.torberex.app.widgets.ResizableDrawableTextView;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

/**
 * 텍스트 타입의 공통 레이아웃을 묶은 뷰 입니다.
 *
 */
public final class TrTextLayout extends ConstraintLayout {

  /**
   * Maps a view id to the View found for it. It is created on first lookup, not in the
   * constructor, and is reused by every later update on this instance.
   */
  private HashMap _$_findViewCache;

  /**
   * Constructor 입니다.
   *
   * @param context 컨텍스트 값을 뜻합니다.
   */
  public TrTextLayout(Context context) {
    // Delegates with null attributes, so the layout uses only what layout_tr_text itself declares.
    this(context, null);
  }

  /**
   * Constructor 입니다.
   *
   * @param context 컨텍스트 값을 뜻합니다.
   * @param attrs 뷰를 생성하는데 필요한 속성 값을 뜻합니다.
   */
  public TrTextLayout(Context context, AttributeSet attrs) {
    // Delegates with a default style attribute of 0, so no theme style is applied beyond the
    // attributes given.
    this(context, attrs, 0);
  }

  /**
   * Constructor 입니다.
   *
   * @param context 컨텍스트 값을 뜻합니다.
   * @param attrs 뷰를 생성하는데 필요한 속성 값을 뜻합니다.
   * @param defStyleAttr 뷰에 적용되어야하는 디피니션의 리소스 ID을 뜻합니다.
   */
  public TrTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Must run before any lookup below, because the child views exist only after the layout is
    // inflated into this view.
    inflate(context, R.layout.layout_tr_text, this);
    final AppCompatTextView blindView = (AppCompatTextView) _$_findCachedViewById(ViewIds.blindTxt);
    // The blind text listener is attached once here, not in the update methods, so it survives
    // every rebind. It receives only the view, not the request.
    blindView.setOnClickListener(new BlindTextClickListener(blindView));
    TextView reportHistoryView = (AppCompatTextView) _$_findCachedViewById(ViewIds.reportHistoryBtn);
    // The report history label is set once. The update methods change only its visibility and
    // listener.
    reportHistoryView.setText(StringResources.getString("view_report"));
  }

  /**
   * Returns the same RequestPointView on every call. The factory runs on the first call only.
   */
  private final RequestPointView getRequestPoint() {
    Lazy requestPointLazy = this.requestPointLazy;
    return (RequestPointView) requestPointLazy.getValue();
  }

  /**
   * Java runs this initializer after super() returns and before the rest of the constructor body.
   * The factory captures this layout and is not invoked until getRequestPoint is first called.
   */
  private final Lazy requestPointLazy = LazyKt.lazy(new RequestPointViewFactory(this));

  public final void updateViews(TrRequest trRequest, boolean isLite,
      PublishSubject<TrRequest> onReportHistoryBtnClick) {
    // Each call builds fresh Lazy wrappers around providers that capture the request and mode.
    // Both are read within this same call, so the texts are computed once per update.
    Lazy langPairStr = LazyKt.lazy(new LangPairTextProvider(trRequest, this, isLite, onReportHistoryBtnClick));
    Lazy postTimeStr = LazyKt.lazy(new PostTimeTextProvider(trRequest, this, isLite, onReportHistoryBtnClick));
    AppCompatImageView circularImageView = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
    // This variant hides the profile photo and name in both modes. updateByParticipant is the one
    // that can show them.
    ViewVisibility.hide(circularImageView);
    TextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
    ViewVisibility.hide(textView);
    TextView textView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.langPairTxt);
    textView2.setText((String) langPairStr.getValue());

    TextView tvPostTime = (AppCompatTextView) _$_findCachedViewById(ViewIds.postTimeTxt);
    tvPostTime.setText((SpannableString) postTimeStr.getValue());

    TextView tvLongTag = (AppCompatTextView) _$_findCachedViewById(ViewIds.longTextTag);
    if (trRequest.getLongTrBlockLink() != null) {
      // Uses the "cwd_long_text" key, while updateByParticipant uses "long_text" for the same tag.
      tvLongTag.setText(StringResources.getString("cwd_long_text"));
      ViewVisibility.show(tvLongTag);
    } else {
      ViewVisibility.hide(tvLongTag);
    }

    TextView tvType = (AppCompatTextView) _$_findCachedViewById(ViewIds.requestTypeTag);
    tvType.setText(StringResources.getString("oa_req"));

    TextView tvField = (AppCompatTextView) _$_findCachedViewById(ViewIds.relatedFieldTag);
    String fieldName = trRequest.getFieldName();
    if (fieldName != null) {
      tvField.setText(fieldName);
      ViewVisibility.show(tvField);
    } else {
      ViewVisibility.hide(tvField);
    }

    TextView tvOriginalTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.requestContentTxt);
    tvOriginalTxt.setText(trRequest.getContent());
    // Content becomes selectable only in lite mode. The relayout afterwards picks up the new text
    // and selection state.
    tvOriginalTxt.setTextIsSelectable(isLite);
    tvOriginalTxt.requestLayout();

    String memo = trRequest.getMemo();
    // isBlank also treats whitespace-only memos as empty, so a memo of "   " hides the whole memo
    // group, not only the text.
    if ((memo == null || StringsKt.isBlank(memo))) {
      Group groupMemo = (Group) _$_findCachedViewById(ViewIds.memoGroup);
      ViewVisibility.hide(groupMemo);
    } else {
      TextView tvMemo = (AppCompatTextView) _$_findCachedViewById(ViewIds.memoTxt);
      tvMemo.setText(trRequest.getMemo());
      Group groupMemo = (Group) _$_findCachedViewById(ViewIds.memoGroup);
      ViewVisibility.show(groupMemo);
    }

    TrRequest.Options options = trRequest.getOptions();
    // When options is null the secret icon is left untouched, so on a reused card it keeps
    // whatever visibility the previous request set.
    if (options != null) {
      boolean limit = options.isSecret();
      ImageView secretImg = (ImageView) _$_findCachedViewById(ViewIds.secretImg);
      if (limit) {
        ViewVisibility.show(secretImg);
      } else {
        ViewVisibility.hide(secretImg);
      }
    }

    RequestPointView requestPoint = getRequestPoint();
    // "free" is shown only when the request is both free and the viewer's own. For example, a free
    // request posted by someone else still shows its getPoints() value as a point amount.
    if (trRequest.isFreeReq() && trRequest.isMyRequest()) {
      requestPoint.show(StringResources.getString("free"));
    } else {
      requestPoint.show(RequestPointView.PointType.POINT, Integer.valueOf(trRequest.getPoints()));
    }

    TextView reportHistoryBtn = (AppCompatTextView) _$_findCachedViewById(ViewIds.reportHistoryBtn);
    // History is offered only in lite mode and only when IdValidator accepts the report count.
    // Otherwise the button is hidden, but its previous listener is not cleared.
    if (isLite && IdValidator.isValid(trRequest.getReportCount())) {
      reportHistoryBtn.setOnClickListener(new ReportHistoryClickListener(trRequest, this, isLite, onReportHistoryBtnClick));
      ViewVisibility.show(reportHistoryBtn);
    } else {
      ViewVisibility.hide(reportHistoryBtn);
    }

    ResizableDrawableTextView reportBtn = (ResizableDrawableTextView) _$_findCachedViewById(ViewIds.reportBtn);
    if (isLite) {
      // Shows the raw count as the label, e.g. a count of 3 becomes "3".
      reportBtn.setText(String.valueOf(trRequest.getReportCount()));
      reportBtn.setOnClickListener(new ReportClickListener(reportBtn));
      ViewVisibility.show(reportBtn);
    } else {
      ViewVisibility.hide(reportBtn);
    }

    // Called last here, after the report buttons. updateByParticipant calls it before them.
    bindBlindTxt(trRequest, isLite);
  }

  /**
   * {@link TrRequest} 객체에 들어있는 값으로 뷰를 업데이트 합니다.
   *
   * @param trRequest {@link TrRequest} 객체를 뜻합니다.
   * @param isLite 라이트 타입인지 판단하는 작업입니다.
   */
  public final void updateByParticipant(TrRequest trRequest, boolean isLite,
      PublishSubject<TrRequest> onReportBtnClick, PublishSubject<TrRequest> onReportHistoryBtnClick) {
    // The participant providers also capture the report subject, which updateViews does not take.
    Lazy langPairStr = LazyKt.lazy(new ParticipantLangPairTextProvider(trRequest, this, isLite,
        onReportHistoryBtnClick,
        onReportBtnClick));
    Lazy postTimeStr = LazyKt.lazy(new ParticipantPostTimeTextProvider(trRequest, this, isLite,
        onReportHistoryBtnClick,
        onReportBtnClick));
    if (isLite) {
      AppCompatImageView circularImageView = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
      ViewVisibility.hide(circularImageView);
      AppCompatTextView textView = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
      ViewVisibility.hide(textView);
    } else {
      Context context = getContext();
      AppCompatImageView circularImageView = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
      String url;
      // The photo URL source depends on region: getPhotoCn in China, getPhotoUrl elsewhere. Either
      // way the request's user item must be present.
      if (ChinaRegion.isChina()) {
        User userItem = trRequest.getUserItem();
        url = userItem.getPhotoCn();
      } else {
        User userItem = trRequest.getUserItem();
        url = userItem.getPhotoUrl();
      }
      ImageLoader.load(context, circularImageView, url);
      AppCompatImageView cirUserImg = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
      // Tapping the photo is wired only in non-lite mode, the only mode where the photo is
      // visible.
      cirUserImg.setOnClickListener(new ParticipantProfileClickListener(trRequest, this, isLite, onReportHistoryBtnClick, onReportBtnClick));
      AppCompatImageView circularImageView1 = (AppCompatImageView) _$_findCachedViewById(ViewIds.userProfileImg);
      ViewVisibility.show(circularImageView1);
      TextView textView2 = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
      User userItem2 = trRequest.getUserItem();
      textView2.setText(userItem2.getName());
      AppCompatTextView textView3 = (AppCompatTextView) _$_findCachedViewById(ViewIds.userNameTxt);
      ViewVisibility.show(textView3);
    }
    // From here on, the steps mirror updateViews except for the long-text key, where bindBlindTxt
    // is called, and the listeners, which also receive the report subject.
    TextView textView4 = (AppCompatTextView) _$_findCachedViewById(ViewIds.langPairTxt);
    textView4.setText((String) langPairStr.getValue());

    TextView textView5 = (AppCompatTextView) _$_findCachedViewById(ViewIds.postTimeTxt);
    textView5.setText((SpannableString) postTimeStr.getValue());

    TextView tvLongTag = (AppCompatTextView) _$_findCachedViewById(ViewIds.longTextTag);
    if (trRequest.getLongTrBlockLink() != null) {
      tvLongTag.setText(StringResources.getString("long_text"));
      ViewVisibility.show(tvLongTag);
    } else {
      ViewVisibility.hide(tvLongTag);
    }

    TextView tvType = (AppCompatTextView) _$_findCachedViewById(ViewIds.requestTypeTag);
    tvType.setText(StringResources.getString("oa_req"));

    TextView tvField = (AppCompatTextView) _$_findCachedViewById(ViewIds.relatedFieldTag);
    String fieldName = trRequest.getFieldName();
    if (fieldName != null) {
      tvField.setText(fieldName);
      ViewVisibility.show(tvField);
    } else {
      ViewVisibility.hide(tvField);
    }

    TextView tvOriginalTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.requestContentTxt);
    tvOriginalTxt.setText(trRequest.getContent());
    tvOriginalTxt.setTextIsSelectable(isLite);
    tvOriginalTxt.requestLayout();

    String memo = trRequest.getMemo();
    if ((memo == null || StringsKt.isBlank(memo))) {
      Group groupMemo = (Group) _$_findCachedViewById(ViewIds.memoGroup);
      ViewVisibility.hide(groupMemo);
    } else {
      TextView tvMemo = (AppCompatTextView) _$_findCachedViewById(ViewIds.memoTxt);
      tvMemo.setText(trRequest.getMemo());
      Group groupMemo = (Group) _$_findCachedViewById(ViewIds.memoGroup);
      ViewVisibility.show(groupMemo);
    }

    TrRequest.Options options = trRequest.getOptions();
    if (options != null) {
      boolean limit = options.isSecret();
      ImageView secretImg = (ImageView) _$_findCachedViewById(ViewIds.secretImg);
      if (limit) {
        ViewVisibility.show(secretImg);
      } else {
        ViewVisibility.hide(secretImg);
      }
    }

    RequestPointView requestPoint = getRequestPoint();
    // Same rule as in updateViews: only a free request that is also the viewer's own shows "free".
    if (trRequest.isFreeReq() && trRequest.isMyRequest()) {
      requestPoint.show(StringResources.getString("free"));
    } else {
      requestPoint.show(RequestPointView.PointType.POINT, Integer.valueOf(trRequest.getPoints()));
    }

    bindBlindTxt(trRequest, isLite);

    TextView reportHistoryBtn = (AppCompatTextView) _$_findCachedViewById(ViewIds.reportHistoryBtn);
    // Same gate as in updateViews: lite mode plus a count that IdValidator accepts.
    if (isLite && IdValidator.isValid(trRequest.getReportCount())) {
      reportHistoryBtn.setOnClickListener(new ParticipantReportHistoryClickListener(trRequest, this, isLite, onReportHistoryBtnClick, onReportBtnClick));
      ViewVisibility.show(reportHistoryBtn);
    } else {
      ViewVisibility.hide(reportHistoryBtn);
    }

    TextView reportBtn = (ResizableDrawableTextView) _$_findCachedViewById(ViewIds.reportBtn);
    if (isLite) {
      reportBtn.setText(String.valueOf(trRequest.getReportCount()));
      // Unlike updateViews, this report listener receives the request and both subjects rather
      // than only the button.
      reportBtn.setOnClickListener(new ParticipantReportClickListener(trRequest, this, isLite, onReportHistoryBtnClick, onReportBtnClick));
      ViewVisibility.show(reportBtn);
    } else {
      ViewVisibility.hide(reportBtn);
    }
  }

  /**
   * A blinded request shows this text even outside lite mode; a cancel reason shows it only in
   * lite mode. A cancel reason takes precedence over the generic "report_blind" text.
   */
  private void bindBlindTxt(TrRequest trRequest, boolean isLite) {
    TextView blindTxt = (AppCompatTextView) _$_findCachedViewById(ViewIds.blindTxt);
    // Truth table: blinded requests always show the text. A non-blinded request with a cancel
    // reason shows it only when isLite is true, and it stays hidden otherwise.
    if (trRequest.isBlinded() || (trRequest.getCancelReason() != null && isLite)) {
      // A blinded request that also has a cancel reason shows the formatted reason, not
      // "report_blind", even outside lite mode.
      blindTxt.setText((trRequest.getCancelReason() != null) ? CancelReasonFormatter.format(trRequest): StringResources.getString("report_blind"));
      ViewVisibility.show(blindTxt);
    } else {
      ViewVisibility.hide(blindTxt);
    }
  }

  /**
   * 한 번 찾은 뷰를 캐시하여 다시 찾지 않도록 합니다.
   */
  public View _$_findCachedViewById(int i) {
    // The map is built on the first lookup so instances that never look up a view allocate
    // nothing.
    if (_$_findViewCache == null) {
      _$_findViewCache = new HashMap();
    }
    // The int id is autoboxed to an Integer key.
    View view = (View) _$_findViewCache.get(i);
    if (view == null) {
      // A missing id stores null. Because null also means "not cached", the next call for that id
      // runs findViewById again instead of reusing a result.
      view = findViewById(i);
      _$_findViewCache.put(i, view);
    }
    return view;
  }
}
