// Stand-in for HashTagHelper (com.volokh.danylo:hashtag-helper is not served). Once handling a TextView
// (or EditText), it colours every hashtag in its text, again after each change: a '#' followed by letters,
// digits and the extra characters given to create(). With a click listener, each tag is a ClickableSpan
// that reports the tag without its '#'.
package com.volokh.danylo.hashtaghelper;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.CharacterStyle;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/**
 * This stub has no getAllHashTags, unlike the library's HashTagHelper, which returns the tags
 * found in the handled text.
 */
public final class HashTagHelper {

    public interface OnHashTagClickListener {
        void onHashTagClicked(String hashTag);
    }

    public static final class Creator {
        private Creator() {
        }

        public static HashTagHelper create(int color, OnHashTagClickListener listener, char[] additionalHashTagChars) {
            return new HashTagHelper(color, listener, additionalHashTagChars);
        }
    }

    private final int hashTagColor;
    private final OnHashTagClickListener onHashTagClickListener;
    private final char[] additionalHashTagChars;
    private TextView textView;

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            colourHashTags(s);
        }
    };

    private HashTagHelper(int color, OnHashTagClickListener listener, char[] additionalHashTagChars) {
        this.hashTagColor = color;
        this.onHashTagClickListener = listener;
        this.additionalHashTagChars = additionalHashTagChars != null ? additionalHashTagChars : new char[0];
    }

    public void handle(TextView textView) {
        // A second call is silently ignored in this stub, unlike the library, which throws a
        // RuntimeException because each HashTagHelper handles only one TextView.
        if (this.textView != null) {
            return;
        }
        this.textView = textView;
        textView.addTextChangedListener(textWatcher);
        textView.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        if (onHashTagClickListener != null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setHighlightColor(Color.TRANSPARENT);
        }
        colourHashTags(textView.getText());
    }

    private void colourHashTags(CharSequence text) {
        if (!(text instanceof Spannable)) {
            return;
        }
        Spannable spannable = (Spannable) text;
        for (HashTagSpan old : spannable.getSpans(0, spannable.length(), HashTagSpan.class)) {
            spannable.removeSpan(old);
        }
        int i = 0;
        while (i < text.length()) {
            if (text.charAt(i) == '#') {
                int end = i + 1;
                while (end < text.length() && isTagChar(text.charAt(end))) {
                    end++;
                }
                if (end > i + 1) {
                    Object span = onHashTagClickListener != null
                            ? new ClickableTag(hashTagColor, onHashTagClickListener)
                            : new ColouredTag(hashTagColor);
                    spannable.setSpan(span, i, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                i = end;
            } else {
                i++;
            }
        }
    }

    private boolean isTagChar(char c) {
        if (Character.isLetterOrDigit(c)) {
            return true;
        }
        for (char extra : additionalHashTagChars) {
            if (c == extra) {
                return true;
            }
        }
        return false;
    }

    /** Marks the spans this helper puts on, so they can be taken off before colouring again. */
    private interface HashTagSpan {
    }

    /** Colours a tag. */
    private static final class ColouredTag extends CharacterStyle implements HashTagSpan {
        private final int color;

        ColouredTag(int color) {
            this.color = color;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(color);
        }
    }

    /** Colours a tag and reports taps on it, without the '#'. */
    private static final class ClickableTag extends ClickableSpan implements HashTagSpan {
        private final int color;
        private final OnHashTagClickListener listener;

        ClickableTag(int color, OnHashTagClickListener listener) {
            this.color = color;
            this.listener = listener;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setColor(color);
        }

        @Override
        public void onClick(View widget) {
            Spanned text = (Spanned) ((TextView) widget).getText();
            int start = text.getSpanStart(this);
            int end = text.getSpanEnd(this);
            if (start >= 0 && end > start + 1) {
                listener.onHashTagClicked(text.subSequence(start + 1, end).toString());
            }
        }
    }
}
