/*
 * Checks that chat and user models keep their data through Parcel round trips. UserInfo must read
 * the server's JSON field names with Gson. The Kotlin constructors and copy must honour the bit
 * masks Java callers pass. roundTrip writes a value to a new Parcel, rewinds it and reads it back
 * with the type's CREATOR. Equality of the result with the input is the main check, backed by spot
 * checks of nested fields.
 */
package pub.fury.im.domain.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import app.chat.model.Badge;
import app.chat.model.ChatType;
import app.chat.model.Gender;
import app.chat.model.MessageKind;
import app.chat.model.SendStatus;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pb.Session;
import pub.fury.im.features.user.UserInfo;

/**
 * The models travel as route arguments ("chat", "userInfo"), as server JSON and through Kotlin's default masks
 * that the Java callers pass.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelTransportTest {

    /**
     * Rewinding is needed because after writing, the position is at the end and reading would
     * start there. recycle in finally returns the parcel to the pool even when reading throws.
     */
    private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    @Test
    public void chatArgumentKeepsUserLockAndLastMessage() {
        // The last argument is a default mask: each set bit makes the matching parameter take its
        // Kotlin default instead of the value passed. Here that is bits 2, 15, 16 and 17, i.e. 4 +
        // 32768 + 65536 + 131072.
        EUser me = new EUser(1L, "me", null, "", Gender.MALE, 0, null, false, false, false, false, false, false, false, false, 0, 0, 0L, (1 << 2) | (1 << 15) | (1 << 16) | (1 << 17));
        EUser peer = new EUser(2L, "peer", "remark", "http://a/p.png", Gender.FEMALE, 23, null, true, true, false, false, true, false, false, false, 0, 0, 0L, 1 << 17);
        // The last message's content is protobuf bytes, which must come back intact for getContent
        // to parse "hello".
        byte[] text = Session.Chat2MessageContent.newBuilder()
                .setText(Session.Chat2CT_Text.newBuilder().setText("hello")).build().toByteArray();
        EMessage last = new EMessage(7L, 70L, 9L, 3L, text, MessageKind.Text, ChatType.WithUser, 1700000000L, me, peer,
                false, false, true, SendStatus.FINISHED, null);
        // An entry put into extra after construction must also survive the parcel.
        last.extra.put("ImageLocalPath", "/tmp/x.png");
        EChat chat = new EChat(9L, peer, ChatType.WithUser, last, 1700000001L, 2, true, false,
                new LockInfo(true, Badge.VIP, "vip only"));

        EChat back = roundTrip(chat, EChat.CREATOR);

        assertEquals(chat, back);
        // displayName gives the remark "remark" rather than the nickname "peer".
        assertEquals("remark", back.user.displayName());
        assertEquals("hello", back.lastMessage.getContent().getText().getText());
        assertEquals("/tmp/x.png", back.lastMessage.extra.get("ImageLocalPath"));
        assertEquals(Badge.VIP, back.lockInfo.type);
        // masks: a set bit gives the field its default
        assertEquals(-1, me.videoPrice);
        assertEquals(-1L, peer.updateTime);
    }

    @Test
    public void userInfoReadsServerJsonAndSurvivesParcel() {
        String json = "{\"user_id\":42,\"nickname\":\"n\",\"avatar_url\":\"http://a/b.png\",\"sex\":2,\"age\":30,"
                + "\"is_vip\":true,\"is_say_hi\":false,\"more_info\":{\"show_coin_icon\":\"1\"},"
                + "\"photo_list\":[{\"middle_url\":\"http://a/m.png\",\"id\":5}],\"comment\":\"\"}";
        // Gson fills the fields from the server's snake_case keys, nested photo list included.
        UserInfo info = new Gson().fromJson(json, UserInfo.class);

        assertEquals(42L, info.userId);
        assertTrue(info.isVip);
        assertEquals("http://a/m.png", info.photos.get(0).middleUrl);
        // With an empty "comment", getDisplayComment falls back to the nickname "n".
        assertEquals("n", info.getDisplayComment());
        // Here canChat is false. In the next test it turns true once isSayHi is set.
        assertFalse(info.canChat());

        assertEquals(info, roundTrip(info, UserInfo.CREATOR));
    }

    @Test
    public void javaCopyWithMasksChangesOnlyTheGivenField() {
        UserInfo info = new Gson().fromJson("{\"user_id\":42,\"nickname\":\"n\",\"age\":30,\"is_like\":true}", UserInfo.class);
        // as UserListViewModel marks a user greeted: every bit but 8 (isSayHi) keeps the field
        UserInfo greeted = UserInfo.copy(info, 0L, null, null, 0, 0, false, false, false, true, false, 0, null, null, false,
                false, null, null, null, null, null, null, null, null, false, false, false, false, null, 0, null, false, 0, 0,
                null, null, null, -257, 15);

        // -257 is ~256: every bit set except bit 8. So only parameter 8, isSayHi, takes the passed
        // true, and every other field keeps info's value, though the call passes zeros, nulls and
        // false for them.
        assertTrue(greeted.isSayHi);
        assertTrue(greeted.canChat());
        assertEquals(42L, greeted.userId);
        assertEquals("n", greeted.nickname);
        assertEquals(30, greeted.age);
        assertTrue(greeted.isLike);
    }
}
