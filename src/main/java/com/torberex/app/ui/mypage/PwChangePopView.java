/*
 * Centered popup for changing the account password. It holds three masked input fields with cancel
 * and OK buttons. OK runs savePassword, which checks the inputs in a fixed order and calls the
 * server only when every check passes. On success the popup and keyboard close, and the new
 * password is stored through SignDataStorage.
 */
package com.torberex.app.ui.mypage;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.TorberexApplication;
import com.torberex.app.R;
import com.torberex.app.api.controller.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.manager.login.SignDataStorage;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.CustomDialog;
import com.torberex.app.widgets.PopView;

public class PwChangePopView extends PopView {
	private static final String TAG = "PwChangePopView";

	private final Context context;
	private final LayoutInflater inflater;
	private final View root;

	private EditText confirmPwEdit;
	private EditText newPwEdit;
	private EditText currentPwEdit;
	private Button cancelBtn;
	private Button okBtn;
	private TextView changePwTxt;

	public PwChangePopView(View anchor) {
		super(anchor);

		context = anchor.getContext();
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The layout is inflated with a null parent, so layout_ attributes on its root element are
		// not applied.
		root = (ViewGroup) inflater.inflate(R.layout.change_password_layout, null);

		setContentView(root);
		changePwTxt = (TextView) root.findViewById(R.id.changePwTxt);
		currentPwEdit = (EditText) root.findViewById(R.id.changePwCurrent);
		currentPwEdit.setTransformationMethod(new PasswordTransformationMethod());

		newPwEdit = (EditText) root.findViewById(R.id.changePwNew);
		newPwEdit.setTransformationMethod(new PasswordTransformationMethod());

		confirmPwEdit = (EditText) root.findViewById(R.id.changePwConfirm);
		confirmPwEdit.setTransformationMethod(new PasswordTransformationMethod());
		cancelBtn = (Button) root.findViewById(R.id.changePwCancel);
		okBtn = (Button) root.findViewById(R.id.changePwOk);

		setView();
	}

    private void setView() {
        changePwTxt.setText(AppGlobalContainer.getLangSet("change_pw"));
        currentPwEdit.setPrivateImeOptions("defaultInputmode=english;");
        currentPwEdit.setHint(AppGlobalContainer.getLangSet("cur_pw"));
        newPwEdit.setHint(AppGlobalContainer.getLangSet("new_pw"));
        newPwEdit.setPrivateImeOptions("defaultInputmode=english;");
        confirmPwEdit.setHint(AppGlobalContainer.getLangSet("verify_pw"));
        confirmPwEdit.setPrivateImeOptions("defaultInputmode=english;");

        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savePassword();
            }
        });
    }

    /**
     * The checks run in order, and the first failure shows a toast and stops. All inputs are
     * trimmed first, so "  abc1234 " is checked as "abc1234". An empty current password is
     * rejected before the comparison, so an empty stored password can never match. The new
     * password must be 6 to 20 characters inclusive: 5 fails, 20 passes. A mismatched confirmation
     * moves focus to the confirm field.
     */
    private void savePassword() {
        final String curPw = currentPwEdit.getText().toString().trim();
        final String newPw = newPwEdit.getText().toString().trim();
        String myPw = TorberexApplication.loginPref.getString("password", "");
        String verifyPw = confirmPwEdit.getText().toString().trim();

        if (curPw.length() <= 0) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("input_password"), Toast.LENGTH_SHORT).show();
        } else if (!curPw.equals(myPw)) {
            currentPwEdit.requestFocus();
            Toast.makeText(context, AppGlobalContainer.getLangSet("wrong_pw"), Toast.LENGTH_SHORT).show();
        } else if (newPw.length() <= 0) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("plz_input_new_pw"), Toast.LENGTH_SHORT)
                    .show();
        } else if (newPw.length() < 6 || newPw.length() > 20) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("password_hint"), Toast.LENGTH_SHORT).show();
            newPwEdit.requestFocus();
        } else if (verifyPw.length() <= 0) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("plz_input_new_pw"), Toast.LENGTH_SHORT)
                    .show();
        } else if (!newPw.equals(verifyPw)) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("pw_not_matching"), Toast.LENGTH_SHORT)
                    .show();
            confirmPwEdit.requestFocus();
        } else {
            final ProgressDialog loading = CustomDialog.makeLoadingDialog(context, "PwChangePopView", AppGlobalContainer.getLangSet("msg_wait"));
            loading.show();

            Response.Listener<String> response = new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // The new password is committed locally only after the server accepts it, so
                    // later current-password checks compare against the new value.
                    loading.dismiss();
                    dismiss();
                    UIUtil.closeKeyBoard(context, confirmPwEdit);
                    SignDataStorage.commitNewPassword(newPw);
                }
            };

			// Only a success listener is built here; the loading dialog is handed to the
			// controller along with the request.
			UserController.changePassword(context, "savePassword", response, curPw, newPw, loading);
        }
    }

	@Override
	public void show() {
		preShow();

		int[] location = new int[2];
		anchor.getLocationOnScreen(location);

		// CENTER gravity with zero offsets places the popup in the middle of the anchor's window,
		// wherever the anchor itself sits.
		window.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}
}
