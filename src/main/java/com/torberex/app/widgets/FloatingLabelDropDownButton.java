/*
 * Makes a Material text field act as a drop-down button: it cannot take focus or show a cursor,
 * shows an arrow icon, and hands clicks and item picks to a list popup created in the constructor.
 * A picked item turns the text black, writes the item into the field when it is a String, reports
 * its position to the listener and dismisses the popup.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.torberex.app.R;
import com.torberex.app.util.ColorResolver;
import com.google.android.material.textfield.TextInputEditText;

public class FloatingLabelDropDownButton extends TextInputEditText {

    private final androidx.appcompat.widget.b2_2 listPopup;

    public FloatingLabelDropDownButton(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    /**
     * Runs for a picked row: the text turns black, the item is written into the field, and then
     * the popup is dismissed.
     */
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        setTextColor(ColorResolver.getColor(getContext(), R.color.black));
        selectItem(position);
        listPopup.dismiss();
    }

    private void showPopup(View v) {
        listPopup.c();
    }

    private void selectItem(int position) {
        Object item = adapter.getItem(position);
        if (item instanceof String) {
            setText((String) item);
        }

        // The listener is called for every pick, even when the item is not a String and the text
        // is left unchanged, so it and the adapter must be set before the first pick.
        itemChangeListener.onItemChanged(position);
    }

    private ArrayAdapter adapter;
    private ItemChangeListener itemChangeListener;

    public FloatingLabelDropDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Together these three calls keep the keyboard and cursor away, so the field reacts only
        // to clicks.
        setFocusable(false);
        setClickable(true);
        setCursorVisible(false);

        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_drop_down_dark_24dp, 0);

        listPopup = new androidx.appcompat.widget.b2_2(context);
        listPopup.D(FloatingLabelDropDownButton.this);
        listPopup.L(this::onItemClick);
        setOnClickListener(this::showPopup);
    }

    public void setArrayAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;
        listPopup.n(adapter);
    }

    public void setOnItemChangeListener(ItemChangeListener itemChangeListener) {
        this.itemChangeListener = itemChangeListener;
    }

    public void setTitle(String title) {
        setText(title);
    }

    public void setWindowWidth(int width) {
        listPopup.R(width);
    }

    public interface ItemChangeListener {
        void onItemChanged(int position);
    }
}
