/*
 * Carries the result of a finished message sync: the scene that triggered it, and a pool mapping
 * each synced message to its LocalChange. DataLayer.onMessageSync consumes it, reading only the
 * pool's keys and grouping them by chat.
 */
package app.chat;

import app.db.model.LocalChange;
import pub.fury.im.domain.entity.EMessage;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Message sync complete event.
 *
 * @param pool contains synced messages and the local change type
 */
public final class MsgSyncCompleteEvent {
    public final MessageSyncTask.SyncScene scene;
    /**
     * The map keeps insertion order, so its keys come back in the order they were put in, and
     * DataLayer groups them in that order. The constructor stores the map without copying it, so
     * later changes to it show through this event and alter its hashCode.
     */
    public final LinkedHashMap<EMessage, LocalChange> pool;

    public MsgSyncCompleteEvent(MessageSyncTask.SyncScene scene,
                                LinkedHashMap<EMessage, LocalChange> pool) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(pool, "pool");
        this.scene = scene;
        this.pool = pool;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof app.chat.MsgSyncCompleteEvent) {
                MsgSyncCompleteEvent other = (MsgSyncCompleteEvent) o;
                // Pools compare as maps: the same keys with equal LocalChange values, whatever
                // their insertion order.
                if (Intrinsics.areEqual(this.scene, other.scene) && Intrinsics.areEqual(this.pool, other.pool)) {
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
        int poolHash = 0;
        int sceneHash;
        if (scene != null) {
            sceneHash = scene.hashCode();
        } else {
            sceneHash = 0;
        }

        LinkedHashMap<EMessage, LocalChange> pool = this.pool;
        if (pool != null) {
            poolHash = pool.hashCode();
        }

        return sceneHash * 31 + poolHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MsgSyncCompleteEvent(scene=");
        builder.append(this.scene);
        builder.append(", pool=");
        builder.append(this.pool);
        builder.append(")");
        return builder.toString();
    }
}
