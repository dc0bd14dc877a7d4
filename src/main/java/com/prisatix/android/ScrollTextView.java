/*
 * Shows an HtmlTextView in a vertical scroll view and tracks the reading position as a character
 * offset, not in pixels. Scrolling to an offset needs laid-out text. So requests made before the
 * first draw, or when the position can't be computed, are queued and replayed from onDraw once a
 * layout exists. Ready requests are posted with a short delay. Each scroll after the first draw
 * saves the offset in the optional Bundle and in a class-wide fallback. getTextChunks turns the
 * text from that offset onward into pieces prepared for speech.
 */
package com.prisatix.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Layout;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.LinkedList;

public final class ScrollTextView extends ScrollView {
    private final static String LOG_TAG = "ScrollTextView";
    /**
     * False until the first onDraw runs, and reset by refresh; while false, nonzero offset
     * requests are queued and scroll changes are not saved.
     */
    private boolean drawn = false;
    /**
     * Shared by all instances and used when no Bundle was given, so a new view can resume where
     * the last one stopped.
     */
    private static int lastScrollOffset = 0;
    private int scrollOffset = 0;

    HtmlTextView textView = null;
    private Bundle savedState = null;
    /**
     * Offsets waiting for laid-out text; onDraw consumes at most one per frame.
     */
    LinkedList<Integer> pendingScrolls = new LinkedList<Integer>();
    private TextSource content = null;

    public ScrollTextView(final Context context) {
        super(context);

        this.initViews(context);
    }

    public ScrollTextView(final Context context, final Bundle bundle) {
        super(context);
	
        savedState = bundle;
        this.initViews(context);

        // With a Bundle, the offset stored under "scrollTextOffset" is restored; without one, the
        // view starts at the top and records 0.
        if (savedState != null) {
            this.applySavedScroll();
        } else {
            this.setScrollTextOffset(0);
        }
    }

