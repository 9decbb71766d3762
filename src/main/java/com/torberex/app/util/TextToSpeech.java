/*
 * Speaks text by fetching MP3 audio for it from the translate_tts web endpoint and playing it
 * through the application's shared static MediaPlayer. The constructor acts as a toggle: if the
 * shared player is playing, it is only stopped. Otherwise a background thread splits the text into
 * pieces of at most 100 characters, downloads the audio for each piece into one file on external
 * storage, then replaces the shared player and starts playback. A listener set through
 * setCompleteListener is told when playback finishes.
 */
package com.torberex.app.util;

import android.media.MediaPlayer;
import android.os.Environment;
import android.util.Log;

import com.torberex.app.TorberexApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class TextToSpeech {
    final String TAG = "TextToSpeech";
    /**
     * Read only when playback completes, so it can be set after the constructor returns, as long
     * as that happens before the audio ends.
     */
    private OnCompleteListener completeListener;

    public interface OnCompleteListener {
        void onComplete();
    }

    public TextToSpeech(final String text, final String languageCode) {
        if (TorberexApplication.player.isPlaying()) {
            TorberexApplication.player.stop();
        }else {
            Thread thread = new Thread() {
                @Override
                public void run() {
                    try {
                        List<String> list = splitSentence(text, 100);
                        // Fixed path, so each call overwrites the previous download;
                        // FileOutputStream truncates the file on open.
                        String mpath = Environment.getExternalStorageDirectory() + "/ttsSound.mp3";
                        File file = new File(mpath);
                        FileOutputStream stream = new FileOutputStream(file);
                        try {
                            // Each piece becomes one request, and its audio is appended in order
                            // to the same stream, so the file plays the pieces back to back.
                            for (int i = 0; i < list.size(); i++) {

                                String tmp = list.get(i).toString();

                                // Encoding keeps characters such as & or = in the text from
                                // breaking the query string.
                                tmp = URLEncoder.encode(tmp, "UTF-8");

                                tmp = tmp.replace(" ", "%20");
                                String path = "http://translate.google.com/translate_tts?ie=UTF-8&tl=" + languageCode + "&q=" + tmp;
                                URL url = new URL(path);
                                HttpURLConnection urlConn = (HttpURLConnection) url.openConnection();
                                try {
                                    urlConn.setRequestProperty("Accept-Charset", "UTF-8");
                                    urlConn.addRequestProperty("User-Agent", "Mozilla/5.0");
                                    // getInputStream throws on connection failure or an HTTP error
                                    // status, which skips the remaining pieces and playback
                                    // through the outer catch.
                                    InputStream audioSrc = urlConn.getInputStream();
                                    try {
                                        byte[] buffer = new byte[1024];
                                        int len = 0;

                                        while ((len = audioSrc.read(buffer)) > 0) {
                                            stream.write(buffer, 0, len);
                                        }
                                    } finally {
                                        audioSrc.close();
                                    }
                                } finally {
                                    urlConn.disconnect();
                                }
                            }
                        } finally {
                            // The file is closed before MediaPlayer opens it, even when a download
                            // fails.
                            stream.close();
                        }

                        if (file != null && file.exists()) {
                            if (TorberexApplication.player != null) {
                                // The old player is released before the shared static field points
                                // to a new one, which frees its native resources.
                                TorberexApplication.player.release();
                            }
                            TorberexApplication.player = new MediaPlayer();
                            TorberexApplication.player.setDataSource(mpath);
                            TorberexApplication.player.prepare();
                            TorberexApplication.player.start();
                            // The listener is attached after start, and it fires once the whole
                            // joined file has played.
                            TorberexApplication.player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                @Override
                                public void onCompletion(MediaPlayer mediaPlayer) {
                                    if (completeListener != null) {
                                        completeListener.onComplete();
                                    }
                                }
                            });
                        }
                    }catch (Exception e) {
                        // Any download or playback failure is logged and dropped, and the
                        // completion listener is then not called.
                        Log.e(TAG, "TextToSpeech / Exception: " + e.getLocalizedMessage());
                    }
                }
            };

            thread.start();
        }
    }

    /**
     * Cuts s into pieces of at most chunkSize characters, ending each piece just before the last
     * space in its window. Example with chunkSize 100 and 250 characters whose last space in the
     * first 100 is at index 95: the first piece is [0,95), the next window starts at that space,
     * and once fewer than 100 characters remain the rest is taken whole. Empty input gives an
     * empty list.
     */
    private List<String> splitSentence(String s, int chunkSize) {
        List<String> sentencesList;
        sentencesList = new ArrayList<String>();
        int i,e = 0;

        for (i = 0; i < s.length(); i=e) {
            int start = i;
            int end = i + chunkSize;

            // Exactly chunkSize remaining characters still go through the space search below.
            if ((s.length() - i < chunkSize) || (end > s.length()) ) {
                sentencesList.add(s.substring(start));
                e = s.length();
                continue;
            }

            int es = s.substring(start, end).lastIndexOf(" ");     // 마지막 공백문자 찾기
            // a space only at the chunk start would not advance, so cut the chunk as is
            if (es <= 0) {
                sentencesList.add(s.substring(start, end));
                e = end;
            }else {
                // The space at start+es is kept as the first character of the next piece.
                sentencesList.add(s.substring(start, start + es));
                e = start + es;
            }
        }
        return sentencesList;
    }

    public void setCompleteListener(OnCompleteListener completeListener) {
        this.completeListener = completeListener;
    }

}
