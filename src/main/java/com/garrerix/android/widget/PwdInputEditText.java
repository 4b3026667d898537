/*
 * Draws a fixed number of underlined slots and shows the typed characters in them, each one
 * visible briefly before it is replaced by '*'. The base EditText keeps the real text, while the
 * password field holds only what onDraw paints. A TextWatcher attached by the constructor updates
 * that field after every edit and posts a delayed Runnable that rewrites it as asterisks. The view
 * and its watcher share pendingMaskTask, so each edit cancels the previous pending mask before it
 * schedules a new one. Once the edited text has four or more characters, the optional
 * inputFinishCallback receives the real text. The three constructors differ only in which watcher
 * class they attach, and the three watcher and runnable pairs carry the same logic.
 */
package com.garrerix.android.widget;

import app.debug.DebugFlags;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.DensityKt;

import chat.util.ops.MessageUtils;


import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class PwdInputEditText extends AppCompatEditText {
    /**
     * Tag for the debug logs below, which run only while DebugFlags.enabled is set; the watchers
     * read it through their editText reference.
     */
    public final String logTag = "PwdInput";
    /**
     * Display string painted by onDraw, not the real input: it holds already masked '*' characters
     * followed by any characters still waiting for their mask, and after each handled edit its
     * length matches the text length.
     */
    public String password;
    /**
     * Number of slots drawn; the length filter is built from this value in the constructor, so
     * assigning it later changes the drawing but not the filter.
     */
    public int maxLength = 4;
    /**
     * Text size in pixels, converted from 30 dp.
     */
    public final int textSize;
    public final Paint textPaint;
    /**
     * Horizontal gap in pixels taken off each slot so that adjacent underlines don't touch.
     */
    public final int itemMargin = 20;
    public final Paint linePaint;
    /**
     * Underline thickness in pixels, converted from 1 dp.
     */
    public final int lineHeight;
    /**
     * The mask Runnable currently posted on this view, or null; the watcher cancels it before
     * handling every change, so an older task can't overwrite the display with a stale length.
     */
    public Runnable pendingMaskTask;
    /**
     * Receives the real text once it has four or more characters; may be null, in which case
     * nothing is notified.
     */
    public Function1<? super String, Unit> inputFinishCallback;

    public PwdInputEditText(Context context) {
        super(context);
        textSize = DensityKt.dpToPx(30);
        this.textPaint = new Paint();
        this.linePaint = new Paint();
        this.lineHeight = DensityKt.dpToPx(1);
        this.password = "";
        setInputType(128);
        setMaxLines(1);
        // The new length filter is appended to the existing filters, so the Editable can't grow
        // past maxLength characters, which is 4 by default.
        setFilters(ArraysKt.plus(getFilters(), new InputFilter.LengthFilter(maxLength)));
        // With no background, the only visible chrome is the underlines drawn in onDraw.
        setBackground(null);
        // This watcher drives the masking and the finish callback; see its afterTextChanged.
        addTextChangedListener(new ContextMaskWatcher(this));
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(textSize);
        // Center alignment makes the x passed to drawText the horizontal middle of the glyph.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-16777216);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(-16777216);
    }

    /**
     * Same setup as the single-argument constructor, but it attaches an AttrMaskWatcher.
     */
    public PwdInputEditText(final Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = DensityKt.dpToPx(30);
        this.textPaint = new Paint();
        this.linePaint = new Paint();
        this.lineHeight = DensityKt.dpToPx(1);
        this.password = "";
        setInputType(128);
        setMaxLines(1);
        setFilters(ArraysKt.plus(getFilters(), new InputFilter.LengthFilter(maxLength)));
        setBackground(null);
        addTextChangedListener(new AttrMaskWatcher(this));
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-16777216);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(-16777216);
    }

    /**
     * Returns the callback stored by setOnInputFinish, cast to the String parameter type that the
     * watchers invoke it with.
     */
    public final Function1<String, Unit> getOnInputFinish() {
        return (Function1<String, Unit>) this.inputFinishCallback;
    }

    /**
     * Same setup again, with a StyleMaskWatcher as the attached watcher.
     */
    public PwdInputEditText(final Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        textSize = DensityKt.dpToPx(30);
        this.textPaint = new Paint();
        this.linePaint = new Paint();
        this.lineHeight = DensityKt.dpToPx(1);
        this.password = "";
        setInputType(128);
        setMaxLines(1);
        setFilters(ArraysKt.plus(getFilters(), new InputFilter.LengthFilter(maxLength)));
        setBackground(null);
        addTextChangedListener(new StyleMaskWatcher(this));
        textPaint.setAntiAlias(true);
        textPaint.setDither(true);
        textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(-16777216);
        linePaint.setAntiAlias(true);
        linePaint.setDither(true);
        linePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        linePaint.setColor(-16777216);
    }

    /**
     * Paints the slots itself and does not call super.onDraw, so the EditText never renders its
     * real text; only the underlines and the characters of password appear.
     */
    @Override
    public void onDraw(Canvas canvas) {
        {
            String TAG2 = logTag;
            if (DebugFlags.enabled) Log.d(TAG2, MessageUtils.newBuilderFromString("line height -> ").append(lineHeight).append(" pwdEachItemMargin -> ").append(itemMargin).toString());
        }
        // Each slot gets an equal share of the width: a 400 px wide view with maxLength 4 gives
        // 100 px slots and 80 px underlines after the 20 px margin.
        float pwdEachItemWidth = (float) getWidth() / (float) maxLength;
        float bottomLineWidth = pwdEachItemWidth - (float) itemMargin;
        {
            String TAG2 = logTag;
            if (DebugFlags.enabled) Log.d(TAG2, MessageUtils.newBuilderFromString("view width -> ").append(getWidth()).append(" height -> ").append(getHeight())
                .append(" pwdEachItemWidth -> ").append(pwdEachItemWidth).append(" bottomLineWidth -> ").append(bottomLineWidth).toString());
        }
        if (canvas != null) {
            for (int i = 0; i < maxLength; i++) {
                // Equals pwdEachItemWidth * i, so in that example slot 2 spans x 200 to 280,
                // followed by its 20 px gap.
                float startX = (bottomLineWidth + (float) itemMargin) * (float) i;
                float endX = startX + bottomLineWidth;
                // The underline is a lineHeight-tall rectangle along the very bottom of the view.
                int startY = getHeight() - lineHeight;
                int endY = getHeight();
                {
                    String TAG2 = logTag;
                    if (DebugFlags.enabled) Log.d(TAG2, new StringBuilder().append(i).append(" draw bottom line -> startX : ").append(startX)
                        .append(" endX : ").append(endX).append("  startY : ").append(startY)
                        .append(" endY : ").append(endY).toString());
                }
                canvas.drawRect(startX, startY, endX, endY, linePaint);
            }
        }
        if (canvas != null) {
            CharSequence text = password;
            // A blank display string skips the text pass entirely; otherwise every slot is
            // visited, and slots past the end of password get an empty string that draws nothing.
            if (!StringsKt.isBlank(text)) {
                for (int i = 0; i < maxLength; i++) {
                    Character orNull;
                    final Character element;
                    // Bounds-checked lookup: index i yields the i-th character while password is
                    // long enough, otherwise null.
                    orNull = (((i >= 0) && (i <= StringsKt.getLastIndex(text))) ? Character.valueOf(text.charAt(i)) : null);
                    element = orNull;
                    String value = element != null ? String.valueOf(element.charValue()) : null;
                    if (value == null) {
                        value = "";
                    }
                    float startX = (bottomLineWidth + (float) itemMargin) * (float) i;
                    float endX = startX + bottomLineWidth;
                    int startY = 0;
                    int endY = getHeight();
                    {
                        String TAG2 = logTag;
                        if (DebugFlags.enabled) Log.d(TAG2, new StringBuilder().append(i).append(" draw text -> startX : ").append(startX).append(" endX : ")
                            .append(endX).append("  startY : ").append(startY).append(" endY : ").append(endY).toString());
                    }
                    // rect receives the bounds that textPaint reports for the range passed below,
                    // and it is used only to offset the drawing point.
                    final Rect rect = new Rect();
                    textPaint.getTextBounds(value, 0, 0, rect);
                    // With a zero-width rect this is the middle of the slot's underline, for
                    // example 200 + 80 / 2 = 240 for slot 2, which the centered alignment treats
                    // as the glyph center.
                    float cX = (bottomLineWidth - (float) rect.width()) / (float) 2 + startX;
                    // The baseline sits half the rect height above the vertical center and then 6
                    // dp lower; with a zero-height rect on a 120 px view that is 60 px plus 6 dp.
                    float cY = (float) startY + ((float) getHeight() - (float) rect.height()) / (float) 2 + (float) DensityKt.dpToPx(6);
                    {
                        String TAG2 = logTag;
                        if (DebugFlags.enabled) Log.d(TAG2, new StringBuilder().append(i).append(" draw text -> cX : ").append(cX)
                            .append(" cY : ").append(cY).toString());
                    }
                    canvas.drawText(value, cX, cY, textPaint);
                }
            }
        }
    }

    /**
     * Stores the callback that the watchers invoke; passing null turns notification off.
     */
    public final void setOnInputFinish(Function1<? super String, Unit> value) {
        this.inputFinishCallback = value;
    }

    // Replaces the shown characters with '*' once the delay has passed.
    public static final class ContextMaskRunnable implements Runnable {
        /**
         * Text as it was when the task was posted; only its length is used.
         */
        public final String maskSource;
        public final ContextMaskWatcher watcher;

        @Override
        public final void run() {
            // Builds one '*' for each character of the snapshot, so "123" becomes "***".
            int length1 = maskSource.length();
            String tmpString = "";
            for (int i = 0; i < length1; i++) {
                tmpString = MessageUtils.concatStrings(tmpString, "*");
            }
            PwdInputEditText pwdInputEditText = watcher.editText;
            // Replaces the whole display string, which covers any characters still shown, and then
            // moves the cursor to its end.
            pwdInputEditText.password = tmpString;
            pwdInputEditText.setSelection(pwdInputEditText.password.length());
        }

        public ContextMaskRunnable(String maskSource, ContextMaskWatcher watcher) {
            this.maskSource = maskSource;
            this.watcher = watcher;
        }
    }

    // Shows newly typed characters for a second before masking them; deletions are masked at once.
    public static final class ContextMaskWatcher implements TextWatcher {
        /**
         * View whose password and pendingMaskTask fields this watcher reads and writes.
         */
        public final PwdInputEditText editText;

        /**
         * Compares the new text length with the display string's length to tell an insertion from
         * a same-length edit or a deletion, then updates the display to match.
         */
        @Override
        public void afterTextChanged(Editable s) {
            // A null Editable is treated as empty text.
            String value = s != null ? s.toString() : null;
            if (value == null) {
                value = "";
            }
            boolean textLengthIncreased = value.length() > editText.password.length();
            boolean textLengthEqual = value.length() == editText.password.length();
            // Any pending mask is cancelled first; the branches below either post a fresh one,
            // re-post this one, or leave none.
            Runnable runnable = editText.pendingMaskTask;
            if (runnable != null) {
                editText.removeCallbacks(runnable);
            }
            editText.pendingMaskTask = null;
            if (textLengthIncreased) {
                // Treats the extra characters as appended after those already shown: password "**"
                // with text "123" gives added text "3" and display "**3".
                int startIndex = editText.password.length();
                int endIndex = value.length();
                String substring =  value.substring(startIndex, endIndex);
                String addedText = substring;
                editText.password = MessageUtils.concatStrings(editText.password, addedText);
                {
                    String TAG2 = editText.logTag;
                    if (DebugFlags.enabled) Log.d(TAG2, MessageUtils.concatStrings("added text length -> ", String.valueOf(addedText.length())));
                }
                PwdInputEditText pwdInputEditText = editText;
                // The task snapshots the current text, so one second later every character of it
                // shows as '*'.
                ContextMaskRunnable maskTask = new ContextMaskRunnable(value, this);
                pwdInputEditText.postDelayed(maskTask, 1000L);
                pwdInputEditText.pendingMaskTask = maskTask;
            } else if (textLengthEqual) {
                // A same-length edit only restarts the full one-second delay of the task just
                // cancelled; the display string is left as it was, and the method returns before
                // the finish check.
                if (runnable != null) {
                    editText.postDelayed(runnable, 1000L);
                    editText.pendingMaskTask = runnable;
                }
                return;
            } else {
                // A deletion masks everything at once: text "12" after display "***" yields "**"
                // with no delay and no task posted.
                String temp = "";
                int length = value.length();
                for (int i1 = 0; i1 < length; i1++) {
                    temp = MessageUtils.concatStrings(temp, "*");
                }
                editText.password = temp;
                editText.setSelection(editText.password.length());
            }

            // Reached after insertions and deletions; the callback receives the real text from the
            // Editable, not the masked display.
            if (value.length() >= 4) {
                Function1<String, Unit> inputFinish = editText.getOnInputFinish();
                if (inputFinish != null) {
                    inputFinish.invoke(value);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public ContextMaskWatcher(PwdInputEditText editText) {
            this.editText = editText;
        }
    }

    /**
     * Same masking task as ContextMaskRunnable, bound to an AttrMaskWatcher.
     */
    public static final class AttrMaskRunnable implements Runnable {
        public final String maskSource;
        public final AttrMaskWatcher watcher;

        @Override
        public final void run() {
            int length1 = maskSource.length();
            String tmpString = "";
            for (int i = 0; i < length1; i++) {
                tmpString = MessageUtils.concatStrings(tmpString, "*");
            }
            PwdInputEditText pwdInputEditText = watcher.editText;
            pwdInputEditText.password = tmpString;
            pwdInputEditText.setSelection(pwdInputEditText.password.length());
        }

        public AttrMaskRunnable(String maskSource, AttrMaskWatcher watcher) {
            this.maskSource = maskSource;
            this.watcher = watcher;
        }
    }

    /**
     * Same logic as ContextMaskWatcher; the two-argument constructor attaches it.
     */
    public static final class AttrMaskWatcher implements TextWatcher {
        public final PwdInputEditText editText;

        @Override
        public void afterTextChanged(Editable s) {
            String value = s != null ? s.toString() : null;
            if (value == null) {
                value = "";
            }
            // As in ContextMaskWatcher, the display length decides between insertion, same-length
            // edit and deletion.
            boolean textLengthIncreased = value.length() > editText.password.length();
            boolean textLengthEqual = value.length() == editText.password.length();
            Runnable runnable = editText.pendingMaskTask;
            if (runnable != null) {
                editText.removeCallbacks(runnable);
            }
            editText.pendingMaskTask = null;
            if (textLengthIncreased) {
                int startIndex = editText.password.length();
                int endIndex = value.length();
                String substring = value.substring(startIndex, endIndex);
                String addedText = substring;
                editText.password = MessageUtils.concatStrings(editText.password, addedText);
                {
                    String TAG2 = editText.logTag;
                    if (DebugFlags.enabled) Log.d(TAG2, MessageUtils.concatStrings("added text length -> ", String.valueOf(addedText.length())));
                }
                PwdInputEditText pwdInputEditText = editText;
                AttrMaskRunnable maskTask = new AttrMaskRunnable(value, this);
                pwdInputEditText.postDelayed(maskTask, 1000L);
                pwdInputEditText.pendingMaskTask = maskTask;
            } else if (textLengthEqual) {
                if (runnable != null) {
                    editText.postDelayed(runnable, 1000L);
                    editText.pendingMaskTask = runnable;
                }
                return;
            } else {
                String temp = "";
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    temp = MessageUtils.concatStrings(temp, "*");
                }
                editText.password = temp;
                editText.setSelection(editText.password.length());
            }

            // Four or more characters trigger the callback with the real text.
            if (value.length() >= 4) {
                Function1<String, Unit> inputFinish = editText.getOnInputFinish();
                if (inputFinish != null) {
                    inputFinish.invoke(value);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public AttrMaskWatcher(PwdInputEditText editText) {
            this.editText = editText;
        }
    }

    /**
     * Same masking task as ContextMaskRunnable, bound to a StyleMaskWatcher.
     */
    public static final class StyleMaskRunnable implements Runnable {
        public final String maskSource;
        public final StyleMaskWatcher watcher;

        @Override
        public final void run() {
            int length1 = maskSource.length();
            String tmpString = "";
            for (int i = 0; i < length1; i++) {
                tmpString = MessageUtils.concatStrings(tmpString, "*");
            }
            PwdInputEditText pwdInputEditText = watcher.editText;
            pwdInputEditText.password = tmpString;
            pwdInputEditText.setSelection(pwdInputEditText.password.length());
        }

        public StyleMaskRunnable(String maskSource, StyleMaskWatcher watcher) {
            this.maskSource = maskSource;
            this.watcher = watcher;
        }
    }

    /**
     * Same logic as ContextMaskWatcher; the three-argument constructor attaches it.
     */
    public static final class StyleMaskWatcher implements TextWatcher {
        public final PwdInputEditText editText;

        @Override
        public void afterTextChanged(Editable s) {
            String value = s != null ? s.toString() : null;
            if (value == null) {
                value = "";
            }
            // Length comparison against the display string, exactly as in the other two watchers.
            boolean textLengthIncreased = value.length() > editText.password.length();
            boolean textLengthEqual = value.length() == editText.password.length();
            Runnable runnable = editText.pendingMaskTask;
            if (runnable != null) {
                editText.removeCallbacks(runnable);
            }
            editText.pendingMaskTask = null;
            if (textLengthIncreased) {
                int startIndex = editText.password.length();
                int endIndex = value.length();
                String substring = value.substring(startIndex, endIndex);
                String addedText = substring;
                editText.password = MessageUtils.concatStrings(editText.password, addedText);
                {
                    String TAG2 = editText.logTag;
                    if (DebugFlags.enabled) Log.d(TAG2, MessageUtils.concatStrings("added text length -> ", String.valueOf(addedText.length())));
                }
                PwdInputEditText pwdInputEditText = editText;
                StyleMaskRunnable maskTask = new StyleMaskRunnable(value, this);
                pwdInputEditText.postDelayed(maskTask, 1000L);
                pwdInputEditText.pendingMaskTask = maskTask;
            } else if (textLengthEqual) {
                if (runnable != null) {
                    editText.postDelayed(runnable, 1000L);
                    editText.pendingMaskTask = runnable;
                }
                return;
            } else {
                String temp = "";
                int length = value.length();
                for (int i = 0; i < length; i++) {
                    temp = MessageUtils.concatStrings(temp, "*");
                }
                editText.password = temp;
                editText.setSelection(editText.password.length());
            }

            // Same four-character threshold as the other watchers; same-length edits returned
            // earlier and never reach it.
            if (value.length() >= 4) {
                Function1<String, Unit> inputFinish = editText.getOnInputFinish();
                if (inputFinish != null) {
                    inputFinish.invoke(value);
                }
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public StyleMaskWatcher(PwdInputEditText editText) {
            this.editText = editText;
        }
    }

}
