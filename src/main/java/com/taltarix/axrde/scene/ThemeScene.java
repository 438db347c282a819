/*
 * Builds a paged, scrollable theme-selection screen. The constructor reads the optional "themeId"
 * and "animStars" entries from the parameter map and creates the Theme list with its levels.
 * initialisation then lays out the background, title, menu, page controls and shop button. Each
 * theme becomes a button: an unlocked one opens the level chooser with its zero-based index as
 * "themeId", and a locked one shows the stars it needs and opens the shop. The "current/total"
 * page text is refreshed after each scene touch and each arrow press. themesList must be filled
 * before buildMenu runs, and the menu must exist before gotoPage and getNbPages are called.
 */
package com.taltarix.axrde.scene;

import com.taltarix.andengine.ui.Button;
import com.taltarix.andengine.ui.NewButton;
import com.taltarix.andengine.ui.NewButtonText;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.Level;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.axrde.model.Theme;
import com.taltarix.axrde.view.MenuHUD;
import com.taltarix.axrde.view.ScrollableMenuScene;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.CatjongUtils;
import com.taltarix.engine.view.Menu;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;

/**
 * Theme selection Scene
 * 
 * @see Menu
 */
public class ThemeScene extends ScrollableMenuScene {
	// ===========================================================
	// Constants
	// ===========================================================
	// number of themes per page
	public static final int THEME_PER_PAGE = 6;
	/**
	 * Supplies every texture, font and tile used here; it is set in the constructor before any
	 * drawing method runs.
	 */
	private TextureManager textureManager = null;

	// theme to show when the scene opens, -1 for none
	private int themeId;
	/**
	 * Needed by createThemesAndLevels and initialisation for resources and scene changes, so
	 * setMainActivity must run before either of them.
	 */
	private MainActivity mainActivity;
	/**
	 * Holds themes in display order; a theme's list index is the zero-based id used for page,
	 * texture, score and star lookups.
	 */
	private ArrayList<Theme> themesList;
	/**
	 * Created only when the menu has more than one page and stays null otherwise, which is why
	 * every update checks getNbPages() first.
	 */
	private ChangeableText pageTxt;

	// ===========================================================
	// Constructors
	// ===========================================================
	public ThemeScene(final MainActivity pMainActivity, Map<String, Integer> pExtraParamMap) {
		super(pMainActivity);
		textureManager = pMainActivity.getCatjongTextureManager();
		setMainActivity(pMainActivity);

		// The key must be present and non-null; otherwise -1 makes initialisation open page 1.
		if (pExtraParamMap != null && pExtraParamMap.containsKey("themeId") && pExtraParamMap.get("themeId") != null) {
			setThemeId(pExtraParamMap.get("themeId"));
		} else {
			setThemeId(-1);
		}
		// Only the key's presence matters, not its value. Removing it from the caller's map stops
		// a later scene built from the same map from replaying the animation.
		if (pExtraParamMap != null && pExtraParamMap.containsKey("animStars") && pExtraParamMap.get("animStars") != null) {
			((MenuHUD) pMainActivity.getCamera().getHUD()).animStars();
			pExtraParamMap.remove("animStars");
		}
		// Must come before initialisation, because buildMenu iterates this list.
		themesList = createThemesAndLevels();
		initialisation();
	}

	// ===========================================================
	// Methods
	// ===========================================================
	public void initialisation() {
		// Background
		final Sprite myBackground = new Sprite(0, 0, textureManager.getTexture(Textures.BG_MAINMENU));
		// Centres a background wider than the camera: one 100 pixels wider sits at x = -50.
		myBackground.setPosition(-(myBackground.getWidth() - Constants.CAMERA_WIDTH) / 2, 0);

		this.setBackground(new SpriteBackground(myBackground));
		mainActivity.setTitle(mainActivity.getResources().getString(R.string.selectTheme_label));
		buildMenu();

		if (themeId != -1) {
			// Integer division already floors, so page = themeId / 6 + 1: themeId 5 gives page 1
			// and themeId 7 gives page 2.
			menu.gotoPage((int) Math.floor(themeId / THEME_PER_PAGE) + 1);
		}
		else {
			menu.gotoPage(1);
		}

		// Arrows and page text are added only when there is something to page through.
		if (getMenu().getNbPages() > 1) {
			displayPagesForMenu();
		}

		displayBuyButton();
	}

