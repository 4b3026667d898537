/*
 * Forwards the index of a tapped span to the model's spanClickListener and ignores the span model
 * itself.
 */
package app.notice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class SpanClickHandler extends Lambda implements Function2 {

  public final NoticeItemBaseModel model;

  public SpanClickHandler(NoticeItemBaseModel model) {
    super(2);
    this.model = model;
  }

  @Override
  public Object invoke(Object index, Object textSpanModel) {
    int intValue = ((Number) index).intValue();
    // Read at tap time, so a null listener makes the tap do nothing.
    Function1 listener = model.spanClickListener;
    if (listener != null) {
      listener.invoke(intValue);
    }
    return Unit.INSTANCE;
  }

}
