/*
 * Runs a page where the user records a voice reply, plays it back and uploads it through
 * UploadVoiceMsg. The fromSayHi argument picks the toolbar title and, in uploadVoiceMsg, whether
 * the hi-item or the reply-item API is called. Recording starts only once the permission helper's
 * callbacks have set microphoneGranted, and every take uses the same temp .wav path in the
 * external cache dir. The start time saved when recording begins gives recordDurationSeconds when
 * it stops, and takes under five seconds are rejected. The page is also the VoicePlayer callback
 * and resets the recorder view when playback stops or fails.
 */
package app.chat.voice

import app.util.AppUtils.showToast
import app.debug.DebugFlags
import app.navigation.base.BaseFragment2
import app.result.Result
import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.garrerix.android.R
import app.util.ext.common.logTag
import app.util.AppUtils.showToastRes
import app.message.util.safeRequest
import omrecorder.Recorder as AudioRecorder
import com.garrerix.android.widget.VoiceRecorderView
import com.google.android.material.button.MaterialButton
import app.chat.message.VoicePlayer
import app.chat.sender.AudioRecorderFactory
import d.a.a.location.LocationPermissionHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class UploadVoicePage : BaseFragment2(), VoicePlayer.PlaybackCallback {
  override val layoutId: Int get() = R.layout.assistant_page_upload_voice

  private lateinit var microphonePermissionHelper: LocationPermissionHelper

  private var microphoneGranted = false

  /**
   * Read lazily on first use; requireArguments throws if the page has no arguments, and a missing
   * "sn" key yields 0.
   */
  internal val serialNumber by lazy { requireArguments().getInt("sn") }
  internal val fromSayHi by lazy { requireArguments().getBoolean("fromSayHi") }

  /**
   * Assigned in onViewCreated, so reading it before then throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var audioFilePath: String

  internal fun getAudioFilePath(): String = audioFilePath

  private fun onMicrophonePermissionGrant() {
    microphoneGranted = true
  }

  private fun onMicrophonePermissionInsufficient() {
    showToastRes(context, R.string.assistant_toast_microphone_required)

    microphoneGranted = false
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)

    toolbar.setNavigationOnClickListener {
      navigateUp()
    }

    toolbar.setTitle(
      if (fromSayHi) {
        R.string.assistant_page_title_edit_say_hi_reply
      } else {
        R.string.assistant_page_title_edit_reply
      }
    )

    microphonePermissionHelper = LocationPermissionHelper(
      this,
      requireContext(),
      getString(R.string.permission_req_send_voice_message),
      listOf(Manifest.permission.RECORD_AUDIO),
      ::onMicrophonePermissionGrant,
      ::onMicrophonePermissionInsufficient
    )

    audioFilePath =
      requireContext().externalCacheDir.toString() + "/audio/messageAssistant/temp" + ".wav"

    val recordView = requireView().findViewById<VoiceRecorderView>(R.id.voiceRecord)

    // The returned Boolean tells the view whether recording began. microphoneGranted holds
    // whatever the helper's callbacks have set by the time checkPermissions returns.
    recordView.onStartRecording = {
      microphonePermissionHelper.checkPermissions()
      if (microphoneGranted) {
        if (DebugFlags.error) {
          Log.e("VOICE", "start!")
        }
        // Playback of an earlier take is released before the same file is recorded again.
        VoicePlayer.instance.release()
        val newRecorder = AudioRecorderFactory.createRecorder(getAudioFilePath())
        recordStartTime = System.currentTimeMillis()
        newRecorder.start()
        // Stored only after start() returns, so a start that throws leaves the previous recorder
        // in place.
        recorder = newRecorder
        true
      } else {
        false
      }
    }

    recordView.onStopRecording = {
      if (microphoneGranted) {
        if (DebugFlags.error) {
          Log.e("VOICE", "stop!")
        }
        try {
          recorder?.stop()
          // Integer division truncates, so 4999 ms gives 4 and is rejected, while 5000 ms gives 5
          // and is accepted.
          recordDurationSeconds = (System.currentTimeMillis() - recordStartTime)/1000
          if (recordDurationSeconds < 5){
            showToast(recordView.context, "请录制5s以上的语音")
            false
          }else{
            true
          }
        } catch (e: IOException) {
          if (DebugFlags.error) {
            Log.e("VOICE", "recorder stop exception " + e.localizedMessage, e)
          }
          false
        } catch (e: IllegalStateException) {
          if (DebugFlags.error) {
            Log.e("VOICE", "recorder stop exception " + e.localizedMessage, e)
          }
          false
        }
      } else {
        false
      }
    }
    recordView.onPlayRecord = {
      if (DebugFlags.error) {
        Log.e("VOICE", "playing record!")
      }
      VoicePlayer.instance.playFile(getAudioFilePath(), recordView.context, this)
    }
    recordView.onStopPlayRecord = {
      if (DebugFlags.error) {
        Log.e("VOICE", "stop playing record!")
      }
      VoicePlayer.instance.release()
    }
    recordView.onFinished = {
      if (DebugFlags.error) {
        Log.e("VOICE", "finish!")
      }
      if (microphoneGranted) {
        // Uploading runs only when the microphone permission was granted.
        launch(UploadVoiceMsg(this))
      }
    }

    recordView.onCancel = {
      if (DebugFlags.error) {
        Log.e("VOICE", "cancel!")
      }
    }

    val refreshTask = RefreshTextSection(this)

    val refreshView: MaterialButton? = requireView().findViewById(R.id.refreshText)
    // The button is optional in the layout. Each click turns off clicking and turns it back on 500
    // ms later, so bursts of taps start at most one refresh per half second.
    refreshView?.setOnClickListener {
      // Block further clicks for 500 ms
      refreshView.isClickable = false
      CoroutineScope(Dispatchers.Main).launch {
        refreshText()
      }
      refreshView.postDelayed({ refreshView.isClickable = true }, 500L)
    }
    // Loads the text section once when the view is created, before any click.
    launch(refreshTask)
  }

  // The page's two coroutine tasks, and the host the loading dialog shows on.
  private fun launch(task: UploadVoiceMsg) = launch { task.run(requireContext()) }
  private fun launch(task: RefreshTextSection) = launch { task.run() }
  /**
   * getViewModel and getEventBus both return navigationHost.
   */
  internal fun getViewModel() = navigationHost

  private fun refreshText() {
    launch(RefreshTextSection(this))
  }

  internal fun postEvent(event: Any?) {
    // Hands the event to navigationHost.showPage, keyed by this page's class.
    getEventBus().showPage(UploadVoicePage::class.java, event)
  }

  internal fun getEventBus() = navigationHost

  private var recordStartTime: Long = 0
  internal var recordDurationSeconds: Long = 0

  /**
   * Null until the first recording starts, and kept after a stop so onDestroyView can stop it
   * again.
   */
  private var recorder: AudioRecorder? = null

  /**
   * Stopping the recorder may throw, for example when it was never started or has already stopped.
   * That is only logged, so teardown always reaches super.onDestroyView.
   */
  override fun onDestroyView() {
    try {
      recorder?.stop()
    } catch (ex: Exception) {
      val tag = logTag()
      if (DebugFlags.debug) {
        Log.d(tag, "try stop recording at destroy view error -> $ex")
      }
    }
    recordDurationSeconds = 0
    super.onDestroyView()
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    microphonePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  /**
   * Both branches send the type "voice" with two empty strings, the audio URL and its duration.
   * safeRequest supplies the token and wraps the outcome in a Result.
   */
  suspend fun uploadVoiceMsg(
    fromSayHi: Boolean,
    serialNumber: Int,
    audioFileUrl: String,
    audioDuration: Int
  ): Result<Any?> {
    return if (fromSayHi) {
      safeRequest { token ->
        AssistantApi.get().updateHiItem(
          token,
          serialNumber,
          "voice",
          "",
          "",
          audioFileUrl,
          audioDuration
        )
      }
    } else {
      safeRequest { token ->
        AssistantApi.get().updateReplyItem(
          token,
          serialNumber,
          "voice",
          "",
          "",
          audioFileUrl,
          audioDuration
        )
      }
    }
  }

  fun onPlaying() {
    val tag = logTag()
    if (DebugFlags.debug) {
      Log.d(tag, "voice player is playing")
    }
  }

  // The player's onStart is the Fragment's own (a page can't take it over); its onLoading is onPreparing.
  override fun onLoading() = onPreparing()

  fun onPreparing() {
    val tag = logTag()
    if (DebugFlags.debug) {
      Log.d(tag, "voice player is preparing")
    }
  }

  /**
   * Called when playback stops. The view may already be gone, so the lookup is null-safe before
   * the recorder view is reset to its not-playing state.
   */
  override fun stop() {
    val tag = logTag()
    if (DebugFlags.debug) {
      Log.d(tag, "voice player stopped")
    }
    val recordView = view?.findViewById<VoiceRecorderView>(R.id.voiceRecord)
    recordView?.onPlayCompleted()
  }

  /**
   * A playback error resets the recorder view in the same way as a normal stop.
   */
  override fun onError() {
    val tag = logTag()
    if (DebugFlags.debug) {
      Log.d(tag, "voice player report an error")
    }
    val recordView = view?.findViewById<VoiceRecorderView>(R.id.voiceRecord)
    recordView?.onPlayCompleted()
  }

  /**
   * Releases the player so playback does not go on after the page leaves the foreground.
   */
  override fun onPause() {
    VoicePlayer.instance.release()
    super.onPause()
  }
}

/**
 * Private aliases that map the start() and stop() calls in this file to the recorder's
 * startRecording and stopRecording.
 */
private fun AudioRecorder.start() = startRecording()
private fun AudioRecorder.stop() = stopRecording()
