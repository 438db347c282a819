/*
 * Loads and caches the game's sprite regions, tiled regions and fonts from assets, keyed by
 * integer ids from Textures, and hands them out through a lazily created singleton. Callers first
 * obtain the instance with getInstance(engine, context), which sets the asset folders and empties
 * the caches; later code can use the no-argument getInstance. Batch loaders such as
 * loadAllTextures, loadMenuTextures and loadGamesTextures pack ranges of ids into shared atlases
 * through buildTextures and buildTexture. getTexture, getTiledTexture and getFont instead load a
 * single item on first request and return the cached one afterwards. Unloading goes through the
 * engine's texture manager and clears the matching slot so that a later request can create it
 * again.
 */
package com.taltarix.engine.texture;

import android.content.Context;
import android.graphics.Color;

import com.taltarix.axrde.Constants;

import java.util.Calendar;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.opengl.font.FontFactory;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.BlackPawnTextureBuilder;
import org.anddev.andengine.opengl.texture.atlas.buildable.builder.ITextureBuilder;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Holds one cache array per kind of asset, where a null slot means not loaded; the lazy getters
 * getTexture, getTiledTexture and getFont check that slot before creating any atlas.
 */
public class TextureManager {
	// Constants
	
	// Marge constants
	private static final int MARGE_BLACK_PAWN = 1;
	
	// Singleton instance
	private static TextureManager textureManager = null;
	
