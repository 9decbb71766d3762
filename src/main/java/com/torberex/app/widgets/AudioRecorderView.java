/*
 * Records one microphone clip to a fixed file on external storage, then lets the user play, pause
 * or delete it. Every button click goes through updateStatus, which stores the new RECORD_STATUS
 * and then calls the method that swaps icons and listeners and drives the recorder or player.
 * While recording or playing, a background thread counts elapsed time in 0.1 s steps and posts
 * label updates through recordHandler. threadStop interrupts and joins that thread before anything
 * it writes is reset. Recording ends at the chosen limit or on the stop button, and the player is
 * then loaded with the file; deleting returns to RECORD_PREPARED, which rebuilds the recorder and
 * player.
 */
package com.torberex.app.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.LangSet;
import com.torberex.app.util.UIUtil;

import java.io.File;

public class AudioRecorderView extends LinearLayout {
	private final String TAG = "AudioRecorderView";

	//Context
	private Context context;
	
	//Recorder And Player
	private Handler recordHandler;
	/**
	 * Rebuilt together with mediaRecorder and recordHandler by initRecorder each time the status
	 * returns to RECORD_PREPARED; it gets the file path only once recording stops.
	 */
	private MediaPlayer mediaPlayer;
	private MediaRecorder mediaRecorder;
	/**
	 * Holds whichever counter thread is running, for recording or for playback, so threadStop can
	 * end either one.
	 */
	private Thread recordThread;
	private String filePath;

	//Status
	private CodeBook.RECORD_STATUS recordStatus = CodeBook.RECORD_STATUS.RECORD_PREPARED ;
	
	//Timer
	private double MAX_VOICE_RECORD_LENGTH ;
	/**
	 * All values are in seconds. countTime is the counter thread's loop variable, curTime is the
	 * value last shown and where a resumed count starts, and lengthTime is the recorded length
	 * fixed by stopRec. The counter thread writes them while the UI thread reads them.
	 */
	private double curTime = 0.0, countTime = 0.0, lengthTime = 0.0;

	//Views
	private TextView curRecordedTimeTV;
	private TextView recordLengthTimeTV;
	private ImageView recordIV;
	private ImageView playIV;
	private LinearLayout playerLL;

	//Layout Params
	private int padding;
	private LayoutParams btnParams ;

	/**
	 * initParmas must run before initLayout, whose buttons use padding and btnParams. The limit is
	 * set first because the length label starts out showing it: 60 s when isStartVoice is true,
	 * otherwise 10 s.
	 */
	public AudioRecorderView(Context context, boolean isStartVoice) {
		super(context);

		this.context = context;
		
		//Set Timer Option
		if(isStartVoice){
			MAX_VOICE_RECORD_LENGTH = 60.0;
		} else {
			MAX_VOICE_RECORD_LENGTH = 10.0;	
		}
		
		initParmas();
		initRecorder();
		initLayout();
	}

    /**
     * Posted by the recording counter thread when the limit is reached, so stopping and switching
     * to playback run on the handler's thread, the same path the stop button takes.
     */
    private Runnable recordStopRun = new Runnable(){
		@Override
		public void run() {
			stopRec();

			updateStatus(CodeBook.RECORD_STATUS.RECORDING_STOP);
		}
    };
    
    /**
     * Reads curTime when it runs, not when it was posted, so it shows the latest value.
     */
    private Runnable timeRun = new Runnable(){
		@Override
		public void run() {
			curRecordedTimeTV.setText(String.format("%.1f", curTime));
		}
    };
    
