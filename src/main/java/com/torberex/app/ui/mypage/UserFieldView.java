/*
 * Shows up to three of a user's specialty fields as bullet lines, or a message when the list is
 * empty. updateViews accepts the field list, fills the fixed labels and, on the owner's own
 * profile, copies the list into UserProfileModel.fieldItems. The settings listener opens
 * FieldsFragment in multi-select mode with the current list and passes any change on to
 * dataChangeListener.
 */
package com.torberex.app.ui.mypage;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.UserProfileModel;
import com.torberex.app.main.AppBaseActivity;
import com.torberex.app.model.Field;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.NaviUtil;

import java.util.ArrayList;

public class UserFieldView extends AbsOverView {

    private static final String TAG = UserFieldView.class.getSimpleName();
    private ArrayList<Field> fieldItems;
    private TextView emptyTxt;
    private TextView[] fieldTxt;

    public UserFieldView(Context context) {
        super(context);
        initView(context);
    }

    public UserFieldView(Context context, long userId) {
        super(context, userId);
        initView(context);
    }

    private void initView(Context context) {
        fieldItems = new ArrayList<Field>();
        setTitleText(AppGlobalContainer.getLangSet("spcls"));

        emptyTxt = makeInfoTxt(context);
        emptyTxt.setVisibility(View.GONE);
        setView(emptyTxt);
        // Exactly three labels are created, so fields past the third are never shown.
        fieldTxt = new TextView[3];
        for (int i = 0; i < fieldTxt.length; i++) {
            fieldTxt[i] = makeInfoTxt(context);
            setView(fieldTxt[i]);
        }
    }

    @Override
    protected OnClickListener getSettingListener() {

        return new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The fragment receives the list most recently passed to updateViews, or an empty
                // list before any update.
                FieldsFragment fragment = FieldsFragment.newInstance(FieldAdapter.TYPE.MUTI_SELECT, fieldItems);
                fragment.setOnDataChangeListener(new OnDataChangeListener() {

                    @Override
                    public void onChanged(Object data) {
                        // The result is forwarded only when a listener has been set on this view.
                        if (dataChangeListener != null) {
                            dataChangeListener.onChanged(data);
                        }

                    }

                });
                NaviUtil.addFragment((AppBaseActivity) getContext(), fragment);
            }
        };
    }

    @Override
    public void updateViews(Object model) {
        // Only an ArrayList is accepted; its elements are cast to Field without a per-item check.
        if (model == null || !(model instanceof ArrayList))
            return;
        ArrayList<Field> fieldItems = (ArrayList<Field>) model;
        this.fieldItems = fieldItems;
        for (int i = 0; i < fieldTxt.length; i++) {
            // With two fields, slots 0 and 1 show bullet lines and slot 2 is cleared and set to
            // GONE.
            if (i < fieldItems.size()) {
                fieldTxt[i].setText((Build.VERSION.SDK_INT >= 11 ? "\u2219 " : "* ") + fieldItems.get(i).getFieldName());
                fieldTxt[i].setVisibility(View.VISIBLE);
            } else {
                fieldTxt[i].setText("");
                fieldTxt[i].setVisibility(View.GONE);
            }
        }
        emptyTxt.setVisibility(View.GONE);
        if (fieldItems.size() <= 0) {
            // The owner sees a prompt to set specialties; anyone else sees a "none" message.
            if (getUserId() == UserProfileModel.userId) {
                emptyTxt.setText(AppGlobalContainer.getLangSet("plz_set_spcls"));
            } else {
                emptyTxt.setText(AppGlobalContainer.getLangSet("my_spcls_none"));
            }
            emptyTxt.setVisibility(View.VISIBLE);
        }
        // Keeps the global profile model in step only when the viewed user is the signed-in user.
        if(userId == UserProfileModel.userId){
            UserProfileModel.fieldItems = fieldItems;
        }
        super.updateViews(model);

    }


}
