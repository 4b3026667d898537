/*
 * Provides a voice-recording panel whose visible controls follow three flags: isRecording,
 * hasRecording and isPlaying. The constructor inflates the panel into itself, binds eight child
 * views and gives each of the six tappable controls its own VoiceRecorderTouchListener, built with
 * a number from 0 to 5 and this view. updateUi turns the flags into which controls are shown and
 * what the status line says. onPlayFinished, or its alias onPlayCompleted, clears isPlaying and
 * refreshes. Host code supplies behaviour through six public callback fields, which this class
 * only stores and returns.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import unnamed.VoiceRecorderTouchListener;
import app.api.ViewIds;

public final class VoiceRecorderView extends LinearLayout {
    /**
     * onStartRecording and onStopRecording return a Boolean, onFinished receives an Integer, and
     * the other three take and return nothing; every callback is null until its setter runs.
     */
    public Function0<Unit> onCancel;
    public Function1<? super Integer, Unit> onFinished;
    public Function0<Unit> onPlayRecord;
    public Function0<Boolean> onStartRecording;
    public Function0<Unit> onStopPlayRecord;
    public Function0<Boolean> onStopRecording;

    public Job countdownJob;

    public final TextView statusText;
    public final View startRecordView;
    public final View stopRecordView;
    public final View playRecordView;
    public final View stopPlayRecordView;
    public final TextView durationText;
    public final View cancelView;
    public final View finishView;
    public int elapsedSeconds;
    public boolean hasRecording;
    public boolean isRecording;
    public boolean isPlaying;

    public VoiceRecorderView(Context context) {
        this(context, null);
    }

    public VoiceRecorderView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VoiceRecorderView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
        // Inflates with this panel as the root, so the layout's views become its children and the
        // findViewById calls below can reach them.
        LinearLayout.inflate(getContext(), 2131559009, this);
        View recordStatus = findViewById(ViewIds.recordStatus);
        // Each lookup is checked for null, so a layout that lacks one of these ids fails here in
        // the constructor rather than later in updateUi.
        Intrinsics.checkNotNullExpressionValue(recordStatus, "findViewById(R.id.recordStatus)");
        this.statusText = (TextView) recordStatus;
        View startRecord = findViewById(ViewIds.startRecord);
        Intrinsics.checkNotNullExpressionValue(startRecord, "findViewById(R.id.startRecord)");
        this.startRecordView = startRecord;
        View stopRecord = findViewById(ViewIds.stopRecord);
        Intrinsics.checkNotNullExpressionValue(stopRecord, "findViewById(R.id.stopRecord)");
        this.stopRecordView = stopRecord;
        View playRecord = findViewById(ViewIds.playRecord);
        Intrinsics.checkNotNullExpressionValue(playRecord, "findViewById(R.id.playRecord)");
        this.playRecordView = playRecord;
        View stopPlayRecord = findViewById(ViewIds.stopPlayRecord);
        Intrinsics.checkNotNullExpressionValue(stopPlayRecord, "findViewById(R.id.stopPlayRecord)");
        this.stopPlayRecordView = stopPlayRecord;
        View duration = findViewById(ViewIds.duration);
        Intrinsics.checkNotNullExpressionValue(duration, "findViewById(R.id.duration)");
        this.durationText = (TextView) duration;
        View cancel = findViewById(ViewIds.cancel);
        Intrinsics.checkNotNullExpressionValue(cancel, "findViewById(R.id.cancel)");
        this.cancelView = cancel;
        View finish = findViewById(ViewIds.finish);
        Intrinsics.checkNotNullExpressionValue(finish, "findViewById(R.id.finish)");
        this.finishView = finish;
        // The number is the only thing that differs between these listeners: 0 start recording, 1
        // stop recording, 2 play, 3 stop playback, 4 finish, 5 cancel. Reordering these lines
        // changes which number each control's listener carries.
        startRecord.setOnClickListener(new VoiceRecorderTouchListener(0, this));
        stopRecord.setOnClickListener(new VoiceRecorderTouchListener(1, this));
        playRecord.setOnClickListener(new VoiceRecorderTouchListener(2, this));
        stopPlayRecord.setOnClickListener(new VoiceRecorderTouchListener(3, this));
        finish.setOnClickListener(new VoiceRecorderTouchListener(4, this));
        cancel.setOnClickListener(new VoiceRecorderTouchListener(5, this));
        setOrientation(0);
        setMinimumHeight(DensityKt.dpToPx(200));
        // No flag is set to true and updateUi is not called here, so the controls keep the
        // visibility from the inflated layout until the first updateUi call.
        this.isRecording = false;
    }

    /**
     * isPlaying is cleared while hasRecording stays set, so updateUi shows the play control again
     * in place of stop-playback.
     */
    public final void onPlayFinished() {
        this.isPlaying = false;
        updateUi();
    }

    /**
     * Shows the controls for the current state: recording, recorded (playing or not) or idle.
     */
    public final void updateUi() {
        // The flags are checked in priority order: isRecording wins over hasRecording, and
        // isPlaying matters only when a recording exists. Visibility 0 is VISIBLE and 8 is GONE.
        if (this.isRecording) {
            // While recording, only the stop-recording control is left visible, so finish and
            // cancel can't be tapped partway through.
            this.finishView.setVisibility(8);
            this.cancelView.setVisibility(8);
            this.statusText.setText("点击结束录制");
            this.startRecordView.setVisibility(8);
            this.stopRecordView.setVisibility(0);
            this.playRecordView.setVisibility(8);
            this.stopPlayRecordView.setVisibility(8);
        } else if (this.hasRecording) {
            this.statusText.setText("点击试听录音");
            this.startRecordView.setVisibility(8);
            this.stopRecordView.setVisibility(8);
            this.finishView.setVisibility(0);
            this.cancelView.setVisibility(0);
            // The play and stop-play pair is the last thing set in this branch, so returning here
            // skips only the not-playing case.
            if (this.isPlaying) {
                this.playRecordView.setVisibility(8);
                this.stopPlayRecordView.setVisibility(0);
                return;
            }
            this.playRecordView.setVisibility(0);
            this.stopPlayRecordView.setVisibility(8);
        } else {
            // Idle, with no recording yet: only the start-recording control is shown.
            this.finishView.setVisibility(8);
            this.cancelView.setVisibility(8);
            this.statusText.setText("点击开始录制");
            this.startRecordView.setVisibility(0);
            this.stopRecordView.setVisibility(8);
            this.playRecordView.setVisibility(8);
            this.stopPlayRecordView.setVisibility(8);
        }
    }

    public final Function0<Unit> getOnCancel() {
        return this.onCancel;
    }

    /**
     * The field accepts any Function1 that takes a supertype of Integer. This cast narrows the
     * type for callers and is unchecked at runtime because of erasure.
     */
    public final Function1<Integer, Unit> getOnFinished() {
        return (Function1<Integer, Unit>) this.onFinished;
    }

    public final Function0<Unit> getOnPlayRecord() {
        return this.onPlayRecord;
    }

    public final Function0<Boolean> getOnStartRecording() {
        return this.onStartRecording;
    }

    public final Function0<Unit> getOnStopPlayRecord() {
        return this.onStopPlayRecord;
    }

    public final Function0<Boolean> getOnStopRecording() {
        return this.onStopRecording;
    }

    public final void setOnCancel(Function0<Unit> onCancel) {
        this.onCancel = onCancel;
    }

    public final void setOnFinished(Function1<? super Integer, Unit> onFinished) {
        this.onFinished = onFinished;
    }

    public final void setOnPlayRecord(Function0<Unit> onPlayRecord) {
        this.onPlayRecord = onPlayRecord;
    }

    public final void setOnStartRecording(Function0<Boolean> onStartRecording) {
        this.onStartRecording = onStartRecording;
    }

    public final void setOnStopPlayRecord(Function0<Unit> onStopPlayRecord) {
        this.onStopPlayRecord = onStopPlayRecord;
    }

    public final void setOnStopRecording(Function0<Boolean> onStopRecording) {
        this.onStopRecording = onStopRecording;
    }

    /** onPlayFinished under the name the voice-signature page calls. */
    public final void onPlayCompleted() {
        onPlayFinished();
    }
}