	/**
	 * Replaces any previous menu, adds a page title before every sixth theme and then one button
	 * per theme, locked or unlocked.
	 */
	private void buildMenu() {
		// Start with a blank Menu
		menu = new Menu(2, Constants.CAMERA_HEIGHT / 40, THEME_PER_PAGE);
		final Iterator<Theme> itr = themesList.iterator();
		final String[] namesList = mainActivity.getResources().getStringArray(R.array.page_names);
		int i = 0;

		while (itr.hasNext()) {
			final Theme themeTmp = itr.next();
			// Titles are added at i = 0, 6, 12… using page_names[0], [1], [2]…, so page_names
			// needs at least one entry per page or the lookup throws
			// ArrayIndexOutOfBoundsException.
			if (i % THEME_PER_PAGE == 0) {
				final Text titleTmp = new Text(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_42), namesList[(int) Math.floor(i / THEME_PER_PAGE)]);
				menu.addTitle(titleTmp);
			}

			if (themeTmp.isLocked() == false) {
				menu.addItemToMenu(displayUnlockedTheme(themeTmp, i));
			}
			else {
				menu.addItemToMenu(displayLockedTheme(themeTmp, i));
			}
			i++;
		}

		menu.setPosition(0, Constants.CAMERA_HEIGHT / 7);
		menu.display();
		this.attachChild(menu);
	}

	/**
	 * i is the zero-based theme index; the number shown to the player is i + 1.
	 */
	private NewButtonText displayUnlockedTheme(final Theme themeTmp, int i) {
		int themeIdForPlayer = i + 1;
		final Map<String, Integer> lParamMap = new HashMap<String, Integer>();
		// The level chooser receives the zero-based index, not themeIdForPlayer.
		lParamMap.put("themeId", i);
		
		// Picks the button skin by page: floor(i / 6) times 2 is added to the base id, and only
		// page 4 wraps back to 0. For example, i = 13 gives page 2 and base + 4, while i = 25
		// gives page 4 and base + 0.
		double decalTexture = Math.floor(i / THEME_PER_PAGE);
		if (decalTexture == 4) decalTexture = 0;
		int textureId = Textures.BUTTON_THEME_SELECTION_00 + (2 * (int)decalTexture);
		
		final NewButtonText buttonTmp = new NewButtonText(0, 0, textureId, themeTmp.getName(), textureManager.getFont(Textures.FONT_SHOWG_WHITE_34), new NewButton.IButtonListener() {

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
				// Passing the touch on to the scene lets a drag that starts on a button still
				// scroll the menu and refresh the page text.
				ThemeScene.this.onSceneTouchEvent(ThemeScene.this, pSceneTouchEvent);
			}

			@Override
			public void doAction() {
				// Ignores the tap while the menu is scrolling or selection is disabled, so a swipe
				// that ends on a button does not open it.
				if (!getMenu().isMoving() && isItemSelectionEnable()) {
					mainActivity.changeScene(SceneManager.CHOOSE_LEVEL_SCENE, lParamMap);
				}
			}
		});

		Text idText = new Text(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_34), "-" + String.valueOf(themeIdForPlayer) + "-");
		buttonTmp.attachChild(idText);
		idText.setColor(0.85f, 0.85f, 0.85f);
		idText.setPosition(buttonTmp.getWidth() / 2 - idText.getWidth() / 2, buttonTmp.getHeight() / 20);

		// Only if we have beat the boss of the theme
		int levelBossId = themeIdForPlayer * Constants.LEVEL_PER_THEME - 1;
		// A positive high score on that level counts as beating the boss and shows the two reward
		// tiles.
		if (LocalUserData.getInstance(mainActivity).getHighscore(levelBossId) > 0) {
			// Each theme owns two consecutive tiles after the default set, at i *
			// NUMBER_OF_TILES_WIN_BY_THEME + NUMBER_OF_TILES_BY_DEFAULT and the next index. They
			// are drawn at half size and tilted ±20° near the top right.
			Sprite piece1Sprite = new Sprite(0, 0, textureManager.getTile(i * Constants.NUMBER_OF_TILES_WIN_BY_THEME + Constants.NUMBER_OF_TILES_BY_DEFAULT));
			buttonTmp.attachChild(piece1Sprite);
			piece1Sprite.setRotation(-20);
			piece1Sprite.setScale(0.5f);
			piece1Sprite.setPosition(3 * buttonTmp.getWidth() / 5, -buttonTmp.getHeight() / 5);
			
			Sprite piece2Sprite = new Sprite(0, 0, textureManager.getTile(i * Constants.NUMBER_OF_TILES_WIN_BY_THEME + Constants.NUMBER_OF_TILES_BY_DEFAULT + 1));
			buttonTmp.attachChild(piece2Sprite);
			piece2Sprite.setRotation(20);
			piece2Sprite.setScale(0.5f);
			piece2Sprite.setPosition(5 * buttonTmp.getWidth() / 7, -buttonTmp.getHeight() / 5);
		}

		Sprite sardineSprite = new Sprite(0, 0, textureManager.getTexture(Textures.HUD_SARDINE_MINI));
		buttonTmp.attachChild(sardineSprite);
		// The sardine icon and score sit on the lower-left part of the button, and the star icon
		// and count on the lower-right part.
		sardineSprite.setPosition(buttonTmp.getWidth() / 17, 13 * buttonTmp.getHeight() / 20);
		
		Text scoreText = new Text(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_24), MessageFormat.format("{0}", LocalUserData.getInstance(mainActivity).getScoreForTheme(i)));
		scoreText.setColor(0.85f, 0.85f, 0.85f);
		buttonTmp.attachChild(scoreText);
		scoreText.setPosition(sardineSprite.getWidth() + buttonTmp.getWidth() / 15, 27 * buttonTmp.getHeight() / 40);

		Sprite starSprite = new Sprite(0, 0, textureManager.getTexture(Textures.STAR_MINI_TEXTURE));
		buttonTmp.attachChild(starSprite);
		starSprite.setPosition(buttonTmp.getWidth() - starSprite.getWidth() - buttonTmp.getWidth() / 20, 13 * buttonTmp.getHeight() / 20);

		Text starsText = new Text(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_24), String.valueOf(LocalUserData.getInstance(mainActivity).getStarsForTheme(i)));
		starsText.setColor(0.85f, 0.85f, 0.85f);
		buttonTmp.attachChild(starsText);
		// Right-aligns the count just left of the star icon, with a gap of one eighth of the
		// text's width.
		starsText.setPosition(starSprite.getX() - (9 * starsText.getWidth() / 8), 27 * buttonTmp.getHeight() / 40);

		// Without registration the button would be drawn but never receive touches.
		registerTouchArea(buttonTmp);
		return buttonTmp;
	}

	/**
	 * Builds a nameless, greyed button that shows the stars needed to unlock theme i and leads to
	 * the shop.
	 */
	private NewButtonText displayLockedTheme(final Theme themeTmp, int i) {
		double decalTexture = Math.floor(i / THEME_PER_PAGE);
		if (decalTexture == 4) decalTexture = 0;
		int textureId = Textures.BUTTON_THEME_SELECTION_00 + (2 * (int)decalTexture);

		final Map<String, Integer> lParamMap = new HashMap<String, Integer>();
		// The shop always receives themeId 1 here, whatever the locked theme's index.
		lParamMap.put("themeId", 1);
		final NewButtonText buttonTmp = new NewButtonText(0, 0, textureId, "", textureManager.getFont(Textures.FONT_SHOWG_WHITE_34), new NewButton.IButtonListener() {

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
				ThemeScene.this.onSceneTouchEvent(ThemeScene.this, pSceneTouchEvent);
			}

			@Override
			public void doAction() {
				if (!getMenu().isMoving() && isItemSelectionEnable()) {
					mainActivity.changeScene(SceneManager.SHOP_SCENE, lParamMap);
				}
			}
		});

		Text starsText = new Text(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_34), String.valueOf(Theme.getNeededStarsForTheme(i)));
		starsText.setColor(0.85f, 0.85f, 0.85f);
		buttonTmp.attachChild(starsText);
		starsText.setPosition((buttonTmp.getWidth()/ 2 - starsText.getWidth()/ 2 ), buttonTmp.getHeight() / 2 - starsText.getHeight());

		Sprite starSprite = new Sprite(0, 0, textureManager.getTexture(Textures.STAR_MINI_TEXTURE));
		buttonTmp.attachChild(starSprite);
		// Puts the star just right of the number and centres it vertically on the text.
		starSprite.setPosition(starsText.getX() + (9 * starsText.getWidth() / 8), starsText.getY() + starsText.getHeight()/2 - starSprite.getHeight()/2 );

		Text unlockText = new Text(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_24), mainActivity.getResources().getString(R.string.to_unlock));
		unlockText.setColor(0.85f, 0.85f, 0.85f);
		buttonTmp.attachChild(unlockText);
		unlockText.setPosition(buttonTmp.getWidth()/2 - unlockText.getWidth()/2, buttonTmp.getHeight()/2 );

		// The grey tint is the only thing that marks the button as locked apart from its labels.
		buttonTmp.setColor(0.7f, 0.7f, 0.7f);

		registerTouchArea(buttonTmp);
		return buttonTmp;
	}

	/**
	 * The theme count is the smaller of THEMES_NUMBER and the number of theme_names entries.
	 * Levels are numbered consecutively across themes, so theme i holds ids i * LEVEL_PER_THEME to
	 * (i + 1) * LEVEL_PER_THEME - 1; the boss lookup in displayUnlockedTheme relies on this.
	 */
	private ArrayList<Theme> createThemesAndLevels() {
		final ArrayList<Theme> retThemesList = new ArrayList<Theme>();
		int numberOfLevels = 0;
		final String[] namesList = mainActivity.getResources().getStringArray(R.array.theme_names);
		final int maxThemes = Constants.THEMES_NUMBER;
		for (int i = 0; i < maxThemes && i < namesList.length; i++) {
			final Theme theme = new Theme(namesList[i]);
			theme.setLocked(CatjongUtils.isLocked(i, mainActivity));
			for (int j = 0; j < Constants.LEVEL_PER_THEME; j++) {
				theme.addLevel(new Level(numberOfLevels));
				numberOfLevels++;
			}
			retThemesList.add(theme);
		}
		return retThemesList;
	}

	private void displayPagesForMenu() {
		final Sprite bg = new Sprite(0, 0, textureManager.getTexture(Textures.BG_PAGES));
		// The bar is centred horizontally and its top edge sits at nine tenths of the camera
		// height.
		bg.setPosition(Constants.CAMERA_WIDTH / 2 - bg.getWidth() / 2, Constants.CAMERA_HEIGHT * 9/10);
		this.attachChild(bg);

		final float bgCenterX = bg.getX() + bg.getWidth() / 2;
		final float bgCenterY = bg.getY() + bg.getHeight() / 2;
		pageTxt = new ChangeableText(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_34), new StringBuilder(String.valueOf(getMenu().getCurrentPage())).append("/").append(
				getMenu().getNbPages()).toString());
		pageTxt.setPosition(bgCenterX - pageTxt.getWidth() / 2, bgCenterY - pageTxt.getHeight() / 2);
		this.attachChild(pageTxt);

		final Button backButton = new Button(0, 0, textureManager.getTiledTexture(Textures.PAGE_BUTTON_LEFT)) {
			@Override
			public void doAction() {
				// Steps only when the menu allows a move, so pressing on the first page does
				// nothing.
				if (getMenu().canMoveToPreviousPage()) {
					getMenu().previousPage();
					if (getMenu().getNbPages() > 1) {
						pageTxt.setText(new StringBuilder(String.valueOf(getMenu().getCurrentPage())).append("/").append(getMenu().getNbPages()).toString());
					}
				}
			}
		};

		// The back arrow's left edge sits half its width inside the bar's left edge, and the next
		// arrow mirrors this on the right.
		backButton.setPosition(bgCenterX - bg.getWidth() / 2 + backButton.getWidth() / 2, bgCenterY - backButton.getHeight() / 2);
		this.attachChild(backButton);
		registerTouchArea(backButton);

		final Button nextButton = new Button(0, 0, textureManager.getTiledTexture(Textures.PAGE_BUTTON_RIGHT)) {
			@Override
			public void doAction() {
				if (getMenu().canMoveToNextPage()) {
					getMenu().nextPage();
					if (getMenu().getNbPages() > 1) {
						pageTxt.setText(new StringBuilder(String.valueOf(getMenu().getCurrentPage())).append("/").append(getMenu().getNbPages()).toString());
					}
				}
			}
		};
		nextButton.setPosition(bg.getWidth() / 2 + bgCenterX - 3 * nextButton.getWidth() / 2, bgCenterY - nextButton.getHeight() / 2);
		this.attachChild(nextButton);

		registerTouchArea(nextButton);
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		// The superclass handles scrolling. A swipe can change the page, so the text is refreshed
		// after every touch. The result is ignored, and the method always returns true.
		super.onSceneTouchEvent(pScene, pSceneTouchEvent);
		if (getMenu().getNbPages() > 1) {
			pageTxt.setText(new StringBuilder(String.valueOf(getMenu().getCurrentPage())).append("/").append(getMenu().getNbPages()).toString());
		}
		return true;
	}

	public void displayBuyButton() {
		final Map<String, Integer> lParamMap = new HashMap<String, Integer>();
		lParamMap.put("themeId", 1);
		// Shop button placed near the bottom right, at 17/20 of the camera width and 9/10 of its
		// height.
		NewButton buyButton = new NewButton(Constants.CAMERA_WIDTH * 17/ 20, Constants.CAMERA_HEIGHT * 9/10, Textures.BUTTON_STARS_00, new NewButton.IButtonListener() {
			// Left empty, so touches on this button are not forwarded and do not scroll the menu.
			@Override
			public void onButtonTouched(final TouchEvent pSceneTouchEvent) {
				
			}

			@Override
			public void doAction() {
				mainActivity.changeScene(SceneManager.SHOP_SCENE, lParamMap);
			}
		});
		
		// add promo on button
		NewButton promoSprite = new NewButton(0, 0, Textures.PROMO, new NewButton.IButtonListener() {
			@Override
			public void onButtonTouched(final TouchEvent pSceneTouchEvent) {
				
			}

			@Override
			public void doAction() {
				mainActivity.changeScene(SceneManager.SHOP_SCENE, lParamMap);
			}
		});
		buyButton.attachChild(promoSprite);
		// Shifts the promo badge left by half its width and up by 0.8 of its height, so it
		// overhangs the buy button's top-left corner.
		promoSprite.setPosition(-promoSprite.getWidth()/2, -promoSprite.getHeight()*0.8f);
		
		this.attachChild(buyButton);
		this.registerTouchArea(buyButton);
		// The badge is registered separately, so tapping it also opens the shop.
		this.registerTouchArea(promoSprite);
	}
	
	@Override
	public void setMainActivity(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	public int getThemeId() {
		return themeId;
	}

	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

}
