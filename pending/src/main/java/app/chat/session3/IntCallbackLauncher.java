package app.chat.session3;

/**
 * Turns an int callback into a MoreMenuCoroutine launched on the page.
 */
public final class IntCallbackLauncher extends h0.t.d.l implements h0.t.c.l {
  public final ChatSessionPage page;

  public IntCallbackLauncher(ChatSessionPage chatSessionPage) {
    super(1);
    this.page = chatSessionPage;
  }

  @Override
  public Object i(Object obj) {
    int intValue = ((Number) obj).intValue();
    // Returns as soon as the coroutine is launched, without waiting for it to finish.
    this.page.launch(new MoreMenuCoroutine(this, intValue, null));
    return h0.m.a;
  }
}
