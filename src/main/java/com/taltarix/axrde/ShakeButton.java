/*
 * A button that reshuffles a game scene: the GameScene passed to the constructor is stored, and
 * each doAction call invokes its shuffle method.
 */
package com.taltarix.axrde;

import com.taltarix.andengine.ui.Button;
import com.taltarix.axrde.scene.GameScene;

import org.anddev.andengine.opengl.texture.region.TiledTextureRegion;

public class ShakeButton extends Button {
	GameScene scene = null;
	
	public ShakeButton(float pX, float pY, TiledTextureRegion pTiledTextureRegion, GameScene pScene) {
		super(pX, pY, pTiledTextureRegion);
		scene = pScene; 
	}
	
	@Override
	public void doAction() {
		// Relies on the scene given at construction; the field starts as null.
		scene.shuffle();
	}
}
