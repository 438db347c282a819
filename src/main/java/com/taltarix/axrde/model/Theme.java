/*
 * Holds a named, lockable list of levels in insertion order and works out how many stars unlock a
 * theme.
 */
package com.taltarix.axrde.model;

import java.util.ArrayList;

public class Theme {

	private String name;
	public int pawUnlockNumber = 0;

	private boolean locked = false;

	public ArrayList<Level> levelsList = new ArrayList<Level>();

	public Theme(String pName) {
		setName(pName);
	}

	public void addLevel(Level level) {
		levelsList.add(level);
	}

	/**
	 * Returns null past the end instead of throwing; a negative index still throws from
	 * ArrayList.get.
	 */
	public Level getLevel(int index) {
		return index < levelsList.size() ? levelsList.get(index) : null;
	}

	/**
	 * 16 stars per theme id, so id 3 needs 48; negative ids clamp to 0.
	 */
	public static int getNeededStarsForTheme(int themeId) {
		int neededStars = themeId * 16;
		if (neededStars < 0) {
			neededStars = 0;
		}
		return neededStars;
	}

	/*
	 * Getters and Setters
	 */

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

}
