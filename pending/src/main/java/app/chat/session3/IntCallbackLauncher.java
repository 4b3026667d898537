/*
 * A one-argument lambda for a ChatSessionPage. It takes any Number, narrows it to an int, and
 * launches a MoreMenuCoroutine on the page carrying that int and the lambda itself.
 */
package app.chat.session3;

public final class IntCallbackLauncher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final ChatSessionPage page;

  public IntCallbackLauncher(ChatSessionPage chatSessionPage) {
    super(1);
    this.page = chatSessionPage;
  }

  @Override
  public Object invoke(Object obj) {
    int intValue = ((Number) obj).intValue();
    this.page.launch(new MoreMenuCoroutine(this, intValue, null));
    return kotlin.Unit.INSTANCE;
  }
}
