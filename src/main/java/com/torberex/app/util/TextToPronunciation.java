/*
 * Fetches a transliteration for a piece of text from a Google Translate endpoint and shows it in a
 * TextView. The constructor starts an AsyncTask straight away: the HTTP request runs in the
 * background, and the JSON is parsed and the view updated in onPostExecute. The view is hidden
 * whenever no transliteration is found or parsing fails.
 */
package com.torberex.app.util;

import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class TextToPronunciation {
    private final String TAG = "TextToPronunciation";
    private final String head = "http://translate.google.com/translate_a/t?client=s";

    private String srcLangCode = "en";

    public TextToPronunciation(String text, String lang, final TextView pronTV){
        new AsyncTask<Object, Object, Object>(){

            @Override
            protected Object doInBackground(Object... arg0) {
                String result = "";
                try {
                    // The source, interface and target languages are all set to this code, so the
                    // text stays in its own language and only its transliteration is used.
                    srcLangCode = lang;

                    // Encodes the text for the query string, so "a b" becomes "a+b".
                    String encodedString = URLEncoder.encode(text, "UTF-8");
                    String url = head + "&text=" + encodedString + "&hl=" + srcLangCode + "&sl=" + srcLangCode + "&tl=" + srcLangCode;

                    result = Util.getTxtWithoutSave(url);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // After an exception the result stays empty, which cannot be parsed as a JSON
                // object, so onPostExecute takes its catch branch and hides the view.
                return result;
            }

            protected void onPostExecute(Object o) {
                super.onPreExecute();

                try {
                    String result = String.valueOf(o);

                    JSONObject json = new JSONObject(result);

                    if(!json.isNull("sentences")){


                        JSONArray sentences = json.getJSONArray("sentences");

                        if (sentences.length() > 0){
                            // Only the first sentence entry is read. optString returns an empty
                            // string when src_translit is absent, and that case hides the view.
                            JSONObject jo = sentences.getJSONObject(0);

                            String pron = jo.optString("src_translit");

                            if(pron.length() > 0){
                                // For example, a transliteration "ni hao" is shown as "[ni hao]".
                                pronTV.setText("[" + pron + "]");
                            }else{
                                pronTV.setVisibility(View.GONE);
                            }
                        }else{
                            pronTV.setVisibility(View.GONE);
                        }
                    }else{
                        pronTV.setVisibility(View.GONE);
                    }

                }catch(Exception e){
                    Log.e(TAG, "Exception: " + e.getLocalizedMessage());
                    pronTV.setVisibility(View.GONE);
                }
            }

        }.execute();


    }
}
