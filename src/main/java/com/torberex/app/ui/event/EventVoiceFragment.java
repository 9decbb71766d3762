/*
 * Drives the voice version of the event translation screen: the user records audio for the first
 * pending origin item and submits the recording file as the translation. The recorder view enables
 * or disables the translate button through its data-change callback. The button starts disabled
 * until the recorder reports a usable state. There is no edit mode, so the translate button always
 * calls translate and modify does nothing.
 */
package com.torberex.app.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.torberex.app.api.EventController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Event;
import com.torberex.app.ui.common.OnDataChangeListener;
import com.torberex.app.util.TorberexException;

import org.json.JSONObject;

public class EventVoiceFragment extends BaseEventTranslateFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        middleWarningTxt.setText(AppGlobalContainer.getLangSet("e_pt_caution_voice"));
        // The points info is hidden and the recorder shown instead of the text field.
        getPointsInfoTxt.setVisibility(View.GONE);
        audioRecorderView.setVisibility(View.VISIBLE);
        audioRecorderView.setDataChangeListener(new OnDataChangeListener<Boolean>() {
            @Override
            public void onChanged(Boolean enable) {
                toggleTranslateBtn(enable);
            }
        });

        // The button starts disabled until the recorder's callback enables it.
        toggleTranslateBtn(false);
        translatTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translate(v);
            }
        });

        skipTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip is ignored while recording, and also when there is no pending item.
                if (!audioRecorderView.isRecording() &&
                        eventOriginItems != null && eventOriginItems.size() > 0) {
                    skip(v);
                }
            }
        });
    }

    @Override
    public void reqUpdateModel() {

    }

    @Override
    public void updateModelViews(Event model) {

    }

    @Override
    public void translate(final View view) {
        // With no pending item nothing is sent and no loading state is started.
        if (eventOriginItems != null && eventOriginItems.size() > 0) {
            notifyLoading(true);
            EventController.translateOriginItem(getActivity(),
                    new FLNetwork.ResponseListener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // After a successful send the recorder is cleared and the button
                            // disabled again, so the recorder must report again before another
                            // submit.
                            audioRecorderView.resetAudio();
                            processAfterTranslate(response, view);
                            toggleTranslateBtn(false);
                        }
                    }, new FLNetwork.ErrorListener() {
                @Override
                public void onError(TorberexException exception) {
                    // Only the error path turns loading off here before passing the exception to
                    // handleError.
                    notifyLoading(false);
                    handleError(exception);
                }
            }, id, eventOriginItems.get(0).getId(), feedItem.getTypeString(),
                    audioRecorderView.getAudioFile()
            );
        }
    }

    @Override
    public void modify(View view) {
        //no modification for voice
    }
}
