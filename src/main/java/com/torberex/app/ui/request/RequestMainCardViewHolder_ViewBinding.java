/*
 * Fills RequestMainCardViewHolder's seven bound fields from the item view given to the
 * constructor, and clears them again in unbind. No click handlers are set, so unbind only nulls
 * fields. It may run once; a second call throws IllegalStateException.
 */
package com.torberex.app.ui.request;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torberex.app.R;
import com.torberex.app.widgets.SelectLanguagePairView;

public class RequestMainCardViewHolder_ViewBinding implements Unbinder {
    private RequestMainCardViewHolder target;

    @UiThread
    public RequestMainCardViewHolder_ViewBinding(RequestMainCardViewHolder target, View source) {
        this.target = target;

        // Every lookup is required, so the item layout must contain all seven views. A missing id
        // or a view of another class throws IllegalStateException naming the field.
        target.mainLayout = Utils.findRequiredViewAsType(source, R.id.req_main_layout, "field 'mainLayout'", RelativeLayout.class);
        target.langSelectView = Utils.findRequiredViewAsType(source, R.id.select_lang_layout, "field 'langSelectView'", SelectLanguagePairView.class);
        target.cursorImageView = Utils.findRequiredViewAsType(source, R.id.req_cursor_iv, "field 'cursorImageView'", ImageView.class);
        target.inputTextView = Utils.findRequiredViewAsType(source, R.id.req_input_txt, "field 'inputTextView'", TextView.class);
        target.cameraButton = Utils.findRequiredViewAsType(source, R.id.req_camera_btn, "field 'cameraButton'", ImageButton.class);
        target.voiceButton = Utils.findRequiredViewAsType(source, R.id.req_voice_btn, "field 'voiceButton'", ImageButton.class);
        target.qrButton = Utils.findRequiredViewAsType(source, R.id.req_qr_btn, "field 'qrButton'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RequestMainCardViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind is caught by the null check above.
        this.target = null;

        target.mainLayout = null;
        target.langSelectView = null;
        target.cursorImageView = null;
        target.inputTextView = null;
        target.cameraButton = null;
        target.voiceButton = null;
        target.qrButton = null;
    }
}
