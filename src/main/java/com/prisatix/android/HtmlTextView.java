/*
 * Shows HTML text whose on-screen size is a base size times a user scale, starting from the saved
 * TextSizeFactor. Every size setter stores the base and reapplies the scale, so a later size
 * change keeps the scale and a later scale change keeps the base. These updates and setHtmlText
 * run under one instance lock. A class-wide tab mode can turn tabs after line breaks into blank
 * lines before the HTML is parsed.
 */
package com.prisatix.android;

import android.content.Context;
import android.text.Html;
import android.text.InputFilter;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.widget.TextView;

public final class HtmlTextView extends TextView {
    private Object lock = new Object();

    private float baseTextSize;
    private float textScale = 1.0F;

    public HtmlTextView(Context context) {
        super(context);

        synchronized (lock) {
            setFilters(new InputFilter[] { new InputFilter.LengthFilter(Integer.MAX_VALUE) });
            // baseTextSize must be read before setTextScale, which multiplies it; otherwise it
            // would still be 0 and the text would get size 0.
            baseTextSize = getTextSize();
            setTextScale(SavedPreferences.getFloatPreference("TextSizeFactor"));
            // Makes links in the parsed HTML respond to taps.
            setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private static String prepareText(String text) {
        // Null or empty input becomes ""; text is returned unchanged when the mode is NONE or the
        // text has no tab.
        if ((text == null) || (text.length() == 0)) {
            text = "";
        } else if ((tabMode == TabReplaceMode.NONE) || (text.contains("\t") == false)) {
            // Nothing to do... 
        } else {
            String[] lineEnds = new String[] { "\r\n", "\n", "\r", "<br>", "<BR>", "<br/>", "<BR/>", "<br />", "<BR />" };
            String[] titleEnds = new String[] { "h1>", "h2>", "h3>", "h4>", "h5>", "h6>", "H1>", "H2>", "H3>", "H4>", "H5>", "H6>" };
            // For each line-end token, a tab after a doubled end is dropped, a tab after a heading
            // close tag plus end is dropped, and any other end plus tab becomes a doubled end, so
            // "a\n\tb" and "a\n\n\tb" both become "a\n\nb".
            if (tabMode == TabReplaceMode.REPLACE_TAB_WITH_EMPTY_LINE) {
                for (String end : lineEnds) {
                        final String doubleEnds = end + end;

                        // The doubled-end case runs first so an existing blank line is not turned
                        // into two.
                        text = text.replace(doubleEnds +"\t", doubleEnds);
                        for (String title : titleEnds) {
                            text = text.replace(title + end +"\t", title + end);
                        }
                        text = text.replace(end +"\t", doubleEnds);
                    }
            }
        }
        return text;
    }

    private static Object modeLock = new Object();
    private static TabReplaceMode defaultMode = TabReplaceMode.NONE;
    private static TabReplaceMode tabMode = defaultMode;

    public static void setTabMode(final TabReplaceMode mode) {
        synchronized (modeLock) {
            tabMode = mode;
        }
    }

    public final void setTextScale(float newScale) {
        synchronized (lock) {
            // The scale is clamped to 0.5–2.0, so with a 20 px base a scale of 1.25 gives 25 px
            // and 3.0 gives 40 px.
            textScale = LocaleUtils.clamp(newScale, 0.5F, 2.0F);
            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, (baseTextSize * textScale));
        }
    }
            
    public final void setHtmlText(final String text, Html.ImageGetter getter, boolean localizeNumbers) {
        synchronized (lock) {
            String result = new String(text);
            if (localizeNumbers) {
                result = LocaleUtils.localizeNumbers(result);
            }
            // Numbers are localised before the tab handling. Double spaces become two non-breaking
            // spaces because HTML parsing would collapse them to one.
            result = prepareText(result).replace("  ", "&nbsp;&nbsp;");
            super.setText(Html.fromHtml(result, getter, null));
        }

    }
            
    @Override
    public final void setTextSize(float textSize) {
        synchronized (lock) {
            // Stores the new base in pixels, with negatives raised to 0, and reapplies the current
            // scale.
            baseTextSize = Math.max(0.0F, textSize);

            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, (baseTextSize * textScale));
        }
    }

    @Override
    public final void setTextSize(int unit, float textSize) {
        synchronized (lock) {
            // Converts the unit-based size to pixels first, so baseTextSize is always in pixels.
            baseTextSize = Math.max(0.0F, TypedValue.applyDimension(unit, textSize, getResources().getDisplayMetrics()));

            super.setTextSize(TypedValue.COMPLEX_UNIT_PX, (baseTextSize * textScale));
        }
    }
}
