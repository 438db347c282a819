/*
 * Keeps a growable list of entities appended by addEvent; the list itself is handed out by the
 * getter and can be replaced wholesale by the setter.
 */
package com.taltarix.axrde.view;

import java.util.ArrayList;

import org.anddev.andengine.entity.Entity;

public class IngameEventPopup {
	
	private ArrayList<Entity> mListOfEvent=null; 
	
	public IngameEventPopup(){
		mListOfEvent= new ArrayList<Entity>();
	}
	
	public void addEvent(Entity pEntity){
		mListOfEvent.add(pEntity);
	}
	
	public void setmListOfEvent(ArrayList<Entity> mListOfEvent) {
		this.mListOfEvent = mListOfEvent;
	}

	public ArrayList<Entity> getmListOfEvent() {
		return mListOfEvent;
	}

}
