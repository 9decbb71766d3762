/*
 * Builds a modal dialog that changes the signed-in user's password from three masked fields:
 * current, new and confirmation. The constructor lays out the fields and buttons, and create()
 * wires the OK button once the dialog is shown, so a failed check leaves it open. savePassword
 * checks the input in a fixed order and stops with a toast at the first failure. Only when every
 * check passes does it dismiss the dialog, show a loading dialog and request the change from the
 * server. On success the new password is stored through SignDataStorage.
 */
package com.torberex.app.ui.mypage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Response;
import com.torberex.app.BaseApplication;
import com.torberex.app.R;
import com.torberex.app.api.UserController;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.manager.login.SignDataStorage;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.DialogFactory;

public class PwChangeDialog extends AlertDialog.Builder {
    private static final String TAG = PwChangeDialog.class.getSimpleName();
    private EditText currentPwEdit;
    private EditText newPwEdit;
    private EditText confirmPwEdit;
    /**
     * Kept for savePassword, which runs from a click listener that has no context of its own.
     */
    private Context ownerContext;
    /**
     * Set in create() and dismissed by savePassword. create() always runs before OK can be
     * pressed, because the OK listener is attached only when this dialog is shown.
     */
    private AlertDialog pwDialog;

    public PwChangeDialog(final Context context) {
        super(context);
        ownerContext = context;
        setTitle(AppGlobalContainer.getLangSet("change_pw"));
        setView(initView(context));
        // Back presses and outside touches do not close the dialog; only the buttons do.
        setCancelable(false);
        // The click is handled in create(), so the dialog stays open on invalid input.
        setPositiveButton(AppGlobalContainer.getLangSet("ok"), null);
        // Cancel only hides the keyboard; the default button behaviour then closes the dialog.
        setNegativeButton(AppGlobalContainer.getLangSet("cancel"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                UIUtil.closeKeyBoard(context, confirmPwEdit);
            }
        });
    }

    @Override
    public AlertDialog create() {
        final AlertDialog dialog = super.create();
        pwDialog = dialog;
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // The button exists only once the dialog is shown, so its listener is replaced
                // here. This listener does not dismiss the dialog on its own.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePassword(ownerContext);
                    }
                });
            }
        });
        return dialog;
    }

    /**
     * Stacks the three fields vertically, each wrapped in a TextInputLayout themed with TextLabel.
     * The bottom padding is half the rest because each field already adds a half-padding bottom
     * margin.
     */
    private View initView(final Context context) {
        final int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);
        LinearLayout rootPan = UIUtil.makeLinearLayout(context);

        rootPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING / 2);
        rootPan.setOrientation(LinearLayout.VERTICAL);
        final ContextThemeWrapper themeWrapper = new ContextThemeWrapper(context, R.style.TextLabel);

        TextInputLayout currentPwLayout = new TextInputLayout(themeWrapper);
        currentPwLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        currentPwEdit = makeEditText(context);
        currentPwEdit.setHint(AppGlobalContainer.getLangSet("cur_pw"));
        // Text class with the password variation, so typed characters are masked.
        currentPwEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        currentPwLayout.addView(currentPwEdit);
        rootPan.addView(currentPwLayout);

        TextInputLayout newPwLayout = new TextInputLayout(themeWrapper);
        newPwLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        newPwEdit = makeEditText(context);
        newPwEdit.setHint(AppGlobalContainer.getLangSet("new_pw"));
        newPwEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        newPwLayout.addView(newPwEdit);
        rootPan.addView(newPwLayout);

        TextInputLayout confirmPwLayout = new TextInputLayout(themeWrapper);
        confirmPwLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        confirmPwEdit = makeEditText(context);
        confirmPwEdit.setHint(AppGlobalContainer.getLangSet("verify_pw"));
        confirmPwEdit.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        confirmPwLayout.addView(confirmPwEdit);
        rootPan.addView(confirmPwLayout);

        return rootPan;
    }

    private EditText makeEditText(Context context) {
        final int INNER_HALF_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_half_padding);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = INNER_HALF_PADDING;
        EditText editText = new EditText(context);
        editText.setLayoutParams(params);
        // The dimension is read in pixels, so it is applied with COMPLEX_UNIT_PX to avoid scaling
        // it a second time.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        editText.setTextColor(context.getResources().getColor(R.color.black_level2));
        editText.setSingleLine();
        return editText;
    }

    /**
     * All input is trimmed first, so surrounding spaces never count: "  abc123 " becomes "abc123",
     * length 6, which passes the length check.
     */
    private void savePassword(final Context context) {
        final String curPw = currentPwEdit.getText().toString().trim();
        final String newPw = newPwEdit.getText().toString().trim();
        // The current password is compared with the locally stored login password, not checked by
        // the server; an empty stored value never matches, because empty input is rejected first.
        final String myPw = BaseApplication.loginPref.getString("password", "");
        final String verifyPw = confirmPwEdit.getText().toString().trim();

        UIUtil.closeKeyBoard(context, confirmPwEdit);

        if (curPw.length() <= 0) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("input_password"), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!curPw.equals(myPw)) {
            currentPwEdit.requestFocus();
            Toast.makeText(context, AppGlobalContainer.getLangSet("wrong_pw"), Toast.LENGTH_SHORT).show();
            return;
        }

        if (newPw.length() <= 0) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("plz_input_new_pw"), Toast.LENGTH_SHORT).show();
            return;
        }

        // The new password must be 6 to 20 characters inclusive: 5 fails, 6 and 20 pass, 21 fails.
        if (newPw.length() < 6 || newPw.length() > 20) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("password_hint"), Toast.LENGTH_SHORT).show();
            newPwEdit.requestFocus();
            return;
        }

        // An empty confirmation reuses the new-password prompt.
        if (verifyPw.length() <= 0) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("plz_input_new_pw"), Toast.LENGTH_SHORT).show();
            return;
        }

        if (!newPw.equals(verifyPw)) {
            Toast.makeText(context, AppGlobalContainer.getLangSet("pw_not_matching"), Toast.LENGTH_SHORT).show();
            confirmPwEdit.requestFocus();
            return;
        }

        // The dialog closes before the request starts, and the loading dialog takes its place.
        pwDialog.dismiss();
        final ProgressDialog loading = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
        loading.show();

        final Response.Listener<String> listener = new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                loading.dismiss();
                // Only a successful reply stores the new password locally; the loading dialog is
                // also handed to changePassword.
                SignDataStorage.commitNewPassword(newPw);
            }
        };
        UserController.changePassword(context, "savePassword", listener, curPw, newPw, loading);
    }
}
