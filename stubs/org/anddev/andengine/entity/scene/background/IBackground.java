// Stand-in for the engine's IBackground interface: what a scene shows behind its children.
package org.anddev.andengine.entity.scene.background;

public interface IBackground {
}
