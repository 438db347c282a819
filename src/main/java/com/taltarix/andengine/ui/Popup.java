/*
 * Builds a nine-piece resizable frame: the sprite itself is the top-left corner, and regions 1 to
 * 8 of the array become child sprites for the edges, the other corners and the center. Edges and
 * center are stretched to the requested size while corners keep their texture size, and each piece
 * is placed from the ones laid out before it. Once the center exists, the size and center queries
 * report the center piece, and setWidth or setHeight re-stretch pieces and move the ones that
 * follow.
 */
package com.taltarix.andengine.ui;

import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class Popup extends Sprite{
	
	
	//Information
	private Sprite top = null;
	private Sprite topRightCorner = null;
	private Sprite left = null;
	private Sprite mCenter = null;
	private Sprite right = null;
	private Sprite bottomLeftCorner = null;
	private Sprite bottom = null;
	private Sprite bottomRightCorner = null;
	
	
	public Popup(float pX, float pY,
			float pWidth, float pHeight, TextureRegion[] pTextureRegion) {
		//Top Left Corner
		super(pX, pY, pTextureRegion[0]);
		
		//Top
		top = new Sprite(this.getWidth(), 0, pTextureRegion[1]);
		top.setWidth(pWidth);
		attachChild(top);
		
		//Top Right Corner
		topRightCorner = new Sprite(this.getWidth()+top.getWidth(), 0, pTextureRegion[2]);
		// The top edge began at this.getWidth(), still the corner's own width because mCenter is
		// unset; with a 20-wide corner and pWidth 200 the top edge spans 20 to 220 and this corner
		// sits at 220.
		attachChild(topRightCorner);
		
		//Left
		left = new Sprite(0, this.getHeight(), pTextureRegion[3]);
		left.setHeight(pHeight);
		attachChild(left);
		
		//Center
		mCenter = new Sprite(left.getX()+left.getWidth(), left.getY(), pTextureRegion[4]);
		mCenter.setWidth(pWidth);
		mCenter.setHeight(pHeight);
		attachChild(mCenter);
		
		//Right
		right = new Sprite(topRightCorner.getX(), topRightCorner.getY() + topRightCorner.getHeight(), pTextureRegion[5]);
		right.setHeight(pHeight);
		attachChild(right);
		
		//Bottom Left Corner
		bottomLeftCorner = new Sprite(0, left.getY() + left.getHeight(), pTextureRegion[6]);
		attachChild(bottomLeftCorner);
		
		//Bottom
		bottom = new Sprite(bottomLeftCorner.getX() + bottomLeftCorner.getWidth(), bottomLeftCorner.getY() , pTextureRegion[7]);
		bottom.setWidth(pWidth);
		attachChild(bottom);
		
		//Bottom Right Corner
		bottomRightCorner = new Sprite(right.getX(), bottom.getY(), pTextureRegion[8]);
		attachChild(bottomRightCorner);
	}
	
	public void setHeight(float pHeight){
		if(mCenter != null){
			mCenter.setHeight(pHeight);
			left.setHeight(pHeight);
			right.setHeight(pHeight);
			bottomLeftCorner.setPosition(0, left.getY() + left.getHeight());
			bottom.setPosition(bottomLeftCorner.getX() + bottomLeftCorner.getWidth(), bottomLeftCorner.getY() );
			bottomRightCorner.setPosition(right.getX(), bottom.getY());
		}
	}

	public void setWidth(float pWidth){
		if(mCenter != null){
			mCenter.setWidth(pWidth);
			top.setWidth(pWidth);
			bottom.setWidth(pWidth);
			bottomLeftCorner.setPosition(0, bottom.getY());
			topRightCorner.setPosition(topRightCorner.getWidth()+top.getWidth(), 0);
			right.setPosition(topRightCorner.getX(), topRightCorner.getY() + topRightCorner.getHeight());
			bottomRightCorner.setPosition(right.getX(), bottom.getY());
		}
	}
	
	@Override
	public float getWidth(){
		// Reports only the center piece, so in the example above it returns 200, not the full 240.
		return mCenter != null ? mCenter.getWidth() : super.getWidth();
	}
	
	@Override
	public float getHeight(){
		return mCenter != null ? mCenter.getHeight() : super.getHeight();
	}
	
	public float getCenterX(){
		// Middle of the center piece in local coordinates: with 20-wide corners and a 200-wide
		// center, 20 + 100 = 120; 0 before the center exists.
		return mCenter != null ? topRightCorner.getWidth()+mCenter.getWidth()/2: 0;
	}
	
	public float getCenterY(){
		return mCenter != null ? topRightCorner.getHeight()+mCenter.getHeight()/2 : 0;
	}

	//Getters & Setters
	public Sprite getTop() {
		return top;
	}

	public void setTop(Sprite top) {
		this.top = top;
	}
	
	
	
	
}
