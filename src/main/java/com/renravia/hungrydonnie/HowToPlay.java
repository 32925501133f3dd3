/*
 * Instruction screen that draws a fixed help text, centred, over a background stretched to the
 * window. It returns to the main menu on any touch or on the Back key. Leaving always runs dispose
 * first, which frees the font and texture and clears the input processor before the main menu is
 * set.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class HowToPlay implements Screen, InputProcessor {

	static final String HOW_TO_PLAY = "HOW TO PLAY\n\n"
			+ "Move Donnie with A and D, or touch the left or right half of the screen.\n"
			+ "Eat the coins and dodge the poison: you have three lives.\n"
			+ "A level is cleared when its last drop has passed.\n"
			+ "P or Back pauses, R or a touch resumes,\n"
			+ "P or Back again leaves to the main menu.\n\n"
			+ "Touch to go back";

	HungryDonnieMain hkm;
	SpriteBatch batch;
	BitmapFont font;
	Texture bg;

	public HowToPlay(HungryDonnieMain hkm) {
		this.hkm = hkm;
		this.batch = hkm.refreshSpriteBatch();
		font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
		// scale adds to the font's default scale of 1, making it width / 1024: unchanged on a
		// 1024-pixel-wide screen and doubled on 2048.
		font.scale(Gdx.graphics.getWidth() / 1024f - 1f);
		font.setColor(Color.NAVY);
		bg = new Texture(Gdx.files.internal("howtoplay/howtoplay.png"));
	}

	@Override
	public void render(float delta) {
		// Registered on every frame because the screen that opened this one cleared the input
		// processor when it was disposed.
		Gdx.input.setInputProcessor(this);
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The text block starts at height / 1.25, which is 614.4 pixels up on a 768-pixel window,
		// and is centred across the full width.
		font.drawMultiLine(batch, HOW_TO_PLAY, 0, Gdx.graphics.getHeight() / 1.25f,
				Gdx.graphics.getWidth(), HAlignment.CENTER);
		batch.end();
	}

	public void goMainMenu() {
		dispose();
		hkm.setScreen(new MainMenu(hkm));
	}

	@Override
	public void dispose() {
		font.dispose();
		bg.dispose();
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public boolean keyDown(int keycode) {
		if (keycode == Keys.BACK) {
			goMainMenu();
		}
		// Every key counts as handled, though only Back acts.
		return true;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		goMainMenu();
		return true;
	}

	@Override public void resize(int width, int height) { }
	@Override public void show() { }
	@Override public void hide() { }
	@Override public void pause() { }
	@Override public void resume() { }
	@Override public boolean keyUp(int keycode) { return false; }
	@Override public boolean keyTyped(char character) { return false; }
	@Override public boolean touchUp(int screenX, int screenY, int pointer, int button) { return false; }
	@Override public boolean touchDragged(int screenX, int screenY, int pointer) { return false; }
	@Override public boolean mouseMoved(int screenX, int screenY) { return false; }
	@Override public boolean scrolled(int amount) { return false; }
}
