/*
 * Builds the level-selection screen for one theme. The constructor works out the theme id, and
 * initialisation sets the background and title, then calls buildMenu. buildMenu asks
 * createLevelItem for one button per level of that theme, in ascending level order, and adds a
 * title showing the stars earned in the theme. Each button shows its earned stars and launches the
 * game when tapped. The final board's button stays inactive unless every earlier level in the
 * group has at least one star; the allLevelAreUnlocked field carries that state between successive
 * createLevelItem calls.
 */
package com.taltarix.axrde.scene;

import com.taltarix.andengine.ui.ButtonSprite;
import com.taltarix.andengine.ui.NewButton;
import com.taltarix.axrde.Constants;
import com.taltarix.axrde.R;
import com.taltarix.axrde.activity.MainActivity;
import com.taltarix.axrde.model.LocalUserData;
import com.taltarix.engine.TuesdayLayoutGameActivity;
import com.taltarix.engine.TuesdayScene;
import com.taltarix.engine.sound.SoundManager;
import com.taltarix.engine.sound.Sounds;
import com.taltarix.engine.texture.Textures;
import com.taltarix.engine.utils.CatjongUtils;
import com.taltarix.engine.view.Menu;

import java.util.Map;

import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.background.SpriteBackground;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * Classe scene affichant le menu des plateaux de jeu du theme choisi par le joueur
 * 
 *
 */
public class LevelScene extends TuesdayScene {
	
	private Menu menu;
	private int themeId;
	/**
	 * Cleared by any level with no star, and reset to true after each final board, so each group
	 * of levels is judged on its own.
	 */
	private boolean allLevelAreUnlocked = true;

	public LevelScene(TuesdayLayoutGameActivity pMainActivity, Map<String, Integer> pExtraParamMap){
		super((MainActivity)pMainActivity);
				
		// A level id takes precedence: it is divided by LEVEL_PER_THEME, so with 12 levels per
		// theme, level 25 gives theme 2. That theme id is also stored on the activity as
		// PARAM_THEME_ID. If neither parameter is present, unboxing the null theme id throws.
		if(pExtraParamMap.get(SceneManager.PARAM_LEVEL_ID)!=null){
			this.setThemeId((int)Math.floor(pExtraParamMap.get(SceneManager.PARAM_LEVEL_ID)/Constants.LEVEL_PER_THEME));
			mainActivity.addExtraParam(SceneManager.PARAM_THEME_ID,(int)Math.floor(pExtraParamMap.get(SceneManager.PARAM_LEVEL_ID)/Constants.LEVEL_PER_THEME));
		}
		else
			this.setThemeId(pExtraParamMap.get(SceneManager.PARAM_THEME_ID));
			
		this.initialisation();
	}
	
	public void initialisation(){
		// Initialisation du background et de la barre de titre
		Sprite myBackground = new Sprite(0,0,getTextureManager().getTexture(Textures.BG_MAINMENU));
		myBackground.setPosition(-(myBackground.getWidth() - Constants.CAMERA_WIDTH) / 2, 0);
		setBackground(new SpriteBackground(myBackground));
		mainActivity.setTitle(mainActivity.getResources().getString(R.string.selectLevel_label));		
		
		this.buildMenu();
	}
	
	/**
	 * Cree le titre du menu avec le nombre d'etoiles obtenues dans le theme
	 */
	private RectangularShape createLevelTitle(int themeId, String title) {
		String lTitle = title + "  " + LocalUserData.getInstance(mainActivity).getStarsForTheme(themeId) + "/" + Constants.STARS_PER_THEME;
		Text lTitleText = new Text(0, 0, getTextureManager().getFont(Textures.FONT_SHOWG_WHITE_42), lTitle);

		Sprite starSprite = new Sprite(0, 0, 
				getTextureManager().getTexture(Textures.STAR_TEXTURE));
		
		lTitleText.attachChild(starSprite);
		// The star is a child of the title text, placed just right of it and vertically centred,
		// so it moves with the title.
		starSprite.setPosition(lTitleText.getWidth(), 
				lTitleText.getHeight()/2 - starSprite.getHeight()/2 );
		
		return lTitleText;
	}
	
	private void buildMenu() {
		menu = new Menu(3, Constants.CAMERA_HEIGHT/ 40, Constants.LEVEL_PER_THEME);
		// Covers the levels from themeId*LEVEL_PER_THEME up to, but not including, the next
		// theme's first level. The ascending order matters for the unlock rule in createLevelItem.
		for (int i = getThemeId()*Constants.LEVEL_PER_THEME; i < (getThemeId()+1)*Constants.LEVEL_PER_THEME; i++) {
			menu.addItemToMenu(createLevelItem(i));
		}
		String[] namesList = mainActivity.getResources().getStringArray(R.array.theme_names); 
		// The theme_names array must have an entry at this theme's index.
		menu.addTitle(createLevelTitle(getThemeId(),namesList[getThemeId()]));
		menu.setPosition(0, Constants.CAMERA_HEIGHT/7);
		menu.display();
		attachChild(menu);
	}
	
