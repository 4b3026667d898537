/*
 * Builds the Epoxy rows for a list of greeting messages, using a text, voice or image row
 * according to each message's type and a text row for any other type. Each row gets the signed-in
 * user's avatar, a 1-based position, audit flags and the edit-mode flag. Each row also gets two
 * tap handlers that look up this controller's onEditClick or onItemClick when tapped. The host
 * sets those callbacks and supplies the list and edit mode through the typed controller's data,
 * which makes Epoxy run buildModels.
 */
package com.garrerix.android.features.me.setting.msgass;

import app.message.util.ChatUtilsKt;
import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.Typed2EpoxyController;

import app.login.LoginManager;
import app.chat.voice.ReplyImageModel;
import app.chat.voice.SayHiMessageModel;
import app.chat.voice.SayHiVoiceMessageModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.UserInfoRich;

public final class SayHiMessageController extends Typed2EpoxyController<List<HelloMessageModel>, Boolean> {

    /**
     * This callback receives the message whose edit control was tapped; while it is null, edit
     * taps do nothing.
     */
    public Function1<? super HelloMessageModel, Unit> onEditClick;
    /**
     * This callback receives the message whose row body was tapped; while it is null, those taps
     * do nothing.
     */
    public Function1<? super HelloMessageModel, Unit> onItemClick;

    /**
     * The getter casts away the wildcard so the action classes can pass a HelloMessageModel; it
     * returns null when no callback is set.
     */
    public final Function1<HelloMessageModel, Unit> getOnEditClick() {
        return (Function1) this.onEditClick;
    }

    public final Function1<HelloMessageModel, Unit> getOnItemClick() {
        return (Function1) this.onItemClick;
    }

    /**
     * The callback may be set before or after the rows are built, because the actions read it only
     * at tap time.
     */
    public final void setOnEditClick(Function1<? super HelloMessageModel, Unit> onEditClick) {
        this.onEditClick = onEditClick;
    }

