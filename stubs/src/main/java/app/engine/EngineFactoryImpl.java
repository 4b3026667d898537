package app.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.call.state.AudioRoute;
import app.call.rtc.CallController;
import app.call.rtc.CallEventListener;
import app.call.rtc.EngineFactory;
import app.call.state.CallView;
import app.call.state.CameraFacing;
import pub.fury.im.domain.entity.EMessage;

/**
 * Stands in for the RTC engine (the voice/video SDK behind AgoraModule's engine factory). It
 * renders and captures nothing: it keeps the rooms of this process, joins and leaves them, and reports to the
 * call screens the events they wait for: a user who is (or comes) in the same room joins and publishes a stream, a
 * user who leaves is gone, and the call time ticks every second while someone else is in the room. The other side
 * of a call that runs elsewhere (a test, the IM stand-in) enters and leaves through {@link #peerJoin}/{@link #peerLeave}.
 */
public final class EngineFactoryImpl implements EngineFactory {
    public static final EngineFactoryImpl INSTANCE = new EngineFactoryImpl();

    /** Room id -> user ids in it. */
    private static final Map<String, Set<String>> ROOMS = new LinkedHashMap<>();
    /** Room id -> engines of this process joined to it. */
    private static final Map<String, List<Engine>> ENGINES = new LinkedHashMap<>();

    @Override
    public CallController create(Context context) {
        return new Engine();
    }

    /** The other party of a call enters the room (as its own app would through the RTC service). */
    public static synchronized void peerJoin(String roomId, long userId) {
        if (ROOMS.computeIfAbsent(roomId, k -> new LinkedHashSet<>()).add(String.valueOf(userId))) {
            for (Engine e : new ArrayList<>(ENGINES.getOrDefault(roomId, List.of()))) e.joined(String.valueOf(userId));
        }
    }

    public static synchronized void peerLeave(String roomId, long userId) {
        Set<String> users = ROOMS.get(roomId);
        if (users != null && users.remove(String.valueOf(userId))) {
            for (Engine e : new ArrayList<>(ENGINES.getOrDefault(roomId, List.of()))) e.left(String.valueOf(userId));
        }
    }

    /** Who is in a room now. */
    public static synchronized Set<String> usersIn(String roomId) {
        return new LinkedHashSet<>(ROOMS.getOrDefault(roomId, Set.of()));
    }

    static final class Engine implements CallController {
        private Handler handler = new Handler(Looper.getMainLooper());
        private CallEventListener listener;
        private ChannelConfig config;
        private String room;
        private boolean muted, speaker;
        private long startedAt;
        private final Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (room == null || listener == null) return;
                if (startedAt > 0) listener.onDuration(System.currentTimeMillis() - startedAt);
                handler.postDelayed(this, 1000);
            }
        };

        @Override
        public void initialize(Context context, boolean foreground) {
            handler = new Handler(Looper.getMainLooper());
        }

        @Override
        public void setRoomConfig(CameraFacing config) {
        }

        @Override
        public void setEventListener(CallEventListener listener) {
            this.listener = listener;
        }

        @Override
        public void setSpeaker(boolean speaker) {
            this.speaker = speaker;
        }

        @Override
        public void setMuted(boolean muted) {
            this.muted = muted;
        }

        @Override
        public void applyChannelConfig(ChannelConfig config, CallView view) {
            this.config = config;
        }

        private String self() {
            return config == null ? "0" : String.valueOf(config.userId);
        }

        @Override
        public void joinRoom(String roomId, CallView view, boolean foreground) {
            List<String> present;
            synchronized (EngineFactoryImpl.class) {
                if (room != null) return;
                room = roomId;
                Set<String> users = ROOMS.computeIfAbsent(roomId, k -> new LinkedHashSet<>());
                present = new ArrayList<>(users);
                present.remove(self());
                for (Engine e : ENGINES.getOrDefault(roomId, List.of())) e.joined(self());
                users.add(self());
                ENGINES.computeIfAbsent(roomId, k -> new ArrayList<>()).add(this);
            }
            handler.post(() -> {
                if (listener != null) listener.onJoin(0);
            });
            for (String uid : present) joined(uid);
            handler.postDelayed(tick, 1000);
        }

        void joined(String uid) {
            handler.post(() -> {
                if (startedAt == 0) startedAt = System.currentTimeMillis();
                if (listener != null) {
                    listener.onUserJoined(uid);
                    listener.onStreamAdded(uid);
                }
            });
        }

        void left(String uid) {
            handler.post(() -> {
                if (listener != null) listener.onRemoteLeave(uid, app.call.rtc.CallEndReason.HANGUP);
            });
        }

        @Override
        public void setStatus(AudioRoute status) {
        }

        @Override
        public void updateConnection(CallView view, boolean targetUserStreamPublished) {
        }

        @Override
        public void leaveRoom(String roomId) {
            synchronized (EngineFactoryImpl.class) {
                if (room == null) return;
                Set<String> users = ROOMS.get(room);
                if (users != null) users.remove(self());
                List<Engine> engines = ENGINES.get(room);
                if (engines != null) {
                    engines.remove(this);
                    for (Engine e : engines) e.left(self());
                }
                room = null;
            }
            handler.removeCallbacks(tick);
            startedAt = 0;
        }

        @Override
        public void release() {
            leaveRoom(room);
            listener = null;
        }

        @Override
        public void onMessage(EMessage message) {
        }
    }
}
