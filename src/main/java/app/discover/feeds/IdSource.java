/*
 * One counter, shared by every subclass and starting at 0, that hands out ids.
 */
package app.discover.feeds;

import java.util.concurrent.atomic.AtomicInteger;

public class IdSource {
    /**
     * getAndIncrement is atomic, so concurrent callers get distinct ids.
     */
    public static final AtomicInteger idCounter = new AtomicInteger(0);
}
