// Stand-in for the engine's HUD: a scene shown over the camera's view, in camera units, that
// gets touches before the scene.
package org.anddev.andengine.engine.camera.hud;

import org.anddev.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
