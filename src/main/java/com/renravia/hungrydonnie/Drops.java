/*
 * A falling coin or poison drop. It starts at a random x above the top edge and moves down a fixed
 * step on each update call. It frees its texture once it is below the screen, scored or hit.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

// A falling coin or poison drop

public class Drops {

	public Texture foodTexture;
	public Vector2 position;
	public float displacement;
	public boolean isCoins;
	float size;
	Rectangle bounds;

	public Drops(int yOffset, float speed, boolean isCoins) {
		this.isCoins = isCoins;
		this.displacement = speed;
		// Size is a fixed share of the screen width: on a 1024-pixel screen, 1024 / 20.48 = 50
		// pixels square.
		this.size = Gdx.graphics.getWidth() / 20.48f;
		if (isCoins) {
			this.foodTexture = new Texture(Gdx.files.internal("data/coin.png"));
		} else {
			this.foodTexture = new Texture(Gdx.files.internal("data/poison.png"));
		}
		// x is drawn from 0 to width minus size, so the drop is fully on screen, and y starts
		// yOffset pixels above the top edge.
		this.position = new Vector2(MathUtils.random(Gdx.graphics.getWidth() - size), Gdx.graphics.getHeight() + yOffset);
		this.bounds = new Rectangle(position.x, position.y, size, size);
	}

	public void update() {
		position.y -= displacement;
		// Gone once wholly below the screen
		if (position.y + size < 0) {
			dispose();
		}
	}

	public void draw(SpriteBatch batch) {
		if (foodTexture != null) {
			batch.draw(foodTexture, position.x, position.y, size, size);
		}
	}

	/**
	 * Returns the same Rectangle every time, moved to the current position, so a kept reference
	 * changes on the next call.
	 */
	public Rectangle getBounds() {
		return bounds.set(position.x, position.y, size, size);
	}

	public void setScored() {
		dispose();
	}

	public void setHitPoison() {
		dispose();
	}

	public void dispose() {
		foodTexture.dispose();
		foodTexture = null;
		position = null;
	}
}
