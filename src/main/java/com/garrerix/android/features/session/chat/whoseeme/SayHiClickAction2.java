/*
 * Say-hi action for WhoSeeMeController's male-side rows. invoke forwards the row's UserInfo to the
 * controller's onSayHiClick callback.
 */
package com.garrerix.android.features.session.chat.whoseeme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class SayHiClickAction2 extends  Lambda implements Function0 {
    public final  UserInfo info;
    public final  WhoSeeMeModel model;
    public final  WhoSeeMeController    controler;
     public SayHiClickAction2(final int index,
                       final UserInfo userInfo,
                       final WhoSeeMeModel model,
                       final WhoSeeMeController    controler) {
        super(0);
        this.info=userInfo;
        this.model=model;
        this.controler=controler;
    }

    @Override
    public Object invoke() {
        // Looked up on each tap, so a callback set after the rows were built still fires. With
        // none set, the tap is ignored.
        Function1<UserInfo, Unit> sayhiReciver = controler.getOnSayHiClick();
        if ( sayhiReciver!= null) {
            sayhiReciver.invoke(info);
        }
        return Unit.INSTANCE;
    }

}