	/**
	 * Fonction lancant le jeu au niveau selectionné
	 * @param level
	 */
	private void launchGame(int level, int themeId) {		
		mainActivity.launchGameSession(level, themeId);
	}
	
	/**
	 * Permet de creer un bouton de niveau representant 
	 * sa difficulté et sa position dans la progression du jeu
	 * @param levelId
	 * @return
	 */
	private RectangularShape createLevelItem(final int levelId) {
        
		NewButton.IButtonListener iButtonListener = new NewButton.IButtonListener() {
			@Override
			public void doAction() {
				// Uses the scene's themeId field together with the level captured when the button
				// was created.
				LevelScene.this.launchGame(levelId,themeId);
				SoundManager.getInstance(mainActivity.getEngine(), mainActivity).getSound(Sounds.SOUND_SELECT).play();
			}

			@Override
			public void onButtonTouched(TouchEvent pSceneTouchEvent) {
				
			}
		};
	       
		NewButton buttonTmp;
		if(CatjongUtils.isFinalBoard(levelId)){
			buttonTmp = new NewButton(0, 0,
					Textures.BUTTON_LEVEL_BOSS_00, 
					iButtonListener);
		}
		else{
			// Picks the number image from the level's position within its theme, offset from
			// SLOT_LEVEL_NUMBERS_01.
			Sprite sprLevelTmp = new Sprite(0, 0, getTextureManager().getTexture((Textures.SLOT_LEVEL_NUMBERS_01+levelId%Constants.LEVEL_PER_THEME)));
			// Integer division groups themes by six: themes 0-5 give 0, 6-11 give 1, and 24-29
			// give 4, which wraps back to 0. Each group moves the slot texture by 2, so theme 8
			// uses SLOT_LEVEL_00+2.
			double decalTexture = Math.floor(themeId/6);
			if(decalTexture==4)
				decalTexture=0;
			int textureId = (int)(Textures.SLOT_LEVEL_00+2*(decalTexture));
						
			buttonTmp = new ButtonSprite(0, 0,
					textureId,
					sprLevelTmp, 
					0,
					-9,
					iButtonListener);
		}
		
		// A regular level with fewer than one star locks the next final board. The final board
		// itself never clears the flag.
		if(LocalUserData.getInstance(mainActivity).getStars(levelId) < 1 && !CatjongUtils.isFinalBoard(levelId))
			allLevelAreUnlocked = false;
		// Le dernier niveau ne peut pas etre choisi tant que tous les autres n'ont pas etes debloqués
		if(!allLevelAreUnlocked && CatjongUtils.isFinalBoard(levelId))
			buttonTmp.setActive(false);
		if(CatjongUtils.isFinalBoard(levelId))
			allLevelAreUnlocked = true;
		
		displayStars(LocalUserData.getInstance(mainActivity).getStars(levelId), buttonTmp);
		
		registerTouchArea(buttonTmp);
        return buttonTmp;
    }
	
	public void displayStars(int starNumber, NewButton button){
		TextureRegion starTexture = this.getTextureManager().getTexture(Textures.STAR_MINI_TEXTURE);
		TextureRegion greyStarTexture = this.getTextureManager().getTexture(Textures.STAR_MINI_GREY_TEXTURE);
		
		// x centres a row of STARS_PER_LEVEL stars on the button. y leaves a gap of one ninth of a
		// star's height below the row.
		float x = button.getWidth()/2 - starTexture.getWidth()*Constants.STARS_PER_LEVEL/2;
		float y = button.getHeight() - starTexture.getHeight()*10/9 ;
		Sprite starSprite;
		for(int i = 0; i < Constants.STARS_PER_LEVEL; i++){
			// The first starNumber stars are yellow and the rest grey; a starNumber at or above
			// STARS_PER_LEVEL makes them all yellow.
			if (i < starNumber){
				starSprite = new Sprite(x, y, starTexture);
			}
			else{
				starSprite = new Sprite(x, y, greyStarTexture);
			}
			// This overrides the constructor position and spaces the stars by the grey texture's
			// width, so the yellow and grey stars are assumed to be the same width.
			starSprite.setPosition(greyStarTexture.getWidth()*i + x, y);
			button.attachChild(starSprite);
		}
	}
	
	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
        
        return false;
	}
	
	public void setThemeId(int themeId) {
		this.themeId = themeId;
	}

	public int getThemeId() {
		return themeId;
	}

}
