/*
 * Chainable setters for a video row model; each returns the builder so calls can be strung
 * together.
 */
package app.videobg;

import com.garrerix.android.features.me.videobg.LocalVideo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface VideoModelBuilder {
    VideoModelBuilder setClickAction(Function0<Unit> function0);

    VideoModelBuilder setVideo(LocalVideo localVideo);

    VideoModelBuilder setId(long j);
}