    private final void initViews(final Context context) {
        this.textView = new HtmlTextView(context);
        this.textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                                                                 ViewGroup.LayoutParams.WRAP_CONTENT));
        this.addView(this.textView);

        FrameLayout.LayoutParams scrollViewLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
                                                                             ViewGroup.LayoutParams.MATCH_PARENT);
        this.setLayoutParams(scrollViewLp);
    }

    /**
     * Reads the Bundle value (default 0) or the class-wide last offset, then scrolls there through
     * the queueing logic of setScrollTextOffset.
     */
    private final void applySavedScroll() {
        if (savedState != null) {
            scrollOffset = savedState.getInt("scrollTextOffset", 0);
        } else {
            scrollOffset = lastScrollOffset;
        }
	
        AppInitializer.log(LOG_TAG, ".applySavedScroll: _scrollTextOffset="+ scrollOffset);
                    
        setScrollTextOffset(scrollOffset);
    }
	
    public final void refresh() {
        // Clearing drawn makes later offset requests queue until the next onDraw, which then runs
        // against the new layout.
        this.drawn = false;
        if (this.textView != null) {
            this.textView.forceLayout();
            this.textView.requestLayout();
            this.textView.invalidate();
        }

        this.forceLayout();
        this.requestLayout();
        this.invalidate();
        this.postInvalidate();
    }

    public final void setTextScale(final float scale) {
        this.textView.setTextScale(scale);
    }

    public final void setTextPadding(final int padding) {
        if (this.textView != null) {
            this.textView.setPadding(padding, padding, padding, padding);
        }
    }

    public final void setText(final String text) {
        final String modText = (text == null) ? "" : text;
        this.textView.setText(modText);
        // New text always starts at the top; the 0 case scrolls at once and does not depend on
        // drawn.
        this.setScrollTextOffset(0);
        this.refresh();
    }

    public final void setHtmlText(final String text, final Html.ImageGetter getter, final boolean localizeNumbers) {
        final String modText = (text == null) ? "" : text;
        this.textView.setHtmlText(modText, getter, localizeNumbers);
        this.setScrollTextOffset(0);
        this.refresh();

    }

    /**
     * Relayouts first, so the saved offset is queued and applied after the next draw.
     */
    public final void restore() {
        refresh();
        applySavedScroll();
    }

    /**
     * Records the offset in the instance, in the class-wide fallback and in the Bundle if one was
     * given.
     */
    protected final void saveScroll(final int scrollOffset) {
        this.scrollOffset = scrollOffset;
        lastScrollOffset = this.scrollOffset;
        AppInitializer.log(LOG_TAG, "saveScroll: _scrollTextOffset="+ this.scrollOffset);
                   
        if (savedState != null) {
            savedState.putInt("scrollTextOffset", this.scrollOffset);
        }
    }
	
    public final void setScrollTextOffset(final int scrollOffset) {
        // Offset 0, or no text view, scrolls to the top at once. Nonzero offsets before the first
        // draw are queued. A negative offset queues the current position instead. Otherwise the
        // scroll is posted after 100 ms through ScrollOffsetRunnable.
        if ((this.textView == null) || (scrollOffset == 0)) {
            this.scrollTo(0, 0);
            this.saveScroll(0);
            
            AppInitializer.log(LOG_TAG, ".setScrollTextOffset: textOffset=0 line=0 lineTop=0");
        } else if (this.drawn == false) {
            this.pendingScrolls.add(scrollOffset);
            this.refresh();
                
            AppInitializer.log(LOG_TAG, ".setScrollTextOffset: not yet drawn - scrolling enqueued. **********");
        } else if (scrollOffset < 0) {
            this.pendingScrolls.add(this.getScrollTextOffset());
            this.refresh();
                
            AppInitializer.log(LOG_TAG, ".setScrollTextOffset: offset error - scrolling enqueued. **********");
        } else {
            this.postDelayed(new ScrollOffsetRunnable(this, scrollOffset), 100L);
        }
    }

    public final String[] getTextChunks() {
        final int scrollOffset = getScrollTextOffset();
        final String txt = this.textView.getText().toString();
        // Text before the current offset is skipped, so the chunks start at the line shown at the
        // top.
        final String entireText = LocaleUtils.cleanText((scrollOffset > 0) ? txt.substring(scrollOffset) : txt);

        String speakStr = entireText;

        // A digit followed by "]" becomes that digit plus a line break, e.g. "3] Text" becomes
        // "3\n Text"; the line break later turns into a sentence end.
        for (int i=0; i<=9; i++) {
            speakStr = speakStr.replace(i +"]", i +"\n");
        }

        // replaceAll makes a single non-overlapping pass, so a pair of line breaks collapses to
        // one.
        speakStr = speakStr.replace("<br>", "\n").replace("<br/>", "\n").replace("<br />", "\n").replaceAll("\n\n", "\n");
        // Brackets and tabs become spaces, and every ". " is widened to ".. " so that a later
        // split on ". " leaves a period on each piece.
        speakStr = LocaleUtils.cleanText(speakStr.replace("[", " ").replace("]", " ").replace("\t", " ").replace("art.", "art .").replace(". ", ".. "));
                         
        // Now replace all remaining line breaks to '.'
        speakStr = speakStr.replace("\n", ". ");
                         
        final String[] texts;
        // Text of up to 3999 characters stays one chunk; longer text is split at ". ", so "A.. B"
        // yields "A." and "B".
        if (speakStr.length() > 3999) {
            texts = speakStr.split("\\. ");
        } else {
            texts = new String[] { speakStr };
        }

        return texts;
    }

    /**
     * Maps the vertical scroll position to the line at that height and returns the character
     * offset where that line starts. A negative scroll or a missing text view gives 0, and -1
     * means the text has no layout yet.
     */
    public final int getScrollTextOffset() {
        int scrollOffset = 0;
        int line = 0;
        
        final int lineTop = this.getScrollY();

        if ((this.textView == null) || (lineTop < 0)) {
            ; // Nothing to do...
        } else {
            final Layout layout = this.textView.getLayout();
            if (layout != null) {
                line = layout.getLineForVertical(lineTop);
                scrollOffset = layout.getOffsetForHorizontal(line, 0.0F);
            } else {
                scrollOffset = -1;
            }
        }
        
        AppInitializer.log(LOG_TAG, ".getScrollTextOffset: result="+ scrollOffset +" line="+ line +" scroll="+ lineTop);

        return scrollOffset;
    }

    
    public final void setTextColor(final int newColor) {
        this.textView.setTextColor(newColor);
        this.refresh();
    }

    public final void makeBold() {
        this.textView.setTypeface(this.textView.getTypeface(), Typeface.BOLD);
    }

    @Override
    protected final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        
        if (pendingScrolls.isEmpty() == false) {
            // A queued request is replayed only after an earlier draw and once the text has a
            // layout; invalidate keeps frames coming until the queue is empty.
            if (this.drawn && (textView != null) && (textView.getLayout() != null)) {
                final Integer newScrollOffset = pendingScrolls.poll();
                if (newScrollOffset != null) {
                    AppInitializer.log(LOG_TAG, "onDraw: Delayed scrolling - scrollTextOffset="+ newScrollOffset +" ++++++++++");
                        
                    this.setScrollTextOffset(newScrollOffset);
                }
            }
            this.invalidate();
        }
        
        // Set after the check, so the first frame only schedules another draw and replay starts on
        // the second.
        this.drawn = true;
    }
    
    @Override
    protected final void onScrollChanged(final int h, final int v, final int oldh, final int oldv) {
        super.onScrollChanged(h, v, oldh, oldv);
        // Scroll changes before the first draw are ignored so they don't overwrite the saved
        // offset.
        if (this.drawn) {
            this.saveScroll(this.getScrollTextOffset());
        }
    }
}
