/*
 * Shows a list of accounts inside an AlertDialog, with a search field that narrows the list
 * through the adapter's filter. The constructor builds the views and fills the list only if
 * FollowList reports its list as synchronized. Otherwise the progress bar stays visible, and the
 * list and search field stay hidden. The dialog is created on the first show() and reused after
 * that. Its close button resets the filter, notifies the OnCancelListener and dismisses.
 */
package com.torberex.app.ui.store;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.torberex.app.R;
import com.torberex.app.adapter.AddAdapter;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.FollowList;
import com.torberex.app.model.Twitter;
import com.torberex.app.widgets.IndexableListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 계정 선택 Dialog
 */
public class AccountSelectDialog {
    private static final String TAG = AccountSelectDialog.class.getSimpleName();

    private Context context;
    private AlertDialog.Builder builder;
    private AlertDialog dialog;
    private LinearLayout layout;
    private EditText searchEdit;
    private IndexableListView listView;
    private ProgressBar loading;
    private AddAdapter twitterAdapter;
    private OnCancelListener listener;

    /**
     * Starts empty and is replaced by the list FollowList returns once that list is synchronized.
     */
    private List<Object> twitterList = new ArrayList<>();

    public AccountSelectDialog(Context context) {
        this.context = context;
        twitterAdapter = new AddAdapter(context);
        // drawView must run first, because setListView and setViewAttrs both use the views it
        // creates and would hit null fields otherwise.
        drawView();
        setListView();
        setViewAttrs();
    }

    /**
     * 이벤트 설정
     */
    private void setViewAttrs(){

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable arg0) {
                // The keyword is trimmed, so a field holding only spaces filters with the empty
                // string.
                String keyword = arg0.toString().trim();
                twitterAdapter.getFilter().filter(keyword);
            }
        });
    }

    /**
     * View 정렬
     */
    public void drawView() {
        // This one params object is shared by the layout, the search field and the list: full
        // width, wrapped height. The progress bar gets its own square params below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        layout = new LinearLayout(context);
        layout.setLayoutParams(params);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        searchEdit = new EditText(context);
        searchEdit.setLayoutParams(params);
        searchEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Hidden until data is available; setListViewVisible reveals it.
        searchEdit.setVisibility(View.GONE);

        listView = new IndexableListView(context);
        listView.setLayoutParams(params);
        listView.setFastScrollEnabled(true);
        listView.setDividerHeight(1);
        listView.setVisibility(View.GONE);

        // getDimension returns pixels, so the value is truncated to whole pixels for the square
        // progress bar.
        int pbSize = (int) context.getResources().getDimension(R.dimen.loading_size_m);
        loading = new ProgressBar(context);
        loading.setLayoutParams(new LinearLayout.LayoutParams(pbSize, pbSize));

        // The add order sets the vertical order: search field, progress bar, list.
        layout.addView(searchEdit);
        layout.addView(loading);
        layout.addView(listView);
    }

    /**
     * 리스트뷰 정렬
     */
    public void setListView() {

        // If the list is not yet synchronized, nothing is filled here. Because setListView is
        // public, a later call can fill the list once the data is ready.
        if (FollowList.isSynchronizedList()) {
            setListViewVisible();
            twitterList = FollowList.getFollowList();
            setAccountAdapter();
        }
    }

    /**
     * 로딩과 리스트뷰 visibility 전환
     */
    private void setListViewVisible() {
        searchEdit.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
    }

    /**
     * 어댑터에 계정 데이터 등록
     */
    private void setAccountAdapter() {
        twitterAdapter.setItems(twitterList);
        listView.setAdapter(twitterAdapter);
    }

    /**
     * dialog 보기
     */
    public void show() {
        // The dialog is created once and then reused, so later calls show the same layout with its
        // current list and search text.
        if (dialog == null) {
            createDialog();
        }
        dialog.show();
    }

    /**
     * 닫기 상태 설정
     */
    public void setOnCancelListener(OnCancelListener listener) {
        this.listener = listener;
    }

    /**
     * dialog 닫기
     */
    public void dismiss() {
        downKeyboard();
        // Must follow show(), because dialog is only assigned in createDialog.
        dialog.dismiss();
    }

    /**
     * dialog 생성
     */
    private void createDialog() {
        builder = new AlertDialog.Builder(context);
        builder.setView(layout);
        builder.setTitle(AppGlobalContainer.getLangSet("select"));
        builder.setNegativeButton(AppGlobalContainer.getLangSet("close"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The filter is cleared so the next show lists every account. The text in the
                // search field is left as it is.
                twitterAdapter.getFilter().filter("");
                if (listener != null) listener.OnCancel();
                dialog.dismiss();
            }
        });
        dialog = builder.create();
        // Only the negative button runs the filter reset and the listener; touching outside the
        // dialog does not close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * 리스트뷰 반환
     */
    public IndexableListView getListView() {
        return this.listView;
    }

    /**
     * 선택 계정 정보를 반환
     */
    public Twitter getTwitter(int position) {
        // The position indexes the adapter's current items, so after filtering it refers to the
        // filtered list, not twitterList.
        return (Twitter)twitterAdapter.getItem(position);
    }

    /**
     * 키보드를 숨김
     */
    public void downKeyboard() {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the search field's window token, so it only has an effect while the field is
        // attached to a window.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
    }

    public interface OnCancelListener {
        public void OnCancel();
    }
}
