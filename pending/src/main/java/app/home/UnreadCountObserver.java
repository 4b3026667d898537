package app.home;

import androidx.lifecycle.Observer;

import com.garrerix.android.features.home.MainActivity;

import app.message.util.ChatUtilsKt;

public final class UnreadCountObserver<T> implements Observer {
    public final MainActivity activity;

    public UnreadCountObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onChanged(Object t) {
        // Each change launches a new coroutine with the count. The value must be an Integer or
        // null, or the cast throws.
        ChatUtilsKt.launchCoroutine$default(this.activity, null, null, new PopUpCheckCoroutine((Integer) t, null), 3, null);
    }
}
