package app.chat.sender;

import app.util.FileUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

import m0.j;

/**
 * Util function for creating the audio recorder.
 */
public final class AudioRecorderFactory {

  /**
   * Recreates the target file as empty, with its parent directory in place, then builds a WAV
   * recorder writing to that path.
   */
  public static final m0.g createRecorder(String audioFilePath) {
    Intrinsics.e(audioFilePath, "audioFilePath");
    String debugLine = "audioFilePath=" + audioFilePath;
    System.out.println(debugLine);
    File audioFile = FileUtils.getFileByPath(audioFilePath);
    // If the delete or the directory creation fails, no file is created and the recorder still
    // gets the path. A createNewFile error is only printed.
    if (audioFile != null && (!audioFile.exists() || audioFile.delete()) && FileUtils.createOrExistsDir(audioFile.getParentFile())) {
      try {
        audioFile.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    m0.e_2.b builder = new m0.e_2.b(new m0.f.a(new m0.c.a(1, 2, 16, 22050)), VolumeLevelListener.INSTANCE, new m0.k.a());
    File outputFile = new File(audioFilePath);
    j recorder = new j(builder, outputFile);
    Intrinsics.d(recorder, "OmRecorder.wav(\n      Pu\u2026File(audioFilePath)\n    )");
    return recorder;
  }
}