    private OnClickListener recordStartListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			updateStatus(CodeBook.RECORD_STATUS.RECORDING);
		}
    };
    
    private OnClickListener recordStopListener = new OnClickListener(){
		@Override
		public void onClick(View v) {
			stopRec();

			updateStatus(CodeBook.RECORD_STATUS.RECORDING_STOP);
		}
    };
    
    private OnClickListener playerStartListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			updateStatus(CodeBook.RECORD_STATUS.PLAY);
		}
    };
    
    /**
     * The counter thread is ended before pausing, so curTime keeps the position reached and the
     * next PLAY counts on from there; a pause at 3.4 resumes the count at 3.4.
     */
    private OnClickListener playerPauseListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			threadStop();
			
			updateStatus(CodeBook.RECORD_STATUS.PAUSE);
		}
    };
    
    /**
     * Going back to RECORD_PREPARED also makes initRecorder release and recreate the recorder and
     * player.
     */
    private OnClickListener deleteListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			deleteAudioFile();
			
			updateStatus(CodeBook.RECORD_STATUS.RECORD_PREPARED);
		}
    };
    
    /**
     * Interrupting wakes the counter thread from sleep(). The resulting exception ends its loop,
     * and the join waits for that, so the thread writes no time after this returns. The recorder
     * and player are not touched here.
     */
    private void threadStop(){
    	try{
    		if(recordThread != null && recordThread.isAlive()){
    	    	recordThread.interrupt();
    	    	recordThread.join();
    		}
    	} catch(Exception e){
    		e.printStackTrace();
    	}
    }
    
    /**
     * Rebuilds the recorder and player, hides the player buttons and rearms the record button.
     * recordIV's visibility is not changed here; deleteAudioFile or a failed preparePlayer shows
     * it again.
     */
    private void prepareRec(){
    	initRecorder();

    	playerLL.setVisibility(View.GONE);
    	recordIV.setImageResource(R.drawable.btn_record_start);
    	recordIV.setOnClickListener(recordStartListener);

    	curRecordedTimeTV.setText("0.0");
    }

    /**
     * Starts the button's frame animation and switches its listener to stop, then prepares and
     * starts the recorder on a background thread that also counts the time.
     */
    private void startRec(){
    	recordIV.setImageResource(R.drawable.record);
		AnimationDrawable frameAnimation = (AnimationDrawable) recordIV.getDrawable();
		frameAnimation.start();

    	recordIV.setOnClickListener(recordStopListener);
    	 
		recordThread = new Thread(){
			public void run(){
				try{
					mediaRecorder.prepare();
					mediaRecorder.start();
					
    				// Each tick publishes the count, then sleeps 100 ms. With a 10.0 s limit the
    				// loop runs about 100 ticks, and the last value shown, later kept as the
    				// length, is about 9.9.
    				countTime = curTime;
    				while(countTime < MAX_VOICE_RECORD_LENGTH){
    					curTime = countTime;
    					recordHandler.post(timeRun);
    					sleep(100);
    					countTime += 0.1;
    				}
    				
    				// Reached only when the limit ends the loop; the stop button instead
    				// interrupts sleep, and the catch below handles that.
    				recordHandler.post(recordStopRun);
				} catch(Exception e){
					e.printStackTrace();
					// An interrupt is the normal stop path and is ignored. Any other failure, such
					// as prepare or start throwing, resets to RECORD_PREPARED, but only if the
					// status is still RECORDING when the post runs.
					if(!(e instanceof InterruptedException)){
						recordHandler.post(new Runnable() {
							@Override
							public void run() {
								if(recordStatus == CodeBook.RECORD_STATUS.RECORDING){
									updateStatus(CodeBook.RECORD_STATUS.RECORD_PREPARED);
								}
							}
						});
					}
				}
			}
		};
		recordThread.start();
    }
    
    /**
     * Ends the counter before reading curTime, so the recorded length cannot change afterwards.
     * The steps share one try: if mediaRecorder.stop throws, the record button stays visible and
     * the player gets no data source. preparePlayer's prepare then throws, and its catch resets
     * the status.
     */
    private void stopRec(){
		try{
			threadStop();
			
	    	lengthTime = curTime;
			recordLengthTimeTV.setText(String.format("%.1f", lengthTime));

			mediaRecorder.stop();
			recordIV.setVisibility(View.GONE);
			mediaPlayer.setDataSource(filePath);
		} catch(Exception e){
			e.printStackTrace();
		}
    }
    
    /**
     * Counters restart at 0 so playback counts from the beginning. The label shows the full
     * recorded length. If prepare fails, the length label goes back to the limit and the status
     * returns to RECORD_PREPARED, which rebuilds the recorder.
     */
    private void preparePlayer(){
    	countTime = curTime = 0.0;
		try {
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
			recordLengthTimeTV.setText(String.valueOf(MAX_VOICE_RECORD_LENGTH));
			recordIV.setVisibility(View.VISIBLE);
			updateStatus(CodeBook.RECORD_STATUS.RECORD_PREPARED);
			return;
		}
		
		curRecordedTimeTV.setText(String.format("%.1f", lengthTime));
		
		recordIV.setVisibility(View.GONE);
		
		playerLL.setVisibility(View.VISIBLE);
		playIV.setOnClickListener(playerStartListener);
    }
    
    /**
     * Runs after updateStatus has stored PLAY, so the thread's status check passes. It starts
     * playback and counts from curTime up to lengthTime: from 0.0 after a stop, or from the paused
     * position after a pause.
     */
    private void startPlayer(){
    	playIV.setImageResource(R.drawable.btn_recorded_pause);
    	playIV.setOnClickListener(playerPauseListener);

    	recordThread = new Thread(){
			public void run(){
				try{
					mediaPlayer.start();
					
					if(recordStatus == CodeBook.RECORD_STATUS.PLAY){
						countTime = curTime ;
	    				while(countTime < lengthTime){
	    					curTime = countTime ;
	    					recordHandler.post(timeRun);
	    					sleep(100);
	    					countTime += 0.1 ;
	    				}
					}
				} catch(Exception e){
					e.printStackTrace();
				}
			}
		};
		recordThread.start();

		// Set on every start. When playback ends it stops the counter and moves to STOP, which
		// rewinds the player.
		mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
    		@Override
    		public void onCompletion(MediaPlayer mp) {
				threadStop();
				
				updateStatus(CodeBook.RECORD_STATUS.STOP);	
    		}
    	});

    }
    
    /**
     * After stop, a MediaPlayer must be prepared again before its next start, so prepare follows
     * at once. The counters return to 0.0 while the label shows the full length.
     */
    private void stopPlayer(){
    	countTime = curTime = 0.0;
    	
    	try {
    		mediaPlayer.stop();
			mediaPlayer.prepare();
		} catch (Exception e) {
			e.printStackTrace();
		} 
    	
		curRecordedTimeTV.setText(String.format("%.1f", lengthTime));
		
		playIV.setImageResource(R.drawable.btn_recorded_play);
		playIV.setOnClickListener(playerStartListener);
    }
    
    /**
     * Icon and listener switch back to play before pausing, so the play button works even if pause
     * throws.
     */
    private void pausePlayer(){
		playIV.setImageResource(R.drawable.btn_recorded_play);
		playIV.setOnClickListener(playerStartListener);
		
		try {
    		mediaPlayer.pause();
		} catch (Exception e) {
			e.printStackTrace();
		} 
    }
    
    /**
     * Stores the status before dispatching, so the code that follows sees it, such as the counter
     * thread in startPlayer and the reset check in startRec's catch. Recording goes
     * RECORD_PREPARED, RECORDING, RECORDING_STOP, then moves among PLAY, PAUSE and STOP.
     */
    private void updateStatus(CodeBook.RECORD_STATUS newRecordStatus){
    	recordStatus = newRecordStatus ;

    	switch (recordStatus) {
		case RECORD_PREPARED:
			Log.d(TAG, "RECORD_PREPARED");
			prepareRec();
			
			break;
		case RECORDING:
			Log.d(TAG, "RECORDING");
			startRec();
			
			break;
		case RECORDING_STOP:
			Log.d(TAG, "RECORDING_STOP");
			
			preparePlayer();
			
			break;
		case PLAY:
			Log.d(TAG, "PLAY");
			startPlayer();
			
			break;
		case PAUSE:
			Log.d(TAG, "PAUSE");
			pausePlayer();
			
			break;
		case STOP:
			Log.d(TAG, "STOP");
			
			stopPlayer();
			
			break;
		default:
			break;
		}
    }
    
    private void deleteAudioFile(){
    	// The counter thread ends first, so it cannot write curTime after stopPlayer resets it.
    	threadStop();
    	stopPlayer();
    	
    	// The length label shows the limit again, as it did before any recording.
    	recordLengthTimeTV.setText(String.valueOf(MAX_VOICE_RECORD_LENGTH));
    	
    	recordIV.setVisibility(View.VISIBLE);
    	
    	// initRecorder, run next through RECORD_PREPARED, also removes any file at this path.
    	File file = new File(filePath);
		if(file.exists()){
			file.delete();
		}
    }
	
	/**
	 * Builds a File for the current path without checking it; no file exists before recording or
	 * after a delete.
	 */
	public File getAudioFile(){
    	File file = new File(filePath);
    	
    	return file;
	}
	
	public CodeBook.RECORD_STATUS getRecordStatus(){
		return recordStatus;
	}
	
	/**
	 * True once a recording exists: after recording stops, while playing or paused, or after
	 * playback ends.
	 */
	public boolean isRecordComplete(){
		if(recordStatus == CodeBook.RECORD_STATUS.RECORDING_STOP
				|| recordStatus == CodeBook.RECORD_STATUS.STOP
				|| recordStatus == CodeBook.RECORD_STATUS.PAUSE
				|| recordStatus == CodeBook.RECORD_STATUS.PLAY){
			
			return true;
		} else {
			return false;
		}
	}
	
	//Layout Initialization
    private void initParmas(){
    	// Width and height are converted from 108 dp, while the 27 margins are raw pixels. The
    	// view fills its FrameLayout parent and stacks its children vertically, centred.
    	padding = UIUtil.getDpToPix(context, 8.0);
    	btnParams = new LayoutParams(UIUtil.getDpToPix(context, 108.0), UIUtil.getDpToPix(context, 108.0));
    	btnParams.leftMargin = 27;
    	btnParams.rightMargin = 27;
    	
    	setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    	setGravity(Gravity.CENTER);
    	setOrientation(LinearLayout.VERTICAL);
    	setPadding(padding, padding, padding, padding);
    }
    
    /**
     * Deletes any earlier file at the fixed path and releases the old recorder and player before
     * creating new ones. MediaRecorder needs the source set before the output format and the
     * format before the encoder, so these calls keep this order. The 60000 ms cap equals the
     * longer 60 s limit.
     */
    private void initRecorder(){
    	filePath = Environment.getExternalStorageDirectory() + "/trReqAudio.mp3";
    	
    	File file = new File(filePath);
		if(file.exists()){
			file.delete();
		}	
    	
		if(mediaRecorder != null){
			mediaRecorder.release();
		}
		if(mediaPlayer != null){
			mediaPlayer.release();
		}
		mediaRecorder = new MediaRecorder();
		mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		mediaRecorder.setAudioEncodingBitRate(96000);
		mediaRecorder.setAudioSamplingRate(44100);
		mediaRecorder.setMaxDuration(60000);
		mediaRecorder.setAudioChannels(1);
		mediaRecorder.setOutputFile(filePath) ;

        mediaPlayer = new MediaPlayer();
        // The Handler binds to the calling thread's looper; counter threads post label updates and
        // stops through it.
        recordHandler = new Handler();
    }
    
    /**
     * Adds the button frame before the time row, so the buttons sit above the time. recordIV and
     * playerLL share one frame at the same spot, and the status methods switch which of them is
     * visible.
     */
    private void initLayout(){
    	FrameLayout buttonFL = new FrameLayout(context);
    	buttonFL.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    	
    	addView(buttonFL);
    	
    	initTimePan();
    	initRecorderPan();
    	initPlayerPan();
    
		buttonFL.addView(recordIV);
		buttonFL.addView(playerLL);
    }
    
	/**
	 * Builds the bottom-aligned row "current / length sec", starting at 0.0 and at the limit.
	 */
	private void initTimePan(){
		LinearLayout audioTimeLL = new LinearLayout(context);
		audioTimeLL.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		audioTimeLL.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		audioTimeLL.setOrientation(LinearLayout.HORIZONTAL);
		audioTimeLL.setPadding(0, padding, 0, 0);
		
		//Current Time
		curRecordedTimeTV = new TextView(context);
		curRecordedTimeTV.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		curRecordedTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		curRecordedTimeTV.setTextColor(getResources().getColor(R.color.black_level3));
		curRecordedTimeTV.setTypeface(null, Typeface.BOLD);
		curRecordedTimeTV.setText(String.valueOf(curTime));
		
		//Slash
		TextView slashTV = new TextView(context);
		slashTV.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		slashTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		slashTV.setTextColor(getResources().getColor(R.color.black_level3));
		slashTV.setTypeface(null, Typeface.BOLD);
		slashTV.setText(" / ");
		
		//Max Time
		recordLengthTimeTV = new TextView(context);
		recordLengthTimeTV.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		recordLengthTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		recordLengthTimeTV.setTextColor(getResources().getColor(R.color.black_level3));
		recordLengthTimeTV.setTypeface(null, Typeface.BOLD);
		recordLengthTimeTV.setText(String.valueOf(MAX_VOICE_RECORD_LENGTH));
		
		//Record Second
		TextView recordSecTV = new TextView(context);
		recordSecTV.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		curRecordedTimeTV.setTypeface(null, Typeface.BOLD);
		recordSecTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		recordSecTV.setTextColor(getResources().getColor(R.color.black_level3));
		recordSecTV.setText(" " + LangSet.getSec());
		recordSecTV.setGravity(Gravity.BOTTOM);
		
		audioTimeLL.addView(curRecordedTimeTV);
		audioTimeLL.addView(slashTV);
		audioTimeLL.addView(recordLengthTimeTV);
		audioTimeLL.addView(recordSecTV);
		
		addView(audioTimeLL);
	}
	
	private void initRecorderPan(){
		FrameLayout.LayoutParams recordBtnParams = new FrameLayout.LayoutParams(UIUtil.getDpToPix(context, 108.0), UIUtil.getDpToPix(context, 108.0));
		recordBtnParams.leftMargin = 27 ;
		recordBtnParams.rightMargin = 27 ;
		recordIV = new ImageView(context);
		recordIV.setLayoutParams(recordBtnParams);
		recordIV.setImageResource(R.drawable.btn_record_start);
		recordIV.setPadding(0, padding, 0, padding);
		recordIV.setOnClickListener(recordStartListener);
	}
	
	/**
	 * playIV gets no listener here; preparePlayer attaches one once a recording is ready. deleteIV
	 * is wired at once.
	 */
	private void initPlayerPan(){
		playerLL = new LinearLayout(context);
		playerLL.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		playerLL.setOrientation(LinearLayout.HORIZONTAL);
		playerLL.setVisibility(View.GONE);
		
		playIV = new ImageView(context);
		playIV.setLayoutParams(btnParams);
		playIV.setImageResource(R.drawable.btn_recorded_play);
		playIV.setPadding(0, padding, 0, padding);

		ImageView deleteIV = new ImageView(context);
		deleteIV.setLayoutParams(btnParams);
		deleteIV.setImageResource(R.drawable.btn_recorded_delete);
		deleteIV.setPadding(0, padding, 0, padding);
		
		playerLL.addView(playIV);
		playerLL.addView(deleteIV);
		
		deleteIV.setOnClickListener(deleteListener);
	}
}
