package app.home;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.Observer;

import com.garrerix.android.features.home.MainActivity;


public final class UnreadCountObserver<T> implements Observer {
    public final MainActivity activity;

    public UnreadCountObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object t) {
        // Each change launches a new coroutine with the count (the unread count is a Long; null counts as 0).
        BuildersKt.launch(this.activity, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new PopUpCheckCoroutine(t == null ? 0 : ((Number) t).intValue()).run(cont));
    }
}
