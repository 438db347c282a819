package com.taltarix.andengine.ui;

import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;

import java.text.MessageFormat;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.text.ChangeableText;

/**
 * Jauge de progression avec texte de statut optionnel.
 */
public class Gauge extends Entity {

	// -------------------------------------------------
	// Constants
	// -------------------------------------------------
	private static String LOG_TAG = "Gauge";
	private static int DEFAULT_GAUGE_WIDTH = 100;
	private static int DEFAULT_GAUGE_HEIGHT = 20;
	private static int DEFAULT_MAXIMUM_VALUE = 100;
	private static int DEFAULT_MARGIN_LEFTRIGHT = 1;
	private static int DEFAULT_MARGIN_TOPBOTTOM = 1;
	private static boolean DEFAULT_PROGRESSTEXT_VISIBLE = true;
	
	// -------------------------------------------------
	// Variables
	// -------------------------------------------------
	private Rectangle mBackgroundRectangle = null;
	private Rectangle mGaugeRectangle = null;
	private Rectangle mGaugeFillerRectangle = null; // le rectangle qui remplit l'espace restant des gauge
	private int mGaugeSize = 0;
	private int mCurrentValue = 0;
	private int mMaximumValue = 0;
	private int mWidth = 0;
	private int mHeight = 0;
	private int mMarginLeftRight = 0;
	private int mMarginTopBottom = 0;
	private boolean mProgressTextVisible = false;
	private ChangeableText mProgressText; // affichage du status de la progression
	
	// Constructors
	// -------------------------------------------------
	public Gauge() {
		this(DEFAULT_MAXIMUM_VALUE);
	}
	
	public Gauge(int pMaximumValue) {
		this(0, 0, pMaximumValue);
	}
	
	/**
	 * @param pX
	 * @param pY
	 * @param pMaximumValue
	 */
	public Gauge(float pX, float pY, int pMaximumValue) {
		this(pX, pY, pMaximumValue, DEFAULT_GAUGE_WIDTH, DEFAULT_GAUGE_HEIGHT);
	}
	
	/**
	 * 
	 * @param pX
	 * @param pY
	 * @param pMaximumValue
	 * @param pWidth
	 * @param pHeight
	 */
	public Gauge(float pX, float pY, int pMaximumValue, int pWidth, int pHeight) {
		this(pX, pY, pMaximumValue, pWidth, pHeight, DEFAULT_MARGIN_LEFTRIGHT, DEFAULT_MARGIN_TOPBOTTOM);
	}
	
	/**
	 * Constructeur avec marge pour la carge.
	 * @param pX
	 * @param pY
	 * @param pMaximumValue
	 * @param pWidth
	 * @param pHeight
	 * @param pMarginLeftRight
	 * @param pMarginTopBottom
	 */
	public Gauge(float pX, float pY, int pMaximumValue, int pWidth, int pHeight, int pMarginLeftRight, int pMarginTopBottom) {
		this(pX, pY, pMaximumValue, pWidth, pHeight, pMarginLeftRight, pMarginTopBottom, DEFAULT_PROGRESSTEXT_VISIBLE);
	}
	
	/**
	 * Constructeur avec Option mProgressTextVisible pour le status de la progression.
	 * @param pX
	 * @param pY
	 * @param pMaximumValue
	 * @param pWidth
	 * @param pHeight
	 * @param pMarginLeftRight
	 * @param pMarginTopBottom
	 * @param pProgressTextVisible
	 */
	public Gauge(float pX, float pY, int pMaximumValue, int pWidth, int pHeight, int pMarginLeftRight, int pMarginTopBottom, boolean pProgressTextVisible) {
		// Every other constructor ends here. The fields must be set before initializeGaugeDisplay
		// reads them.
		super(pX, pY);
		mMaximumValue = pMaximumValue;
		mWidth = pWidth;
		mHeight = pHeight;
		mMarginLeftRight = pMarginLeftRight;
		mMarginTopBottom = pMarginTopBottom;
		mProgressTextVisible = pProgressTextVisible;
		
		initializeGaugeDisplay();
	}
	
	// -------------------------------------------------
	// Methods
	// -------------------------------------------------
	
