/*
 * Shows the top three high scores read from a file under the app path, and returns to the main
 * menu on any touch or the back key. The constructor loads the scores, splits the ranking text
 * into lines and writes the file back. show() lays those lines out in a three-column table, and
 * render(float) draws the background image and the table directly through the shared sprite batch.
 * dispose() releases the textures and the font, including the table background created in show(),
 * and clears the input processor before MainMenu takes over.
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
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.renravia.highscorehandler.HighScore;
import com.renravia.highscorehandler.HighScoreHandler;

public class HighScoreScreen implements Screen, InputProcessor {

	HungryDonnieMain hkm;
	SpriteBatch batch;
	HighScoreHandler hsh;
	HighScore hs;
	String topScorers[];
	String scorer[];
	String highScorePath;

	BitmapFont font;
	Stage stage;
	Label.LabelStyle highScoreHeaderStyle, highScoreStyle;
	Table highScoresTable;
	Texture bg;

	public HighScoreScreen(HungryDonnieMain hkm) {
		super();
		this.hkm = hkm;
		this.batch = hkm.refreshSpriteBatch();
		this.hsh = new HighScoreHandler();
		this.hs = hsh.getHSObject(hkm.appPath + hkm.highscoresFileName);
		// The ranking text is split on newlines into one entry per line; show() skips empty
		// entries.
		this.topScorers = hs.getRanks(3).split("\n");
		hsh.saveHighScore(hkm.appPath + hkm.highscoresFileName);

		font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
		// Uses the same scaling as the game screen: no change at 1024 px wide, and one extra unit
		// at 2048 px.
		font.scale(Gdx.graphics.getWidth() / 1024f - 1f);
		stage = new Stage();
		highScoreHeaderStyle = new Label.LabelStyle(font, Color.NAVY);
		highScoreStyle = new Label.LabelStyle(font, Color.MAROON);
		highScoresTable = new Table();
		bg = new Texture(Gdx.files.internal("highscore/high-scores2.png"));
	}

	@Override
	public void render(float delta) {
		// The input processor is set again on every frame, so keys and touches reach this screen.
		Gdx.input.setInputProcessor(this);
		Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();
		batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		// The table is drawn directly with the batch at full opacity, not through stage.draw().
		highScoresTable.draw(batch, 1f);
		batch.end();
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// On a 768-pixel-high screen the padding is 10 px.
		final float padding = Gdx.graphics.getHeight() / 76.8f;

		// The table covers the middle half of the screen; on a 1024x768 screen it starts at (256,
		// 192) and measures 512x384.
		highScoresTable.setBounds(Gdx.graphics.getWidth() / 4,
				Gdx.graphics.getHeight() / 4, Gdx.graphics.getWidth() / 2,
				Gdx.graphics.getHeight() / 2);

		highScoresTable.top();
		highScoresTable.setBackground(new TextureRegionDrawable(
				new TextureRegion(new Texture(
						Gdx.files.internal("highscore/table2.png")))));

		// The title spans all three columns, so the Rank, Name and Score columns below line up
		// under it.
		highScoresTable.add(new Label("HI-SCORES", highScoreHeaderStyle))
				.expandX().padTop(padding).colspan(3);
		highScoresTable.row();

		highScoresTable.add(new Label("Rank", highScoreHeaderStyle)).expandX()
				.padTop(padding);
		highScoresTable.add(new Label("Name", highScoreHeaderStyle)).expandX()
				.padTop(padding);
		highScoresTable.add(new Label("Score", highScoreHeaderStyle)).expandX()
				.padTop(padding);
		highScoresTable.row();

		for (int i = 0; i < topScorers.length; i++) {
			// matches("") is true only for an empty line, so blank entries add no row. The rank
			// number still comes from the line index, so each row keeps its position in the
			// ranking text.
			if (!topScorers[i].matches("")) {
				// Each entry is split on " - "; the first part fills the Name column and the
				// second fills the Score column.
				scorer = topScorers[i].split(" - ");

				highScoresTable
						.add(new Label(Integer.toString(i + 1), highScoreStyle))
						.expandX().padTop(padding);
				highScoresTable.add(new Label(scorer[0], highScoreStyle))
						.expandX().padTop(padding);
				highScoresTable.add(new Label(scorer[1], highScoreStyle))
						.expandX().padTop(padding);

				highScoresTable.row();
				stage.addActor(highScoresTable);
			}

			scorer = null;
		}

		highScoresTable.isTouchable();
	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void dispose() {
		// The table background texture is disposed below, so dispose relies on show() having set
		// it.
		stage.dispose();
		highScoreStyle = null;
		highScoreHeaderStyle = null;
		font.dispose();
		((TextureRegionDrawable) highScoresTable.getBackground()).getRegion().getTexture().dispose();
		highScoresTable = null;
		bg.dispose();
		hsh = null;
		// Clearing the input processor stops events from reaching this disposed screen until the
		// next screen installs its own.
		Gdx.input.setInputProcessor(null);
	}

	@Override
	public boolean keyDown(int keycode) {
		// Only BACK leaves this screen, but every key is reported as handled.
		if (keycode == Keys.BACK) {
			goMainMenu();
		}
		return true;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		System.out.println("touched");
		// Any touch leaves this screen, whatever the pointer or position.
		goMainMenu();
		return true;
	}

	public void goMainMenu() {
		// This screen is disposed before MainMenu is created and set.
		dispose();
		hkm.setScreen(new MainMenu(hkm));
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(int amount) {
		return false;
	}

}
