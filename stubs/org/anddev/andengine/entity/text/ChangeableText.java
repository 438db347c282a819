// Stand-in for the engine's ChangeableText: a Text whose string can change, up to the number of
// characters it was built for (its initial length by default). A longer string is cut to that
// number, with a warning.
package org.anddev.andengine.entity.text;

import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.HorizontalAlign;

public class ChangeableText extends Text {
	private final int mCharactersMaximum;

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText) {
		this(pX, pY, pFont, pText, pText.length());
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final int pCharactersMaximum) {
		this(pX, pY, pFont, pText, HorizontalAlign.LEFT, pCharactersMaximum);
	}

	public ChangeableText(final float pX, final float pY, final Font pFont, final String pText, final HorizontalAlign pHorizontalAlign, final int pCharactersMaximum) {
		super(pX, pY, pFont, pText, pHorizontalAlign);
		this.mCharactersMaximum = pCharactersMaximum;
		this.setText(pText);
	}

	public void setText(final String pText) {
		if(pText.length() > this.mCharactersMaximum) {
			Debug.w("ChangeableText: '" + pText + "' is longer than " + this.mCharactersMaximum + " characters and is cut.");
			this.updateText(pText.substring(0, this.mCharactersMaximum));
		} else {
			this.updateText(pText);
		}
	}
}
