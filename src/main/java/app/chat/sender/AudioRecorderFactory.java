/*
 * Prepares an empty file at the given path and returns an omrecorder Wav recorder that writes to
 * it, reporting each pulled audio chunk to VolumeLevelListener.
 */
package app.chat.sender;

import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

import omrecorder.Wav;

/**
 * Util function for creating the audio recorder.
 */
public final class AudioRecorderFactory {

  public static final omrecorder.Recorder createRecorder(String audioFilePath) {
    Intrinsics.checkNotNullParameter(audioFilePath, "audioFilePath");
    System.out.println("audioFilePath=" + audioFilePath);
    File audioFile = FileUtils.getFileByPath(audioFilePath);
    // Any existing file is deleted first, so recording starts empty; if the delete or the
    // parent-directory creation fails, no new file is made here and the recorder still targets the
    // path.
    if (audioFile != null && (!audioFile.exists() || audioFile.delete()) && FileUtils.createOrExistsDir(audioFile.getParentFile())) {
      try {
        audioFile.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    omrecorder.PullTransport.Default builder = new omrecorder.PullTransport.Default(new omrecorder.PullableSource.Default(new omrecorder.AudioRecordConfig.Default(1, 2, 16, 22050)), VolumeLevelListener.INSTANCE, new omrecorder.WriteAction.Default());
    File outputFile = new File(audioFilePath);
    Wav recorder = new Wav(builder, outputFile);
    Intrinsics.checkNotNullExpressionValue(recorder, "OmRecorder.wav(\n      Pu\u2026File(audioFilePath)\n    )");
    return recorder;
  }
}