	// AndEngine
	private Engine engine 	= null;
	/**
	 * Used by every createFromAsset and font call to open the asset files.
	 */
	private Context context = null;
	// Textures array
	private TextureRegion[] textures;	
	/**
	 * Tiled regions by tiled-texture id, filled only by getTiledTexture.
	 */
	private TiledTextureRegion[] tiledTextures;
	/**
	 * Fonts by font id; loadAllTextures walks indices 0 to length-1, so the font ids are expected
	 * to cover exactly that range.
	 */
	private Font[] fonts;
	/**
	 * Tile sprites by tile index 0 to 95, filled by buildTiles, whose loop bound is the same 96.
	 */
	private TextureRegion[] texturesTiles;
	/**
	 * Achievement images by achievement index, filled by buildAchievements.
	 */
	private TextureRegion[] texturesAchievements;
	/**
	 * Nine popup pieces, each in its own atlas; package-private and handed out as the same array
	 * by getPopupTextures.
	 */
	TextureRegion[] popupTexture;
	
	
	/**
	 * Private so that instances come only from getInstance.
	 */
	private TextureManager(Engine pEngine, Context pContext){
		// These base paths are static settings of the factories, so they apply to every later
		// createFromAsset and font load in the process, not only to this instance.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("spr/");
	    FontFactory.setAssetBasePath("font/");
	    
	    this.engine 			= pEngine;
	    this.context 			= pContext;
	    //---
	    this.textures 			= new TextureRegion[Textures.TEXTURE_COUNT];
	    this.tiledTextures 		= new TiledTextureRegion[Textures.TILED_TEXTURE_COUNT];
	    this.fonts 				= new Font[Textures.FONT_COUNT];
	    this.texturesTiles		= new TextureRegion[96];
	    this.texturesAchievements = new TextureRegion[Textures.ACHIEVEMENT_COUNT];
	    this.popupTexture 		= new TextureRegion[9];
	    
	    // Sets every cache slot to null; popupTexture is not part of this reset.
	    initAllTextures();
	}
	
	
	/**
	 * Load all textures
	 */
	public void loadAllTextures(){	    
	    // Dummy texture
	    getTexture(Textures.BG_MAINMENU);
	    // BG_MAINMENU and TITLE are loaded first through getTexture, each in its own atlas; the
	    // play batch that follows packs ids 13 to 30, which is 18 regions, into one 512x512 atlas.
	    getTexture(Textures.TITLE);
	    
	    // Load texture for the play
	    buildTextures(512, 512, 13, 31);
	    
	    
	    // Load all the menu textures
	    this.loadMenuTextures();
	    
	    // Load all the fonts
	    for(int i = 0 ; i < this.fonts.length ; i++){
	    	// getFont loads a font on its first call and only returns the cache afterwards, so
	    	// running this loop again does not reload fonts.
	    	this.getFont(i);
	    }
	}
	
	
	/**
	 * Load the menu textures
	 */
	public void loadMenuTextures(){
		// Each call packs a half-open id range into its own 512x512 atlas, e.g. 31 to 49 gives ids
		// 31 through 48; because one range ends where the next starts, no id is built twice.
		// Unlike getTexture these calls rebuild even when the slots are already filled.
		buildTextures(512, 512, 0, 12);
		buildTextures(512, 512, 31, 49);
		buildTextures(512, 512, 49, 57);
		buildTextures(512, 512, 57, 59);
		// Achievements
		buildAchievements();
		
		// Popup
		buildPopupTextures();
		
		// Tiles
		buildTiles();
	}
	
	
	/**
	 * The CAT_WIN slot serves as the marker for the game batches: they are skipped while it holds
	 * a region and built again after it has been cleared through unloadTexture or clearTextures.
	 */
	public void loadGamesTextures(){
		/* UI */
		if(this.textures[Textures.CAT_WIN] == null){
			// Both game batches use 1024x1024 atlases: ids 59 to 73 (15 regions), then ids 74 to
			// 82 (9 regions).
			buildTextures(1024, 1024, 59, 74);
					
			// Let's create new taxture
			buildTextures(1024, 1024, 74, 83);
		}
	}
	
	
	/**
	 * Reset the manager instance
	 */
	public void clearAllTextures(){
		// Only drops the static reference; nothing is unloaded from the engine. The next
		// getInstance(engine, context) builds a new manager with empty caches, and getInstance()
		// returns null until then.
		textureManager = null;
	}
	
	
	/**
	 * Clear textures ressources
	 * 
	 * @param pTexturesArray
	 */
	public void clearTextures(int[] pTexturesArray){
		// Every listed id must hold a region, because the slot is dereferenced without a null
		// check. Unloading a region's texture unloads the whole atlas it lives in, so ids packed
		// with it in the same batch are unloaded as well, while their slots still point at their
		// regions.
		for(int i=0 ; i<pTexturesArray.length ; ++i){
			this.engine.getTextureManager().unloadTexture(this.textures[pTexturesArray[i]].getTexture());
			// Clearing the slot lets getTexture or a later batch create this id again.
			this.textures[pTexturesArray[i]] = null;
		}
	}
	
	
	/**
	 * Get the instance of the singleton
	 * @param pEngine
	 * @param pContext
	 * @return Instance of the manager
	 */
	public static TextureManager getInstance(Engine pEngine, Context pContext){
		// The engine and context are used only on the first call; later calls ignore their
		// arguments and return the existing instance.
		if(textureManager == null){
			textureManager = new TextureManager(pEngine, pContext);
		}
		return textureManager;
	}
	
	
	/**
	 * Get instance of the manager
	 * @return Instance of the manager
	 */
	public static TextureManager getInstance(){
		// Returns null before the two-argument getInstance has run or after clearAllTextures.
		return textureManager;
	}

	
	/**
	 * ERASE ALL TEXTURES
	 */
	private void initAllTextures(){
		for(int i=0 ; i<this.textures.length ; ++i){
			this.textures[i] = null;
		}
		for(int i=0 ; i<this.tiledTextures.length ; ++i){
			this.tiledTextures[i] = null;
		}
		for(int i=0 ; i<this.fonts.length ; ++i){
			this.fonts[i] = null;
		}
		for(int i=0 ; i<this.texturesTiles.length ; ++i){
			this.texturesTiles[i] = null;
		}
		for(int i=0 ; i<this.texturesAchievements.length ; ++i){
			this.texturesAchievements[i] = null;
		}
	}
	
	
	/**
	 * Decharge une texture
	 * @param pTexture
	 */
	public void unloadTexture(int pTexture){
		
		// Ids at or beyond the array length are ignored, and an empty slot is a no-op, so repeated
		// calls for the same id do nothing after the first. As in clearTextures, the whole atlas
		// holding the region is unloaded.
		if(pTexture < this.textures.length){
			if(this.textures[pTexture] != null){
				this.engine.getTextureManager().unloadTexture(this.textures[pTexture].getTexture());
				this.textures[pTexture] = null;
			}
		}
	}

	
	/**
	 * Build the tile textures
	 */
	private void buildTiles(){
		// All 96 tile images share one 1024x1024 atlas; the packer chooses their positions, so no
		// coordinates are passed.
		int lTotalWidth   = 1024;
		int lTotalHeight  = 1024;
		
		BuildableBitmapTextureAtlas lBuildableTexture = new BuildableBitmapTextureAtlas(lTotalWidth, lTotalHeight, TextureOptions.BILINEAR);
		
		// Indices below NUMBER_OF_TILES get a three-digit file name, e.g. 7 gives 007.png and 42
		// gives 042.png; the remaining indices are special pieces numbered from zero, so index
		// NUMBER_OF_TILES + 2 gives special02.png.
		for(int i = 0 ; i < 96 ; ++i){
			String namePiece;
			if(i < Constants.NUMBER_OF_TILES){
				if(i<10){
					namePiece = "00" + i + ".png";
				}
				else if(i<100){
					namePiece = "0" + i + ".png";
				}
				else{
					namePiece = i + ".png";
				}
			}
			else{
				namePiece = "special0" + (i-Constants.NUMBER_OF_TILES) + ".png";
			}
			// On a buildable atlas this only registers the image as a source; the region receives
			// its position when build runs below.
			TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(lBuildableTexture, this.context, namePiece);
			this.texturesTiles[i] = textureRegion;
		}
		// Game pieces
		try {
			// If packing fails, the exception is only printed and the atlas is still loaded
			// afterwards.
			lBuildableTexture.build(new BlackPawnTextureBuilder<>(MARGE_BLACK_PAWN));
	    } catch (ITextureBuilder.TextureAtlasSourcePackingException e1) {
	    	e1.printStackTrace();
	    }
		// Hands the packed atlas to the engine's texture manager so it is uploaded and usable for
		// drawing.
		this.engine.getTextureManager().loadTextures(lBuildableTexture);
	}
	
	
	/**
	 * Get the tile texture
	 * @return
	 */
	public TextureRegion getTile(int pTexture){
		// No bounds check and no lazy load: valid indices are 0 to 95, and the result is null
		// until buildTiles has run through loadMenuTextures.
		return this.texturesTiles[pTexture];
	}
	
	
	
