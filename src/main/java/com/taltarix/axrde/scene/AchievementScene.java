/*
 * Shows a paged menu with one slot per AchievementType, drawing the achievement's badge if it is
 * achieved and a locked image otherwise; tapping a slot slides in a popup with its name,
 * description and a progress gauge. The constructor loads the manager's achievement map before
 * building the layout, because building the menu reads that map for every slot. While a popup is
 * open, mPopupActive and the item-selection flag block menu scrolling and slot taps. The
 * "current/total" page label is refreshed by the two page buttons and after each scene touch.
 */
package com.taltarix.axrde.scene;

import com.taltarix.andengine.ui.Button;
import com.taltarix.andengine.ui.ButtonSprite;
import com.taltarix.andengine.ui.Gauge;
import com.taltarix.andengine.ui.NewButton;
import com.taltarix.andengine.ui.Popup;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.Achievement;
import com.taltarix.axrde.model.AchievementManager;
import com.taltarix.axrde.model.AchievementType;
import com.taltarix.axrde.view.ScrollableMenuScene;
import com.taltarix.engine.TuesdayLayoutGameActivity;
import com.taltarix.engine.texture.TextureManager;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.view.Menu;

import java.text.MessageFormat;
import java.util.Map;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.ChangeableText;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseBackInOut;

public class AchievementScene extends ScrollableMenuScene {

	private static final String LOG_TAG = AchievementScene.class.getSimpleName();
	
	/**
	 * mainActivity of the application
	 */
	private MainActivity mainActivity;

	/**
	 * Gestionnaire de textures
	 */
	private TextureManager textureManager = null;
	
	/**
	 * Texte de pagination du menu
	 */
	private ChangeableText pageTxt;

	/**
	 * Set when a popup opens and cleared as soon as its close button is tapped, before the exit
	 * slide ends; while true, onSceneTouchEvent skips the parent handling, so the menu cannot be
	 * swiped.
	 */
	private boolean mPopupActive = false;
	
	private AchievementManager mAchievManager;
	/**
	 * Read by slot creation and by the popup; each get(type) result is dereferenced without a null
	 * check, so every AchievementType needs an entry here.
	 */
	Map<AchievementType, Achievement> mAchievements;
	
	// ===========================================================
	// Constructors
	// ===========================================================

	public AchievementScene(final TuesdayLayoutGameActivity pMainActivity) {
		super((MainActivity) pMainActivity);
		this.textureManager = pMainActivity.getCatjongTextureManager();
		// Stored before initializeLayout, which needs mainActivity for string resources and the
		// window title.
		this.setMainActivity((MainActivity) pMainActivity);
		
		// Fetched before initializeLayout because buildMenu creates its slots from mAchievements.
		mAchievManager = AchievementManager.getInstance(pMainActivity);
		mAchievements = mAchievManager.getAchievements();
		this.initializeLayout();
	}
	
	//============================================
	// Methodes
	//============================================
	
	/**
	 * Permet á l'AchievementManager de recharger ses succes
	 */
	public void refreshManager() {
		// Only the static reload is called here; mAchievManager and mAchievements are not
		// reassigned.
		AchievementManager.reload(mainActivity);
	}
	
	/**
	 * Initialise la position des differents objets de la scene 
	 * des succes
	 */
	public void initializeLayout() {

		// Background
		final Sprite myBackground = new Sprite(0, 0, textureManager.getTexture(Textures.BG_MAINMENU));
		this.setBackground(new SpriteBackground(myBackground));
		
		// Construisez le menu contenant les boutons
		this.buildMenu();
		
		// Mise a jour du titre de la fenetre
		String lAchievTitle = mainActivity.getResources().getString(R.string.achievements_btn) + 
					" (" + mAchievManager.getNbAchievementsAchieved() + "/45)";
		// The denominator is the literal 45 and is not counted from AchievementType.values(); with
		// 12 achieved the title reads "<label> (12/45)".
		mainActivity.setTitle(lAchievTitle);
		
		// Pagination controls are built only when there is more than one page, so pageTxt stays
		// null otherwise and each later use of it is guarded by the same check.
		if (this.getMenu().getNbPages() > 1) {
			this.displayPagesForMenu();
		}
		
	}
	
	
	/**
	 * Construction du menu de la scene des succes.
	 */
	private void buildMenu() {

		final Menu menu = new Menu(3, Constants.CAMERA_HEIGHT / 30, 9);

		// Slots are added in AchievementType declaration order, so the menu order follows the
		// enum.
		for (AchievementType lAchievType : AchievementType.values())
			menu.addItemToMenu(createAchievementItem(lAchievType));

		menu.setPosition(0, Constants.CAMERA_HEIGHT / 6);
		menu.display();

		// Stored so getMenu() can serve the page buttons, the slot listeners and the touch
		// handler.
		this.setMenu(menu);
		this.attachChild(menu);
	}


