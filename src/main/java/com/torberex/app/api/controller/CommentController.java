package com.torberex.app.api.controller;

import android.content.Context;

import com.android.volley.Response;
import com.torberex.app.api.network.APIInfo;
import com.torberex.app.api.network.APIRequestManager;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.Comment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentController extends APIInfo
{
    public final static String TAG = "CommentController";

    /**
     * <pre>
     * 코멘트 가져오기
     * </pre>
     * @param newsFeedType 뉴스피드 종류( SOCIALMEDIA, DEALS )
     * @param keyNum1 newsFeed가 속한 계정의 식별번호
     * @param keyNum2 twitter, facebook등의 feed번호 또는 상거래 번호
     * @param cnt 가져올 댓글 개수
     * @param lowerCmtID 댓글 중 가장 작은 번호
     * @return List<Comment>
     * @throws Exception
     */
    public static List<Comment> getCommentsList(CodeBook.NEWSFEED newsFeedType, long keyNum1, long keyNum2, int cnt, long lowerCmtID) throws Exception
    {
        String requestPath = "";

        // For DEALS keyNum2 is unused. For any other type this returns null, not an empty list.
        if( newsFeedType == CodeBook.NEWSFEED.SOCIALMEDIA )
            requestPath = "/twitter/" + keyNum1 + "/" + keyNum2;
        else if( newsFeedType == CodeBook.NEWSFEED.DEALS )
            requestPath = "/commerce/" + keyNum1;
        else return null;
        requestPath += "/comment?count=" + cnt;
        // Pages go downward from the smallest comment already loaded. Example: lowerCmtID 120
        // sends max_id=119. A value of 0 or 1 sends no max_id and fetches the newest page.
        if(lowerCmtID > 1) requestPath += "&max_id=" + (lowerCmtID - 1);
        JSONArray cmtJsonArray = new JSONArray( requestImpl(requestPath) );
        
        List<Comment> commentList = new ArrayList<Comment>();
        
        for( int i=0; i< cmtJsonArray.length(); i++ )
        {
            JSONObject cmtJsonObj = cmtJsonArray.getJSONObject(i);
            Comment comment = new Comment();
            comment.setModel(newsFeedType, cmtJsonObj);
            commentList.add(comment);
        }
        return commentList;
    }

    /**
     * <pre>
     * 코멘트 쓰기
     * </pre>
     * @throws Exception 
     * */
    public static Comment writeComment(CodeBook.NEWSFEED newsFeedType, long keyNum1, long keyNum2, String comment) 
                                            throws Exception
    {
        Comment cmt = null;
        String  requestPath = "";
        
        // Types other than SOCIALMEDIA and DEALS return null without a request.
        if( newsFeedType == CodeBook.NEWSFEED.SOCIALMEDIA )    
            requestPath = "/twitter/" + keyNum1 + "/" + keyNum2;
        else if( newsFeedType == CodeBook.NEWSFEED.DEALS )            
            requestPath = "/commerce/" + keyNum1;
        else    return cmt;
        requestPath += "/comment";
        
        Map<String, String> params = new HashMap<String, String>();
        params.put("comment_content", comment);
        
        String method = "POST";
        // The response is expected to be the created comment as a JSON object.
        JSONObject cmtJson = new JSONObject( requestImpl(requestPath, params, method) );

        cmt = new Comment();        
        cmt.setModel(newsFeedType, cmtJson);
        
        return cmt;
    }

    /**
     * <pre>
     * 코멘트 지우기
     * </pre>
     * @param newsFeedType 뉴스피드 종류( SOCIALMEDIA, DEALS )
     * @param keyNum1 newsFeed가 속한 계정의 식별번호
     * @param keyNum2 twitter, facebook등의 feed번호 또는 상거래 번호
     * @param cmtID 지울 코멘트 번호
     * @throws Exception
     */
    public static void deleteComment(CodeBook.NEWSFEED newsFeedType, long keyNum1, long keyNum2, long cmtID) throws Exception
    {
        String  requestPath = "";
        // Any other type returns silently, without a request and without an error.
        if( newsFeedType == CodeBook.NEWSFEED.SOCIALMEDIA )
            requestPath = "/twitter/" + keyNum1 + "/" + keyNum2;
        else if( newsFeedType == CodeBook.NEWSFEED.DEALS )            
            requestPath = "/commerce/" + keyNum1;
        else return;
        requestPath += "/comment/" + cmtID;
        String method = "DELETE";
        requestImpl(requestPath, null, method);
    }
    
    /**
     * <pre>
     * 댓글 지우기
     * </pre>
     * @param context 
     * @param listener 서버에서 수신부
     * @param errorListener 에러처리부
     * @param type 뉴스피드 종류
     * @param keyNum1 userID
     * @param keyNum2 targetID 내용의 아이디
     * @param commentID 댓글 아이디
     */
    public static void deleteComment(Context context, CodeBook.NEWSFEED type, Response.Listener listener, Response.ErrorListener errorListener, long keyNum1, long keyNum2, long commentID)
    {
        String Url = CURRENT_HOST;
        // Unlike the synchronous version, this one also accepts NEWS and CONTENT. Those ignore
        // keyNum2, as does DEALS.
        if( type == CodeBook.NEWSFEED.SOCIALMEDIA ) Url += "/twitter/" + keyNum1 + "/" + keyNum2;
        else if( type == CodeBook.NEWSFEED.DEALS ) Url += "/commerce/" + keyNum1;
        else if( type == CodeBook.NEWSFEED.NEWS ) Url += "/news/" + keyNum1;
        else if( type == CodeBook.NEWSFEED.CONTENT ) Url += "/content/" + keyNum1;
        else return;

        Url += "/comment/" + commentID;

        APIRequestManager.addRequest(context, APIRequestManager.DELETE, Url, null, listener, errorListener);
    }
    
    /**
     * <pre>
     * 댓글 신고하기
     * </pre>
     * @param context 
     * @param listener 서버에서 수신부
     * @param errorListener 에러처리부
     * @param type 뉴스피드 종류
     * @param keyNum1 userID
     * @param keyNum2 targetID 내용의 아이디
     * @param commentID 댓글 아이디
     * @throws Exception 
     */
    public static void reportComment(Context context, Response.Listener listener, Response.ErrorListener errorListener, CodeBook.NEWSFEED type, long keyNum1, long keyNum2, long commentID) throws Exception
    {
        String Url = CURRENT_HOST;
        // Reporting is only sent for SOCIALMEDIA. Every other type returns without a request.
        if( type == CodeBook.NEWSFEED.SOCIALMEDIA ) Url += "/twitter/" + keyNum1 + "/" + keyNum2;
        else return;

        Url += "/comment/" + commentID;
        Url += "/report";

        APIRequestManager.addRequest(context, APIRequestManager.POST, Url, null, listener, errorListener);
    }
    
    /**
     * <pre>
     * 댓글 가져오기
     * </pre>
     * @param context 
     * @param type 뉴스피드 종류
     * @param listener 서버에서 수신부
     * @param errorListener 에러처리부
     * @param userID 계정 아이디
     * @param targetID 내용의 아이디
     * @param count 픽업할 아이템 카운트
     * @param maxID 픽업할 최대 아이디
     */
    public static void getCommentItems(Context context, CodeBook.NEWSFEED type, Response.Listener listener, Response.ErrorListener errorListener, long userID, long targetID, int count, long maxID)
    {
        String Url = CURRENT_HOST;
        if( type == CodeBook.NEWSFEED.SOCIALMEDIA ) Url += "/twitter/" + userID + "/" + targetID;
        else if( type == CodeBook.NEWSFEED.CONTENT ) Url += "/content/" + userID;
        else if( type == CodeBook.NEWSFEED.DEALS ) Url += "/commerce/" + userID;
        else if( type == CodeBook.NEWSFEED.NEWS ) Url += "/news/" + userID;
        else return;
        
        Url += "/comment?count=" + count;
        // The cutoff here is maxID > 1. So maxID 0 or 1 sends no max_id, and maxID 50 sends
        // max_id=49.
        if(maxID > 1) Url += "&max_id=" + (maxID - 1);

        APIRequestManager.addRequest(context, APIRequestManager.GET, Url, null, listener, errorListener);
    }
    
    /**
     * <pre>
     * 댓글 달기
     * </pre>
     * @param context 
     * @param type 뉴스피드 종류
     * @param listener 서버에서 수신부
     * @param errorListener 에러처리부
     * @param userID 계정 아이디
     * @param targetID 내용의 아이디
     * @param comment 코멘트 내용
     */
    public static void addCommentItem(Context context, Response.Listener listener, Response.ErrorListener errorListener, CodeBook.NEWSFEED type, long userID, long targetID, String comment)
    {
        String Url = CURRENT_HOST;
        // For every type except SOCIALMEDIA, targetID is ignored.
        if( type == CodeBook.NEWSFEED.SOCIALMEDIA ) Url += "/twitter/" + userID + "/" + targetID;
        else if( type == CodeBook.NEWSFEED.CONTENT ) Url += "/content/" + userID;
        else if( type == CodeBook.NEWSFEED.DEALS ) Url += "/commerce/" + userID;
        else if( type == CodeBook.NEWSFEED.NEWS ) Url += "/news/" + userID;
        else return;

        Url += "/comment";

        Map<String, String> params = new HashMap<String, String>();
        // The text goes as the POST body field comment_content, not in the URL.
        params.put("comment_content", comment);

        APIRequestManager.addRequest(context, APIRequestManager.POST, Url, params, listener, errorListener);
    }
    
}
