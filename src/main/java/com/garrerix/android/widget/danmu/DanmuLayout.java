/*
 * Draws text bubbles that slide from right to left across a translucent SurfaceView, using a
 * separate drawing thread. addDanmus queues texts in a DanmuQueue and gives each a row. Frame by
 * frame, run clears the canvas, measures each new item once, holds it until the earlier item in
 * its row has moved far enough, then draws a rounded bubble with its text and shifts it left until
 * it leaves the screen. The thread needs both volatile flags: canDraw, set by the surface
 * callbacks, and canStart, set by setScrolling. startThread, stopThread and the surface callbacks
 * start and stop it.
 */
package com.garrerix.android.widget.danmu;

import app.debug.DebugFlags;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.api.StyleableAttrs;
import app.gallery.DanmuItem;
import app.gallery.DanmuQueue;

import chat.util.ops.MessageUtils;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DanmuLayout extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public Canvas canvas;
    /**
     * canStart is the scroll switch set through setScrolling, and canDraw is true between
     * surfaceCreated and surfaceDestroyed. Both are volatile because the drawing thread reads them
     * on each frame while other threads change them.
     */
    public volatile boolean canStart;
    public volatile boolean canDraw;
    public float horizontalPadding;
    public Paint backgroundPaint;
    public SurfaceHolder surfaceHolder;
    public Paint textPaint;
    /**
     * Rows are numbered from 1 to rowCount; addDanmus wraps back to row 1 after the last.
     */
    public int rowCount;
    public float roundRadius;
    public Thread thread;
    public float verticalPadding;
    public final String tag;
    public float fixedOffsetX;
    public int textColor;
    public float textSize;
    public int backgroundColor;
    /**
     * Width from the last onLayout; items start at this x and are put back to it when they finish.
     */
    public float viewWidth;
    public int moveSpeed;
    public float rowSpace;
    public final DanmuQueue danmuQueue;
    /**
     * When true, each item gets a random gap of 60 to 239 px behind the previous item in its row;
     * otherwise every item uses fixedOffsetX.
     */
    public boolean randomOffset;
    /**
     * clearHasPlayed (default false) drops played items from time to time, and canRepeat (default
     * true) replays the whole queue once every item has played.
     */
    public boolean clearHasPlayed;
    public boolean canRepeat;

    public DanmuLayout(Context context) {
        this(context, (AttributeSet) null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DanmuLayout(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public DanmuLayout(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        this.tag = "danmu";
        this.danmuQueue = new DanmuQueue();
        // Defaults, in pixels where they are sizes; the attributes read below replace any value
        // that the XML sets.
        this.rowCount = 3;
        this.rowSpace = 20.0f;
        this.horizontalPadding = 36.0f;
        this.verticalPadding = 18.0f;
        this.roundRadius = 56.0f;
        this.fixedOffsetX = 36.0f;
        this.moveSpeed = 200;
        this.randomOffset = true;
        this.textSize = 60.0f;
        this.textColor = Color.parseColor("#80FFFFFF");
        this.backgroundColor = Color.parseColor("#4CFFFFFF");
        this.canRepeat = true;
        Paint strokePaint = new Paint();
        strokePaint.setColor(-65536);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        log("init...");
        log("->> constructor");
        SurfaceHolder holder = getHolder();
        Intrinsics.checkNotNullExpressionValue(holder, "holder");
        this.surfaceHolder = holder;
        holder.addCallback(this);
        // Places the surface above the window, so the bubbles are drawn over sibling views.
        setZOrderOnTop(true);
        // Translucent surface so the views below stay visible.
        this.surfaceHolder.setFormat(-3);
        // Each index below reads one DanmuLayout styleable attribute into the field it is assigned
        // to, falling back to the default above. Dimensions arrive already converted to pixels.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableAttrs.DanmuLayout);
        // On API 29 and later, the attribute data is kept for view-inspection tools.
        if (Build.VERSION.SDK_INT >= 29) {
            saveAttributeDataForStyleable(context, StyleableAttrs.DanmuLayout, attributeSet, attributes, defStyleAttr, 0);
        }
        this.textSize = attributes.getDimension(8, this.textSize);
        this.rowCount = attributes.getInteger(4, this.rowCount);
        this.horizontalPadding = attributes.getDimension(7, this.horizontalPadding);
        this.verticalPadding = attributes.getDimension(9, this.verticalPadding);
        this.roundRadius = attributes.getDimension(5, this.roundRadius);
        this.fixedOffsetX = attributes.getDimension(1, this.fixedOffsetX);
        this.rowSpace = attributes.getDimension(3, this.rowSpace);
        this.randomOffset = attributes.getBoolean(2, true);
        this.textColor = attributes.getColor(6, this.textColor);
        this.backgroundColor = attributes.getColor(0, this.backgroundColor);
        // The TypedArray must be recycled after the reads. The paints are built afterwards so that
        // they pick up the XML values.
        attributes.recycle();
        Paint paint = new Paint();
        paint.setColor(this.textColor);
        paint.setTextSize(this.textSize);
        paint.setAntiAlias(true);
        this.textPaint = paint;
        Paint fillPaint = new Paint();
        fillPaint.setColor(this.backgroundColor);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setAntiAlias(true);
        this.backgroundPaint = fillPaint;
    }

    /**
     * Queues each text, placing it in the row after the last queued item and wrapping to the first row.
     */
    public final void addDanmus(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        Iterator<String> it = list.iterator();
        while (it.hasNext()) {
            String content = it.next();
            DanmuQueue queue = this.danmuQueue;
            // viewWidth is read for each text; before the first onLayout it is 0.
            float width = this.viewWidth;
            int rows = this.rowCount;
            if (queue == null) {
                throw null;
            }
            Intrinsics.checkNotNullParameter(content, "content");
            // Holding the items lock makes reading the last row and appending one step with
            // respect to the drawing thread, which rewrites the list under the same lock.
            synchronized (queue.items) {
                DanmuItem last = CollectionsKt.lastOrNull(queue.items);
                int lastRow = last != null ? last.row : 0;
                int row = 1;
                int nextRow = lastRow + 1;
                // Example with rowCount 3: an empty queue gives lastRow 0 and so row 1, and a last
                // item on row 2 gives row 3. A last item on row 3 gives nextRow 4, which exceeds 3
                // and wraps to row 1.
                if (nextRow <= rows) {
                    row = nextRow;
                }
                queue.items.add(new DanmuItem(content, width, row, 0.0f, 0.0f, 0.0f, 0.0f, width, false, 0.0f, 888));
            }
        }
    }

    public final void log(String message) {
        String logTag = this.tag;
        if (!DebugFlags.debug || message == null) {
            return;
        }
        Log.d(logTag, message.toString());
    }

    public final void startThread() {
        StringBuilder sb = MessageUtils.newBuilderFromString("->> judgeStatusCanStart canDraw -> ");
        sb.append(this.canDraw);
        sb.append("  canStart -> ");
        sb.append(this.canStart);
        log(sb.toString());
        try {
            Thread current = this.thread;
            // A live thread is interrupted and joined first, so a restart replaces the running
            // drawing thread instead of adding a second one.
            if (current != null && current.isAlive()) {
                stopThread();
            }
            // A new thread starts only when the surface exists and scrolling is on; otherwise
            // nothing runs until a later call, such as surfaceCreated or updateScrollState.
            if (this.canDraw && this.canStart) {
                Thread drawThread = new Thread(this);
                this.thread = drawThread;
                Intrinsics.checkNotNull(drawThread);
                drawThread.start();
            }
        } catch (IllegalArgumentException e) {
            String logTag = this.tag;
            if (DebugFlags.enabled) {
                String message = "danmu catch a exception throw from start() -> " + e;
                Log.e(logTag, String.valueOf(message == null ? null : message), null);
            }
        }
    }

    public final void stopThread() {
        log("->> stopThread");
        if (this.thread != null) {
            try {
                Thread current = this.thread;
                // interrupt only sets the flag that run's loop checks before each frame, and join
                // then waits for the frame in progress to finish.
                if (current == null || current.isAlive()) {
                    Thread runningThread = this.thread;
                    if (runningThread != null) {
                        runningThread.interrupt();
                        // A thread can't join itself without waiting forever, so the join is
                        // skipped when stopThread runs on the drawing thread.
                        if (runningThread != Thread.currentThread()) {
                            runningThread.join();
                        }
                    }
                }
            } catch (Exception e) {
                String logTag = this.tag;
                if (DebugFlags.enabled) {
                    String message = "danmu catch a exception throw from interrupt() -> " + e;
                    Log.e(logTag, String.valueOf(message == null ? null : message), null);
                }
                e.printStackTrace();
            } finally {
                // Cleared in every case, even after a failed join, so the next startThread sees no
                // recorded thread.
                this.thread = null;
            }
        }
    }

    public final Thread getT() {
        return this.thread;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        log("->>  onDraw");
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        log("->>  onLayout");
        // The width is used for the start position of new items and for putting finished items
        // back; the height is only logged, because rows are placed from rowSpace and item height.
        this.viewWidth = (float) (right - left);
        StringBuilder sb = MessageUtils.buildStringWithInt("->>  view height -> ", bottom - top, " rowSpace -> ");
        sb.append(this.rowSpace);
        sb.append(" rowCount -> ");
        sb.append(this.rowCount);
        log(sb.toString());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        log("->>  onMeasure");
    }

    @Override
    public void run() {
        StringBuilder sb = MessageUtils.newBuilderFromString("->> run canDraw -> ");
        sb.append(this.canDraw);
        sb.append(" canStart -> ");
        sb.append(this.canStart);
        log(sb.toString());
        // Counts frames since the last prune, including frames where no canvas was available.
        int frameCount = 0;
        // The loop ends when the surface is gone, the thread is interrupted or scrolling is
        // switched off.
        while (this.canDraw && !Thread.currentThread().isInterrupted()) {
            if (!this.canStart) {
                return;
            }
            // lockCanvas returns null when the surface is not ready; that frame is skipped without
            // an unlock, and the loop tries again straight away.
            this.canvas = this.surfaceHolder.lockCanvas();
            frameCount++;
            Canvas canvas = this.canvas;
            if (canvas == null) {
                continue;
            }
            // Drawing a transparent colour in CLEAR mode wipes the last frame's pixels, so the
            // surface stays see-through.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            DanmuQueue danmuQueue = this.danmuQueue;
            if (danmuQueue.items.size() != 0) {
                // Scans a copy of the list for the index of the first unplayed item; only whether
                // one exists (-1 or not) is used.
                Iterator<DanmuItem> it = CollectionsKt.toList(danmuQueue.items).iterator();
                int firstUnplayed = 0;
                while (true) {
                    if (!it.hasNext()) {
                        firstUnplayed = -1;
                        break;
                    }
                    if (!it.next().played) {
                        break;
                    }
                    firstUnplayed++;
                }
                if (firstUnplayed == -1) {
                    // Every item has been played: stop here or start them all over.
                    if (!this.canRepeat) {
                        // With repeat off and nothing left to play, each frame posts an empty,
                        // cleared canvas.
                        try {
                            this.surfaceHolder.unlockCanvasAndPost(canvas);
                        } catch (Exception ignored) {
                            // The surface may already be gone.
                        }
                        continue;
                    }
                    synchronized (danmuQueue.items) {
                        // The same item objects are re-added with played cleared. Each had its x
                        // set back to viewWidth when it finished, so all of them restart from the
                        // right edge.
                        List<DanmuItem> replayItems = CollectionsKt.toList(danmuQueue.items);
                        Iterator<DanmuItem> replayIterator = replayItems.iterator();
                        while (replayIterator.hasNext()) {
                            replayIterator.next().played = false;
                        }
                        danmuQueue.items.clear();
                        danmuQueue.items.addAll(replayItems);
                    }
                }
                // With clearHasPlayed set, played items are dropped every 360 frames.
                if (this.clearHasPlayed && frameCount >= 360 && danmuQueue.items.size() != 0) {
                    // The copy is collected under the lock, so an addDanmus call can't slip an
                    // item in between the copy and the clear and have it lost.
                    ArrayList<DanmuItem> unplayedItems = new ArrayList<>();
                    synchronized (danmuQueue.items) {
                        for (DanmuItem item : danmuQueue.items) {
                            if (!item.played) {
                                unplayedItems.add(item);
                            }
                        }
                        danmuQueue.items.clear();
                        danmuQueue.items.addAll(unplayedItems);
                    }
                    if (danmuQueue.logEnabled) {
                        String queueTag = danmuQueue.tag;
                        if (DebugFlags.warn) {
                            String message = "remove has played items  -> " + unplayedItems;
                            if (message != null) {
                                Log.w(queueTag, message.toString());
                            }
                        }
                    }
                    frameCount = 0;
                }
                // size is read once per frame. If get throws, for example because the list shrank
                // during the pass, the warning is logged and the pass ends at that index.
                int size = danmuQueue.items.size();
                for (int index = 0; index < size; index++) {
                    DanmuItem item;
                    try {
                        item = danmuQueue.items.get(index);
                    } catch (Exception e) {
                        String queueTag = danmuQueue.tag;
                        if (DebugFlags.warn) {
                            String message = "getItemAtIndex throw exception " + e;
                            if (message != null) {
                                Log.w(queueTag, message.toString());
                            }
                        }
                        item = null;
                    }
                    if (item == null) {
                        break;
                    }
                    if (!item.played) {
                        // A zero width or height marks an item that was never measured. Replayed
                        // items keep their measurements and offset, so this runs once per item
                        // object.
                        if (item.textWidth == 0.0f || item.textHeight == 0.0f) {
                            // First time drawn: measure the text and size the bubble around it.
                            item.textWidth = this.textPaint.measureText(item.content);
                            float textHeight = item.textHeight = this.textPaint.descent() - this.textPaint.ascent();
                            item.x = this.viewWidth;
                            // Example with the defaults: text 300 px wide gives a bubble 300 + 2 ×
                            // 36 = 372 px wide, and a text height of 70 gives a bubble 70 + 2 × 18
                            // = 106 px tall.
                            item.width = (this.horizontalPadding * 2) + item.textWidth;
                            item.height = (this.verticalPadding * 2) + textHeight;
                            if (this.randomOffset) {
                                item.offsetX = Random.Default.nextInt(60, 240);
                            } else {
                                item.offsetX = this.fixedOffsetX;
                            }
                            StringBuilder sb2 = MessageUtils.newBuilderFromString("item offsetx -> ");
                            sb2.append(item.offsetX);
                            log(sb2.toString());
                        }
                        int rows = this.rowCount;
                        float offsetX = item.offsetX;
                        DanmuItem previous;
                        // The nearest earlier item with the same row is the one this item follows.
                        if (index > 0) {
                            try {
                                previous = null;
                                for (int j = index - 1; j >= 0 && previous == null; j--) {
                                    DanmuItem candidate = danmuQueue.items.get(j);
                                    if (candidate.row == item.row) {
                                        previous = candidate;
                                    }
                                }
                            } catch (Exception e) {
                                String queueTag = danmuQueue.tag;
                                if (DebugFlags.warn) {
                                    String message = "isDanmuCanCoverPreviousItem throw exception " + e;
                                    if (message != null) {
                                        Log.w(queueTag, message.toString());
                                    }
                                }
                                previous = null;
                            }
                        } else {
                            previous = null;
                        }
                        // Wait until the previous item in this row has moved far enough away.
                        if (!(previous != null && !previous.played && previous.x + previous.width + offsetX > previous.startX)) {
                            int row = item.row;
                            // Row r's top is (r - 1) item heights plus r row spaces. With height
                            // 106 and rowSpace 20, rows 1, 2 and 3 start at y 20, 146 and 272.
                            float top = (item.height * (row - 1)) + (row * this.rowSpace);
                            Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
                            RectF rectF = new RectF(item.x, top, item.width + item.x, item.height + top);
                            float radius = this.roundRadius;
                            canvas.drawRoundRect(rectF, radius, radius, this.backgroundPaint);
                            // Halving top + bottom - ascent - descent centres the text's
                            // ascent-to-descent span in the bubble. Ascent is negative, so the
                            // baseline lands below the bubble's centre line.
                            float baseline = rectF.top + rectF.bottom - fontMetrics.ascent - fontMetrics.descent;
                            float textX = item.x + this.horizontalPadding;
                            canvas.drawText(item.content, textX, baseline / 2, this.textPaint);
                            // moveSpeed is pixels per 60 frames: 200 gives about 3.33 px per frame.
                            float step = this.moveSpeed / 60.0f;
                            item.x = item.x - step;
                            float textRight = item.x + item.textWidth;
                            // Because the bubble's width is textWidth plus both paddings, this
                            // tests whether the bubble's right edge, one step further on, is left
                            // of 0. If so, the item goes back to viewWidth and counts as played.
                            if ((this.horizontalPadding * 2) + textRight + step < 0.0f) {
                                item.x = this.viewWidth;
                                item.played = true;
                            }
                        }
                    }
                }
                try {
                    this.surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (Exception ignored) {
                    // The surface may already be gone.
                }
            } else {
                try {
                    this.surfaceHolder.unlockCanvasAndPost(canvas);
                } catch (Exception ignored) {
                    // The surface may already be gone.
                }
            }
        }
    }

    public final void setCanRepeat(boolean canRepeat) {
        this.canRepeat = canRepeat;
    }

    public final void setClearHasPlayedDanum(boolean clearHasPlayed) {
        this.clearHasPlayed = clearHasPlayed;
    }

    public final void setT(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        log("->> surfaceChanged");
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        log("->> surfaceCreated");
        // The surface can now be locked, but the thread still starts only if setScrolling(true)
        // has been called.
        this.canDraw = true;
        startThread();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        Intrinsics.checkNotNullParameter(surfaceHolder, "holder");
        log("->> surfaceDestroyed");
        // Cleared before stopThread so that run's loop condition also ends the thread, and the
        // join waits for the drawing thread to finish before this callback returns.
        this.canDraw = false;
        stopThread();
    }

    // The match pages' spellings: the queue, the scroll flag (canStart), re-judging the draw thread, the log.
    public final DanmuQueue getDanmuPool() {
        return danmuQueue;
    }

    public final boolean getScrolling() {
        return canStart;
    }

    public final boolean isScrolling() {
        return canStart;
    }

    /**
     * Only sets the flag. Setting true starts nothing until startThread runs (through
     * updateScrollState), and setting false makes run return before its next frame.
     */
    public final void setScrolling(boolean scrolling) {
        canStart = scrolling;
    }

    public final void updateScrollState() {
        startThread();
    }

    public final void startTheThread() {
        startThread();
    }

    public final void log2(String message) {
        log(message);
    }
}
