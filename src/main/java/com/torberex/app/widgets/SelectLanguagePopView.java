/*
 * Shows a bottom panel with two vertical wheels for picking a source language and a target
 * language. The source wheel lists the languages the caller passes in, and the target wheel lists
 * the app's supported languages. The getters read each wheel's current index when they are called.
 * The scroll listeners and the setFromCurrent and setToCurrent methods keep the fromLangItem and
 * toLangItem fields in step. The OK button has no handler until the caller supplies one through
 * setLanguageSelectListener.
 */
package com.torberex.app.widgets;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.FlagData;
import com.torberex.app.model.Language;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.wheel.AbstractWheel;
import com.torberex.app.widgets.wheel.OnWheelScrollListener;
import com.torberex.app.widgets.wheel.WheelVerticalView;
import com.torberex.app.widgets.wheel.adpaters.AbstractWheelTextAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLanguagePopView extends PopView {

    private final String TAG = SelectLanguagePopView.class.getSimpleName();

    private WheelVerticalView fromLangWheel;
    private WheelVerticalView toLangWheel;

    private final View root;
    private final Context context;

    private LanguageAdapter fromAdapter;
    private LanguageAdapter toAdapter;

    public TextView okBtn;

    private boolean scrolling = false;

    /**
     * These cached selections are updated by the scroll listeners and by setFromCurrent and
     * setToCurrent, while the getters read the wheels directly.
     */
    private Language fromLangItem = new Language();
    private Language toLangItem = new Language();

    List<Language> fromLangItems;
    List<Language> toLangItems;

    /**
     * If the list passed in is null or empty, the source wheel falls back to the app's supported
     * languages.
     */
    public SelectLanguagePopView(View anchor, List<Language> fromLangItems) {
        super(anchor);
        context = anchor.getContext();
        this.fromLangItems = fromLangItems;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        root = inflater.inflate(R.layout.view_select_language, null);
        setView();
        setLangTVSize();
    }

    public void setView(){
        fromAdapter = new LanguageAdapter(context, fromLangItems);
        // The target wheel always uses the supported-language list, whatever list was passed in.
        toAdapter = new LanguageAdapter(context);

        int height = (int) (UIUtil.getScreenHeight(context));

        setContentView(root);

        // The panel is half the screen height and pinned to the bottom; on a 1920 px tall screen
        // it is 960 px tall.
        RelativeLayout.LayoutParams selectLangParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(height / 2));
        selectLangParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        LinearLayout slLayout = (LinearLayout)root.findViewById(R.id.slPan);
        slLayout.setLayoutParams(selectLangParam);

        fromLangWheel = (WheelVerticalView)root.findViewById(R.id.slFromWheel);
        fromLangWheel.setViewAdapter(fromAdapter);
        // Seven rows are visible, and each wheel starts on its first language.
        fromLangWheel.setVisibleItems(7);
        fromLangWheel.setCurrentItem(0);
        fromLangWheel.addScrollingListener(fromScrollListener);

        toLangWheel = (WheelVerticalView)root.findViewById(R.id.slToWheel);
        toLangWheel.setViewAdapter(toAdapter);
        toLangWheel.setVisibleItems(7);
        toLangWheel.setCurrentItem(0);
        toLangWheel.addScrollingListener(toScrollListener);

        okBtn = (TextView)root.findViewById(R.id.slOK);
        okBtn.setEnabled(true);

        TextView selectLangTV = (TextView)root.findViewById(R.id.slSelLang);
        selectLangTV.setText(AppGlobalContainer.getLangSet("sel_lang"));
    }

    private void setLangTVSize(){
        // Each wheel gets half of the width that remains after a 20 dp arrow gap; on a 1080 px
        // screen at density 3, (1080 - 60) / 2 = 510 px. Both wheels share one LayoutParams
        // instance.
        int arrowWidth = UIUtil.getDpToPix(context, 20.0);
        int screenWidth = UIUtil.getScreenWidth(context);
        int langTVWidth = (int)((screenWidth - arrowWidth) / 2);

        LinearLayout.LayoutParams langTVParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        langTVParams.width = langTVWidth;
        fromLangWheel.setLayoutParams(langTVParams);
        toLangWheel.setLayoutParams(langTVParams);
    }

    /**
     * Compares language ids, not list positions, because the two wheels can hold different lists;
     * on a match it shows an alert and returns true.
     */
    public boolean checkIsLanguageSame(){

        if(getFromLangItem().getId() == getToLangItem().getId()){
            AlertDialog.Builder builder = DialogFactory.makeAlertDialog((Activity)context, TAG, AppGlobalContainer.getLangSet("req_same_lang")
                    , AppGlobalContainer.getLangSet("ok"), null);
            builder.show();
            return true;
        }
        return false;
    }

    public Language getFromLangItem(){
        // Uses the wheel's index at call time, so the result can differ from fromLangItem while a
        // scroll has not yet finished.
        return fromAdapter.getLangList().get(fromLangWheel.getCurrentItem());
    }

    public Language getToLangItem(){
        return toAdapter.getLangList().get(toLangWheel.getCurrentItem());
    }

    @Override
    public void show(){
        preShow();
        int [] location = new int[2];
        anchor.getLocationOnScreen(location);
        // The popup is centred over the anchor's window with no offset, and the wheel dimming is
        // cleared only after it is showing.
        window.showAtLocation(this.anchor, Gravity.CENTER, 0, 0);
        fromLangWheel.clearDim();
        toLangWheel.clearDim();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    public void setLanguageSelectListener(View.OnClickListener onClickListener){
        okBtn.setOnClickListener(onClickListener);
    }

    /**
     * Moves the source wheel to the first language with this id; if no language matches, neither
     * the wheel nor fromLangItem changes.
     */
    public void setFromCurrent(int langId){
        fromLangItems = fromAdapter.getLangList();
        for(int i = 0; i < fromLangItems.size(); i++){
            Language fLanguage = fromLangItems.get(i);
            if(fLanguage.getId() == langId){
                fromLangItem = fLanguage;
                fromLangWheel.setCurrentItem(i);
                break;
            }
        }
    }

    public void setToCurrent(int langId){
        toLangItems = toAdapter.getLangList();
        for(int i = 0; i < toLangItems.size(); i++){
            Language tLanguage = toLangItems.get(i);
            if(tLanguage.getId() == langId){
                toLangItem = tLanguage;
                toLangWheel.setCurrentItem(i);
                break;
            }
        }
    }

    /**
     * When a scroll ends, the cached item is refreshed from the index where the wheel came to
     * rest.
     */
    OnWheelScrollListener fromScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
            scrolling = true;
        }

        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            scrolling = false;
            fromLangItem = fromAdapter.getLangList().get(fromLangWheel.getCurrentItem());
        }
    };

    OnWheelScrollListener toScrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingStarted(AbstractWheel wheel) {
            scrolling = true;
        }

        @Override
        public void onScrollingFinished(AbstractWheel wheel) {
            scrolling = false;
            toLangItem = toAdapter.getLangList().get(toLangWheel.getCurrentItem());
        }
    };

    /**
     * Wheel adapter that draws each language row with its flag image and name, indexed the same
     * way as langList.
     */
    private class LanguageAdapter extends AbstractWheelTextAdapter{

        List<Language> langList = new ArrayList<>();

        protected LanguageAdapter(Context context) {
            super(context, R.layout.row_language, R.id.langName);
            langList = AppGlobalContainer.getSupportLangItems();
        }

        protected LanguageAdapter(Context context, List<Language> list) {
            super(context, R.layout.row_language, R.id.langName);
            if(list != null && list.size() > 0) {
                langList = list;
            }else{
                langList = AppGlobalContainer.getSupportLangItems();
            }
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            // The base class fills in the row text, and the flag image for the language id at this
            // index is then added.
            View view = super.getItem(index, cachedView, parent);
            ImageView img = (ImageView) view.findViewById(R.id.langFlag);
            int langId = langList.get(index).getId();
            img.setImageResource(FlagData.getImageResource(context, langId));
            return view;
        }

        @Override
        protected CharSequence getItemText(int index) {
            return langList.get(index).getOrigin();
        }

        @Override
        public int getItemsCount() {
            return langList.size();
        }

        public List<Language> getLangList() {
            return langList;
        }
    }
}
