// Stand-in for the 2D engine's Font: a typeface at a size, measuring text with an Android Paint.
// No glyph is drawn.
package org.anddev.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

public class Font {
	private final Paint mPaint = new Paint();
	private final Paint.FontMetricsInt mFontMetrics;

	public Font(final Typeface pTypeface, final float pSize) {
		this.mPaint.setTypeface(pTypeface);
		this.mPaint.setTextSize(pSize);
		this.mFontMetrics = this.mPaint.getFontMetricsInt();
	}

	/** The width of pText on one line, rounded up to whole pixels. */
	public int getStringWidth(final String pText) {
		return (int) Math.ceil(this.mPaint.measureText(pText));
	}

	/** From the ascent above the baseline to the descent below it. */
	public int getLineHeight() {
		return this.mFontMetrics.descent - this.mFontMetrics.ascent;
	}

	/** The space the typeface asks for between two lines. */
	public int getLineGap() {
		return this.mFontMetrics.leading;
	}
}
