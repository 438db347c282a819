/*
 * Builds HUD texts, each with a timed move, scale or fade sequence; the caller must attach the
 * returned Text to a scene for it to show.
 */
package com.taltarix.andengine.ui;

import com.taltarix.axrde.Constants;

import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.MoveModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.ScaleModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.entity.text.Text;
import org.anddev.andengine.opengl.font.Font;
import org.anddev.andengine.util.HorizontalAlign;

/**
 * Dessine et anime du texte sur le hud.
 *
 */
public class AnimatedText
{

	private static AnimatedText instance = null;

	public static AnimatedText getInstance()
	{
		if (instance == null)
		{
			instance = new AnimatedText();
		}
		return instance;
	}

	/**
	 * Fait défiler du texte de la gauche vers la droite. 
	 * @param text
	 */
	public Text displayBonus(String text, Font pFont){
		Text txt = new Text(-500, Constants.CAMERA_HEIGHT / 8, pFont, text);
		txt.setColor(0.8f, 0.0f, 0.0f);
		// Starting 500 units off the left edge, the text dashes in 0.2 s to a third of the width,
		// drifts 9.6 s to half, then exits in 0.2 s past the right edge.
		txt.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.2f, txt.getX(), Constants.CAMERA_WIDTH / 3, txt.getY(), txt.getY()),
				new MoveModifier(9.6f, Constants.CAMERA_WIDTH / 3, Constants.CAMERA_WIDTH / 2, txt.getY(), txt.getY()), 
				new MoveModifier(0.2f, Constants.CAMERA_WIDTH / 2, Constants.CAMERA_WIDTH + 500 , txt.getY(), txt.getY())));
		return txt;
		
	}
	
	public Text displayCenterFromLeft(String text, Font pFont, float pY) {
		Text txt = new Text(-500, pY, pFont, text);
		// Centers the text on the camera: width 800 and text 200 give 300.
		float centerX = Constants.CAMERA_WIDTH/2-txt.getWidth()/2;
		txt.registerEntityModifier(new SequenceEntityModifier(new MoveModifier(0.7f, txt.getX(), centerX, pY, pY),
							new ScaleModifier( 0.1f, 1f, 1.1f),
							new ScaleModifier(0.05f, 1.1f, 1f) ));
		return txt;		
		
	}
	
	public Text displayGo(String text, Font pFont) {
	//Go
		final Text txtGo = new Text(0, 0, pFont, text,HorizontalAlign.CENTER);
		
		// At 0,0 with no parent, the scene center is the text's own middle, so subtracting it
		// centers the text.
		txtGo.setPosition(Constants.CAMERA_WIDTH / 2 - txtGo.getSceneCenterCoordinates()[0], Constants.CAMERA_HEIGHT / 2 - txtGo.getSceneCenterCoordinates()[1]);
		txtGo.setAlpha(0.0f);
		// Fades in over 1 s while shrinking from 20x to 1.5x, settles to 1x in 0.5 s, then fades
		// and shrinks to nothing in 0.2 s.
		txtGo.registerEntityModifier(new SequenceEntityModifier(
											new ParallelEntityModifier(
													new AlphaModifier(1f, 0, 1),
													new ScaleModifier(1f, 20, 1.5f)),
											new ScaleModifier(0.5f, 1.5f, 1f),
											new ParallelEntityModifier(
													new AlphaModifier(0.2f, 1, 0),
													new ScaleModifier(0.2f, 1, 0))
										) );
		
		return txtGo;
	}
}
