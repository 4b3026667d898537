/*
 * Builds the Epoxy row list for a screen of reply messages: a fixed greeting row first, then one
 * row per HelloReplyModel, chosen by its message type (text, image, voice or anything else). Each
 * row gets the logged-in user's avatar, the shared edit flag and two callback objects. These hold
 * the reply model and call this controller's onEditClick or onItemClick listener at click time.
 * Callers set the listeners through the setters and pass data through
 * Typed2EpoxyController.setData, which calls buildModels.
 */
package com.garrerix.android.features.me.setting.msgass;

import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.Typed2EpoxyController;

import app.chat.voice.LeftTextItemModel_;
import app.chat.voice.ReplyImageModel_;
import app.chat.voice.SayHiMessageModel_;
import app.chat.voice.SayHiVoiceMessageModel_;
import app.login.LoginManager;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import pub.fury.im.features.user.UserInfoRich;

/**
 * The first type argument is the reply list and the second is the edit-mode flag. Either may
 * arrive as null, and buildModels handles both cases.
 */
public final class ReplyListController extends Typed2EpoxyController<List<HelloReplyModel>, Boolean> {
    /**
     * Null means edit clicks do nothing. The callback objects read this field through the getter
     * when a click happens, not when rows are built.
     */
    public Function1<? super HelloReplyModel, Unit> onEditClick;
    public Function1<? super HelloReplyModel, Unit> onItemClick;

    /**
     * The unchecked cast narrows the wildcard type so the callbacks can invoke the listener with a
     * HelloReplyModel.
     */
    public final Function1<HelloReplyModel, Unit> getOnEditClick() {
        return (Function1<HelloReplyModel, Unit>) this.onEditClick;
    }

    public final Function1<HelloReplyModel, Unit> getOnItemClick() {
        return (Function1<HelloReplyModel, Unit>) this.onItemClick;
    }

    public final void setOnEditClick(Function1<? super HelloReplyModel, Unit> onEditClick) {
        this.onEditClick = onEditClick;
    }

