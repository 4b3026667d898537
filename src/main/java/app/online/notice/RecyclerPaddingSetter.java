/*
 * A shared, stateless function that OnlineNoticeFragment runs on its list through
 * configureRecycler to set horizontal padding.
 */
package app.online.notice;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.util.DensityKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerPaddingSetter extends Lambda implements Function1 {
    public static final RecyclerPaddingSetter INSTANCE = new RecyclerPaddingSetter();

    public RecyclerPaddingSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to EpoxyRecyclerView, so any other type throws here.
        ViewGroup receiver = (EpoxyRecyclerView) o;
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        float padding = 16;
        // 16 dp is converted to pixels by dpToPx and set on the left and right, with top and
        // bottom padding set to 0.
        receiver.setPadding(DensityKt.dpToPx(padding), 0, DensityKt.dpToPx(padding), 0);
        return Unit.INSTANCE;
    }
}
