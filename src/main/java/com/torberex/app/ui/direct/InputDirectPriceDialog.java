/*
 * Builds a dialog for entering a whole-dollar price and checks it against an inclusive range,
 * which is 5 to 50 unless setPriceRange changes it. The constructor lays out a number-only input
 * and a description line, then creates the dialog; show focuses the input and opens the keyboard
 * first. On OK, an empty field reports 0 to the listener, and a number in range reports that
 * number. Any other input shows a toast and reports nothing. The keyboard is closed after OK and
 * on cancel.
 */
package com.torberex.app.ui.direct;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.UIUtil;

public class InputDirectPriceDialog extends AlertDialog.Builder {

    private static final String TAG = InputDirectPriceDialog.class.getSimpleName();
    /**
     * Default range, used for the first hint and for validation until setPriceRange is called.
     */
    private static final int INITIAL_MIN_PRICE = 5;
    private static final int INITIAL_MAX_PRICE = 50;

    private EditText inputEdit;
    private TextView descTxt;

    private OnButtonClickListener listener;

    /**
     * Bounds are read by setOkButtonClick on each OK press, so a later setPriceRange applies from
     * the next press.
     */
    private int minPrice;
    private int maxPrice;

    public InputDirectPriceDialog(Context context) {
        super(context);

        setTitle(AppGlobalContainer.getLangSet("dt_estimate_desc2"));

        setView(initView(context));

        create();
    }

    private View initView(final Context context) {

        // Set here because initView runs from the constructor, before any call to setPriceRange.
        minPrice = INITIAL_MIN_PRICE;
        maxPrice = INITIAL_MAX_PRICE;

        int INNER_PADDING = context.getResources().getDimensionPixelSize(R.dimen.standard_padding);

        LinearLayout rootPan = new LinearLayout(context);
        rootPan.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rootPan.setOrientation(LinearLayout.VERTICAL);
        rootPan.setGravity(Gravity.CENTER);
        rootPan.setPadding(INNER_PADDING, INNER_PADDING, INNER_PADDING, INNER_PADDING);

        inputEdit = new EditText(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.bottomMargin = INNER_PADDING;
        inputEdit.setLayoutParams(params);
        // Digits only, but a number too large for an int still fails to parse and lands in the
        // toast path.
        inputEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputEdit.setHint("$" + minPrice + "~$" + maxPrice);
        inputEdit.setHintTextColor(context.getResources().getColor(R.color.black_level4));
        rootPan.addView(inputEdit);

        descTxt = new TextView(context);
        descTxt.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        descTxt.setGravity(Gravity.CENTER);
        descTxt.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.font_small));
        descTxt.setTextColor(context.getResources().getColor(R.color.black_level3));
        descTxt.setText(AppGlobalContainer.getLangSet("input_price_desc"));
        rootPan.addView(descTxt);

        setPositiveButton(AppGlobalContainer.getLangSet("ok"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Empty input is not treated as an error: the listener receives 0.
                if(inputEdit.getText().toString().length() > 0) {
                    try {
                        // Parse failures and out-of-range values both throw out of
                        // setOkButtonClick and end in this toast; with the default range, 70 shows
                        // the toast and 12 reaches the listener as 12.
                        setOkButtonClick(dialog, id);
                    } catch (Exception e) {
                        Toast toast = Toast.makeText(context, AppGlobalContainer.getLangSet("plz_check_price"), Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, -UIUtil.getDpToPix(getContext(), 92));
                        toast.show();
                    }

                } else {
                    if(listener != null) {
                        listener.onClick(dialog, id, 0);
                    }
                }

                // Runs on every OK press, whichever branch was taken.
                UIUtil.closeKeyBoard(context, inputEdit);
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                UIUtil.closeKeyBoard(context, inputEdit);
            }
        });

        return rootPan;
    }

    private void setOkButtonClick(DialogInterface dialog, int id) throws Exception{
        // Integer.valueOf throws NumberFormatException for text that is not an int, and the
        // caller's catch handles it the same way as an out-of-range value.
        int inputValue = Integer.valueOf(inputEdit.getText().toString());

        // Both bounds are inclusive: with 5 and 50, the values 5 and 50 pass, while 4 and 51
        // throw.
        if(inputValue < minPrice || inputValue > maxPrice) {
            throw new Exception("wrong price");
        } else {
            if(listener != null) {
                listener.onClick(dialog, id, inputValue);
            }
        }
    }

    public AlertDialog show() {
        // Focus and keyboard are set up before super.show() displays the dialog.
        if(inputEdit != null) {
            inputEdit.requestFocus();
            UIUtil.openKeyboard(getContext(), inputEdit);
        }

        return super.show();
    }

    /**
     * Changes the bounds, the hint and the description; for 10 and 30, the hint becomes $10~$30
     * and the %%1 and %%2 placeholders in the text become $10 and $30.
     */
    public void setPriceRange(int min, int max) {
        minPrice = min;
        maxPrice = max;

        inputEdit.setHint("$" + minPrice + "~$" + maxPrice);
        descTxt.setText(AppGlobalContainer.getLangSet("input_cus_price_desc").replace("%%1", "$" + minPrice).replace("%%2", "$" + maxPrice));
    }

    public void setButtonOnClickListener(OnButtonClickListener l) {
        listener = l;
    }

    public interface OnButtonClickListener{
        public void onClick(DialogInterface dialog, int id, int money);
    }
}
