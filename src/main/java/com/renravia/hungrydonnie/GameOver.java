/*
 * End-of-game screen that shows the score and level. On show it unlocks achievements and, when on
 * Google Play, submits the score. The first touch opens a name dialog, and its answer is added to
 * the local high-score file. The game then goes to the online score screen when public scores are
 * on, or else to the main menu. Cancel and Back go straight to the main menu without recording,
 * and each exit disposes this screen before the next one is set.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Input.TextInputListener;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renravia.highscorehandler.HighScoreHandler;

public class GameOver implements Screen, InputProcessor, TextInputListener {

	HungryDonnieMain hkm;
	SpriteBatch batch;
	BitmapFont font;
	Texture bg;
	int score, level;
	boolean askedName;

	public GameOver(HungryDonnieMain hkm, int score, int level) {
		this.hkm = hkm;
		this.score = score;
		this.level = level;
		this.batch = hkm.refreshSpriteBatch();
		font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
		// scale adds to the font's default scale of 1, giving width / 1024 overall: 1 on a
		// 1024-pixel screen, 2 on a 2048-pixel one.
		font.scale(Gdx.graphics.getWidth() / 1024f - 1f);
		font.setColor(Color.MAROON);
		bg = new Texture(Gdx.files.internal("gameover/gameover.png"));
	}

	@Override
	public void show() {
		hkm.achievements.unlockAchievements(hkm);
		if (hkm.onGooglePlay()) {
			hkm.actionResolver.submitScoreGPGS(score);
		}
	}

	@Override
	public void render(float delta) {
		// Set on every frame because the previous screen's dispose cleared the input processor, so
		// input only reaches this screen once it renders.
		Gdx.input.setInputProcessor(this);
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		font.drawMultiLine(batch, "GAME OVER\n\nSCORE: " + score + "\nLEVEL: " + level
				+ "\n\nTouch to enter your name", 0, Gdx.graphics.getHeight() / 1.3f,
				Gdx.graphics.getWidth(), HAlignment.CENTER);
		batch.end();
	}

	// The name is answered outside the render thread: handle it on that thread.
	@Override
	public void input(final String name) {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				recordScore(name);
			}
		});
	}

	@Override
	public void canceled() {
		Gdx.app.postRunnable(new Runnable() {
			public void run() {
				goMainMenu();
			}
		});
	}

	public void recordScore(String name) {
		String path = hkm.appPath + hkm.highscoresFileName;
		HighScoreHandler hsh = new HighScoreHandler();
		// getHSObject loads the table into the handler, creating the file if it is absent. The
		// insert changes that same object, which saveHighScore then writes.
		hsh.getHSObject(path).addScore(name, score);
		hsh.saveHighScore(path);

		if (hkm.publicScores) {
			dispose();
			OnlineScoreScreen onlineScores = new OnlineScoreScreen(hkm);
			onlineScores.name = name;
			onlineScores.score = score;
			hkm.setScreen(onlineScores);
		} else {
			goMainMenu();
		}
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
		// Back leaves without recording the score, and every key is reported as handled.
		if (keycode == Keys.BACK) {
			goMainMenu();
		}
		return true;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		// askedName stops later touches, including those made while the dialog is open, from
		// opening a second dialog.
		if (!askedName) {
			askedName = true;
			Gdx.input.getTextInput(this, "Your name", "", "");
		}
		return true;
	}

	@Override public void resize(int width, int height) { }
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
