/*
 * A recording widget that records up to MAX_VOICE_RECORD_LENGTH seconds of audio into one fixed
 * file, then lets the user play, pause and delete it. Every user action goes through updateStatus,
 * which stores the new RECORD_STATUS and runs the matching step. Recording and playback each run a
 * worker thread that counts time in 0.1 s steps and posts label updates through recordHandler.
 * curTime, countTime and lengthTime are shared between that worker and the handler's thread, and
 * recordThread always refers to the latest worker. The owning EventFragment's confirm button is
 * enabled once a recording stops and disabled again when it is deleted.
 */
package com.torberex.app.ui.event;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torberex.app.R;
import com.torberex.app.global.CodeBook;
import com.torberex.app.model.LangSet;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.AudioRecorderController;

import java.io.File;

public class AudioRecorderEventView extends LinearLayout {
	private final String TAG = AudioRecorderEventView.class.getSimpleName();

	private Context context;
	private ViewGroup.LayoutParams audioParams;
	private EventFragment eventFragment;

	private AudioRecorderController audioRecorderController;
	private String filePath;

	private int padding;

	private LinearLayout.LayoutParams btnParams;
	private TextView curRecordedTimeTV, recordLengthTimeTV;
	private LinearLayout playerLL;
	private ImageView recordIV, playIV;

	/**
	 * recordThread holds whichever worker started last, recording or playback, and threadStop acts
	 * only on that one.
	 */
	private Handler recordHandler;
	private Thread recordThread;

	/**
	 * The constructor never calls prepareRec: initRecorder and initRecorderPan set up the same
	 * starting state directly.
	 */
	private CodeBook.RECORD_STATUS recordStatus = CodeBook.RECORD_STATUS.RECORD_PREPARED;

	/**
	 * Limit in seconds. String.valueOf also makes it the text "20.0" of the length label before
	 * anything is recorded and after a delete.
	 */
	private double MAX_VOICE_RECORD_LENGTH = 20;
	/**
	 * curTime is the value last shown, countTime is the worker's running count, and lengthTime is
	 * the stopped recording's length, which playback counts up to.
	 */
	private double curTime = 0, countTime = 0, lengthTime = 0;


	/**
	 * Posted by the recording worker when it reaches the limit, so stopping at the limit and
	 * tapping stop go through the same steps.
	 */
	private Runnable recordStopRun = new Runnable() {
		@Override
		public void run() {
			stopRec();
			updateStatus(CodeBook.RECORD_STATUS.RECORDING_STOP);

			eventFragment.setEnabledComfirm(true);
		}
	};

	private Runnable timeRun = new Runnable() {
		@Override
		public void run() {
			curRecordedTimeTV.setText(String.format("%.1f", curTime));
		}
	};

	private View.OnClickListener recordStartListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			try {
				// This sleep runs on the thread that delivers the click, before recording starts.
				Thread.sleep(100);

				updateStatus(CodeBook.RECORD_STATUS.RECORDING);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	};

	private View.OnClickListener recordStopListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			stopRec();
			updateStatus(CodeBook.RECORD_STATUS.RECORDING_STOP);

