/*
 * Keeps a single static list of broadcast items shared across the process.
 */
package app.home;

import java.util.ArrayList;
import java.util.List;

import app.widget.coroutine.broadcast.BroadcastItem;

public final class HomeCache {
    public static final HomeCache INSTANCE = null;
    public static final List<BroadcastItem> items = new ArrayList<>();
}
