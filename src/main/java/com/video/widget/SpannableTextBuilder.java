/*
 * Extends SpannableStringBuilder so that null text is skipped and a span can be applied to exactly
 * the text being appended, with each method returning the builder for chaining.
 */
package com.video.widget;

import android.text.SpannableStringBuilder;

public class SpannableTextBuilder extends SpannableStringBuilder {
    public SpannableTextBuilder() {
        super("");
    }

    @Override
    public SpannableTextBuilder append(CharSequence charSequence) {
        if (charSequence == null) {
            return this;
        }
        int length = length();
        // Replacing the empty range at the end inserts the text, and the cast holds because
        // replace returns this builder.
        return (SpannableTextBuilder) replace(length, length, charSequence, 0, charSequence.length());
    }

    @Override
    public SpannableStringBuilder append(CharSequence charSequence, Object span, int flags) {
        appendSpan(charSequence, span, flags);
        return this;
    }

    public SpannableTextBuilder(CharSequence charSequence) {
        super(charSequence, 0, charSequence.length());
    }

    public SpannableTextBuilder appendSpan(CharSequence charSequence, Object span, int flags) {
        if (charSequence == null) {
            return this;
        }
        int length = length();
        append(charSequence);
        // The span covers only the new text: with "ab" already present, appending "cd" spans 2 to
        // 4.
        setSpan(span, length, length(), flags);
        return this;
    }
}
