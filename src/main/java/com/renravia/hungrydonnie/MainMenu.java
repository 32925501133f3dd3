/*
 * Main menu screen: it draws a full-screen background under a scene2d stage of image buttons and
 * plays looping menu music while the shared settings in hkm.gs allow sound. show builds the skin,
 * buttons and listeners; render rebuilds the stage contents every frame through refineStageActors,
 * so the Google Play buttons follow the current public-scores flag and sign-in state. Buttons
 * other than Exit and Google Play settings stop the music, dispose this screen and hand control to
 * another screen through hkm.setScreen. The Google Play buttons and their listeners exist only on
 * Android, and every use of them sits behind an isAndroid check.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.renravia.highscorehandler.HighScore;
import com.renravia.highscorehandler.HighScoreHandler;

public class MainMenu implements Screen {
	
	TextureAtlas buttonAtlas;

	TextButton buttonPlay;
	TextButton buttonHow2Play;
	TextButton buttonRankings;
	TextButton buttonExit;
	TextButton buttonLeaderboards;
	TextButton buttonAchievements;
	TextButton buttonSignIn;
	TextButton buttonGooglePlaySettings;

	TextButton.TextButtonStyle buttonPlayStyle;
	TextButton.TextButtonStyle buttonHow2PlayStyle;
	TextButton.TextButtonStyle buttonExitStyle;
	TextButton.TextButtonStyle buttonRankingsStyle;
	TextButton.TextButtonStyle buttonLeaderboardsStyle;
	TextButton.TextButtonStyle buttonAchievementsStyle;
	TextButton.TextButtonStyle buttonGooglePlaySettingsStyle;
	
	TextButton.TextButtonStyle buttonSignInStyle;
	InputListener buttonSignInListener;

	InputListener buttonLeaderboardsListener;

	InputListener buttonAchievementsListener;

	HungryDonnieMain hkm;
	HighScoreHandler hsh;
	Music sound;
	
	Texture bg;
	Skin skin;
	HighScore hs;
	boolean isPause;
	SpriteBatch batch;
	private Stage stage;
	private BitmapFont font;
	int  buttonWidth, buttonHeight;

	/**
	 * Sizes come from the screen at construction: on an 800x480 display each regular button is
	 * 200x48 (a quarter of the width, a tenth of the height). The camera is centred on the middle
	 * of the screen so stage coordinates match pixel coordinates from the bottom-left corner.
	 */
	public MainMenu(HungryDonnieMain hkm){
		this.hkm = hkm;
		this.batch = hkm.batch;
		stage = new Stage();
		stage.getCamera().position.set(Gdx.graphics.getWidth() / 2, Gdx.graphics.getHeight() / 2, 50);
		bg=new Texture(Gdx.files.internal("menu/hungry-donnie-bg2.png"));
		bg.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);

		buttonWidth = Gdx.graphics.getWidth()/4;
		buttonHeight = Gdx.graphics.getHeight()/10;
		
		
	}

	@Override
	public void render(float delta) {
		// When isPause is set, nothing is cleared or drawn for the frame.
		if(isPause) return;
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// The input processor is set again on each frame, so the stage keeps receiving input after
		// another screen has changed it.
		Gdx.input.setInputProcessor(stage);
		// The music follows the sound setting on every frame, so toggling hkm.buttonSound takes
		// effect without reopening the menu.
		if(!hkm.gs.isSound()){
			sound.stop();
		}
		else{
			if(!sound.isPlaying()){
				sound.play();
			}
		}

		// The stage is rebuilt before drawing, so a sign-in or sign-out that finishes between
		// frames changes the visible buttons on the next frame.
		refineStageActors();
	
		batch.begin();
		batch.draw(bg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		batch.end();
		
		stage.act(delta);
		stage.draw();

		
	}
	
	@Override
	public void show () {
		
		// High scores are loaded from the app path each time the menu is shown.
		HighScoreHandler.restoreHighScores(hkm.appPath + hkm.highscoresFileName);
			
		//Button listener initializations:
		buttonAchievementsListener = null;
		buttonLeaderboardsListener = null;
		buttonSignInListener = null;

		//Initialize skin, font, bitmapfont
		skin=new Skin();
        font=new BitmapFont();
        font.setScale(1);
        
        //Initialize buttons
        initializeRegularButtons();
        // initializeRegularButtons must run first: it loads the atlas into the skin, and the
        // Google Play drawables are looked up from that skin.
        if(isAndroid()){
        	initializeGooglePlayButtons();
        }
        
		refineStageActors();
        
        //Button listeners
        initializeRegularListeners();
        // Listeners are attached only after the buttons exist; the social listeners depend on the
        // Android-only buttons created just above.
        initializeSocialButtonListeners();

		Gdx.input.setInputProcessor(stage);
		
		//Sound initializations:
		sound = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/coinrush.mp3"));
		if(hkm.gs.isSound()){
			sound.play();
			sound.setLooping(true);
		}
	
	}

	/**
	 * Clears the stage and re-adds the buttons for the current state. With public scores on and on
	 * Android, the sign-in button shows the sign-out image while signed in, and Achievements and
	 * Leaderboards are added only in that case. Otherwise the same six base buttons are shown.
	 * Changing buttonSignInStyle.up alters the style object the button already uses, so the image
	 * changes without creating a new button.
	 */
	public void refineStageActors(){
		stage.clear();

		if(hkm.publicScores == true){
			stage.addActor(buttonPlay);
			stage.addActor(buttonHow2Play);
			stage.addActor(buttonRankings);
			stage.addActor(buttonExit);
			stage.addActor(hkm.buttonSound);
			stage.addActor(buttonGooglePlaySettings);

			if(isAndroid() == true){
				if(isSignedIn() == true){
					buttonSignInStyle.up = skin.getDrawable("google-sign-out");
					stage.addActor(buttonAchievements);
					stage.addActor(buttonLeaderboards);
				}
				else{
					buttonSignInStyle.up = skin.getDrawable("google-sign-in");
				}
				stage.addActor(buttonSignIn);
			}
			
		}
		else{
			stage.addActor(buttonPlay);
			stage.addActor(buttonHow2Play);
			stage.addActor(buttonRankings);
			stage.addActor(buttonExit);
			stage.addActor(hkm.buttonSound);
			stage.addActor(buttonGooglePlaySettings);
		}
	}

	public boolean getGooglePlaySetting(){
		return hkm.publicScores;
	}
	
	/**
	 * Lays out a column centred at a fifth of the screen width (width/5.28). For a height of 480,
	 * buttons are 50 high: sign-in at y 266.67, leaderboards 60 lower at 206.67, achievements 120
	 * lower at 146.67, leaving a 20% gap between rows.
	 */
	public void initializeGooglePlayButtons(){
		if(isAndroid() == true){
			float googlePlayButtonWidth = Gdx.graphics.getWidth()/4.1f;
			float googlePlayButtonHeight = Gdx.graphics.getHeight()/9.6f;
			
	        buttonSignInStyle = new TextButtonStyle();
	        buttonSignInStyle.up=skin.getDrawable("google-sign-in");
	        buttonSignInStyle.font=font;
	        buttonSignIn=new TextButton("",buttonSignInStyle);
	        buttonSignIn.setSize(googlePlayButtonWidth, googlePlayButtonHeight);
	        buttonSignIn.setPosition(Gdx.graphics.getWidth()/5.28f-googlePlayButtonWidth/2, Gdx.graphics.getHeight()/1.8f);

	        buttonLeaderboardsStyle = new TextButtonStyle();
	        buttonLeaderboardsStyle.up=skin.getDrawable("google-leaderboards");
	        buttonLeaderboardsStyle.font=font;
	        buttonLeaderboards=new TextButton("",buttonLeaderboardsStyle);
	        buttonLeaderboards.setSize(googlePlayButtonWidth, googlePlayButtonHeight);
	        buttonLeaderboards.setPosition(Gdx.graphics.getWidth()/5.28f-googlePlayButtonWidth/2, Gdx.graphics.getHeight()/1.8f-Math.round(googlePlayButtonHeight*1.2));

	        buttonAchievementsStyle = new TextButtonStyle();
	        buttonAchievementsStyle.up=skin.getDrawable("google-achievements");
	        buttonAchievementsStyle.font=font;
	        buttonAchievements=new TextButton("",buttonAchievementsStyle);
	        buttonAchievements.setSize(googlePlayButtonWidth, googlePlayButtonHeight);
	        buttonAchievements.setPosition(Gdx.graphics.getWidth()/5.28f-googlePlayButtonWidth/2, Gdx.graphics.getHeight()/1.8f-Math.round(googlePlayButtonHeight*2.4));
		}
	}
	
	public void gpEnabledButNotSignedIn(){
	
	}
	
	public void gpEnabledAndSignedIn(){
		
	}
	
	public void gpDisabled(){
		
	}

	/**
	 * Each touchDown returns true, so scene2d treats the touch as handled by that button.
	 * Leaderboards and achievements do nothing unless the player is signed in; the sign-in button
	 * logs out or logs in depending on the current state.
	 */
	public void initializeSocialButtonListeners(){
		buttonLeaderboardsListener = new InputListener() {	
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(isAndroid() == true){
					if(hkm.actionResolver.getSignedInGPGS() == true){
						hkm.actionResolver.getLeaderboardGPGS();
					}
				}
				return true;
			}
		};
		
		buttonAchievementsListener = new InputListener() {	
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(isAndroid() == true){
					if(hkm.actionResolver.getSignedInGPGS() == true){
						hkm.actionResolver.getAchievementsGPGS();
					}
				}
				return true;
			}
		};

		buttonSignInListener = new InputListener() {	
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(isAndroid() == true){
					if(isSignedIn() == true){
						hkm.actionResolver.logoutGPGS();
					}
					else{
						hkm.actionResolver.loginGPGS();
					}
				}
				return true;
			}
		};

		// Listeners are attached only on Android because the three buttons are only created there
		// and would be null elsewhere.
		if(isAndroid() == true){
			buttonLeaderboards.addListener(buttonLeaderboardsListener);
			buttonAchievements.addListener(buttonAchievementsListener);
			buttonSignIn.addListener(buttonSignInListener);
		}
	}
	
	
	@Override public void resize(int width, int height) { }
	@Override public void hide() { }
	@Override public void pause() { }
	@Override public void resume() { }
	
	private boolean isSignedIn(){
		return hkm.actionResolver.getSignedInGPGS();
	}
	
	private boolean isAndroid(){
		return Gdx.app.getType() == Application.ApplicationType.Android;
		
	}
	
	public void initializeRegularListeners(){
		buttonPlay.addListener(new InputListener() {	
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				sound.stop();
				stage.clear();
				dispose();
				// dispose runs before the switch and also clears the input processor. GameScreen
				// receives the height before the width.
				hkm.setScreen(new GameScreen(Gdx.graphics.getHeight(), Gdx.graphics.getWidth(), hkm));
			
				return true;
				
			}
		});
	
		// Exit logs out of Google Play on Android, marks the exit status and saves the game
		// settings before the application quits.
		buttonExit.addListener(new InputListener() {	
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(isAndroid() == true){
					hkm.actionResolver.logoutGPGS();
				}
				
				hkm.setExitStatus();
				hkm.gs.saveGameSettings(hkm.appPath + hkm.gameSettingsFileName);
				Gdx.app.exit();
				return true;
				
			}
		});
	
		buttonRankings.addListener(new InputListener() {	
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				sound.stop();
				dispose();
				hkm.setScreen(new HighScoreScreen(hkm));
				Gdx.input.setInputProcessor(null);
				return true;
				
				
			}
		});

		buttonHow2Play.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				
				sound.stop();
				dispose();
				hkm.setScreen(new HowToPlay(hkm));
				return true;
			}
		});
		
		// The button image shows the action a tap will perform. When public scores are on it shows
		// the Disable image; tapping it switches to the Enable image, logs out if signed in, flips
		// the flag and rebuilds the stage. The setting is saved after either branch.
		buttonGooglePlaySettings.addListener(new InputListener() {	
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if(getGooglePlaySetting() == true){
					buttonGooglePlaySettingsStyle.up = skin.getDrawable("buttonGooglePlayEnable");
					if(isAndroid() == true && isSignedIn() == true){
						hkm.actionResolver.logoutGPGS();
					}
					
					hkm.toggleGooglePlay();
					refineStageActors();
				}
				else{
					buttonGooglePlaySettingsStyle.up = skin.getDrawable("buttonGooglePlayDisable");
					
					hkm.toggleGooglePlay();
					refineStageActors();
				}
				
				hkm.gs.saveGameSettings(hkm.appPath + hkm.gameSettingsFileName);
				
				return true;
				
			}
		});		
	}
	
	/**
	 * Builds five buttons in one column centred horizontally, from the top: Play, Rankings, Google
	 * Play settings, How to play, Exit. Each row sits round(buttonHeight * k) below height/1.8,
	 * with k rising by 1.2. With a button height of 48, Play is at 266.67 and the offsets are 58,
	 * 115, 173 and 230.
	 */
	public void initializeRegularButtons(){
		buttonAtlas=new TextureAtlas("button/google-signin.pack");

		skin.addRegions(buttonAtlas);


        buttonPlayStyle = new TextButtonStyle();
        buttonPlayStyle.up=skin.getDrawable("buttonPlay");
        buttonPlayStyle.font=font;
        buttonPlay=new TextButton("",buttonPlayStyle);
        buttonPlay.setPosition(Gdx.graphics.getWidth()/2-buttonWidth/2, Gdx.graphics.getHeight()/1.8f);
        buttonPlay.setSize(buttonWidth, buttonHeight);
        
        buttonRankingsStyle = new TextButtonStyle();
        buttonRankingsStyle.up=skin.getDrawable("buttonHighScores");
        buttonRankingsStyle.font=font;
        buttonRankings=new TextButton("",buttonRankingsStyle);
        buttonRankings.setPosition(Gdx.graphics.getWidth()/2-buttonWidth/2, Gdx.graphics.getHeight()/1.8f-Math.round(buttonHeight*1.2));
        buttonRankings.setSize(buttonWidth, buttonHeight);

        buttonGooglePlaySettingsStyle = new TextButtonStyle();
        if(getGooglePlaySetting() == true){
        	buttonGooglePlaySettingsStyle.up=skin.getDrawable("buttonGooglePlayDisable");
        }
        else{
        	buttonGooglePlaySettingsStyle.up=skin.getDrawable("buttonGooglePlayEnable");
        }
        buttonGooglePlaySettingsStyle.font=font;
        buttonGooglePlaySettings=new TextButton("",buttonGooglePlaySettingsStyle);
        buttonGooglePlaySettings.setPosition(Gdx.graphics.getWidth()/2-buttonWidth/2, Gdx.graphics.getHeight()/1.8f-Math.round(buttonHeight*2.4));
        buttonGooglePlaySettings.setSize(buttonWidth, buttonHeight);

        buttonHow2PlayStyle=new TextButtonStyle();
        buttonHow2PlayStyle.up=skin.getDrawable("buttonHow2Play");
        buttonHow2PlayStyle.font=font;
        buttonHow2Play=new TextButton("",buttonHow2PlayStyle);
        buttonHow2Play.setPosition(Gdx.graphics.getWidth()/2-buttonWidth/2, Gdx.graphics.getHeight()/1.8f - Math.round(buttonHeight*3.6));
        buttonHow2Play.setSize(buttonWidth, buttonHeight);

        buttonExitStyle=new TextButtonStyle();
        buttonExitStyle.up=skin.getDrawable("buttonExit");
        buttonExitStyle.font=font;
        buttonExit=new TextButton("",buttonExitStyle);
        buttonExit.setPosition(Gdx.graphics.getWidth()/2-buttonWidth/2,  Gdx.graphics.getHeight()/1.8f - Math.round(buttonHeight*4.8));
        buttonExit.setSize(buttonWidth, buttonHeight);

	}

	@Override 
	public void dispose() { 
		font.dispose();
		bg.dispose();
		buttonAtlas.dispose();
		skin.dispose();
		sound.dispose();
		stage.dispose();
		Gdx.input.setInputProcessor(null);

	}
}
