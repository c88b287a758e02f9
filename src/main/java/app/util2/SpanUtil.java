package app.util2;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class SpanUtil {

    public static SpanBuilder spanBuilder(CharSequence text) {

        return new SpanBuilder(text);
    }

    public static class SpanBuilder {

        public CharSequence text;
        /**
         * Marks a color as unset. Setting exactly this value as a color is treated as no color.
         */
        public int no_color = 0x12000000;
        public SpannableStringBuilder builder;
        public int spanFlags;
        // foreground color
        public int foregroundColor;
        // background color
        public int backgroundColor;
        // quote color
        public int quoteColor;

        // bullet
        public boolean hasBullet;
        public int bulletColor;
        public int bulletGapWidth;

        // leading margin
        public boolean hasLeadingMargin;
        public int leadingFirstIndent;
        public int leadingRestIndent;

        // relative size
        public float relativeSize;
        public float scaleX;

        // strikethrough underline superscript subscript
        public boolean hasStrikethrough;
        public boolean hasUnderline;
        public boolean hasSuperscript;
        public boolean hasSubscript;

        // bold italic bold_italic
        public boolean hasBold;
        public boolean hasItalic;
        public boolean hasBoldItalic;
        // typeface
        public String typeface;

        // alignment
        public Layout.Alignment alignment;
        // image
        public boolean hasBitmap;
        public Bitmap bitmap;
        public boolean hasDrawable;
        public Drawable drawable;
        public boolean hasUri;
        public Uri uri;
        public boolean hasResourceId;
        public int resourceId;

        // click span
        public ClickableSpan clickableSpan;
        // url span
        public String url;
        // blur span
        public boolean hasBlur;
        public float blurRadius;
        public BlurMaskFilter.Blur blurStyle;

        public SpanBuilder(CharSequence text) {

            this.text = text;
            this.spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
            this.foregroundColor = no_color;
            this.backgroundColor = no_color;
            this.quoteColor = no_color;
            // -1 marks size and scale as unset; passing -1 to a setter has no effect.
            this.relativeSize = -1f;
            this.scaleX = -1f;
            this.builder = new SpannableStringBuilder();
        }

        /**
         * Pending styles apply to the text set before this call. They are applied and cleared
         * first, then the new text becomes current.
         */
        public SpanBuilder setText(CharSequence text) {

            applySpans();
            this.text = text;
            return this;
        }

        /**
         * Applies the last segment first. Every call appends the current text again, so call this
         * once per builder.
         */
        public void into(TextView textView) {

            applySpans();
            if (textView != null) {

                textView.setText(builder);
            }
        }

        /**
         * set the foreground color to the span
         */
        public SpanBuilder setForegroundColor(int color) {

            this.foregroundColor = color;
            return this;
        }

        /**
         * set the relative_small size to the span
         *
         * @param proportion .8f/.87f/.8f/1.12f/1.25f/1.5f
         */
        public SpanBuilder setRelativeSize(float proportion) {

            this.relativeSize = proportion;
            return this;
        }

        /**
         * appends the current text with the pending styles and resets them
         */
        public final void applySpans() {
            // Appends the current text and puts each pending style on exactly that range, then
            // clears it, so a style never carries into the next segment.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();

            // Apply Foreground color if specified
            if (foregroundColor != no_color) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = no_color; // Reset for next call
            }

            // Apply Background color if specified
            if (backgroundColor != no_color) {
                builder.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = no_color; // Reset for next call
            }

            // Apply Leading margin if specified
            if (hasLeadingMargin) {
                builder.setSpan(new LeadingMarginSpan.Standard(leadingFirstIndent, leadingRestIndent), start, end, spanFlags);
                hasLeadingMargin = false; // Reset for next call
            }

            // Apply Quote color if specified
            if (quoteColor != no_color) {
                // Quote and bullet spans use flags 0, not spanFlags.
                builder.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = no_color; // Reset for next call
            }

            // Apply Bullet if specified
            if (hasBullet) {
                builder.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false; // Reset for next call
            }

            // Apply Relative size if specified
            if (relativeSize != -1) {
                builder.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1f; // Reset for next call
            }

            // Apply Scale X if specified
            if (scaleX != -1) {
                builder.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1f; // Reset for next call
            }

            // Apply strikethrough if specified
            if (hasStrikethrough) {
                builder.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                hasStrikethrough = false; // Reset for next call
            }

            // Apply underline if specified
            if (hasUnderline) {
                builder.setSpan(new UnderlineSpan(), start, end, spanFlags);
                hasUnderline = false; // Reset for next call
            }

            // Apply superscript if specified
            if (hasSuperscript) {
                builder.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                hasSuperscript = false; // Reset for next call
            }

            // Apply subscript if specified
            if (hasSubscript) {
                builder.setSpan(new SubscriptSpan(), start, end, spanFlags);
                hasSubscript = false; // Reset for next call
            }

            // Apply bold if specified
            if (hasBold) {
                builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                hasBold = false; // Reset for next call
            }

            // Apply italic if specified
            if (hasItalic) {
                builder.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                hasItalic = false; // Reset for next call
            }

            // Apply bold_italic if specified
            if (hasBoldItalic) {
                builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                hasBoldItalic = false; // Reset for next call
            }

            // Apply typeface if specified
            if (typeface != null) {
                builder.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null; // Reset for next call
            }

            // Apply alignment if specified
            if (alignment != null) {
                builder.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null; // Reset for next call
            }

            // Apply image if specified
            if (hasBitmap || hasDrawable || hasUri || hasResourceId) {
                // Only one image is applied per segment, in the order bitmap, drawable, uri,
                // resource. Any other image flags that were set stay pending for the next segment.
                if (hasBitmap) {
                    // Bitmap, uri and resource images need ContextHolder's context; getContext
                    // throws if it is not set.
                    builder.setSpan(new ImageSpan(ContextHolder.getContext(), bitmap), start, end, spanFlags);
                    bitmap = null; // Reset for next call
                    hasBitmap = false; // Reset for next call
                } else if (hasDrawable) {
                    builder.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null; // Reset for next call
                    hasDrawable = false; // Reset for next call
                } else if (hasUri) {
                    builder.setSpan(new ImageSpan(ContextHolder.getContext(), uri), start, end, spanFlags);
                    uri = null; // Reset for next call
                    hasUri = false; // Reset for next call
                } else {
                    builder.setSpan(new ImageSpan(ContextHolder.getContext(), resourceId), start, end, spanFlags);
                    resourceId = 0; // Reset for next call
                    hasResourceId = false; // Reset for next call
                }
            }

            // Apply click span if specified
            if (clickableSpan != null) {
                builder.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null; // Reset for next call
            }

            // Apply url if specified
            if (url != null) {
                builder.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null; // Reset for next call
            }

            // Apply blur if specified
            if (hasBlur) {
                builder.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false; // Reset for next call
            }

            // Reset spanFlags to default
            spanFlags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;

        }


        /**
         * use the strikethrough span to the text
         */
        public SpanBuilder setStrikethrough() {
            hasStrikethrough = true;
            return this;
        }
    }
}