			eventFragment.setEnabledComfirm(true);
		}
	};

	private View.OnClickListener playerStartListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			updateStatus(CodeBook.RECORD_STATUS.PLAY);
		}
	};

	/**
	 * Interrupting first leaves curTime at the paused position. startPlayer then picks up from it,
	 * so pausing at 3.4 and playing again counts on from 3.4.
	 */
	private View.OnClickListener playerPauseListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			threadStop();
			updateStatus(CodeBook.RECORD_STATUS.PAUSE);
		}
	};

	private View.OnClickListener deleteListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			resetAudio();
			eventFragment.setEnabledComfirm(false);
		}
	};

	public AudioRecorderEventView(Context context, ViewGroup.LayoutParams audioParams, EventFragment eventFragment) {
		super(context);

		this.context = context;
		this.audioParams = audioParams;
		this.eventFragment = eventFragment;

		MAX_VOICE_RECORD_LENGTH = 20;

		initParams();
		initRecorder();
		initLayout();
	}

	/**
	 * Interrupting makes the worker's sleep throw. Its catch ends the loop, and nothing after the
	 * loop is posted. Other threads wait for it to end, so it writes no time after this returns;
	 * the playback worker calls this on itself and must not wait for itself.
	 */
	private void threadStop() {
		try {
			if (null != recordThread) {
				if (recordThread.isAlive()) {
					recordThread.interrupt();
					if (recordThread != Thread.currentThread()) {
						recordThread.join();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void prepareRec() {
		initRecorder();

		playerLL.setVisibility(View.GONE);
		recordIV.setImageResource(R.drawable.btn_record_start);
		recordIV.setOnClickListener(recordStartListener);
		curRecordedTimeTV.setText("0.0");
	}

	private void startRec() {
		recordIV.setImageResource(R.drawable.record);
		AnimationDrawable frameAnimation = (AnimationDrawable) recordIV.getDrawable();
		frameAnimation.start();
		recordIV.setOnClickListener(recordStopListener);

		// recordThread is replaced here, so the playback worker stored before it is no longer
		// reachable through threadStop.
		recordThread = new Thread() {
			public void run() {
				try {
					audioRecorderController.startRecording();

					// This continues from curTime. That is 0 after construction or a delete,
					// because stopPlayer resets it.
					countTime = curTime;

					// Every 100 ms the worker shows countTime and then adds 0.1, giving 0.0, 0.1,
					// … until the count reaches the limit. curTime is left one step below
					// countTime, so about 19.9 with a limit of 20.
					while (countTime < MAX_VOICE_RECORD_LENGTH) {
						curTime = countTime;
						recordHandler.post(timeRun);
						sleep(100);

						countTime += 0.1;
					}

					recordHandler.post(recordStopRun);


				} catch (Exception ie) {
					ie.printStackTrace();
					// An interrupt means a stop, pause or delete already set the state, so nothing
					// is posted. Any other failure, such as startRecording throwing, returns to
					// RECORD_PREPARED, but only if the state is still RECORDING.
					if (!(ie instanceof InterruptedException)) {
						recordHandler.post(new Runnable() {
							@Override
							public void run() {
								if (recordStatus == CodeBook.RECORD_STATUS.RECORDING) {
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

	public void stopRec() {
		try {
			threadStop();

			// threadStop has already joined the worker, so curTime is final when it is copied into
			// lengthTime.
			lengthTime = curTime;
			recordLengthTimeTV.setText(String.format("%.1f", lengthTime));

			// The record button stays hidden until deleteAudioFile makes it visible again.
			recordIV.setVisibility(View.GONE);
			audioRecorderController.stopRecording();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void preparePlayer() {
		countTime = 0;
		curTime = 0;

		try {
			audioRecorderController.getMediaPlayer().prepare();
			playIV.setEnabled(true);
		} catch (Exception e) {
			e.printStackTrace();
			// Nothing can play; delete stays available to record again.
			playIV.setEnabled(false);
		}

		// Both labels now show the full length, for example "12.3 / 12.3", until playback starts
		// counting.
		curRecordedTimeTV.setText(String.format("%.1f", lengthTime));

		recordIV.setVisibility(View.GONE);
		playerLL.setVisibility(View.VISIBLE);
		playIV.setOnClickListener(playerStartListener);
	}

	private void startPlayer() {
		playIV.setImageResource(R.drawable.btn_recorded_pause);
		playIV.setOnClickListener(playerPauseListener);

		recordThread = new Thread() {
			public void run() {
				try {
					audioRecorderController.startPlaying();

					// If the state changed while startPlaying ran, the worker skips counting and
					// goes straight to STOP.
					if (recordStatus == CodeBook.RECORD_STATUS.PLAY) {
						countTime = curTime;

						while (countTime < lengthTime) {
							curTime = countTime;

							recordHandler.post(timeRun);
							sleep(100);

							countTime += 0.1;
						}
					}

					// On the worker itself, this only sets its interrupt flag. It does not join,
					// because a thread cannot wait for itself.
					threadStop();

					((Activity) context).runOnUiThread(new Runnable() {
						@Override
						public void run() {
							updateStatus(CodeBook.RECORD_STATUS.STOP);
						}
					});

				} catch (Exception ie) {
					ie.printStackTrace();
				}

			}
		};
		recordThread.start();
	}

	private void stopPlayer() {

		// Resetting here makes the next startPlayer count from 0, unlike pausePlayer, which keeps
		// curTime.
		countTime = 0;
		curTime = 0;

		try {
			audioRecorderController.stopPlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}

		curRecordedTimeTV.setText(String.format("%.1f", lengthTime));

		playIV.setImageResource(R.drawable.btn_recorded_play);
		playIV.setOnClickListener(playerStartListener);
	}

	private void pausePlayer() {
		playIV.setImageResource(R.drawable.btn_recorded_play);
		playIV.setOnClickListener(playerStartListener);

		try {
			audioRecorderController.pausePlaying();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The status is stored before the step runs. startPlayer's worker reads it to decide whether
	 * to count, and the getters report it.
	 */
	private void updateStatus(CodeBook.RECORD_STATUS status) {
		recordStatus = status;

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
		}
	}

	public void resetAudio() {
		deleteAudioFile();
		updateStatus(CodeBook.RECORD_STATUS.RECORD_PREPARED);
	}

	/**
	 * The worker is stopped before playback is stopped, so it cannot write the time after
	 * stopPlayer resets it; then the file is removed. The label goes back to the cap.
	 */
	private void deleteAudioFile() {
		threadStop();
		stopPlayer();

		// This puts back the limit text, "20.0", replacing the length of the recording being
		// removed.
		recordLengthTimeTV.setText(String.valueOf(MAX_VOICE_RECORD_LENGTH));
		recordIV.setVisibility(View.VISIBLE);
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}
	}

	public File getAudioFile() {
		File file = new File(filePath);

		return file;
	}

	public CodeBook.RECORD_STATUS getRecordStatus() {
		return recordStatus;
	}

	/**
	 * Any state reached after a recording stopped counts as a finished recording.
	 */
	public boolean isRecordComplete() {
		return recordStatus == CodeBook.RECORD_STATUS.RECORDING_STOP
				|| recordStatus == CodeBook.RECORD_STATUS.STOP
				|| recordStatus == CodeBook.RECORD_STATUS.PAUSE
				|| recordStatus == CodeBook.RECORD_STATUS.PLAY;
	}

	public boolean isRecording() {
		return recordStatus == CodeBook.RECORD_STATUS.RECORDING;
	}

	public boolean isPrepared() {
		return recordStatus == CodeBook.RECORD_STATUS.RECORD_PREPARED;
	}

	private void initParams() {
		padding = getResources().getDimensionPixelOffset(R.dimen.standard_padding);

		if (null == audioParams)
			audioParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		setLayoutParams(audioParams);

		// These 108 dp squares are shared by the play and delete buttons.
		btnParams = new LinearLayout.LayoutParams(UIUtil.getDpToPix(context, 108), UIUtil.getDpToPix(context, 108));

		setOrientation(LinearLayout.VERTICAL);
		setGravity(Gravity.CENTER);
	}

	private void initRecorder() {
		// The path is fixed, so each call deletes the previous take before a new controller is
		// built for the same file.
		filePath = Environment.getExternalStorageDirectory() + "/trReqAudio.pcm";
		File file = new File(filePath);
		if (file.exists()) {
			file.delete();
		}

		audioRecorderController = new AudioRecorderController(file, context);
		// A Handler created with no arguments is bound to the calling thread's Looper, so timeRun
		// and recordStopRun run on that thread.
		recordHandler = new Handler();
	}

	private void initLayout() {
		LinearLayout buttonPan = new LinearLayout(context);
		buttonPan.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		buttonPan.setGravity(Gravity.CENTER_HORIZONTAL);

		// buttonPan is added before initTimePan adds the time row, so in this vertical layout the
		// buttons sit above the time labels.
		addView(buttonPan);

		initTimePan();
		initRecorderPan();
		initPlayerPan();

		// recordIV and playerLL exist only after initRecorderPan and initPlayerPan have run, so
		// those calls must come first.
		buttonPan.addView(recordIV);
		buttonPan.addView(playerLL);
	}

	private void initTimePan() {
		LinearLayout audioTimeLL = new LinearLayout(context);
		audioTimeLL.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		audioTimeLL.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
		audioTimeLL.setOrientation(LinearLayout.HORIZONTAL);
		audioTimeLL.setPadding(0, padding, 0, 0);

		curRecordedTimeTV = new TextView(context);
		curRecordedTimeTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		curRecordedTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		curRecordedTimeTV.setTextColor(getResources().getColor(R.color.black_level3));
		curRecordedTimeTV.setTypeface(null, Typeface.BOLD);

		curRecordedTimeTV.setText(String.valueOf(curTime));

		TextView slashTV = new TextView(context);
		slashTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		slashTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
		slashTV.setTextColor(getResources().getColor(R.color.black_level3));
		slashTV.setTypeface(null, Typeface.BOLD);

		slashTV.setText(" / ");

		recordLengthTimeTV = new TextView(context);
		recordLengthTimeTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		recordLengthTimeTV.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
		recordLengthTimeTV.setTextColor(getResources().getColor(R.color.black_level3));
		recordLengthTimeTV.setTypeface(null, Typeface.BOLD);

		recordLengthTimeTV.setText(String.valueOf(MAX_VOICE_RECORD_LENGTH));

		TextView recordSecTV = new TextView(context);
		recordSecTV.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		recordSecTV.setTypeface(null, Typeface.BOLD);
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

	private void initRecorderPan() {
		FrameLayout.LayoutParams recordBtnParams = new FrameLayout.LayoutParams(UIUtil.getDpToPix(context, 108), UIUtil.getDpToPix(context, 108));
		// Layout margins are in pixels, so these 27 px do not scale with screen density, unlike
		// the 108 dp size.
		recordBtnParams.leftMargin = 27;
		recordBtnParams.rightMargin = 27;

		recordIV = new ImageView(context);
		recordIV.setLayoutParams(recordBtnParams);
		recordIV.setImageResource(R.drawable.btn_record_start);
		recordIV.setPadding(0, padding, 0, padding);
		recordIV.setOnClickListener(recordStartListener);
	}

	private void initPlayerPan() {
		playerLL = new LinearLayout(context);
		playerLL.setLayoutParams(new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		playerLL.setOrientation(LinearLayout.HORIZONTAL);
		// This stays hidden until preparePlayer shows it, so only one of the record button and the
		// player row is visible at a time.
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

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		// Only the record button follows the enabled flag; the play and delete buttons keep their
		// own state.
		recordIV.setEnabled(enabled);
	}
}
