/*
 * Score screen: when shown, it posts the name and score to a scores server and displays the
 * server's reply in a large text button over a background image. The HTTP callback writes the
 * reply into the static volatile status field and sets responseReceived; render copies status into
 * the button text on every frame, so the reply appears once it arrives. Input goes through a
 * multiplexer that passes events to the stage first and then to this screen. Any touch or the Back
 * key disposes the screen and opens a new MainMenu.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.net.HttpParametersUtils;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton.TextButtonStyle;
import com.renravia.highscorehandler.HighScore;
import com.renravia.highscorehandler.HighScoreHandler;

import java.util.HashMap;

public class OnlineScoreScreen implements Screen, InputProcessor {
	
	BitmapFont font;
	BitmapFont.TextBounds tb;
	private Stage stage;
	SpriteBatch batch;
	
	String name;
	int score;
	int buttonWidth, buttonHeight;
	String topScorers;
	HighScore hs;
	HungryDonnieMain hkm;
	HighScoreHandler hsh;
	Skin skin;
	TextButtonStyle scoreStyle;
	TextureAtlas scoreAtlas;
	TextButton scoreButton;
	Texture rankingsBg;
	public static volatile String status;
	public static volatile boolean responseReceived;
	InputMultiplexer multiplexer;
	
	

	
	public OnlineScoreScreen(HungryDonnieMain hkm){
		this.hkm = hkm;
	}
	
	/**
	 * Sends name and score as form-encoded content in a POST request. The request is asynchronous,
	 * so the println after it usually shows the status left from an earlier response. On failure,
	 * status is set to a message that the button will display. A cancelled request leaves status
	 * unchanged.
	 */
	public void publishScore(String name, int score){
		System.out.println("LEADERBOARD !!");
		HashMap<String, String> parameters = new HashMap<String, String>();
		parameters.put("name", name);
		parameters.put("score", Integer.toString(score));
		
		Net.HttpRequest httpPost = new Net.HttpRequest(Net.HttpMethods.POST);
		httpPost.setUrl("http://www.scores.example/test.php?name=Player&&score=200");
		httpPost.setContent(HttpParametersUtils.convertHttpParameters(parameters));

		Gdx.net.sendHttpRequest (httpPost, new Net.HttpResponseListener() {
			
			@Override
			public void handleHttpResponse(Net.HttpResponse httpResponse) {
				  status = httpResponse.getResultAsString();
				  System.out.println("LEADERBOARD HANDLED!!" + status);
				  System.out.println("1 OnlineScoreScreen.status: " + status);
				  responseReceived = true;
			}
			
			@Override
			public void failed(Throwable t) {
				System.out.println("LEADERBOARD FAILED!!");
				status = "\nScores server not reachable";
				
			}

			@Override
			public void cancelled() {
				
			}

		});
		System.out.println("2 OnlineScoreScreen.status: " + status);

	}
	
	
	@Override
	public void show() {
		System.out.println("Entered show");
		// show sends whatever name and score hold when it runs.
		publishScore(name, score);
		
		System.out.println("OSH status variable is:" + status);
		
		buttonWidth = 300;
		buttonHeight = 500;
		rankingsBg = new Texture(Gdx.files.internal("menu/high-scores.png"));
		rankingsBg.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);

		//Initialize skin, font, bitmapfont
		font = new BitmapFont(Gdx.files.internal("font/snapitcblack.fnt"), false);
		font.setColor(Color.BLACK);
		skin=new Skin();
		stage = new Stage();
		scoreAtlas=new TextureAtlas("button/blank.pack");

		
		skin.addRegions(scoreAtlas);
		scoreStyle = new TextButtonStyle();
        scoreStyle.up=skin.getDrawable("blank");
        scoreStyle.over = skin.getDrawable("blank");
        scoreStyle.down = skin.getDrawable("blank");
        scoreStyle.font=font;
 
        
        
        
        // The label uses status as it is at this point; render replaces it each frame once the
        // response arrives.
        scoreButton = new TextButton("TOP SCORERS:\n____________" + status, scoreStyle);
        scoreButton.setPosition(Gdx.graphics.getWidth()/2-buttonWidth/2, Gdx.graphics.getHeight()/2-buttonHeight/2);
        scoreButton.setSize(buttonWidth, buttonHeight);

        stage.addActor(scoreButton);
     
        multiplexer = new InputMultiplexer();

	}

	@Override
	public void render(float delta) {
		// The sprite batch is fetched again from hkm on every frame rather than kept from show.
		batch = hkm.refreshSpriteBatch();
		
		Gdx.gl.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		scoreButton.setText("GLOBAL TOP SCORERS:" + "\n" + "____________" + status);
		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
		font.setColor(Color.BLACK);
		batch.begin();
		batch.draw(rankingsBg, 0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

		batch.end();

		stage.act(delta);
		stage.draw();
		


		
	}
	
	
	@Override
	public void resize(int width, int height) {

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
		rankingsBg.dispose();
		skin.dispose();
		stage.dispose();
		font.dispose();
		tb = null;
		scoreAtlas.dispose();
		scoreButton = null;
		multiplexer = null;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Back returns to the menu. Every key returns true, so this screen consumes all key-down
		// events it receives.
		if (keycode == Keys.BACK){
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
		goMainMenu();
		return true;
	}
	
	/**
	 * The screen disposes itself before the switch, so nothing of it may be used after setScreen.
	 */
	public void goMainMenu(){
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
