package app.gallery;

import java.util.ArrayList;
import java.util.List;

/** The bullet texts DanmuLayout draws, in the order they were added; [tag] and [logEnabled] for its log lines. */
public final class DanmuQueue {
    public final List<DanmuItem> items = new ArrayList<>();
    public final String tag = "danmu";
    public boolean logEnabled = true;
}