	/**
	 * Set a new baclground
	 */
	public void changeBackground(){
		// Unload if needed
		if(this.textures[Textures.BG_GAME] != null){
			// The old background's atlas is unloaded first; the slot itself is overwritten at the
			// end of this method.
			this.engine.getTextureManager().unloadTexture(this.textures[Textures.BG_GAME].getTexture());
		}
		// Select a new background
		int lower = 01;
	    // Math.random()*4 lies in [0,4), adding 1 gives [1,5), and rounding yields 1 to 5. For
	    // example 0.95 gives 4.8, which rounds to 5, and 0.1 gives 1.4, which rounds to 1. Values
	    // 1 and 5 each cover half a unit and come up with probability 1/8, while 2, 3 and 4 come
	    // up with 1/4 each.
	    int random_int = Math.round((float) (Math.random() * 4)+ lower);
		
		// The background gets its own 1024x1024 atlas rather than a packed one, so it can be
		// unloaded alone without touching other sprites.
		final BitmapTextureAtlas textureTmp  = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
		this.engine.getTextureManager().loadTexture(textureTmp);
		// A source covering the whole atlas is placed at the origin first, and the image is then
		// placed over the same origin.
		BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(1024,1024), 0, 0);	
		// The name is bg_0 followed by the digit, so the file is one of bg_01.jpg to bg_05.jpg.
		this.textures[Textures.BG_GAME] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureTmp, this.context, "bg_0" + random_int + ".jpg", 0, 0);
	}
	
	
	/**
	 * Create all the achievement textures 
	 */
	private void buildAchievements(){
		// All ACHIEVEMENT_COUNT images are packed into one 1024x512 atlas.
		int lTotalWidth   = 1024;
		int lTotalHeight  = 512;
		
		BuildableBitmapTextureAtlas lBuildableTexture = new BuildableBitmapTextureAtlas(lTotalWidth, lTotalHeight, TextureOptions.BILINEAR);
		
		for(int i = 0 ; i < Textures.ACHIEVEMENT_COUNT ; ++i){
			// Two-digit numbering: 3 gives achievement_03.png and 12 gives achievement_12.png; an
			// index of 100 or more would get three digits.
			String achievementText = "achievement_" + ((i < 10) ? "0" : "") + i + ".png";
			TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(lBuildableTexture, this.context, achievementText);
			this.texturesAchievements[i] = textureRegion;
		}
		
		// Build the texture
		try {
			// As in buildTiles, a packing failure is only printed and the atlas is still loaded.
			lBuildableTexture.build(new BlackPawnTextureBuilder<>(MARGE_BLACK_PAWN));
	    } catch (ITextureBuilder.TextureAtlasSourcePackingException e1) {
	    	e1.printStackTrace();
	    }
		
		this.engine.getTextureManager().loadTextures(lBuildableTexture);
	}

	
	
	/**
	 * Retourne une texture
	 * 
	 * @param pTexture
	 * @return
	 */
	public TextureRegion getAchievementTexture(int pTexture){
		// Returns null until buildAchievements has run; there is no lazy load here.
		return this.texturesAchievements[pTexture];
	}
	
	
	/**
	 * Build texture
	 * @param pTotalWidth
	 * @param pTotalHeight
	 * @param pStartTextureId
	 * @param pEndTextureId
	 */
	private void buildTextures(int pTotalWidth, int pTotalHeight, int pStartTextureId, int pEndTextureId){
		int lTotalWidth   = pTotalWidth;
		int lTotalHeight  = pTotalHeight;
		
		// One atlas per call, sized by the caller; it has to hold every region in the range,
		// otherwise packing fails and the failure is only logged.
		BuildableBitmapTextureAtlas lBuildableTexture = new BuildableBitmapTextureAtlas(lTotalWidth, lTotalHeight, TextureOptions.BILINEAR);
		
		// Half-open range: pStartTextureId is built and pEndTextureId is not, so 57 to 59 builds
		// ids 57 and 58.
		for(int i = pStartTextureId ; i < pEndTextureId ; ++i){
			buildTexture(i, lBuildableTexture);
		}
		
		// Build the texture
		try {
			// Build assigns the positions of all sources added so far, so every buildTexture call
			// for this atlas has to happen before it.
			lBuildableTexture.build(new BlackPawnTextureBuilder<>(MARGE_BLACK_PAWN));
	    } catch (ITextureBuilder.TextureAtlasSourcePackingException e1) {
	    	e1.printStackTrace();
	    }
		
		// Each call creates and loads a new atlas even when the slots were already filled,
		// replacing the cached regions with ones in this atlas.
		this.engine.getTextureManager().loadTextures(lBuildableTexture);
	}
	
	
	/**
	 * Builds the texture interface
	 */
	public void buildTexture(int pTexture, BuildableBitmapTextureAtlas pBuildableTexture){
		// Maps one texture id to its image file and registers that image with the given buildable
		// atlas. The slot is written at the end in every case, so an id with no case here stores
		// null over whatever was cached.
		TextureRegion textureTmp = null;
		// lower and random_int are used only by the BG_GAME case.
		int lower = 01;
	    int random_int = 0;
		switch(pTexture){
			case Textures.STAR_TEXTURE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "ui_star.png");
				break;
				
			case Textures.STAR_MINI_TEXTURE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "ui_star_mini_00.png");
				break;
				
			case Textures.STAR_MINI_GREY_TEXTURE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "ui_star_mini_01.png");
				break;
				
			// HUD
			case Textures.HUD_SARDINE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "hud_sardine.png");
				break;
				
			case Textures.HUD_SARDINE_MINI :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "hud_sardine_mini.png");
				break;
				
			/* UI */
			case Textures.BUTTON_BACK_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_menu_back_00.png");
				break;
			case Textures.BUTTON_BACK_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_menu_back_01.png");
				break;
				
			case Textures.BUTTON_NEXT_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_next_00.png");
				break;
			case Textures.BUTTON_NEXT_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_next_01.png");
				break;
				
			case Textures.PROMO :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "promo.png");
				break;
				
			case Textures.PROMO_LITTLE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "promo_50.png");
				break;
			
			case Textures.BG_PAGES :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "page_background.png");
				break;
				
				
			case Textures.TITLE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "cathead.png");
				break;
				
			
			case Textures.BUTTON_PLAY_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_play_00.png");
				break;
				
			case Textures.BUTTON_PLAY_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_play_01.png");
				break;
				
				
			case Textures.BUTTON_DEFIS_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_defis_00.png");
				break;
				
			case Textures.BUTTON_DEFIS_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_defis_01.png");
				break;
				
				
			case Textures.BUTTON_OPTION_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_option_00.png");
				break;
				
			case Textures.BUTTON_OPTION_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_option_01.png");
				break;
				
				
			case Textures.BUTTON_SCORES_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_scores_00.png");
				break;
				
			case Textures.BUTTON_SCORES_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_scores_01.png");
				break;
				
			case Textures.BUTTON_OPTION_ITEM_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_option_item_00.png");
				break;
				
			case Textures.BUTTON_OPTION_ITEM_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_option_item_01.png");
				break;
				
			case Textures.BUTTON_TUESDAY :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_taltarix.png");
				break;
				
				
			case Textures.BUTTON_STARS_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_stars_00.png");
				break;
				
			case Textures.BUTTON_STARS_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_stars_01.png");
				break;
				
				
			case Textures.ACHIEVEMENT_LOCKED :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "achievement_locked.png");
				break;
				
			case Textures.UI_TEAM :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "ui_team.png");
				break;
				
			case Textures.UI_HEART :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "ui_heart.png");
				break;
				
				
			case Textures.SLOT_LEVEL_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_00.png");
				break;
				
			case Textures.SLOT_LEVEL_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_01.png");
				break;
				
			case Textures.SLOT_LEVEL_02 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_02.png");
				break;
				
			case Textures.SLOT_LEVEL_03 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_03.png");
				break;
				
			case Textures.SLOT_LEVEL_04 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_04.png");
				break;
				
			case Textures.SLOT_LEVEL_05 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_05.png");
				break;
				
			case Textures.SLOT_LEVEL_06 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_06.png");
				break;
				
			case Textures.SLOT_LEVEL_07 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_07.png");
				break;
				
				
				
			case Textures.SLOT_LEVEL_NUMBERS_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_numbers_01.png");
				break;
				
			case Textures.SLOT_LEVEL_NUMBERS_02 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_numbers_02.png");
				break;
				
			case Textures.SLOT_LEVEL_NUMBERS_03 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_numbers_03.png");
				break;
				
			case Textures.SLOT_LEVEL_NUMBERS_04 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_numbers_04.png");
				break;
				
			case Textures.SLOT_LEVEL_NUMBERS_05 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_numbers_05.png");
				break;
			case Textures.SLOT_LEVEL_NUMBERS_06 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_numbers_06.png");
				break;
			case Textures.SLOT_LEVEL_NUMBERS_07 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_numbers_07.png");
				break;
			case Textures.SLOT_LEVEL_NUMBERS_08 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_numbers_08.png");
				break;
				
				
			case Textures.BUTTON_LEVEL_BOSS_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_boss_00.png");
				break;
				
			case Textures.BUTTON_LEVEL_BOSS_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "slot_level_boss_01.png");
				break;
				
				
			case Textures.BUTTON_THEME_SELECTION_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_theme_selection_00.png");
				break;

			case Textures.BUTTON_THEME_SELECTION_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_theme_selection_01.png");
				break;
				
			case Textures.BUTTON_THEME_SELECTION_02 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_theme_selection_02.png");
				break;
				
			case Textures.BUTTON_THEME_SELECTION_03 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_theme_selection_03.png");
				break;
				
			case Textures.BUTTON_THEME_SELECTION_04 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_theme_selection_04.png");
				break;
				
			case Textures.BUTTON_THEME_SELECTION_05 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_theme_selection_05.png");
				break;
				
			case Textures.BUTTON_THEME_SELECTION_06 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_theme_selection_06.png");	
				break;
			
			case Textures.BUTTON_THEME_SELECTION_07 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_theme_selection_07.png");	
				break;
				
				
			case Textures.CAT_START :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "feed_the_cat.png");	
				break;
				
			case Textures.CAT_START_BOSS :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "feed_the_cat_boss.png");	
				break;
			
			/* Finished level */
			case Textures.CAT_WIN :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "cat_win.png");	
				break;
				
			case Textures.CAT_LOSE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "cat_lose.png");	
				break;
				
			case Textures.DUST_CLOUD :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "cloud_particle.png");	
				break;	
				
			case Textures.SARDINE_BONUS_0 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "sardine_bonus_00.png");	
				break;	
			
			case Textures.SARDINE_BONUS_1 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "sardine_bonus_01.png");	
				break;	
			
			case Textures.SARDINE_BONUS_2 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "sardine_bonus_02.png");	
				break;	
			
			case Textures.SARDINE_BONUS_3 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "sardine_bonus_03.png");	
				break;	
				
			case Textures.COMBO_X2 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "combo_x2.png");	
				break;	
				
			case Textures.COMBO_X3 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "combo_x3.png");	
				break;	
					
			case Textures.COMBO_X4 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "combo_x4.png");	
				break;	
				
			case Textures.COMBO_X5 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "combo_x5.png");	
				break;
				
			case Textures.TUTO_HEAD :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "tuto_head.png");	
				break;
			
			case Textures.BUTTON_SHUFFLE_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "shuffle_button_00.png");	
				break;
				
			case Textures.BUTTON_SHUFFLE_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "shuffle_button_01.png");	
				break;
				
			case Textures.BUTTON_SHUFFLE_02 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "shuffle_button_02.png");	
				break;
				
			case Textures.BUTTON_RETRY_00 :
			// Both retry ids map to the same image, retry_button_01.png.
			case Textures.BUTTON_RETRY_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "retry_button_01.png");	
				break;
				
				
			case Textures.BUTTON_RETRY_GAME_00 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_retry_00.png");	
				break;
				
			case Textures.BUTTON_RETRY_GAME_01 :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "button_retry_01.png");	
				break;
				
				
			case Textures.BONUS_EYE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "bonus_eye.png");	
				break;
				
			case Textures.BONUS_FREEZE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "bonus_time.png");	
				break;
				
			case Textures.BONUS_MOUSTACHE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "bonus_moustache.png");	
				break;
				
			case Textures.BONUS_SHUFFLE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "bonus_shuffle.png");	
				break;
				
			case Textures.ACHIEVEMENT_NOTIFICATION :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "achievement_notification.png");
				break;
				
			// Background for HUD
			case Textures.BG_HUD_GAMESCENE :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "hud_background.png");	
				break;
				
			// Background for the game
			case Textures.BG_GAME :
				// Same 1-to-5 pick as in changeBackground, but here the image is packed into the
				// batch atlas instead of getting its own.
				random_int = Math.round((float) (Math.random() * 4)+ lower);
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "bg_0" + random_int + ".jpg");
				break;
				
			case Textures.BG_BOSS :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "bg_06.jpg");
				break;	
			
			// Background for the UI
			case Textures.BG_HUD_MENU :
				textureTmp = BitmapTextureAtlasTextureRegionFactory.createFromAsset(pBuildableTexture, this.context, "ui_background.png");
				break;
		}	
		
		// Stored before the atlas is built; the region's position becomes valid only once the
		// calling buildTextures has run build.
		this.textures[pTexture] = textureTmp;
	}
	
	
	/**
	 * Get an interface textures
	 * @param pTexture
	 * @return Texture
	 */
	public TextureRegion getTexture(int pTexture){
		// Returns the cached region when there is one; otherwise the cases below load the id into
		// a single-image atlas and cache it.
		int lower = 01;
	    int random_int = 0;
	    BitmapTextureAtlas textureTmp 	= null;
		TextureRegion textureRegion = null;
		if(this.textures[pTexture] != null){
			textureRegion = this.textures[pTexture];
		}
		else{
			switch(pTexture){
				case Textures.BG_HUD_GAMESCENE :
					// Cases that return through loadTexture cache the region and load the atlas
					// themselves, so they skip the shared steps after the switch.
					return this.loadTexture(Textures.BG_HUD_GAMESCENE, "hud_background.png", 512, 128);
					
				// Background for the game
				case Textures.BG_GAME :
					// Same 1-to-5 pick as in changeBackground; for example Math.random() of 0.5
					// gives 2 + 1 = 3.0, so bg_03.jpg is loaded.
					random_int = Math.round((float) (Math.random() * 4)+ lower);
					
					textureTmp  = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(1024,1024), 0, 0);	
					textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureTmp, this.context, "bg_0" + random_int + ".jpg", 0, 0);
					break;
					
				case Textures.BG_MAINMENU :
					textureTmp  = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR);
				    BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(1024, 1024), 0, 0);
				    // Special background on Tuesdays
				    Calendar calendar = Calendar.getInstance();
				    // Calendar.getInstance uses the device's default time zone and locale, so the
				    // test uses the local day: Tuesday gives bg_12.jpg and any other day
				    // bg_11.jpg.
				    if(calendar.get(Calendar.DAY_OF_WEEK) == Calendar.TUESDAY)
				    	textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureTmp, this.context, "bg_12.jpg", 0, 0);
				    else
				    	textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureTmp, this.context, "bg_11.jpg", 0, 0);
					break;
					
				case Textures.BG_BOSS :
					return this.loadTexture(Textures.BG_BOSS, "bg_06.jpg", 1024, 1024);
					
				case Textures.BG_HUD_MENU :
					return this.loadTexture(Textures.BG_HUD_MENU, "ui_background.png", 512, 128);
					
				case Textures.TITLE :
					textureTmp = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(512, 512), 0, 0);
					textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureTmp, this.context, "cathead.png", 0, 0);
					break;
					
				default :
					return this.loadTexture(Textures.TUTO_HEAD, "tuto_head.png", 64, 64);
			}	
			// Reached only by BG_GAME, BG_MAINMENU and TITLE, which built their atlas above; it is
			// handed to the engine before the region is cached.
			this.engine.getTextureManager().loadTexture(textureTmp);
			this.textures[pTexture] = textureRegion;
		}
		
		return textureRegion;
	}
	
	
	/**
	 * Load a single texture
	 * 
	 * @param pTexture
	 * @param pTextureName
	 * @param pWidth
	 * @param pHeight
	 * @return The texture region
	 */
	private TextureRegion loadTexture(int pTexture, String pTextureName, int pWidth, int pHeight){
		// Creates an atlas of exactly pWidth by pHeight for one image placed at the origin, so the
		// caller must pass a size that holds that image, such as 512x128 for the HUD backgrounds.
		BitmapTextureAtlas textureTmp  = new BitmapTextureAtlas(pWidth, pHeight , TextureOptions.BILINEAR);
		BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(pWidth, pHeight), 0, 0);	
		this.textures[pTexture] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureTmp, this.context, pTextureName, 0, 0);
		// The region is cached first and the atlas loaded next, both before returning, so the
		// caller receives a region whose atlas is already registered with the engine.
		this.engine.getTextureManager().loadTexture(textureTmp);
		return this.textures[pTexture];
	}
	
	
	/**
	 * Get font for a button
	 */
	public Font getFont(int pFont){
		// Each font is created once per id and cached; its atlas holds the glyphs the font renders
		// later.
		Font 				fontTmp = null;
		BitmapTextureAtlas 	textureTmp = null;
		if(this.fonts[pFont] != null){
			fontTmp = this.fonts[pFont];
		}
		else{
			switch(pFont){
				// Main font
				case Textures.FONT_SHOWG_WHITE_34 :
					// Sizes 30, 34 and 42 get a 512x256 atlas while size 24 gets 256x256; in all
					// four cases the first source placed at the origin is 256x256.
					textureTmp = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(256,256), 0, 0);
					// go3v2.ttf at size 34 with antialiasing on, dark gray as the colour, a stroke
					// width of 0 and white as the stroke colour.
					fontTmp = FontFactory.createStrokeFromAsset(textureTmp, this.context, "go3v2.ttf", 34, true, Color.DKGRAY, 0, Color.WHITE);
					break;
					
				case Textures.FONT_SHOWG_WHITE_30 :
					textureTmp = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(256,256), 0, 0);
					fontTmp = FontFactory.createStrokeFromAsset(textureTmp, this.context, "go3v2.ttf", 30, true, Color.DKGRAY, 0, Color.WHITE);
					break;
					
				case Textures.FONT_SHOWG_WHITE_42 :
					textureTmp = new BitmapTextureAtlas(512, 256, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(256,256), 0, 0);
					fontTmp = FontFactory.createStrokeFromAsset(textureTmp, this.context, "go3v2.ttf", 42, true, Color.DKGRAY, 0, Color.WHITE);
					break;
					
				case Textures.FONT_SHOWG_WHITE_24 :
					textureTmp = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(256,256), 0, 0);
					fontTmp = FontFactory.createStrokeFromAsset(textureTmp, this.context, "go3v2.ttf", 24, true, Color.DKGRAY, 0, Color.WHITE);
					break;
			}
			// The atlas goes to the texture manager and the font to the font manager, both before
			// caching, so the font can render its text.
			this.engine.getTextureManager().loadTexture(textureTmp);
			this.engine.getFontManager().loadFont(fontTmp);
			this.fonts[pFont] = fontTmp;
		}
		return fontTmp;
	}

	
	/**
	 * Retourne une texture
	 * 
	 * @param pTexture
	 * @return
	 */
	public TiledTextureRegion getTiledTexture(int pTexture){
		TiledTextureRegion textureRegion = null;
		if(this.tiledTextures[pTexture] != null){
			textureRegion = this.tiledTextures[pTexture];
		}
		else{
			BitmapTextureAtlas textureTmp = null;
			switch(pTexture){
					
				case Textures.SELECTOR :
					textureTmp = new BitmapTextureAtlas(256, 128, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(256, 128), 0, 0);
					// The selector image is split into 2 columns and 1 row, giving two frames of
					// equal width.
					textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureTmp, this.context, "selector.png", 0, 0, 2, 1);
				    break;
					
				case Textures.SARDINES :
					textureTmp = new BitmapTextureAtlas(128, 512, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(128, 512), 0, 0);
					// One column by 11 rows: eleven frames stacked vertically in the 128x512
					// atlas.
					textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureTmp, this.context, "sardines.png", 0, 0, 1, 11);
				    break;
				    
				case Textures.PAGE_BUTTON_LEFT :
					textureTmp = new BitmapTextureAtlas(128, 32, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(128, 32), 0, 0);
					textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureTmp, this.context, "page_button_left.png", 0, 0, 2, 1);
					break;
					
				case Textures.PAGE_BUTTON_RIGHT :
					textureTmp = new BitmapTextureAtlas(128, 1024, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(128,1024), 0, 0);
					textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureTmp, this.context, "page_button_right.png", 0, 0, 2, 1);
					break;
					
				case Textures.BUTTON_HIGHSCORES :
					textureTmp = new BitmapTextureAtlas(256, 64, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(256,64), 0, 0);
					textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureTmp, this.context, "button_score_menu.png", 0, 0, 2, 1);
					break;
					
				case Textures.BUTTON_SCORELOOP :
					textureTmp = new BitmapTextureAtlas(128, 64, TextureOptions.BILINEAR);
					BitmapTextureAtlasTextureRegionFactory.createFromSource(textureTmp, new TransparentBitmapTextureAtlasSource(128,64), 0, 0);
					textureRegion = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(textureTmp, this.context, "scoreloop_button.png", 0, 0, 2, 1);
					break;
			}
			// Each listed case built an atlas above; it is loaded once and the region cached, so
			// later calls return it straight from the array.
			this.engine.getTextureManager().loadTexture(textureTmp);
			this.tiledTextures[pTexture] = textureRegion;
		}
		
		return textureRegion;
	}
	
	
	public void buildGameTexture(){
		
	}
	
	
	/**
	 * Builds all texture for popup
	 */
	public void buildPopupTextures(){
		// Nine pieces, ui_popup_00.png to ui_popup_08.png, each in its own 64x64 atlas with
		// default options rather than the bilinear filtering used elsewhere; each call creates and
		// loads nine new atlases.
		for(int i = 0 ; i< 9 ; ++i){
			// The single 0 in the prefix produces two-digit names only because i stays below 10.
			String namePopupText = "ui_popup_0" + i + ".png";
			BitmapTextureAtlas texture = new BitmapTextureAtlas(64, 64, TextureOptions.DEFAULT);
			this.popupTexture[i] = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture, this.context, namePopupText, 0, 0);
			this.engine.getTextureManager().loadTexture(texture);
		}
	}
	
	
	/**
	 * Get the popup textures
	 * @return The textures
	 */
	public TextureRegion[] getPopupTextures(){
		// Returns the internal array itself, so callers see later rebuilds and any change they
		// make affects the manager.
		return this.popupTexture;
	}
	
	
	/**
	 * Get the SplashScreen Logo
	 * @return
	 */
	public TextureRegion getSplashLogo(){
		// Not cached: each call creates and loads another 512x512 atlas for the splash image.
		BitmapTextureAtlas textureTmp = new BitmapTextureAtlas(512, 512, TextureOptions.BILINEAR);
		TextureRegion textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureTmp, this.context, "splash_screen.png", 0, 0);
		this.engine.getTextureManager().loadTexture(textureTmp);
		return textureRegion;
	}
}