	/**
	 * Affichage de la pagination dans le cas ou plusieurs pages
	 * sont necessaires pour afficher les succès
	 */
	private void displayPagesForMenu(){
		
		// Sprite
		final Sprite bg = new Sprite(0, 0, this.textureManager.getTexture(Textures.BG_PAGES));
		// Centered horizontally, with its top at four fifths of the camera height; with a height
		// of 800 the strip starts at y = 640.
		bg.setPosition(Constants.CAMERA_WIDTH / 2 - bg.getWidth() / 2, Constants.CAMERA_HEIGHT * 4 / 5);
		this.attachChild(bg);
		
		// These centers anchor the page label and both arrow buttons.
		final float bgCenterX = bg.getX() + bg.getWidth() / 2;
		final float bgCenterY = bg.getY() + bg.getHeight() / 2;

		// Texte
		this.pageTxt = new ChangeableText(0, 0, this.textureManager.getFont(Textures.FONT_SHOWG_WHITE_34), this.getMenu().getCurrentPage()
				+ "/" + this.getMenu().getNbPages());
		this.pageTxt.setPosition(bgCenterX - this.pageTxt.getWidth() / 2, bgCenterY - this.pageTxt.getHeight() / 2);
		this.attachChild(this.pageTxt);


		// Previous button
		final Button backButton = new Button(0, 0, this.textureManager.getTiledTexture(Textures.PAGE_BUTTON_LEFT)) {

			@Override
			public void doAction() {
				if (AchievementScene.this.getMenu().canMoveToPreviousPage()) {
					AchievementScene.this.getMenu().previousPage();
					
					if (AchievementScene.this.getMenu().getNbPages() > 1) {
						AchievementScene.this.pageTxt.setText(AchievementScene.this.getMenu().getCurrentPage() + "/" + AchievementScene.this.getMenu().getNbPages());
					}
				}
			}
		};
		// bgCenterX - bg.getWidth() / 2 equals the strip's left edge, so the back button is inset
		// by half its own width from that edge.
		backButton.setPosition(bgCenterX - bg.getWidth() / 2 + backButton.getWidth() / 2, bgCenterY - backButton.getHeight() / 2);
		this.attachChild(backButton);
		this.registerTouchArea(backButton);

		// Next button
		final Button nextButton = new Button(0, 0, this.textureManager.getTiledTexture(Textures.PAGE_BUTTON_RIGHT)) {

			@Override
			public void doAction() {
				if (AchievementScene.this.getMenu().canMoveToNextPage()) {
					AchievementScene.this.getMenu().nextPage();
					
					if (AchievementScene.this.getMenu().getNbPages() > 1) {
						AchievementScene.this.pageTxt.setText(AchievementScene.this.getMenu().getCurrentPage() + "/" + AchievementScene.this.getMenu().getNbPages());
					}
				}
			}
		};
		// The x equals the strip's right edge minus 1.5 button widths, leaving the next button's
		// right edge half a width inside the strip, mirroring the back button.
		nextButton.setPosition(bg.getWidth() / 2 + bgCenterX - 3 * nextButton.getWidth() / 2, bgCenterY - nextButton.getHeight() / 2);
		this.attachChild(nextButton);
		this.registerTouchArea(nextButton);
	}
	
	
	private ButtonSprite createAchievementItem(final AchievementType pAchievType) {
		
		final Achievement achievement = mAchievements.get(pAchievType);
		
		NewButton.IButtonListener lButtonListener = new NewButton.IButtonListener() {
			
			@Override
			public void doAction() {
				// Ignores a tap that ends a scroll gesture, or any tap while a popup has selection
				// disabled.
				if (getMenu().isMoving() || !isItemSelectionEnable()) {
					return;
				}
				
				displayAchievementPopup(pAchievType);
			}

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
				// Forwards slot touches to the scene handler so a drag that starts on a slot still
				// scrolls the menu.
				onSceneTouchEvent(AchievementScene.this, pSceneTouchEvent);
			}
		};
		
		Sprite lSprite;
		if (achievement.isAchieved())
			lSprite = new Sprite(0, 0, textureManager.getAchievementTexture(pAchievType.getTextureId()));
		else
			lSprite = new Sprite(0, 0, textureManager.getTexture(Textures.ACHIEVEMENT_LOCKED));
		
