// Stand-in for the engine's IResolutionPolicy interface: how the surface fits the screen.
package org.anddev.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
