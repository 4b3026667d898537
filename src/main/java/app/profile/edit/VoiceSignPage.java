/*
 * Fragment where the user records, plays back and uploads a voice signature. onViewCreated builds
 * the microphone permission helper, fixes the audio file path and wires the VoiceRecorderView's
 * callbacks. The start callback creates a recorder and notes the start time, StopRecordAction
 * checks the length, PlayRecordAction and VoiceRecordAction.STOP drive the shared VoicePlayer, and
 * finishing launches an upload. These callbacks share state through the page's fields, and
 * microphonePermissionGranted gates start, stop and finish. The page also receives the player's
 * callbacks, and onStop and onDestroyView release the player and the recorder.
 */
package app.profile.edit;

import kotlin.collections.CollectionsKt;
import app.debug.DebugFlags;
import app.navigation.base.BaseFragment2;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.garrerix.android.R;
import com.garrerix.android.widget.VoiceRecorderView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import app.message.util.ChatUtilsKt;
import app.util.AppUtils;

import app.chat.message.VoicePlayer;
import app.chat.sender.AudioRecorderFactory;
import d.a.a.location.LocationPermissionHelper;
import app.navigation.NavigationHost;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VoiceSignPage extends BaseFragment2 implements VoicePlayer.PlaybackCallback {

    /**
     * Lazily created map from view id to the view found under getView(); onDestroyView clears it
     * so a new view hierarchy is looked up afresh.
     */
    public HashMap viewCache;
    /**
     * Set in onViewCreated; recording and playback share this one path.
     */
    public String audioFilePath;
    public LocationPermissionHelper microphonePermissionHelper;
    /**
     * Set true by the grant callback and false by onMicrophonePermissionInsufficient; the start,
     * stop and finish callbacks all check it.
     */
    public boolean microphonePermissionGranted;
    public omrecorder.Recorder recorder;
    /**
     * Whole seconds measured by StopRecordAction; reset to 0 in onDestroyView.
     */
    public long recordDurationSeconds;
    /**
     * Wall-clock milliseconds taken just before startRecording.
     */
    public long recordStartTime;
    public final int layoutRes;

    public VoiceSignPage() {
        this.layoutRes = 2131558603;
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException, instead of returning null, if
     * onViewCreated has not yet set the path.
     */
    public static final String audioFilePathOf(VoiceSignPage page) {
        String path = page.audioFilePath;
        if (path == null) {
            Intrinsics.throwUninitializedPropertyAccessException("audioFilePath");
            throw null;
        }
        return path;
    }

    /**
     * Deny callback for the permission helper: it shows a resource toast and clears the granted
     * flag, so later start and finish callbacks skip recording and uploading.
     */
    public static final void onMicrophonePermissionInsufficient(VoiceSignPage page) {
        if (page == null) {
            throw null;
        }
        ChatUtilsKt.showResToast(2131886625, false);
        page.microphonePermissionGranted = false;
    }

    public static final void reloadVoiceSign(VoiceSignPage page) {
        if (page == null) {
            throw null;
        }
        // Runs the reload in the page's scope; RefreshClickListener calls this on each accepted
        // refresh tap.
        page.launchInScope(new ReloadVoiceSignCoroutine(page, null));
    }

    public static final NavigationHost modelOf(VoiceSignPage page) {
        return page.getModel();
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    @Override
    public void onStart() {
        super.onStart(); // Fragment.onStart and the player's callback share this name
        String logTag = AppUtils.getLogTag(this);
        if (DebugFlags.debugPlayback) {
            Log.d(logTag, "voice player is playing".toString());
        }
    }

    /**
     * Returns a stored view when there is one, otherwise searches getView() and stores the result.
     * With no view it returns null without storing anything. A stored null is searched again on
     * the next call, because a null hit falls through.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View currentView = (View) this.viewCache.get(Integer.valueOf(id));
        if (currentView != null) {
            return currentView;
        }
        View currentView2 = getView();
        if (currentView2 == null) {
            return null;
        }

        currentView = currentView2.findViewById(id);
        this.viewCache.put(Integer.valueOf(id), currentView);

        return currentView;
    }

    @Override
    public void onDestroyView() {
        // The recorder is stopped before super.onDestroyView so a running recording does not
        // outlive its view; a failure is only logged, and only when DebugFlags.debugPlayback is
        // set.
        try {
            omrecorder.Recorder recorder2 = this.recorder;
            if (recorder2 != null) {
                recorder2.stopRecording();
            }
        } catch (Exception e) {
            String logTag = AppUtils.getLogTag(this);
            if (DebugFlags.debugPlayback) {
                String message = "try stop recording at destroy view error -> " + e;
                if (message != null) {
                    Log.d(logTag, message.toString());
                }
            }
        }
        this.recordDurationSeconds = 0;
        super.onDestroyView();
        // Cleared after super.onDestroyView so no view of the destroyed hierarchy is handed out
        // later.
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        LocationPermissionHelper locationPermissionHelper = this.microphonePermissionHelper;
        if (locationPermissionHelper != null) {
            // Forwarding needs the helper that onViewCreated creates; a result that arrives before
            // that throws.
            locationPermissionHelper.handlePermissionResult(requestCode, permissions, grantResults);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("microphonePermissionHelper");
            throw null;
        }
    }

    @Override
    public void onStop() {
        // Releases the shared player before super.onStop so playback does not continue once the
        // page stops.
        VoicePlayer.instance.release();
        super.onStop();
    }

    @Override
    public void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ((MaterialToolbar) findViewCached(R.id.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The toolbar's navigation icon acts like the back button.
                onBackPressed();
            }
        });

        Object companion = LocationPermissionHelper.Companion;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = getString(2131886796);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.permi…n_req_send_voice_message)");
        // The helper asks only for the audio-recording permission, with the string above as its
        // request message.
        List list = ChatUtilsKt.singletonList("android.permission.RECORD_AUDIO");

        final class GrantCallback extends FunctionReferenceImpl implements Function0 {
            /**
             * The grant callback only sets the flag; it does not start recording.
             */
            @Override
            public Object invoke() {
                ((VoiceSignPage) receiver).microphonePermissionGranted = true;
                return Unit.INSTANCE;
            }

            GrantCallback(VoiceSignPage page) {
                super(0, page, VoiceSignPage.class, "onMicrophonePermissionGrant", "onMicrophonePermissionGrant()V", 0);
            }
        }
        GrantCallback grantCallback = new GrantCallback(this);

        final class InsufficientCallback extends FunctionReferenceImpl implements Function0 {
            @Override
            public Object invoke() {
                VoiceSignPage.onMicrophonePermissionInsufficient((VoiceSignPage) receiver);
                return Unit.INSTANCE;
            }

            InsufficientCallback(VoiceSignPage page) {
                super(0, page, VoiceSignPage.class, "onMicrophonePermissionInsufficient", "onMicrophonePermissionInsufficient()V", 0);
            }
        }
        InsufficientCallback denyCallback = new InsufficientCallback(this);

        // Created before the recorder view's callbacks below, since StartRecordingAction and
        // onRequestPermissionsResult both need it.
        this.microphonePermissionHelper = new LocationPermissionHelper(this, requireContext, string, list, grantCallback, denyCallback, 0, 64);
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        // Fixed file name under the app's external cache directory, so every recording and
        // playback uses one path.
        this.audioFilePath = requireContext2.getExternalCacheDir() + "/audio/messageAssistant/temp.wav";
        VoiceRecorderView voiceRecorderView = (VoiceRecorderView) findViewCached(R.id.voiceRecord);

        final class StartRecordingAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                LocationPermissionHelper helper = VoiceSignPage.this.microphonePermissionHelper;
                if (helper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("microphonePermissionHelper");
                    throw null;
                }
                // The flag is read right after requestPermission returns; recording starts only if
                // it is already true then, otherwise this callback returns false.
                helper.requestPermission();
                boolean started;
                if (VoiceSignPage.this.microphonePermissionGranted) {
                    if (DebugFlags.enabled) {
                        Log.e("VOICE", "start!", null);
                    }
                    // Playback is released first so the player and the new recorder do not run at
                    // once.
                    VoicePlayer.instance.release();
                    omrecorder.Recorder newRecorder = AudioRecorderFactory.createRecorder(VoiceSignPage.audioFilePathOf(VoiceSignPage.this));
                    // Taken before startRecording, so StopRecordAction's duration includes
                    // recorder start-up.
                    VoiceSignPage.this.recordStartTime = System.currentTimeMillis();
                    newRecorder.startRecording();
                    // Stored only after startRecording returns, so the stop callback and
                    // onDestroyView reach the newest recorder.
                    VoiceSignPage.this.recorder = newRecorder;
                    started = true;
                } else {
                    started = false;
                }
                return started;
            }

            StartRecordingAction() {
                super(0);
            }
        }
        voiceRecorderView.setOnStartRecording(new StartRecordingAction());
        voiceRecorderView.setOnStopRecording(new StopRecordAction(voiceRecorderView, this));
        voiceRecorderView.setOnPlayRecord(new PlayRecordAction(voiceRecorderView, this));
        voiceRecorderView.setOnStopPlayRecord(VoiceRecordAction.STOP);

        final class FinishedAction extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                ((Number) o).intValue();
                if (DebugFlags.enabled) {
                    Log.e("VOICE", "finish!", null);
                }
                VoiceSignPage page = VoiceSignPage.this;
                // Uploads only when permission is granted, running the upload in the page's scope.
                if (page.microphonePermissionGranted) {
                    page.launchInScope(new UploadVoiceSignCoroutine(page, null));
                }
                return Unit.INSTANCE;
            }

            FinishedAction() {
                super(1);
            }
        }
        voiceRecorderView.setOnFinished(new FinishedAction());
        voiceRecorderView.setOnCancel(VoiceRecordAction.CANCEL);
        MaterialButton materialButton = (MaterialButton) findViewCached(R.id.refreshText);
        if (materialButton != null) {
            // The button is both the disabled target and the coroutine's root, with a 500 ms
            // window.
            materialButton.setOnClickListener(new RefreshClickListener(materialButton, true, materialButton, 500L, this));
        }
        // Starts a ReloadVoiceSignCoroutine when the view is created, as the refresh button does
        // on later taps.
        launch(new ReloadVoiceSignCoroutine(this, null));
    }

    @Override
    public void onError() {
        String logTag = AppUtils.getLogTag(this);
        if (DebugFlags.debugPlayback) {
            Log.d(logTag, "voice player report an error".toString());
        }

        VoiceRecorderView voiceRecorderView = (VoiceRecorderView) findViewCached(R.id.voiceRecord);
        if (voiceRecorderView != null) {
            // A playback error resets the recorder view the same way a normal stop does.
            voiceRecorderView.onPlayCompleted();
        }
    }

    @Override
    public void onLoading() {
        String logTag = AppUtils.getLogTag(this);
        if (DebugFlags.debugPlayback) {
            Log.d(logTag, "voice player is preparing".toString());
        }
    }

    @Override
    public void stop() {
        String logTag = AppUtils.getLogTag(this);
        if (DebugFlags.debugPlayback) {
            Log.d(logTag, "voice player stopped".toString());
        }

        VoiceRecorderView voiceRecorderView = (VoiceRecorderView) findViewCached(R.id.voiceRecord);
        if (voiceRecorderView != null) {
            voiceRecorderView.onPlayCompleted();
        }
    }

    // The members the voice-signature parts (RefreshTextSectionCoroutine, uploadVoiceMsg) call this page by.
    public NavigationHost getModel() {
        // Both accessors return the navigation host from the base fragment.
        return getNavigationHost();
    }

    public NavigationHost getLogSession() {
        return getNavigationHost();
    }

    public String audioFilePath() {
        return audioFilePathOf(this);
    }
}
