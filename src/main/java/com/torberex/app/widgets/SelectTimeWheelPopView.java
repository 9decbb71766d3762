/*
 * Shows a bottom panel with two hour wheels that pick the start and end of a time range, reusing
 * the language-picker layout. Each wheel lists the hours "00" to "23" and shows each one with
 * ":00" added. OK is ignored while either wheel is moving, and it is refused with a toast when
 * both wheels show the same hour. Otherwise the two-digit hour strings go to the registered
 * listener and the popup closes.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.wheel.AbstractWheel;
import com.torberex.app.widgets.wheel.OnWheelScrollListener;
import com.torberex.app.widgets.wheel.WheelVerticalView;
import com.torberex.app.widgets.wheel.adpaters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectTimeWheelPopView extends PopView {

    private final String TAG = SelectTimeWheelPopView.class.getSimpleName();

    private WheelVerticalView fromWheel;
    private WheelVerticalView toWheel;

    private final View root;
    private final Context context;

    private WheelAdapter fromAdapter;
    private WheelAdapter toAdapter;

    public TextView okBtn;

    /**
     * scrolling is true whenever either wheel is moving; the two per-wheel flags let one wheel's
     * stop keep it set while the other is still moving.
     */
    private boolean scrolling = false;
    private boolean fromScrolling = false;
    private boolean toScrolling = false;

    /**
     * The last settled hour of each wheel, for example "22", passed to the listener without the
     * ":00" suffix.
     */
    private String fromItem;
    private String toItem;

    public SelectTimeWheelPopView(View anchor) {
        super(anchor);
        context = anchor.getContext();

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Reuses the language-picker layout, so the same view ids hold the two wheels, the title
        // and OK.
        root = inflater.inflate(R.layout.view_select_language, null);
        setView();
        setTextSize();
    }

    public void setView(){
        fromAdapter = new WheelAdapter(context);
        toAdapter = new WheelAdapter(context);

        int height = (int) (UIUtil.getScreenHeight(context));

        setContentView(root);

        RelativeLayout.LayoutParams selectLangParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(height / 2));
        selectLangParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LinearLayout slLayout = (LinearLayout)root.findViewById(R.id.slPan);
        slLayout.setLayoutParams(selectLangParam);

        fromWheel = (WheelVerticalView)root.findViewById(R.id.slFromWheel);
        fromWheel.setViewAdapter(fromAdapter);
        fromWheel.setVisibleItems(7);
        // The start wheel begins at its last entry, "23", and the end wheel at "00".
        fromWheel.setCurrentItem(fromAdapter.getItemsCount()-1);
        fromWheel.addScrollingListener(fromScrollListener);

        toWheel = (WheelVerticalView)root.findViewById(R.id.slToWheel);
        toWheel.setViewAdapter(toAdapter);
        toWheel.setVisibleItems(7);
        toWheel.setCurrentItem(0);
        toWheel.addScrollingListener(toScrollListener);

        fromItem = getFromItem();
        toItem = getToItem();

        TextView selectLangTV = (TextView)root.findViewById(R.id.slSelLang);
        selectLangTV.setText(AppGlobalContainer.getLangSet("set_push_stop"));

        okBtn = (TextView)root.findViewById(R.id.slOK);
        okBtn.setText(AppGlobalContainer.getLangSet("confirm"));
        okBtn.setEnabled(true);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks during a scroll are ignored, so fromItem and toItem are never sent before
                // the wheels settle.
                if(!scrolling){
                    if(isSame()){
                        Toast.makeText(context, AppGlobalContainer.getLangSet("not_same_time"), Toast.LENGTH_SHORT).show();
                    }else{
                        // Without a listener, OK only closes the popup.
                        if(okButtonClickListener != null){
                            okButtonClickListener.OnClick(fromItem, toItem);
                        }
                        dismiss();
                    }
                }
            }
        });
    }

    private void setTextSize(){
        int arrowWidth = UIUtil.getDpToPix ( context, 20.0 );
        int screenWidth = UIUtil.getScreenWidth ( context );
        int langTVWidth = (int) ((screenWidth - arrowWidth) / 2);

        LinearLayout.LayoutParams langTVParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        langTVParams.width = langTVWidth;
        fromWheel.setLayoutParams(langTVParams);
        toWheel.setLayoutParams(langTVParams);
    }

    private boolean isSame(){
        // Comparing indexes is enough because both adapters build the same 24-hour list.
        return fromWheel.getCurrentItem() == toWheel.getCurrentItem()? true : false;
    }

    public String getFromItem(){
        return fromAdapter.getList().get(fromWheel.getCurrentItem());
    }

    public String getToItem(){
        return toAdapter.getList().get(toWheel.getCurrentItem());
    }

    /**
     * A value not in the list resolves to index 0; for example "7" is not found (the list holds
     * "07"), so the wheel moves to "00".
     */
    public void setFromItem(String fromValue){
        int currentIndex = fromAdapter.getIndex(fromValue);
        fromWheel.setCurrentItem(currentIndex);
        fromItem = fromAdapter.getList().get(currentIndex);
    }

    public void setToItem(String toValue){
        int currentIndex = toAdapter.getIndex(toValue);
        toWheel.setCurrentItem(currentIndex);
        toItem = toAdapter.getList().get(currentIndex);
    }

    @Override
    public void show(){
        preShow();
        int [] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The popup is centred over the anchor's window with no offset, and dimming is cleared
        // once it is showing.
        window.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
        fromWheel.clearDim();
        toWheel.clearDim();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setLanguageSelectListener(OnOKButtonClickListener onClickListener){
        okButtonClickListener = onClickListener;
    }

    private OnOKButtonClickListener okButtonClickListener;

    OnWheelScrollListener fromScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
            fromScrolling = true;
            scrolling = true;
        }

        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            fromScrolling = false;
            // When the start wheel stops, scrolling stays true only if the end wheel is still
            // moving.
            scrolling = toScrolling;
            fromItem = fromAdapter.getList().get(fromWheel.getCurrentItem());
        }
    };

    OnWheelScrollListener toScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
            toScrolling = true;
            scrolling = true;
        }

        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            toScrolling = false;
            scrolling = fromScrolling;
            toItem = toAdapter.getList().get(toWheel.getCurrentItem());
        }
    };

    private class WheelAdapter extends AbstractWheelTextAdapter {
        List<String> list = new ArrayList<>();

        protected WheelAdapter(Context context) {
            super(context, R.layout.row_time, R.id.time_txt);
            // Builds "00" through "23" by zero-padding each hour to two digits.
            for(int i=0; i<24; i++){
                list.add(String.format("%02d", i));
            }
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);
            return view;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return list.get(index)+":00";
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        public int getIndex(String value){
            // Returns 0 for an unknown value, so lookups never give a negative index.
            return list.indexOf(value) < 0 ? 0 : list.indexOf(value);
        }

        public List<String> getList(){
            return list;
        }
    }

    /**
     * Receives the start and end hours as two-digit strings such as "08" and "22".
     */
    public interface OnOKButtonClickListener{
        public void OnClick(String fromItem, String toItem);
    }
}
