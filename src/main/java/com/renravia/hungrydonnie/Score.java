/*
 * Tracks level, score and life counts, and shows score and level as two text buttons stacked at
 * the top right of a scene2d Stage. The constructor loads the font, atlases and skin, sizes and
 * places the buttons from the screen size, and adds them to the stage. drawScore copies the
 * current counts into both labels, so a change from incScore or incLevel shows only after it runs.
 * destroyObject releases the loaded resources.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

public class Score 
{	
	private int score;
	private int level;
	int life;
	int buttonWidth; 
	int buttonHeight;
	
	BitmapFont font;
	Skin skin;
	private Stage stage;
	
	TextureAtlas scoreAtlas;
	TextButton.TextButtonStyle scoreStyle;
	TextButton scoreButton;
	BitmapFont.TextBounds tb;
	
	TextureAtlas levelAtlas;
	TextButton.TextButtonStyle levelStyle;
	TextButton levelButton;
	
	
	public Score(int level, int score, int life)
	{
		super();
		this.level = level;
		this.score = score;
		this.life = life;
		
		// On a 1024 by 768 screen, each button is 300 by 50.
		buttonWidth = (int) (Gdx.graphics.getWidth()/3.413f);
		buttonHeight = (int) (Gdx.graphics.getHeight()/15.36f);
		
		//Font for the level and score buttons
		font = new BitmapFont(Gdx.files.internal("font/snapitc.fnt"), false);
		
		skin = new Skin();
		stage = new Stage();
		
		//Set up the score
		scoreAtlas = new TextureAtlas("button/button-blank.pack");
		skin.addRegions(scoreAtlas);
		scoreStyle = new TextButton.TextButtonStyle();
		scoreStyle.up = skin.getDrawable("button-blank");
		scoreStyle.over = skin.getDrawable("button-blank-pressed");
		scoreStyle.down = skin.getDrawable("button-blank-pressed");
		scoreStyle.font = font;
		// scale adds to the font's current scale: a width of 1024 adds 0, and a width of 2048 adds
		// 1, giving a scale of 2.
		font.scale((Gdx.graphics.getWidth()/1024f)-1);
		
		scoreButton = new TextButton("SCORE: " + score, scoreStyle);
		// Right-aligned; y at height / 1.09 (about 92%) puts score above the level button at
		// height / 1.18 (about 85%).
		scoreButton.setPosition(Gdx.graphics.getWidth() - (buttonWidth), Gdx.graphics.getHeight() / 1.09f);
		scoreButton.setSize(buttonWidth, buttonHeight);
		stage.addActor(scoreButton);
		
		//Set up the level
		levelAtlas = new TextureAtlas("button/button-blank.pack");
		// This second atlas loads the same pack file into the shared skin, and destroyObject
		// disposes it separately.
		skin.addRegions(levelAtlas);
		levelStyle = new TextButton.TextButtonStyle();
		levelStyle.up = skin.getDrawable("button-blank");
		levelStyle.over = skin.getDrawable("button-blank-pressed");
		levelStyle.down = skin.getDrawable("button-blank-pressed");
		levelStyle.font = font;
		
		// Shows no number until the first drawScore.
		levelButton = new TextButton("LEVEL", levelStyle);
		levelButton.setPosition(Gdx.graphics.getWidth() - (buttonWidth), Gdx.graphics.getHeight() / 1.18f);
		levelButton.setSize(buttonWidth, buttonHeight);
		stage.addActor(levelButton);
		
	}

	
	public int getScore() 
	{
		return score;
	}

	/**
	 * Returns the new value, as incLevel and decLife do.
	 */
	public int incScore() 
	{
		score = score + 1;
		return score;
	}
	
	public int incLevel() 
	{
		level = level + 1;
		return level;
	}
	
	public int decLife() 
	{
		life = life - 1;
		return life;
	}
	
	public void drawScore(SpriteBatch batch)
	{		
		// Labels are rebuilt from the fields on every call.
		scoreButton.setText("SCORE: " + this.score);
		levelButton.setText("LEVEL: " + this.level);
	}
	
	public void destroyObject()
	{
		// Disposes the font, both atlases, the skin and the stage, then nulls the buttons, so
		// drawScore must not be called afterwards.
		font.dispose();
		scoreAtlas.dispose();
		levelAtlas.dispose();
		skin.dispose();
		stage.dispose();
		skin = null;
		stage = null;
		scoreAtlas = null;
		scoreStyle = null;
		scoreButton = null;
		levelAtlas = null;
		levelStyle = null;
		levelButton = null;
	}
}