	/**
	 * L'initialisation de la barre de progression de la gauge.
	 */
	private void initializeGaugeDisplay() {
		// Attach order sets drawing order: the white background first, then the bar and filler
		// over it.
		mBackgroundRectangle = new Rectangle(0, 0, mWidth, mHeight);
		mBackgroundRectangle.setColor(1.0f, 1.0f, 1.0f);
		attachChild(mBackgroundRectangle);
		
		// Inner width is the width minus both side margins, for example 100 - 2 = 98.
		// updateGaugesSize then recomputes it from the current value.
		setGaugeSize((int)mBackgroundRectangle.getWidth() - mMarginLeftRight*2);
		mGaugeRectangle = new Rectangle(mMarginLeftRight, mMarginTopBottom,
				mGaugeSize, mHeight - mMarginTopBottom*2);
		mGaugeRectangle.setColor(1.0f, 0.8f, 0.0f);
		attachChild(mGaugeRectangle);
		
		// Zero width until updateGaugesSize places it after the bar.
		mGaugeFillerRectangle = new Rectangle(0, 0, 0, mHeight - mMarginTopBottom*2);
		mGaugeFillerRectangle.setColor(0.55f, 0.31f, 0.18f);
		attachChild(mGaugeFillerRectangle);
		
		updateGaugesSize();
		
		if(mProgressTextVisible) {
			// Font index 1 from TextureManager. The text holds at most 18 characters, so
			// "current/max" must fit in that.
			mProgressText = new ChangeableText(0, 0, TextureManager.getInstance().getFont(Textures.FONT_SHOWG_WHITE_30), "?/" + mMaximumValue, 18);
			this.attachChild(mProgressText);
			
			updateProgressText(mCurrentValue);
		}
	}
	
	/**
	 * Met a jour la taille de la barre de progression par rapport à la valeur courante
	 * @param pCurrentValue
	 */
	public void updateCurrentValue(int pCurrentValue) {
		// Values above the maximum are clamped to it. Nothing is redrawn unless the clamped value
		// changes.
		if(mCurrentValue != Math.min(pCurrentValue, mMaximumValue)) {
			mCurrentValue = Math.min(pCurrentValue, mMaximumValue);
			updateGaugesSize();
			
			if(mProgressTextVisible) {
				updateProgressText(mCurrentValue);
			}
		}		
	}
	
	/**
	 * Affiche le ratio de progression d'après la valeur courante et maximale.
	 */
	public void updateProgressText(int pCurrentValue) {
		// mProgressText is null when the text is hidden, so this needs mProgressTextVisible.
		// MessageFormat applies locale grouping, for example 1000 becomes "1,000".
		mProgressText.setText(new StringBuilder(MessageFormat.format("{0}", pCurrentValue)).append("/").append(MessageFormat.format("{0}", mMaximumValue)).toString());
		// Right-aligned under the bar, one margin in from its right side and one below it.
		mProgressText.setPosition(mBackgroundRectangle.getWidth() - mProgressText.getWidth() - mMarginLeftRight,
				mBackgroundRectangle.getHeight() + mMarginTopBottom);
	}
	
	/**
	 * Refresh la taille de la progression
	 */
	public void updateGaugesSize() {
		// The value is scaled to the inner width. Integer arithmetic, so the division truncates
		// before round. With width 100, margin 1 and max 100, value 37 gives 37 * 98 / 100 = 36
		// and value 100 gives 98. A max of 0 throws ArithmeticException.
		setGaugeSize(Math.round(mCurrentValue * (mWidth - mMarginLeftRight*2) / mMaximumValue));
		// Any positive value still draws a 1-unit bar. For example, value 1 gives 0, which is
		// then raised to 1.
		if (mCurrentValue > 0 && mGaugeSize <= 1) {
			mGaugeSize = DEFAULT_MARGIN_LEFTRIGHT;
		}

		mGaugeRectangle.setWidth(mGaugeSize);
		
		// The filler takes the rest of the inner width, for example 98 - 36 = 62, and starts where
		// the bar ends.
		mGaugeFillerRectangle.setWidth(mBackgroundRectangle.getWidth()-mMarginLeftRight*2 - mGaugeSize);
		mGaugeFillerRectangle.setPosition(mBackgroundRectangle.getX()+ mMarginLeftRight + mGaugeRectangle.getWidth(), mMarginTopBottom);
	}
	
	// -------------------------------------------------
	// Getters and Setters
	// -------------------------------------------------
	private void setGaugeSize(int pGaugeSize) {
		// Never negative, so zero or negative values give an empty bar.
		mGaugeSize = Math.max(0, pGaugeSize);
	}
	
	public int getGaugeSize() {
		return mGaugeSize;
	}
	
	public void setBackgroundRectangle(final Rectangle pBackgroundRectangle) {
		// Replaces the reference only. The new rectangle is not attached, and the old one stays
		// drawn.
		mBackgroundRectangle = pBackgroundRectangle;
	}
	
	public Rectangle getBackgroundRectangle() {
		return mBackgroundRectangle;
	}
		
	public void setGaugeRectangle(final Rectangle pGaugeRectangle) {
		mGaugeRectangle = pGaugeRectangle;
	}
	
	public Rectangle getGaugeRectangle() {
		return mGaugeRectangle;
	}
	
	public void setWidth(int pWidth) {
		// Only changes the width the next updateGaugesSize divides by. The rectangles are not
		// resized here.
		mWidth = pWidth;
	}
	
	public int getWidth() {
		return mWidth;
	}
	
	public void setHeight(int pHeight) { 
		mHeight = pHeight;
	}
	
	public int getHeight() {
		return mHeight;
	}
}