		final ButtonSprite actionButton = new ButtonSprite(0, 0, Textures.SLOT_LEVEL_00, lSprite, 0, -10, lButtonListener);
		// Registered on the scene so the slot receives touches.
		registerTouchArea(actionButton);
		
		return actionButton;
	}
	
	
	private void displayAchievementPopup(final AchievementType pAchievType) {
		
		// On desactive le menu
		this.unRegisterMenuItems();
		// Menu touch areas and selection are disabled before the popup appears, and mPopupActive
		// then blocks swipes as well.
		this.setItemSelectionEnable(false);
		
		this.mPopupActive = true;
		
		final Achievement achievement = mAchievements.get(pAchievType);
		
		final Popup popup = new Popup(0, 0, Constants.CAMERA_WIDTH * 7 / 10,
											Constants.CAMERA_HEIGHT * 3 / 5, textureManager.getPopupTextures());
		// Starts one screen width off to the left; the modifier slides it to (CAMERA_WIDTH / 2) -
		// getCenterX(), which centers it when getCenterX() is half the popup width, as the child
		// placement below uses it.
		popup.setPosition(-Constants.CAMERA_WIDTH, Constants.CAMERA_HEIGHT / 7);

		// Transition pour l'entree du Popup
		popup.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.4f, -Constants.CAMERA_WIDTH,
				(Constants.CAMERA_WIDTH / 2) - popup.getCenterX(), popup.getY(),
				popup.getY(), EaseBackInOut.getInstance())));

		Sprite lSprite;
		if (achievement.isAchieved())
			lSprite = new Sprite(0, 0, textureManager.getAchievementTexture(pAchievType.getTextureId()));
		else
			lSprite = new Sprite(0, 0, textureManager.getTexture(Textures.ACHIEVEMENT_LOCKED));
			
		// Children stack vertically inside the popup: badge at one twelfth of its height, then the
		// title, description and gauge, each 10 pixels below the previous one.
		lSprite.setPosition((popup.getCenterX() - (lSprite.getWidth() / 2)), (popup.getHeight() / 12));
		popup.attachChild(lSprite);

		// Nom du succes
		String lTitle;
		String[] lNamesList = mainActivity.getResources().getStringArray(R.array.achievement_names);
		if (achievement.isAchieved()) {
			// The name comes from the string array at getAchievementId() and is wrapped to the
			// popup width; unachieved entries show "???".
			lTitle = getNormalizedText(textureManager.getFont(Textures.FONT_SHOWG_WHITE_42), lNamesList[pAchievType.getAchievementId()], popup.getWidth());
		} else {
			lTitle = "???";
		}

		Text lTitleTxt = new Text(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_42), lTitle, HorizontalAlign.CENTER);
		lTitleTxt.setPosition(popup.getCenterX() - (lTitleTxt.getWidth() / 2), lSprite.getY() + lSprite.getHeight() + 10);
		lTitleTxt.setColor(1, 0.8f, 0);
		popup.attachChild(lTitleTxt);
		
		// Description Informations sur le succes
		String lDescription;
		String[] lDescriptionsList = mainActivity.getResources().getStringArray(R.array.achievement_descriptions);
		if (achievement.isAchieved()) { 
			// MessageFormat inserts the threshold into the description pattern. An unachieved
			// hidden entry shows "Mystère!", which is not wrapped.
			lDescription = getNormalizedText(textureManager.getFont(Textures.FONT_SHOWG_WHITE_30), 
											MessageFormat.format(lDescriptionsList[pAchievType.getAchievementId()], pAchievType.getThresholdValue()), 
											popup.getWidth());
		}
		else {
			if (achievement.isHidden())
				lDescription = "Mystère!";
			else
				lDescription = getNormalizedText(textureManager.getFont(Textures.FONT_SHOWG_WHITE_30), 
										MessageFormat.format(lDescriptionsList[pAchievType.getAchievementId()], pAchievType.getThresholdValue()), 
										popup.getWidth());
		}

		Text lDescriptionTxt = new Text(0, 0, textureManager.getFont(Textures.FONT_SHOWG_WHITE_30), lDescription, HorizontalAlign.CENTER);
		lDescriptionTxt.setPosition(popup.getCenterX() - (lDescriptionTxt.getWidth() / 2), lTitleTxt.getY() + lTitleTxt.getHeight() + 10);
		popup.attachChild(lDescriptionTxt);
		
		// Gauge
		final Gauge lGauge = new Gauge(0, 0, pAchievType.getThresholdValue(), (Math.round(4 * popup.getWidth() / 5)),
				24, 2, 2);
		lGauge.setPosition(popup.getCenterX() - (lGauge.getWidth() / 2), lDescriptionTxt.getY() + lDescriptionTxt.getHeight() + 10);
		
		// Progress is the stored best score set against the threshold.
		lGauge.updateCurrentValue(achievement.getBestScore());
		popup.attachChild(lGauge);
		
		// The popup is attached to the scene, while the close button below is attached to the
		// popup but registered as a touch area on the scene.
		attachChild(popup);

		// Close Button
		final NewButton backButton = new NewButton(popup.getX(), 0, Textures.BUTTON_NEXT_00, new NewButton.IButtonListener() {

			public void onButtonTouched(TouchEvent pSceneTouchEvent) {

			}

			public void doAction() {
				// Cleared at once, so scrolling resumes during the exit slide, whereas item
				// selection only returns once the slide has finished.
				AchievementScene.this.mPopupActive = false;
				// Transition pour la sortie du Popup
				popup.registerEntityModifier(new SequenceEntityModifier(
						new IEntityModifier.IEntityModifierListener() {
							@Override
							public void onModifierStarted(final IModifier<IEntity> pModifier, final IEntity pItem) {
							}
							@Override
							public void onModifierFinished(final IModifier<IEntity> pModifier, final IEntity pItem) {
								// Removal is passed to the activity rather than detaching the
								// popup inside the modifier callback.
								mainActivity.addEntityToRemove(popup, AchievementScene.this);
								AchievementScene.this.setItemSelectionEnable(true);
							}},
						new MoveModifier(0.4f, popup.getX(), -Constants.CAMERA_WIDTH, popup.getY(), popup.getY(), EaseBackInOut.getInstance())));
				
				// On active le menu principal de l'application
				AchievementScene.this.registerMenuItems();
			} 
		});
		// Its top edge sits one fifth of its height above the popup's bottom, so most of the
		// button hangs below the popup.
		backButton.setPosition(popup.getCenterX() - backButton.getWidth() / 2, popup.getHeight() - backButton.getHeight() / 5);
	    this.registerTouchArea(backButton);
	    popup.attachChild(backButton);
	}
	
	
	/**
	 * Rajout pour la pagination dans le menu
	 */
	@Override
	public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) {
		
		// While a popup is open, events are swallowed; the method reports them handled in every
		// case.
		if (!mPopupActive) {
			super.onSceneTouchEvent(pScene, pSceneTouchEvent);
			if (this.getMenu().getNbPages() > 1) {
				// Refreshed after the parent has handled the event, since a swipe can change the
				// current page.
				this.pageTxt.setText(this.getMenu().getCurrentPage() + "/" + this.getMenu().getNbPages());
			}
		}

		return true;
	}
	

	/**
	 * Decompose un texte selon les espaces et le longueur pour styler le texte
	 * 
	 * @param font La fonte representee
	 * @param ptext Le texte
	 * @param textWidth La longueur de la zone prise en compte
	 * @return text Le texte separée par '\n'
	 */
	public static String getNormalizedText(final Font font, String ptext, final float textWidth) {
		
		// Wraps greedily by measured width: for "aa bb cc" where "aa bb" fits but "aa bb cc" does
		// not, the result is "aa bb\ncc". Text without a space comes back unchanged even if too
		// wide, and a null ptext throws a NullPointerException on contains.
		if (ptext.contains(" ")) {
			final String[] words = ptext.split(" ");
			final StringBuilder text = new StringBuilder();
			StringBuilder builder = new StringBuilder();
			int i;
			
			for (i = 0; i < words.length; i++) {
				// The width is measured on the current line plus the joining space and the next word.
				if (font.getStringWidth(builder.length() == 0 ? words[i] : builder + " " + words[i]) > textWidth) {
					text.append(builder).append('\n');
					builder = new StringBuilder();
				}
				if (builder.length() == 0)
					builder.append(words[i]);
				else 
					builder.append(' ').append(words[i]);
				
				// The last line is appended on the final iteration, so the result has no trailing
				// newline.
				if (i == words.length - 1) {
					text.append(builder);
				}
			}
			ptext = text.toString();	
		}

		return ptext;
	}
	
	
	@Override
	public void setMainActivity(final MainActivity mainActivity) {
		// This reference supplies resources, the title and deferred entity removal.
		this.mainActivity = mainActivity;
	}
	
	/**
	 * Exposes the manager obtained in the constructor.
	 */
	public AchievementManager getAchievementManager() {
		return mAchievManager;
	}

}
