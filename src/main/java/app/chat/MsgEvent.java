/*
 * Immutable pair of a sync scene and a MessageEvent, compared and hashed by both fields.
 */
package app.chat;

import app.chat.model.MessageEvent;
import kotlin.jvm.internal.Intrinsics;

public final class MsgEvent {
    public final app.chat.MessageSyncTask.SyncScene scene;
    public final MessageEvent event;

    public MsgEvent(MessageSyncTask.SyncScene scene, MessageEvent event) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(event, "event");
        this.scene = scene;
        this.event = event;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof app.chat.MsgEvent) {
                MsgEvent other = (MsgEvent) o;
                if (Intrinsics.areEqual(this.scene, other.scene) && Intrinsics.areEqual(this.event, other.event)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        MessageSyncTask.SyncScene scene = this.scene;
        int eventHash = 0;
        int sceneHash;
        if (scene != null) {
            sceneHash = scene.hashCode();
        } else {
            sceneHash = 0;
        }

        MessageEvent event = this.event;
        if (event != null) {
            eventHash = event.hashCode();
        }

        // Example: scene hash 4 and event hash 9 give 4*31+9 = 133. Equal events under the same
        // scene hash alike, so MsgEvent works as a set or map key as long as MessageEvent's equals
        // and hashCode agree.
        return sceneHash * 31 + eventHash;
    }

    @Override
    public String toString() {
        // Output reads MsgEvent(scene=Push, event=...), with the scene printed by its enum name.
        StringBuilder builder = new StringBuilder("MsgEvent(scene=");
        builder.append(this.scene);
        builder.append(", event=");
        builder.append(this.event);
        builder.append(")");
        return builder.toString();
    }
}