    public final void setOnItemClick(Function1<? super HelloMessageModel, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void buildModels(List<HelloMessageModel> list, Boolean editMode) {
        String avatar;
        // An empty avatar URL is used when nobody is logged in or the user has no avatar, so rows
        // never get a null avatar.
        UserInfoRich userInfo = LoginManager.INSTANCE.getUserInfo();
        if (userInfo == null || (avatar = userInfo.avatarUrl) == null) {
            avatar = "";
        }
        if (list != null) {
            int i = 0;
            for (Object next : list) {
                // Here i is the 0-based index used for the model id, and position is the 1-based
                // number shown on the row. For example, the third message has id 2 and position 3.
                int position = i + 1;
                // a negative index means the running position overflowed
                if (i >= 0) {
                    HelloMessageModel helloMessageModel = (HelloMessageModel) next;
                    // Intrinsics.areEqual handles null, so a null msgType matches none of the
                    // three names and falls through to the last branch.
                    if (Intrinsics.areEqual(helloMessageModel.msgType, "text")) {
                        SayHiMessageModel sayHiMessageModel = new SayHiMessageModel();
                        // The id comes only from the list index, so a row's identity follows its
                        // place in the list rather than the message itself.
                        sayHiMessageModel.id(new Number[]{Integer.valueOf(i)});
                        // Each field write is preceded by onMutation, the Epoxy model's mutation
                        // check; keep that pairing when adding new fields.
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.avatarUrl = avatar;
                        sayHiMessageModel.messageId(helloMessageModel.id);
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.position = position;
                        String content = helloMessageModel.content;
                        // Here only null content falls back to the placeholder; an empty string is
                        // shown as is, unlike in the last branch.
                        if (content == null) {
                            content = "点击编辑";
                        }
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.content = content;
                        boolean auditing = helloMessageModel.isAuditing();
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.auditing = auditing;
                        boolean passed = helloMessageModel.isPassed();
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.auditPass = passed;
                        boolean rejected = helloMessageModel.isRejected();
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.auditReject = rejected;
                        boolean editing = false;
                        // A null editMode is treated as not editing; this same rule is repeated in
                        // every branch.
                        if (editMode != null) {
                            editing = editMode.booleanValue();
                        }
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.editStatus = editing;
                        // Both actions capture this row's message and this controller, so a tap
                        // reports the exact message of this row.
                        EditTextMessageAction editTextMessageAction = new EditTextMessageAction(i, helloMessageModel, this, avatar, editMode);
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.editClickCallback = editTextMessageAction;
                        ItemTextMessageAction itemTextMessageAction = new ItemTextMessageAction(i, helloMessageModel, this, avatar, editMode);
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.contentClickCallback = itemTextMessageAction;
                        add(sayHiMessageModel);
                    } else if (Intrinsics.areEqual(helloMessageModel.msgType, "voice")) {
                        SayHiVoiceMessageModel sayHiVoiceMessageModel = new SayHiVoiceMessageModel();
                        sayHiVoiceMessageModel.id(new Number[]{Integer.valueOf(i)});
                        sayHiVoiceMessageModel.onMutation();
                        sayHiVoiceMessageModel.avatarUrl = avatar;
                        sayHiVoiceMessageModel.messageId(helloMessageModel.id);
                        sayHiVoiceMessageModel.onMutation();
                        sayHiVoiceMessageModel.number = position;
                        String voiceUrl = helloMessageModel.voiceUrl;
                        // A voice row shows its duration as text, so a voiceTime of 12 gives "12";
                        // a voiceUrl that is null or empty shows the placeholder instead.
                        sayHiVoiceMessageModel.setContent(voiceUrl == null || voiceUrl.length() == 0 ? "点击编辑" : String.valueOf(helloMessageModel.voiceTime));
                        boolean auditing = helloMessageModel.isAuditing();
                        sayHiVoiceMessageModel.onMutation();
                        sayHiVoiceMessageModel.auditing = auditing;
                        boolean passed = helloMessageModel.isPassed();
                        sayHiVoiceMessageModel.onMutation();
                        // The passed flag goes into the field named unusedFlag, and the rejected
                        // flag goes into rejected.
                        sayHiVoiceMessageModel.unusedFlag = passed;
                        boolean rejected = helloMessageModel.isRejected();
                        sayHiVoiceMessageModel.onMutation();
                        sayHiVoiceMessageModel.rejected = rejected;
                        boolean editing = false;
                        if (editMode != null) {
                            editing = editMode.booleanValue();
                        }
                        sayHiVoiceMessageModel.onMutation();
                        sayHiVoiceMessageModel.canEdit = editing;
                        EditVoiceMessageAction editVoiceMessageAction = new EditVoiceMessageAction(i, helloMessageModel, this, avatar, editMode);
                        sayHiVoiceMessageModel.onMutation();
                        sayHiVoiceMessageModel.onEditClick = editVoiceMessageAction;
                        ItemVoiceMessageAction itemVoiceMessageAction = new ItemVoiceMessageAction(i, helloMessageModel, this, avatar, editMode);
                        sayHiVoiceMessageModel.onMutation();
                        sayHiVoiceMessageModel.onContentClick = itemVoiceMessageAction;
                        add(sayHiVoiceMessageModel);
                    } else if (Intrinsics.areEqual(helloMessageModel.msgType, "image")) {
                        ReplyImageModel replyImageModel = new ReplyImageModel();
                        replyImageModel.id(new Number[]{Integer.valueOf(i)});
                        replyImageModel.onMutation();
                        replyImageModel.position = position;
                        replyImageModel.onMutation();
                        replyImageModel.avatarUrl = avatar;
                        replyImageModel.messageId(helloMessageModel.id);
                        // The full image URL is preferred, then the mini URL, then an empty
                        // string, so contentImageUrl is never null.
                        String imageUrl = helloMessageModel.imageFullUrl;
                        if (imageUrl == null) {
                            imageUrl = helloMessageModel.imageMiniUrl;
                        }
                        if (imageUrl == null) {
                            imageUrl = "";
                        }
                        replyImageModel.onMutation();
                        replyImageModel.contentImageUrl = imageUrl;
                        // Both auditingStatus and auditing take the value of isAuditing.
                        boolean masked = helloMessageModel.isAuditing();
                        replyImageModel.onMutation();
                        replyImageModel.auditingStatus = masked;
                        boolean auditing = helloMessageModel.isAuditing();
                        replyImageModel.onMutation();
                        replyImageModel.auditing = auditing;
                        boolean passed = helloMessageModel.isPassed();
                        replyImageModel.onMutation();
                        replyImageModel.auditPass = passed;
                        boolean rejected = helloMessageModel.isRejected();
                        replyImageModel.onMutation();
                        replyImageModel.auditReject = rejected;
                        boolean editing = false;
                        if (editMode != null) {
                            editing = editMode.booleanValue();
                        }
                        replyImageModel.onMutation();
                        replyImageModel.editStatus = editing;
                        EditImageMessageAction editImageMessageAction = new EditImageMessageAction(i, helloMessageModel, this, avatar, editMode);
                        replyImageModel.onMutation();
                        replyImageModel.onEditClick = editImageMessageAction;
                        ItemImageMessageAction itemImageMessageAction = new ItemImageMessageAction(i, helloMessageModel, this, avatar, editMode);
                        replyImageModel.onMutation();
                        replyImageModel.onContentClick = itemImageMessageAction;
                        add(replyImageModel);
                    } else {
                        // Any other type, including a null msgType, is shown as a text row.
                        SayHiMessageModel sayHiMessageModel = new SayHiMessageModel();
                        sayHiMessageModel.id(new Number[]{Integer.valueOf(i)});
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.avatarUrl = avatar;
                        sayHiMessageModel.messageId(helloMessageModel.id);
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.position = position;
                        String text = helloMessageModel.content;
                        // In this branch both null and empty content show the placeholder.
                        sayHiMessageModel.content(text == null || text.length() == 0 ? "点击编辑" : helloMessageModel.content);
                        sayHiMessageModel.onMutation();
                        // This row is always marked as passed; its auditing and rejected flags are
                        // not set here.
                        sayHiMessageModel.auditPass = true;
                        boolean editing = false;
                        if (editMode != null) {
                            editing = editMode.booleanValue();
                        }
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.editStatus = editing;
                        EditDefaultMessageAction editDefaultMessageAction = new EditDefaultMessageAction(i, helloMessageModel, this, avatar, editMode);
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.editClickCallback = editDefaultMessageAction;
                        ItemDefaultMessageAction itemDefaultMessageAction = new ItemDefaultMessageAction(i, helloMessageModel, this, avatar, editMode);
                        sayHiMessageModel.onMutation();
                        sayHiMessageModel.contentClickCallback = itemDefaultMessageAction;
                        add(sayHiMessageModel);
                    }
                    // The running index advances only after the row has been added.
                    i = position;
                } else {
                    ChatUtilsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }
}
