/*
 * Handles a chosen menu action for a party member as a one-argument Kotlin function over an action
 * key. Each of "report", "say_hi", "at", "send_gift" and "check_profile" triggers one step on the
 * held PartySessionPage; null or any other key does nothing. target is the user passed to
 * reporting and gifting, and member is the one mentioned with "at".
 */
package app.party.session;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.collections.MapsKt;
import android.content.Context;
import android.widget.EditText;

import app.api.ViewIds;
import app.message.util.ChatUtilsKt;
import app.navigation.NavigationHost;
import app.user.detail.ReportUserFragment;
import app.util.AppUtils;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pb.User;

import pub.fury.im.features.user.UserInfo;

public final class ItemActionHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final PartySessionPage chat;
    public final Context context;
    public final User.UserInfo member;
    public final UserInfo target;

    public ItemActionHandler(PartySessionPage partySessionPage, UserInfo userInfo, User.UserInfo userInfo2, Context context) {
        super(1);
        this.chat = partySessionPage;
        this.target = userInfo;
        this.member = userInfo2;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        invoke2(str);
        return Unit.INSTANCE;
    }

    public final void invoke2(String str) {
        if (str != null) {
            switch (str) {
                case "report": {
                    // A null nickname is replaced by an empty string, so the report screen always
                    // gets a non-null name.
                    NavigationHost chatContext2 = PartySessionPage.getChatContext(this.chat);
                    String name = this.target.getNickname();
                    if (name == null) {
                        name = "";
                    }
                    ReportUserFragment.openReport(chatContext2, name, this.target.userId);
                    break;
                }
                case "say_hi": {
                    // Hands an AvatarPressedResult built from this handler to the page's
                    // launchTask.
                    this.chat.launchTask(new AvatarPressedResult(this, null));
                    break;
                }
                case "at": {
                    PartySessionPage partySessionPage = this.chat;
                    // The member is recorded in atUsers even when the message field is not found
                    // below.
                    partySessionPage.atUsers.add(this.member);
                    EditText editText = (EditText) partySessionPage._$_findCachedViewById(ViewIds.editMessage);
                    if (editText != null) {
                        // Appends "@name " to the current text and moves the cursor to the end, so
                        // typing continues after the mention. The trailing space separates the
                        // mention from the next word.
                        String str2 = editText.getText() + "@" + AppUtils.getDisplayName(this.member) + " ";
                        editText.setText(str2);
                        editText.setSelection(str2.length());
                    }
                    break;
                }
                case "send_gift": {
                    NavigationHost chatContext = PartySessionPage.getChatContext(this.chat);
                    Pair[] pairArr = new Pair[2];
                    pairArr[0] = new Pair("userInfo", this.target);
                    pairArr[1] = new Pair("partyId", this.chat.getPartyId());
                    // The gift screen receives the target user under "userInfo" and the current
                    // party id under "partyId".
                    chatContext.navigate("partyGift", MapsKt.mapOf(pairArr), null, null);
                    break;
                }
                case "check_profile": {
                    // Launched through ChatUtilsKt.launchTask with an empty coroutine context and
                    // default start, unlike say_hi, which goes through the page's own launchTask.
                    ChatUtilsKt.launchTask(this.chat, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new ItemActionSuspend(this, null));
                    break;
                }
                default:
                    break;
            }
        }
    }
}
