/*
 * Names the screen or context a conversation is opened from, as a closed set of subclasses. Each
 * plain scene has no fields and exposes one shared INSTANCE, while CustomScene carries a context
 * string and is compared by that string. Every subclass constructor chains to the marker
 * constructor with null, which does nothing, so creating a scene sets no shared state in the base
 * class. Callers can tell scenes apart with instanceof checks, or by comparing against the
 * INSTANCE values.
 */
package app.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** 会话的场景类型 */
public abstract class ChatScene {

    // Singleton objects for simple scenes
    public static final class HomeScene extends ChatScene {
        /**
         * The constructor is public, so further HomeScene objects can be created; equals is not
         * overridden, so such an object is not equal to INSTANCE. The same holds for every
         * field-less scene below.
         */
        public static final HomeScene INSTANCE = new HomeScene();
        public HomeScene() {
            // Passing null picks the marker constructor, whose body is empty, so nothing is done
            // with the argument.
            super(null);
        }
    }

    public static final class ContactScene extends ChatScene {
        public static final ContactScene INSTANCE = new ContactScene();
        public ContactScene() {
            super(null);
        }
    }

    public static final class SearchScene extends ChatScene {
        public static final SearchScene INSTANCE = new SearchScene();
        public SearchScene() {
            super(null);
        }
    }

    public static final class GroupScene extends ChatScene {
        public static final GroupScene INSTANCE = new GroupScene();
        public GroupScene() {
            super(null);
        }
    }

    public static final class FriendScene extends ChatScene {
        public static final FriendScene INSTANCE = new FriendScene();
        public FriendScene() {
            super(null);
        }
    }

    public static final class BlockedScene extends ChatScene {
        public static final BlockedScene INSTANCE = new BlockedScene();
        public BlockedScene() {
            super(null);
        }
    }
    public static final class GroupInfoScene extends ChatScene {
        public static final GroupInfoScene INSTANCE = new GroupInfoScene();
        public GroupInfoScene() {
            super(null);
        }
    }
    public static final class MomentScene extends ChatScene {
        public static final MomentScene INSTANCE = new MomentScene();
        public MomentScene() {
            super(null);
        }
    }
    public static final class NotificationScene extends ChatScene {
        public static final NotificationScene INSTANCE = new NotificationScene();
        public NotificationScene() {
            super(null);
        }
    }
    public static final class OfficialScene extends ChatScene {
        public static final OfficialScene INSTANCE = new OfficialScene();
        public OfficialScene() {
            super(null);
        }
    }

    public static final class InboxScene extends ChatScene {
        public static final InboxScene INSTANCE = new InboxScene();
        public InboxScene() {
            super(null);
        }
    }
    public static final class KeywordScene extends ChatScene {
        public static final KeywordScene INSTANCE = new KeywordScene();
        public KeywordScene() {
            super(null);
        }
    }

    public static final class SingleScene extends ChatScene {
        public static final SingleScene INSTANCE = new SingleScene();
        public SingleScene() {
            super(null);
        }
    }

    public static final class LinkScene extends ChatScene {
        public static final LinkScene INSTANCE = new LinkScene();
        public LinkScene() {
            super(null);
        }
    }

    // Custom scene with context string
    public static final class CustomScene extends ChatScene {
        /**
         * May be null; equals, hashCode and toString all accept a null context.
         */
        public final String context;

        public CustomScene(String context) {
            super(null);
            this.context = context;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof CustomScene)) return false;
            CustomScene that = (CustomScene) o;
            // Two custom scenes are equal exactly when their contexts are equal, including when
            // both are null; no other scene type ever equals a CustomScene.
            return java.util.Objects.equals(context, that.context);
        }

        @Override
        public int hashCode() {
            // A null context hashes to 0, which keeps equal scenes with null contexts on the same
            // hash.
            return context != null ? context.hashCode() : 0;
        }

        @Override
        public String toString() {
            // For example, context "abc" gives "CUSTOM(context=abc)", and a null context gives
            // "CUSTOM(context=null)".
            return new StringBuilder("CUSTOM(context=").append(context).append(")").toString();
        }
    }

    public ChatScene() {}

    public ChatScene(DefaultConstructorMarker marker) {}
}
