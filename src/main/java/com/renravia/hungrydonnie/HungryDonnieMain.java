/*
 * Sets up the game's shared resources and settings, then hands control to a SplashScreen. create()
 * picks a storage prefix by platform, restores GameSettings from a file or writes a fresh default
 * one, and builds a sound toggle button whose drawable and the soundOn flag follow the stored
 * setting. Screens reach the public fields (gs, font, skin, soundOn, publicScores) through the
 * instance passed to them. render() delegates to the active screen and releases resources once
 * exitStatus has been set to 1.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.renravia.googleplay.ActionResolver;

import java.util.ArrayList;

public class HungryDonnieMain extends Game {

	ActionResolver actionResolver = null;
	SpriteBatch batch;
	
	public GameSettings gs;
	public Achievements achievements;
	
	public String highscoresFileName = "highscores.bin";
	public String gameSettingsFileName = "gamesettings.bin";
	public String appPath;
	public BitmapFont font;
	public Skin skin;
	TextButton buttonSound;
	TextButton.TextButtonStyle buttonSoundStyle;
	TextureAtlas buttonSoundAtlas;
	
	public int exitStatus = 0;
	public boolean soundOn = true;
	public boolean publicScores;
	public String androidPath;
	
	/**
	 * Leaves actionResolver and androidPath unset (null).
	 */
	public HungryDonnieMain(int height, int width){
	}
	
	public HungryDonnieMain(int height, int width, String androidPath, ActionResolver actionResolver) {
		this.actionResolver = actionResolver;
		this.exitStatus = 0;
		this.androidPath = androidPath;
		this.soundOn = true;
	}
	
	public ArrayList<String> ingameAchievements = new ArrayList<String>();
	
	@Override
	public void create () { 
		batch = new SpriteBatch();
		this.achievements = new Achievements();
		
		// On Android the settings file name is prefixed with the path given to the constructor;
		// elsewhere the prefix is empty.
		if (Gdx.app.getType() == Application.ApplicationType.Android){
			System.out.println("Android path is:" + this.androidPath);
			appPath = androidPath;
		}
		else appPath = "";
		
		// When restoring yields null, defaults are created and written straight to the same path,
		// so gs is non-null for everything below.
		gs = GameSettings.restoreGameSettings(appPath + gameSettingsFileName);
		if (gs == null){
			gs = new GameSettings();
			gs.saveGameSettings(appPath + gameSettingsFileName);
		}

		font = new BitmapFont();
		font.setScale(1.0f);
		
		
		skin = new Skin();
		
		if(gs.isPublicScores()){
			this.publicScores = true;
		}
		else this.publicScores = false;
		System.out.println("public scores is set to :" + this.publicScores);
		
		
		// The atlas regions must be added to the skin before getDrawable can look up "sound-on" or
		// "sound-off" by name.
		buttonSoundAtlas = new TextureAtlas("sound/soundbutton.pack");
		skin.addRegions(buttonSoundAtlas);
		buttonSoundStyle = new TextButton.TextButtonStyle();
		
		if(gs.isSound()){
			this.soundOn = true;
			buttonSoundStyle.up = skin.getDrawable("sound-on");
		}
		else{
			this.soundOn = false;
			buttonSoundStyle.up = skin.getDrawable("sound-off");
		}
		
		buttonSoundStyle.font = font;
		buttonSound = new TextButton("", buttonSoundStyle);
		// Position and size scale with the screen; e.g. on 1024x768 the button sits at (100, about
		// 680) and is 50x50, and both sides use the width so it stays square.
		buttonSound.setPosition(Gdx.graphics.getWidth() / 10.24f, Gdx.graphics.getHeight() / 1.13f);
		buttonSound.setSize(Gdx.graphics.getWidth() / 20.48f, Gdx.graphics.getWidth() / 20.48f);

		buttonSound.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent ev, float x, float y, int pointer, int button){
				if(soundOn){
					soundOn = false;
					buttonSoundStyle.up = skin.getDrawable("sound-off");
					gs.setSound(soundOn);
				}
				else{
					soundOn = true;
					buttonSoundStyle.up = skin.getDrawable("sound-on");
					gs.setSound(soundOn);
				}
					
				return true;
			}
		});
		
		
        // Catching the back key stops libGDX from passing it to Android, so the app does not close
        // on back.
        Gdx.input.setCatchBackKey(true);
        this.setScreen(new SplashScreen(this));
	}
	
	/**
	 * Does not flip soundOn; it only copies the current value into the settings.
	 */
	public void toggleSound(){
		this.gs.setSound(this.soundOn);
	}
	
	public void toggleGooglePlay(){
		// Flips the flag and stores the new value, so the field and the settings stay equal.
		this.publicScores = !this.publicScores;
		this.gs.setPublicScores(this.publicScores);
	}
	
	@Override
	public void render () {
		super.render();
		// The screen renders first, then resources are released in the same frame once
		// setExitStatus() has been called.
		if(this.exitStatus == 1) this.dispose();
	}
	
	public void setExitStatus(){
		this.exitStatus = 1;
	}
	
	public int getExitStatus(){
		return this.exitStatus;
	}
	
	public boolean onGooglePlay(){
		// The && order means actionResolver is only asked about sign-in on Android with public
		// scores enabled.
		return Gdx.app.getType() == Application.ApplicationType.Android && this.publicScores && this.actionResolver.getSignedInGPGS();
	}
	
	@Override
	public void dispose(){
		super.dispose();
		font.dispose();
		skin.dispose();
		buttonSoundAtlas.dispose();
	}
	
	@Override
	public void resize(int width, int height){
		
	}
	
	@Override
	public void pause(){
		
	}
	
	@Override
	public void resume(){
		
	}

	/**
	 * Disposes the old batch before making a new one, so callers must switch to the returned batch
	 * and stop using any older reference.
	 */
	public SpriteBatch refreshSpriteBatch() {
		batch.dispose();
		batch = new SpriteBatch();
		return batch;
	}
}
