/*
 * Click listener that drives a VoiceRecorderView through recording and playback, with the id
 * choosing the action. 0 starts recording, 1 stops it, 2 starts playback, 3 stops playback, 4
 * finishes and 5 cancels. Each action sets the view's hasRecording, isRecording and isPlaying
 * flags, calls the matching optional hook and refreshes with updateUi. Start and stop also manage
 * countdownJob, a coroutine named TIMER that runs VoiceRecorderTimerCoroutine on the main
 * dispatcher.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import app.gallery.VoiceRecorderTimerCoroutine;


import com.garrerix.android.widget.VoiceRecorderView;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Job;

public final class VoiceRecorderTouchListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public VoiceRecorderTouchListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                // A null onStartRecording hook counts as approval. A hook that returns false
                // leaves the view and its timer untouched.
                Function0<Boolean> onStartRecording = ((VoiceRecorderView) this.target).getOnStartRecording();
                if (onStartRecording == null || onStartRecording.invoke().booleanValue()) {
                    VoiceRecorderView voiceRecorderView = (VoiceRecorderView) this.target;
                    voiceRecorderView.hasRecording = false;
                    voiceRecorderView.isRecording = true;
                    // The flags are set before updateUi so it draws the recording state. The
                    // duration text and elapsedSeconds then restart from 00:00 and 0.
                    voiceRecorderView.updateUi();
                    voiceRecorderView.durationText.setText("00:00");
                    voiceRecorderView.elapsedSeconds = 0;
                    // Cancelling the previous job first means a repeated start does not leave the
                    // old timer running next to the new one.
                    Job countdownJob = voiceRecorderView.countdownJob;
                    if (countdownJob != null) {
                        countdownJob.cancel(null);
                    }
                    // The job runs in a new scope built from Dispatchers.Main and the TIMER name.
                    // It is stored so that a later start or stop can cancel it.
                    voiceRecorderView.countdownJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(new CoroutineName("TIMER"))), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VoiceRecorderTimerCoroutine(voiceRecorderView, null));
                    return;
                }
                return;
            case 1:
                Function0<Boolean> onStopRecording = ((VoiceRecorderView) this.target).getOnStopRecording();
                // A null or approving onStopRecording hook keeps the take with hasRecording set to
                // true. A false return discards it.
                if (onStopRecording == null || onStopRecording.invoke().booleanValue()) {
                    VoiceRecorderView voiceRecorderView2 = (VoiceRecorderView) this.target;
                    voiceRecorderView2.hasRecording = true;
                    voiceRecorderView2.isRecording = false;
                } else {
                    ((VoiceRecorderView) this.target).hasRecording = false;
                }
                VoiceRecorderView stoppedView = (VoiceRecorderView) this.target;
                // Whatever the hook returned, recording ends, the duration text becomes INVISIBLE
                // (4) and the timer is cancelled, all before updateUi runs.
                stoppedView.isRecording = false;
                stoppedView.durationText.setVisibility(4);
                Job stoppedJob = stoppedView.countdownJob;
                if (stoppedJob != null) {
                    stoppedJob.cancel(null);
                }
                ((VoiceRecorderView) this.target).updateUi();
                return;
            case 2:
                VoiceRecorderView voiceRecorderView3 = (VoiceRecorderView) this.target;
                // isPlaying is set before the onPlayRecord hook runs, and updateUi runs after the
                // hook.
                voiceRecorderView3.isPlaying = true;
                Function0<Unit> onPlayRecord = voiceRecorderView3.getOnPlayRecord();
                if (onPlayRecord != null) {
                    onPlayRecord.invoke();
                }
                ((VoiceRecorderView) this.target).updateUi();
                return;
            case 3:
                VoiceRecorderView voiceRecorderView4 = (VoiceRecorderView) this.target;
                // isPlaying is cleared before the onStopPlayRecord hook, then the view refreshes.
                voiceRecorderView4.isPlaying = false;
                Function0<Unit> onStopPlayRecord = voiceRecorderView4.getOnStopPlayRecord();
                if (onStopPlayRecord != null) {
                    onStopPlayRecord.invoke();
                }
                ((VoiceRecorderView) this.target).updateUi();
                return;
            case 4:
                VoiceRecorderView voiceRecorderView5 = (VoiceRecorderView) this.target;
                // Finish resets all three flags and refreshes the view before any hook runs. It
                // then passes elapsedSeconds to onFinished (for example, 12 if the timer had
                // reached 12) and calls onStopPlayRecord to end any playback.
                voiceRecorderView5.hasRecording = false;
                voiceRecorderView5.isRecording = false;
                voiceRecorderView5.isPlaying = false;
                voiceRecorderView5.updateUi();
                Function1<Integer, Unit> onFinished = ((VoiceRecorderView) this.target).getOnFinished();
                if (onFinished != null) {
                    onFinished.invoke(Integer.valueOf(((VoiceRecorderView) this.target).elapsedSeconds));
                }
                Function0<Unit> onStopPlayRecord2 = ((VoiceRecorderView) this.target).getOnStopPlayRecord();
                if (onStopPlayRecord2 != null) {
                    onStopPlayRecord2.invoke();
                    return;
                }
                return;
            case 5:
                VoiceRecorderView voiceRecorderView6 = (VoiceRecorderView) this.target;
                // Cancel mirrors finish but calls onCancel instead of onFinished, so no duration
                // is reported.
                voiceRecorderView6.hasRecording = false;
                voiceRecorderView6.isRecording = false;
                voiceRecorderView6.isPlaying = false;
                voiceRecorderView6.updateUi();
                Function0<Unit> onCancel = ((VoiceRecorderView) this.target).getOnCancel();
                if (onCancel != null) {
                    onCancel.invoke();
                }
                Function0<Unit> onStopPlayRecord3 = ((VoiceRecorderView) this.target).getOnStopPlayRecord();
                if (onStopPlayRecord3 != null) {
                    onStopPlayRecord3.invoke();
                    return;
                }
                return;
            // Ids outside 0 to 5 end in throw null.
            default:
                throw null;
        }
    }
}
