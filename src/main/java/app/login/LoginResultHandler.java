/*
 * One-argument callback on a RegisterPage. It treats a null Boolean as false, sets the page's
 * loginInterceptShown flag, then launches AutoClickWechatButton on the page with that success flag
 * and returns Unit.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda implements Function1 {

    public final RegisterPage dialog;

    @Override
    public Object invoke(Object value) {
        Boolean it = (Boolean) value;
        boolean success = it != null ? it.booleanValue() : false;
        RegisterPage page = this.dialog;
        page.loginInterceptShown = true;
        page.launch(new AutoClickWechatButton(this, success, null));
        return Unit.INSTANCE;
    }

    public LoginResultHandler(RegisterPage page) {
        super(1);
        this.dialog = page;
    }
}
