/*
 * Turns a clicked keyword string into a SendNoticeJob, which the held NoticeListFragment launches,
 * and then returns Unit.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class KeywordClickListener extends Lambda implements Function1 {

  public final NoticeListFragment fragment;

  public KeywordClickListener(NoticeListFragment fragment) {
    super(1);
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object receiver) {
    // A receiver that is not a String throws ClassCastException here.
    String str = (String) receiver;
    this.fragment.launch(new SendNoticeJob(this, str, null));

    return Unit.INSTANCE;
  }

}
