/*
 * Shows a splash image stretched over the window for two seconds, then switches to the main menu.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class SplashScreen implements Screen {

	HungryDonnieMain hkm;
	SpriteBatch batch;
	Texture splash;
	float shownFor;

	public SplashScreen(HungryDonnieMain hkm) {
		this.hkm = hkm;
		this.batch = hkm.batch;
		splash = new Texture(Gdx.files.internal("splash/splash.png"));
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(splash, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();

		// delta is the number of seconds since the last frame, so summing it measures display
		// time: at 60 frames per second the switch comes after about 120 frames.
		shownFor += delta;
		if (shownFor >= 2f) {
			goMainMenu();
		}
	}

	public void goMainMenu() {
		dispose();
		hkm.setScreen(new MainMenu(hkm));
	}

	@Override public void resize(int width, int height) { }
	@Override public void show() { }
	@Override public void hide() { }
	@Override public void pause() { }
	@Override public void resume() { }

	@Override
	public void dispose() {
		// Only the texture is freed here; the batch taken from the game object is not disposed.
		splash.dispose();
	}
}
