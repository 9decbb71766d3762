/*
 * Connects the fifteen view fields of a BaseEventTranslateFragmentV2 to views found by id in the
 * source view, and disconnects them on unbind. The target is typed as the abstract base, so any
 * subclass instance can be passed in. After unbind every field is null, which is why code posted
 * to run later, such as the runnable in setTranslateEnabled, checks its view before use.
 */
package com.torberex.app.ui.event;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.CustomLoading;
import com.torberex.app.widgets.ExpandCollapseView;
import com.torberex.app.widgets.FloatingEditText;

public class BaseEventTranslateFragmentV2_ViewBinding implements Unbinder {
  private BaseEventTranslateFragmentV2 target;

  @UiThread
  public BaseEventTranslateFragmentV2_ViewBinding(BaseEventTranslateFragmentV2 target,
      View source) {
    this.target = target;

    // Each call passes the view id, a field description and the expected class; several fields are
    // named differently from their ids, e.g. middleWarningTxt takes event_point_warning_txt and
    // expandCollapseView takes event_static_pan.
    target.scrollView = Utils.b(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.originalTxt = Utils.b(source, R.id.event_original_txt, "field 'originalTxt'", TextView.class);
    target.nextOriginalTxt = Utils.b(source, R.id.event_next_original_txt, "field 'nextOriginalTxt'", TextView.class);
    target.pointTxt = Utils.b(source, R.id.event_point_txt, "field 'pointTxt'", TextView.class);
    target.middleWarningTxt = Utils.b(source, R.id.event_point_warning_txt, "field 'middleWarningTxt'", TextView.class);
    target.skipTxt = Utils.b(source, R.id.event_skip_txt, "field 'skipTxt'", TextView.class);
    target.prevImg = Utils.b(source, R.id.event_prev_img, "field 'prevImg'", ImageView.class);
    target.nextImg = Utils.b(source, R.id.event_next_img, "field 'nextImg'", ImageView.class);
    target.translateTxt = Utils.b(source, R.id.event_translate_txt, "field 'translateTxt'", TextView.class);
    target.contentEdit = Utils.b(source, R.id.event_content_edit, "field 'contentEdit'", FloatingEditText.class);
    target.pendingPointsTxt = Utils.b(source, R.id.pending_points_txt, "field 'pendingPointsTxt'", TextView.class);
    target.expandCollapseView = Utils.b(source, R.id.event_static_pan, "field 'expandCollapseView'", ExpandCollapseView.class);
    // EventAudioRecordView needs no import because it lives in this class's package.
    target.audioRecorderView = Utils.b(source, R.id.event_record_view, "field 'audioRecorderView'", EventAudioRecordView.class);
    target.getPointsInfoTxt = Utils.b(source, R.id.event_getpoints_info_txt, "field 'getPointsInfoTxt'", TextView.class);
    target.loading = Utils.b(source, R.id.event_center_loading, "field 'loading'", CustomLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseEventTranslateFragmentV2 target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws rather than
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.originalTxt = null;
    target.nextOriginalTxt = null;
    target.pointTxt = null;
    target.middleWarningTxt = null;
    target.skipTxt = null;
    target.prevImg = null;
    target.nextImg = null;
    target.translateTxt = null;
    target.contentEdit = null;
    target.pendingPointsTxt = null;
    target.expandCollapseView = null;
    // onOptionsItemSelected calls audioRecorderView.isRecording, so it depends on this field not
    // yet being cleared.
    target.audioRecorderView = null;
    target.getPointsInfoTxt = null;
    target.loading = null;
  }
}
