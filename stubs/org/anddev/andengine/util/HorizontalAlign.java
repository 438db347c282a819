// Stand-in for the engine's HorizontalAlign enum.
package org.anddev.andengine.util;

public enum HorizontalAlign {
	LEFT, CENTER, RIGHT
}
