/*
 * Describes a message sync request by the scene that triggered it, a count and a retry limit, with
 * equality over all three fields. SyncScene lists the triggering scenes; DataLayer maps them to
 * sync sources and skips ColdStart.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

/**
 * 消息同步任务
 *
 *
 */
public final class MessageSyncTask {

    public final SyncScene scene;
    public final int count;
    /**
     * Unlike scene and count this field is not final, so it can change after construction; equals
     * and hashCode both read it.
     */
    public int maxRetry;

    /**
     * Bits 1, 2 and 4 of {@code defaults} replace scene, count and maxRetry
     * with Push, 50 and 3.
     */
    public MessageSyncTask(SyncScene scene, int count, int maxRetry, int defaults) {
        // Bit 1 is applied before the null check, so a null scene is accepted only when that bit
        // is set. Example: defaults 2 with Heartbeat, 10 and 1 gives Heartbeat, 50 and 1.
        if ((defaults & 1) != 0) {
            scene = SyncScene.Push;
        }
        Intrinsics.checkNotNullParameter(scene, "scene");
        this.scene = scene;
        this.count = (defaults & 2) != 0 ? 50 : count;
        this.maxRetry = (defaults & 4) != 0 ? 3 : maxRetry;
    }

    public MessageSyncTask() {
        // All three bits are set, giving scene Push, count 50 and maxRetry 3.
        this(null, 0, 0, 7);
    }


    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MessageSyncTask) {
                MessageSyncTask other = (MessageSyncTask) o;
                if (Intrinsics.areEqual(this.scene, other.scene) && this.count == other.count && this.maxRetry == other.maxRetry) {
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
        SyncScene scene = this.scene;
        return ((((scene != null ? scene.hashCode() : 0) * 31) + this.count) * 31) + this.maxRetry;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MessageSyncTask(scene=");
        builder.append(this.scene);
        builder.append(", count=");
        builder.append(this.count);
        builder.append(", maxRetry=");
        builder.append(this.maxRetry);
        builder.append(")");
        return builder.toString();
    }

    /**
     * Message sync scene
     */
    public static enum SyncScene {
        ColdStart,
        Push,
        Heartbeat,
        TcpAuth,
        UserLogin;

    }
}
