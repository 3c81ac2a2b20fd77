/* Stand-in for AndEngine, which no registry serves: only what jug calls. It draws nothing. */
package org.andengine.entity;

import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.SingleValueSpanEntityModifier;

import java.util.ArrayList;
import java.util.List;

/** Keeps the entity tree, position, alpha, scale and z-index, and runs handlers and modifiers. */
public class Entity {
	private Entity mParent;
	private final List<Entity> mChildren = new ArrayList<Entity>();
	private final List<TimerHandler> mUpdateHandlers = new ArrayList<TimerHandler>();
	private final List<SingleValueSpanEntityModifier> mEntityModifiers = new ArrayList<SingleValueSpanEntityModifier>();
	private float mX;
	private float mY;
	private float mAlpha = 1;
	private float mScale = 1;
	private int mZIndex;

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	/**
	 * Unlike AndEngine, which throws IllegalStateException when the child already has a parent,
	 * this stub attaches it anyway and does not remove it from its old parent's list.
	 */
	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	public boolean detachSelf() {
		return this.mParent != null && this.mParent.detachChild(this);
	}

	public boolean hasParent() {
		return this.mParent != null;
	}

	public void registerUpdateHandler(final TimerHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	public void registerEntityModifier(final SingleValueSpanEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	/** Runs the update handlers, then the entity modifiers, then does the same for each child. */
	public void onUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < this.mUpdateHandlers.size(); i++) {
			this.mUpdateHandlers.get(i).onUpdate(pSecondsElapsed);
		}
		for (final SingleValueSpanEntityModifier modifier : new ArrayList<SingleValueSpanEntityModifier>(this.mEntityModifiers)) {
			if (modifier.onUpdate(pSecondsElapsed, this)) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final Entity child : new ArrayList<Entity>(this.mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public void setY(final float pY) {
		this.mY = pY;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public float getAlpha() {
		return this.mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public float getScale() {
		return this.mScale;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public int getZIndex() {
		return this.mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}
}
