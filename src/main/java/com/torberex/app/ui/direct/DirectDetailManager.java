/*
 * Opens the matching direct-request detail screen for a request. Given a full DirectRequest, it
 * caches the request and picks one of three fragments by status, code, ownership and the user's
 * assignee state, attaching the listeners it was given. Given only a code and an id, it first
 * fetches the request behind a progress dialog and then routes it through the same path with no
 * listeners.
 */
package com.torberex.app.ui.direct;

import android.app.ProgressDialog;
import android.content.Context;

import com.torberex.app.api.DirectController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.DirectRequest;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.DataCache;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.LogUtil;
import com.torberex.app.util.NaviUtil;
import com.torberex.app.widgets.DialogFactory;

import org.json.JSONObject;

public class DirectDetailManager {

    private static final String TAG = DirectDetailManager.class.getSimpleName();

    /**
     * Fetch-first entry point: nothing opens until the request arrives, and a null context does
     * nothing.
     */
    public static void openDirectDetail(final Context context, final String directCode, long directId) {
        requestHeaderData(context, directCode, directId);
    }

    /**
     * 상세로 이동만 하면되는 case 이므로, Listener를 null를 넣어 호출한다.
     * @param context
     * @param directItem
     */
    public static void openDirectDetail(Context context, DirectRequest directItem) {
        openDirectDetail(context, directItem, null);
    }

    /**
     * 채팅 내용 답변했을경우 AnswerListener를 실행하기 위해 필요.
     * @param context
     * @param directItem
     * @param answerListener
     */
    public static void openDirectDetail(Context context, DirectRequest directItem,
                                         DirectReceiveDetailFragment.AnswerListener answerListener) {
        openDirectDetail(context, directItem, answerListener, null);
    }

    /**
     * 데이터 변경 후 리스트를 업데이트 해주기 위한 리스너 사용 case.
     * @param context
     * @param directItem
     * @param answerListener
     * @param dataChangeListener
     */
    public static void openDirectDetail(Context context, DirectRequest directItem,
                                        DirectReceiveDetailFragment.AnswerListener answerListener,
                                        OnDataChangeListener<DirectRequest> dataChangeListener ) {

        // The full item goes into DataCache before any fragment is created; the fragments
        // themselves receive only the id and, for chat, the code.
        DataCache.getInstance().put(directItem);
        if (directItem.getStatus() == CodeBook.DTR_STATUS.NEW_REQUEST) {
            // Code "DQ" together with isMyRequest opens the request detail screen.
            if(directItem.getCode().equals("DQ") && directItem.isMyRequest()) {
                // 1. 내가 만든 새로운 직역 요청이면 request detail page로 간다.
                DirectRequestDetailFragment fragment = DirectRequestDetailFragment.newInstance(directItem.getId());
                fragment.setOnDataChangeListener(dataChangeListener);
                NaviUtil.addFragment(context, fragment);
            } else {
                // An existing assignee with receive status "Y" and an ack price above 0 opens
                // chat; every other case, including no assignee, opens the receive screen, which
                // is the only one given answerListener.
                if(directItem.getMyAssignee() != null && directItem.getMyAssignee().getRecvStatus().equals("Y") && directItem.getMyAssignee().getAckPrice() > 0) {
                    // 2. New Request이지만 이미 수락하고 가격을 제시한 경우
                    DirectChatDetailFragment fragment = DirectChatDetailFragment.newInstance(directItem.getId(), directItem.getCode());
                    fragment.setOnDataChangeListener(dataChangeListener);
                    NaviUtil.addFragment(context, fragment);
                } else {
                    // 3. New Request지만 직역대기
                    DirectReceiveDetailFragment fragment = DirectReceiveDetailFragment.newInstance(directItem.getId());
                    fragment.setOnDataChangeListener(dataChangeListener);
                    fragment.setAnswerListener(answerListener);
                    NaviUtil.addFragment(context, fragment);
                }
            }
        } else {
            // 4. New Request가 아닌 경우는 채팅 상세로 이동
            DirectChatDetailFragment fragment = DirectChatDetailFragment.newInstance(directItem.getId(), directItem.getCode());
            // Chat screens get only the data-change listener; answerListener is not used on this
            // path.
            fragment.setOnDataChangeListener(dataChangeListener);
            NaviUtil.addFragment(context, fragment);
        }
    }

    /**
     * Shows the progress dialog before the call, and both listeners dismiss it.
     */
    private static void requestHeaderData(final Context context, final String directCode, long directId){
        if(context != null){
            final ProgressDialog progressDialog = DialogFactory.makeLoadingDialog(context, AppGlobalContainer.getLangSet("msg_wait"));
            progressDialog.show();
            DirectController.getDirectRequest(context, new FLNetwork.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try{
                        if(context != null) {
                            // Dismissed before parsing, so the dialog closes even if parsing
                            // throws; that exception is only logged.
                            progressDialog.dismiss();
                            DirectRequest model = new DirectRequest(response, directCode);
                            // Routes through the two-argument overload, so both listeners are
                            // null.
                            DirectDetailManager.openDirectDetail(context, model);
                        }
                    }catch (Exception e){
                        LogUtil.e(TAG, e);
                    }
                }
            },new FLNetwork.ErrorListener(){
                @Override
                public void onError(TorberexException exception) {
                    if(context != null) {
                        // On a failure the dialog closes and the error is shown; no screen is
                        // opened.
                        progressDialog.dismiss();
                        exception.printError(context, exception.getMessage());
                    }
                }
            }, directId);
        }
    }
}
