/* Stand-in for the AndEngine game engine (not served by any registry): see README. */
package org.andengine.entity;

import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.scene.ITouchArea;

/**
 * What modifiers and their listeners change on the entity they run on.
 */
public interface IEntity extends ITouchArea {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void setAlpha(float pAlpha);

	void setVisible(boolean pVisible);

	boolean unregisterEntityModifier(IEntityModifier pEntityModifier);
}
