/*
 * Defines the fixed source tags as shared SourceName constants that callers read to mark where an
 * action began. Each constant is built once during class initialization: BATCH_SAYHI by its own
 * initializer and the rest in the static block.
 */
package app.home.sayhi;

// Source tags that tell where an action was started from.
public final class SourceKeys {
    public static final SourceKeys INSTANCE;

    public static final SourceName BATCH_SAYHI = new SourceName("batch_sayhi");
    public static final SourceName DETAIL;
    public static final SourceName DETAIL_TIME_LINE;
    public static final SourceName EMPTY;
    public static final SourceName FEED_IMAGE_GALLERY;
    public static final SourceName FEED_RECOMMEND;
    public static final SourceName FEED_THUMB_UP;
    public static final SourceName FRIEND;
    public static final SourceName I_LIKE;
    public static final SourceName MATCH_LIKE;
    public static final SourceName MATCH_RECOMMEND;
    public static final SourceName MATCH_RECOMMEND_FEMALE;
    public static final SourceName MATCH_SAME_CITY;
    public static final SourceName PARTY_MEMBER;
    public static final SourceName PARTY_SESSION;
    public static final SourceName VISITOR;
    public static final SourceName WANT_CHAT;
    public static final SourceName WHO_LIKE_ME;

    static {
        INSTANCE = null;

        EMPTY = new SourceName("");

        // Each tag is a separate object, and SourceName does not override equals. Two tags built
        // from the same text therefore compare unequal, so callers comparing tags rely on these
        // shared instances.
        FEED_RECOMMEND = new SourceName("feed_recommend");
        FEED_IMAGE_GALLERY = new SourceName("feed_image_gallery");
        FEED_THUMB_UP = new SourceName("feed_thumb_up");
        FRIEND = new SourceName("friend");
        I_LIKE = new SourceName("i_like");
        MATCH_LIKE = new SourceName("match_like");
        MATCH_RECOMMEND = new SourceName("match_recommend");
        MATCH_RECOMMEND_FEMALE = new SourceName("match_recommend_female");
        MATCH_SAME_CITY = new SourceName("match_same_city");
        PARTY_MEMBER = new SourceName("party_member");
        PARTY_SESSION = new SourceName("party_session");
        DETAIL = new SourceName("detail");
        DETAIL_TIME_LINE = new SourceName("detail_time_line");
        WANT_CHAT = new SourceName("want_chat");
        WHO_LIKE_ME = new SourceName("who_like_me");
        // VISITOR and WANT_CHAT get their values here, before the alias fields declared after this
        // block are initialized, because static initializers run in source order. The aliases then
        // point at the same objects.
        VISITOR = new SourceName("visitor");
    }

    /** VISITOR under the name the visitor list's say-hi uses. */
    public static final SourceName SOURCE_VISITOR = VISITOR;

    /** WANT_CHAT under the name the want-chat row's say-hi uses. */
    public static final SourceName W_C = WANT_CHAT;
}
