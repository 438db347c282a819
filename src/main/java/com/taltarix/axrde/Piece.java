package com.taltarix.axrde;

import com.taltarix.axrde.scene.GameScene;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

/**
 * A tile of the board: row i, column j, layer m. Each layer up is drawn PIECE_RIGHT further right
 * and PIECE_UP higher, so the stacks show their height.
 */
public class Piece extends Sprite {

	public boolean isAlive = true;
	// Set while the piece is greyed out as unselectable (CurrentBoard.greyUnselectablePiece)
	public boolean isHelped = false;
	public int i;
	public int j;
	public int m;
	public int type;

	private GameScene mGameScene;

	public Piece(TextureRegion pTextureRegion, int pI, int pJ, int pM, int pType, GameScene pGameScene) {
		super(Constants.MARGE_LEFT + pJ * pTextureRegion.getWidth() + pM * Constants.PIECE_RIGHT,
				Constants.MARGE_UP + pI * pTextureRegion.getHeight() - pM * Constants.PIECE_UP,
				pTextureRegion);
		i = pI;
		j = pJ;
		m = pM;
		type = pType;
		mGameScene = pGameScene;
	}

	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			mGameScene.onPieceTouched(this);
		}
		// A piece always takes the touch, so the pieces below it get none.
		return true;
	}

	/**
	 * Takes the piece off the board; the scene detaches it on its next update.
	 */
	public void deletePieceDisplay() {
		mGameScene.addEntityToRemove(this);
	}
}
