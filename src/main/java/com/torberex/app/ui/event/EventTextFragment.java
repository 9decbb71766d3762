/*
 * Drives the text version of the event translation screen. The user types a translation for the
 * first pending origin item and submits it, or steps back to the item last translated to view and
 * edit it. The listeners set up in onViewCreated change the inherited pageType, isEdit and
 * lastOriginItem state, and the translate button picks translate or modify from that state. A
 * successful translate stores the answered item as lastOriginItem with its returned translation,
 * and prev, next and modify all read it; prev and next only show an empty-message toast while it
 * is null.
 */
package com.torberex.app.ui.event;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.torberex.app.api.EventController;
import com.torberex.app.core.api.FLNetwork;
import com.torberex.app.global.AppGlobalContainer;
import com.torberex.app.model.Event;
import com.torberex.app.model.EventTranslation;
import com.torberex.app.util.CharUtil;
import com.torberex.app.util.TorberexException;
import com.torberex.app.util.UIUtil;
import com.torberex.app.widgets.ExpandCollapseView;
import com.torberex.app.widgets.FloatingEditText;

import org.json.JSONObject;

public class EventTextFragment extends BaseEventTranslateFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init views
        setTranslateTxtByPageType();
        contentEdit.setVisibility(View.VISIBLE);
        prevImg.setVisibility(View.VISIBLE);
        nextImg.setVisibility(View.VISIBLE);
        middleWarningTxt.setText(AppGlobalContainer.getLangSet("e_points_caution"));
        // The %%1 placeholder of tr_edit_time is filled with the fixed value 10.
        getPointsInfoTxt.setText(AppGlobalContainer.getLangSet("tr_edit_time").replace("%%1", String.valueOf(10)));
        if (feedItem != null) {
            // The hint names the target language's origin string and is left unset when there is
            // no feedItem.
            contentEdit.setHint(AppGlobalContainer.getLangSet("input_tr_lang").replace("%%1", feedItem.getToLanguage().getOrigin()));
        }
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every keystroke, so the translate button is enabled only while the
                // field holds at least one character. Whitespace counts here and is only checked
                // later in translate.
                setTranslateTxtByPageType();
                toggleTranslateBtn((contentEdit.getText().toString().length() > 0));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        contentEdit.setKeyPreListener(new FloatingEditText.KeyPreImpl() {
            @Override
            public void onKeyIme(int keyCode, KeyEvent event) {
                // An IME key brings back the points info and the collapsible header.
                getPointsInfoTxt.setVisibility(View.VISIBLE);
                expandCollapseView.startExpandCollapseAnimation(topHeight, View.VISIBLE);
            }
        });
        contentEdit.requestFocus();
        contentEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the header is showing, a tap hides it and closes the keyboard now. The
                // keyboard reopens only in onAnimationEnd, so it does not appear while the layout
                // is still animating.
                if (expandCollapseView.getVisibility() == View.VISIBLE) {
                    getPointsInfoTxt.setVisibility(View.GONE);
                    expandCollapseView.startExpandCollapseAnimation(topHeight, View.INVISIBLE, new ExpandCollapseView.Listener() {
                        @Override
                        public void onAnimationEnd() {
                            UIUtil.openKeyboard(getActivity(), contentEdit);
                        }
                    });
                    UIUtil.closeKeyBoard(getActivity(), contentEdit);
                }
            }
        });

        // translate button listener
        translatTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In EDIT mode the first tap unlocks the field, collapses the header and sets
                // isEdit, and a second tap sends the edit through modify. In every other mode the
                // tap submits a new translation.
                if (pageType == PAGE_TYPE.EDIT) {
                    if (!isEdit) {
                        isEdit = true;
                        setEnabledContentEdit(true);
                        expandCollapseView.startExpandCollapseAnimation(topHeight, View.INVISIBLE, new ExpandCollapseView.Listener() {
                            @Override
                            public void onAnimationEnd() {
                                contentEdit.requestFocus();
                                UIUtil.openKeyboard(getActivity(), contentEdit);
                            }
                        });
                        // The label is refreshed after isEdit changes.
                        setTranslateTxtByPageType();
                    } else {
                        modify(v);
                    }
                } else {
                    translate(v);
                }
            }
        });
        // prev button
        prevImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Prev and next both need a previously translated item; without one they only show
                // the tr_empty_msg toast.
                if (lastOriginItem == null) {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("tr_empty_msg"), Toast.LENGTH_LONG).show();
                    return;
                }

                // Switches to EDIT mode to show the last translated item read-only: skip is
                // hidden, prev disabled, next enabled, and the stored translation text copied into
                // the field.
                pageType = PAGE_TYPE.EDIT;
                skipTxt.setVisibility(View.GONE);
                setEnabledBtn(prevImg, false, false);

                setEnabledBtn(nextImg, true, true);
                setDataToViews(lastOriginItem);
                setTranslateTxtByPageType();
                EventTranslation translation = lastOriginItem.getEventTranslationItem();
                if (translation != null) {
                    contentEdit.setText(translation.getTrContent());
                }
                // The field stays locked until the translate button is tapped once, as handled in
                // the EDIT branch above.
                setEnabledContentEdit(false);
                expandCollapseView.startExpandCollapseAnimation(topHeight, View.VISIBLE);
            }
        });

        // next button
        nextImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lastOriginItem == null) {
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("tr_empty_msg"), Toast.LENGTH_LONG).show();
                    return;
                }
                // Returns to TRANSLATE mode. isEdit is cleared so a later prev starts locked
                // again.
                isEdit = false;
                pageType = PAGE_TYPE.TRANSLATE;
                skipTxt.setVisibility(View.VISIBLE);
                setEnabledBtn(prevImg, true, false);

                setEnabledBtn(nextImg, false, true);
                // With an empty queue the views keep showing the last item, but the field is still
                // unlocked.
                if (eventOriginItems.size() > 0) {
                    setDataToViews(eventOriginItems.get(0));
                }
                setEnabledContentEdit(true);
                setTranslateTxtByPageType();
            }
        });

        skipTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                skip(v);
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
        // Empty or invalid input shows the input_tr toast and refocuses the field with the
        // keyboard instead of sending anything.
        if (!CharUtil.isValidString(contentEdit)) {
            Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("input_tr"), Toast.LENGTH_LONG).show();
            contentEdit.requestFocus();
            UIUtil.openKeyboard(getActivity(), contentEdit);
            return;
        }


        // This check comes before notifyLoading, so an empty or null queue returns without leaving
        // a loading state on.
        if (eventOriginItems == null || eventOriginItems.isEmpty()) {
            return;
        }
        notifyLoading(true, view);
        // The text is captured before the asynchronous call, so typing done while waiting is not
        // what gets sent.
        final String trContent = contentEdit.getText().toString();
        EventController.translateOriginItem(getActivity(),
                new FLNetwork.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        notifyLoading(false, view);
                        Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("tr_completed"), Toast.LENGTH_LONG).show();
                        contentEdit.setText("");
                        // The item at index 0 is read before processAfterTranslate is called. It
                        // becomes lastOriginItem, holding a translation built from the response,
                        // which prev and modify read later.
                        lastOriginItem = eventOriginItems.get(0);
                        lastOriginItem.setEventTranslationItem(new EventTranslation(response));
                        setEnabledBtn(prevImg, true, false);
                        setEnabledBtn(nextImg, false, true);

                        contentEdit.setText("");
                        processAfterTranslate(response, view);
                    }
                }, new FLNetwork.ErrorListener() {
            @Override
            public void onError(TorberexException exception) {
                // On failure the loading state is turned off first, then the exception goes to
                // handleError.
                notifyLoading(false, view);
                handleError(exception);
            }
        }, id, eventOriginItems.get(0).getId(), feedItem.getTypeString(), trContent
        );
    }

    @Override
    public void modify(final View view) {
        // Invalid input is silently ignored here, unlike translate, which prompts the user.
        if (CharUtil.isValidString(contentEdit)) {
            notifyLoading(true, view);
            final String trContent = contentEdit.getText().toString();
            FLNetwork.ResponseListener<JSONObject> rl = new FLNetwork.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    notifyLoading(false, view);
                    // On success the header is shown again, isEdit is cleared and the field
                    // locked. The cached translation gets the new text, so a later prev shows it
                    // without a reload.
                    expandCollapseView.startExpandCollapseAnimation(topHeight, View.VISIBLE);
                    isEdit = false;
                    Toast.makeText(getActivity(), AppGlobalContainer.getLangSet("tr_completed"), Toast.LENGTH_LONG).show();
                    lastOriginItem.getEventTranslationItem().setTrContent(trContent);
                    setEnabledContentEdit(false);
                    setTranslateTxtByPageType();
                }
            };
            FLNetwork.ErrorListener el = new FLNetwork.ErrorListener() {
                @Override
                public void onError(TorberexException exception) {
                    notifyLoading(false, view);
                    handleError(exception);
                }
            };
            // The request names the edited translation by lastOriginItem's id and by its
            // translation's id, so a stored translation must exist by this point.
            EventController.editOriginItem(getActivity(), rl, el, id,
                    lastOriginItem.getId(), lastOriginItem.getEventTranslationItem().getId(), trContent, feedItem.getTypeString());
        }

    }
}