    public final void setOnItemClick(Function1<? super HelloReplyModel, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public void buildModels(List<HelloReplyModel> data, Boolean edit) {
        boolean editing;
        // The greeting row is added first with a fixed id, so it appears even when data is null or
        // empty.
        LeftTextItemModel_ helloModel = new LeftTextItemModel_();
        helloModel.id("left_hello");
        add(helloModel);
        // A null edit flag is treated as not editing.
        if (edit != null) {
            editing = edit.booleanValue();
        } else {
            editing = false;
        }
        // The avatar falls back to an empty string when no user is logged in or the user has no
        // avatar URL. The same value is used for every row in this build.
        UserInfoRich userInfo = LoginManager.INSTANCE.getUserInfo();
        String avatarUrl = "";
        if (userInfo != null) {
            String userAvatarUrl = userInfo.avatarUrl;
            if (userAvatarUrl != null) {
                avatarUrl = userAvatarUrl;
            }
        }
        if (data != null) {
            int position = 0;
            // position is the zero-based index used as the row id. nextPosition is one-based and
            // is set as the row's position attribute, so the third reply gets id 2 and position 3.
            for (Object obj : data) {
                int nextPosition = position + 1;
                // Fixed placeholder text, shown when a text or default reply has no content or a
                // voice reply has no voice URL.
                String str = "点击编辑";
                boolean empty = false;
                // position only turns negative if the counter wraps past Integer.MAX_VALUE; the
                // Kotlin helper then throws rather than reusing ids.
                if (position < 0) {
                    // the index overflowed the int range
                    CollectionsKt.throwIndexOverflow();
                }
                HelloReplyModel model = (HelloReplyModel) obj;
                // Intrinsics.areEqual is null-safe, so a reply with a null message type falls
                // through to the default branch.
                if (Intrinsics.areEqual(model.getMsgType(), "text")) {
                    SayHiMessageModel_ textModel = new SayHiMessageModel_();
                    textModel.id(position);
                    textModel.avatarUrl(avatarUrl);
                    textModel.timeTitle("");
                    textModel.position(nextPosition);
                    // Null and empty content both count as empty: content "" shows the
                    // placeholder, while content "hi" shows "hi".
                    if (model.getContent() == null || model.getContent().length() == 0) {
                        empty = true;
                    }
                    if (!empty) {
                        str = model.getContent();
                    }
                    textModel.content(str);
                    textModel.auditing(model.isAuditPending());
                    textModel.auditPass(model.isAuditPassed());
                    textModel.auditReject(model.isAuditRejected());
                    textModel.editStatus(editing);
                    // Each callback captures this model and this controller, so a click reports
                    // the reply the row was built for.
                    textModel.editClickCallback((Function0<Unit>) new TextEditAction(position, model, this, avatarUrl, editing));
                    textModel.contentClickCallback((Function0<Unit>) new TextItemAction(position, model, this, avatarUrl, editing));
                    add(textModel);
                } else if (Intrinsics.areEqual(model.getMsgType(), "image")) {
                    ReplyImageModel_ imageModel = new ReplyImageModel_();
                    imageModel.id(position);
                    imageModel.position(nextPosition);
                    imageModel.avatarUrl(avatarUrl);
                    // The thumbnail prefers the mini URL, then the full URL, then an empty string,
                    // so contentImageUrl never receives null.
                    String imageMiniUrl = model.getImageMiniUrl();
                    if (imageMiniUrl == null) {
                        imageMiniUrl = model.getImageFullUrl();
                    }
                    if (imageMiniUrl == null) {
                        imageMiniUrl = "";
                    }
                    imageModel.contentImageUrl(imageMiniUrl);
                    imageModel.auditingStatus(model.isAuditPending());
                    imageModel.auditing(model.isAuditPending());
                    imageModel.auditPass(model.isAuditPassed());
                    imageModel.auditReject(model.isAuditRejected());
                    imageModel.editStatus(editing);
                    imageModel.onEditClick((Function0<Unit>) new ImageEditAction(position, model, this, avatarUrl, editing));
                    imageModel.onContentClick((Function0<Unit>) new ImageItemAction(position, model, this, avatarUrl, editing));
                    add(imageModel);
                } else if (Intrinsics.areEqual(model.getMsgType(), "voice")) {
                    SayHiVoiceMessageModel_ voiceModel = new SayHiVoiceMessageModel_();
                    voiceModel.id(position);
                    voiceModel.avatarUrl(avatarUrl);
                    voiceModel.timeTitle("");
                    voiceModel.position(nextPosition);
                    // For voice rows the shown text is the string form of getVoiceTime(). A null
                    // or empty voice URL shows the placeholder instead, whatever the time.
                    String voiceUrl = model.getVoiceUrl();
                    if (voiceUrl == null || voiceUrl.length() == 0) {
                        empty = true;
                    }
                    if (!empty) {
                        str = String.valueOf(model.getVoiceTime());
                    }
                    voiceModel.content(str);
                    voiceModel.auditing(model.isAuditPending());
                    voiceModel.auditPass(model.isAuditPassed());
                    voiceModel.auditReject(model.isAuditRejected());
                    voiceModel.editStatus(editing);
                    // Voice rows send hideCallback to the edit listener and showCallback to the
                    // item listener.
                    voiceModel.hideCallback((Function0<Unit>) new VoiceEditAction(position, model, this, avatarUrl, editing));
                    voiceModel.showCallback((Function0<Unit>) new VoiceItemAction(position, model, this, avatarUrl, editing));
                    add(voiceModel);
                } else {
                    SayHiMessageModel_ defaultModel = new SayHiMessageModel_();
                    defaultModel.id(position);
                    defaultModel.avatarUrl(avatarUrl);
                    defaultModel.timeTitle("");
                    defaultModel.position(nextPosition);
                    if (model.getContent() == null || model.getContent().length() == 0) {
                        empty = true;
                    }
                    if (!empty) {
                        str = model.getContent();
                    }
                    defaultModel.content(str);
                    defaultModel.auditPass(true);
                    defaultModel.editStatus(editing);
                    defaultModel.editClickCallback((Function0<Unit>) new DefaultEditAction(position, model, this, avatarUrl, editing));
                    defaultModel.contentClickCallback((Function0<Unit>) new DefaultItemAction(position, model, this, avatarUrl, editing));
                    add(defaultModel);
                }
                // The counter advances only after the row is added, so ids stay unique and
                // consecutive within one build.
                position = nextPosition;
            }
        }
    }
}
