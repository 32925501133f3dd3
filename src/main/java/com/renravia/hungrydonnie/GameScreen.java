/*
 * Runs one play session of falling drops. show() loads sounds, textures, the font, the first
 * Level, the Player and the Score display, and routes input through a multiplexer that puts the
 * stage ahead of this screen. Each render(float) either draws the frozen pause view or advances
 * play: the player follows the latest touch, hitting a drop adds score or takes a life, and an
 * emptied level is replaced by the next one with the score carried forward. Pause lives in both
 * state and isPaused, which keyDown, touchDown, pauseGame and resume change. Losing the last life
 * starts a two-second death sequence, after which this screen disposes itself and hands control to
 * GameOver.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.Iterator;

public class GameScreen implements Screen, InputProcessor, ApplicationListener {

	// sounds - local
	Music bg_music, death;
	Sound pause_sound, coin_hit, skull_hit, new_level_sound;

	// other properties
	InputMultiplexer multiplexer;
	SpriteBatch batch;
	private Texture healthBar;
	private Vector2 healthBarSize;

	public Stage stage;
	Player player;

	Vector2 position;
	boolean touch1, touch1Down, touch1Up, touch2, touch2Down, touch2Up,
			endGameAnim;

	double touch1DownTime, touch2DownTime;

	public int score, lastLevelScore;

	float displacement;

	Level level;
	BitmapFont font;
	BitmapFont.TextBounds tb;

	int levelNumber, bgPlaying;

	boolean endGame;
	long startEnd, finishEnd;

	HungryDonnieMain hkm;

	Iterator<Drops> dropsIterator;
	Drops cur;

	Score scoreManager;

	/**
	 * Only sets the starting counters and state; every asset and the level are created in show(),
	 * so render relies on show() having run first.
	 */
	public GameScreen(int height, int width, HungryDonnieMain hkm) {
		this.hkm = hkm;
		levelNumber = 1;
		score = 0;
		bgPlaying = 0;
		endGame = false;
		state = State.RUN;
		this.isPaused = false;
		healthBarSize = new Vector2();
	}

	/** A state machine. */
	public enum State {
		PAUSE, RUN
	}

	/**
	 * Current state of the screen. Used to pause and resume. Changed via input
	 * processor keyDown(int), touch input and the resume method.
	 */
	private State state;
	public boolean isPaused;

	/**
	 * Redefined render method. Overriding 'render(float)' method of Screen.{@link Screen}
	 */
	@Override
	public void render(float delta) {

		// P to pause, R to resume:
		if (Gdx.input.isKeyPressed(Keys.P)) {
			pause();
		}

	    if (Gdx.input.isKeyPressed(Keys.R)) {
			resume();
		}
	    
	    // Back button on device:
	    if (Gdx.input.isKeyPressed(Keys.BACK)) {
	      pause();
	    }
	    
	    // Home button on device:
	    if (Gdx.input.isKeyPressed(Keys.HOME)) {
	      pause();
	    }
	    
		batch.begin();
		// The batch is opened before the switch, so both branches only queue draws into it.
		switch (state) {
		case PAUSE:
			pauseGame();
			break;
		case RUN:
			runGame(delta);
			break;
		}
		// Another screen took over in this frame: this one is disposed
		if (hkm.getScreen() != this) {
			return;
		}
		batch.end();

		// Score labels and the stage are drawn after batch.end(), outside the begin/end pair used
		// for the game sprites.
		scoreManager.drawScore(batch);

		stage.act(delta);

		stage.draw();
	}

	/**
	 * Sets endGame and stamps startEnd. runGame's else-branch compares the clock against this
	 * stamp to hold the death animation for 2000 ms. Setting endGame also stops the drop loop in
	 * the same frame.
	 */
	public void setDead() {
		endGame = true;
		death.play();
		player.playerDeathAnim();
		startEnd = System.currentTimeMillis();
	}

	// ---------------------------------------------------------------------------
	/* Something like destructor of this class */
	// ---------------------------------------------------------------------------

	@Override
	public void dispose() {
		// Called by this screen just before it switches screens, so the next render returns early
		// instead of using these released resources.
		player.dispose();
		bg_music.dispose();
		coin_hit.dispose();
		new_level_sound.dispose();
		pause_sound.dispose();
		skull_hit.dispose();
		stage.dispose();
		healthBar.dispose();
		death.dispose();
		font.dispose();
		batch.dispose();
		level.destroyObject();
		scoreManager.destroyObject();
		multiplexer = null;
	}
	
	@Override
	public void resize(int width, int height) {

	}

	/**
	 * Screen mandatory methods
	 */
	@Override
	public void pause() {
   }

	@Override
	public void resume() {
		isPaused = false;
		state = State.RUN;
	 }

	@Override
	public void show() {
		// This processor is replaced below by the multiplexer. The stage is added to it first, so
		// its buttons see touches before this screen's touchDown does.
		Gdx.input.setInputProcessor(this);
		Gdx.input.setCatchBackKey(true);
		multiplexer = new InputMultiplexer();
		stage = new Stage();

		stage.addActor(hkm.buttonSound);

		// Both pointers start out marked as released, so runGame ignores touches until touchDown
		// clears these flags.
		touch1Up = true;
		touch2Up = true;

		font = new BitmapFont(Gdx.files.internal("font/font.fnt"), false);
		// Scales the font against a 1024-pixel-wide reference: at 2048 px wide the scale grows by
		// 1, and at 1024 px it is unchanged.
		font.scale(Gdx.graphics.getWidth() / 1024f - 1f);
		bg_music = Gdx.audio.newMusic(Gdx.files
				.internal("data/sounds/coinrush.mp3"));
		coin_hit = Gdx.audio.newSound(Gdx.files.internal("data/sounds/eat.wav"));
		skull_hit = Gdx.audio.newSound(Gdx.files
				.internal("data/sounds/hit-sound.mp3"));
		new_level_sound = Gdx.audio.newSound(Gdx.files
				.internal("data/sounds/newlevel.wav"));
		pause_sound = Gdx.audio.newSound(Gdx.files
				.internal("data/sounds/pause.wav"));

		death = Gdx.audio.newMusic(Gdx.files.internal("data/sounds/death.wav"));
		healthBar = new Texture(Gdx.files.internal("data/health.png"));

		// The health icon size follows the screen size; on a 1024x768 screen each icon is 25x25
		// px.
		healthBarSize.x = Gdx.graphics.getWidth() / 40.96f;
		healthBarSize.y = Gdx.graphics.getHeight() / 30.72f;

		batch = new SpriteBatch();
		position = new Vector2((Gdx.graphics.getWidth() / 2), 0);
		System.out.println("Creating level:" + levelNumber);
		// The level is built from levelNumber and score, the same pair that runGame passes when it
		// builds each following level.
		level = new Level(levelNumber, score);
		displacement = level.speed / 10f;
		player = new Player(position);

		scoreManager = new Score(levelNumber, score, player.lifeCount);
		stage.addActor(scoreManager.levelButton);
		stage.addActor(scoreManager.scoreButton);

		multiplexer.addProcessor(stage);
		multiplexer.addProcessor(this);
		Gdx.input.setInputProcessor(multiplexer);
	}

	@Override
	public void hide() {

	}

	/**
	 * Stops all game logic; only the background, the player and the lives
	 * remain on the screen.
	 */
	public void pauseGame() {
		level.drawLevelBG(batch);
		player.drawPlayer(batch);

		// Any touch while paused resumes play, as touchDown also does, so the pause view lasts
		// only until the screen is touched.
		if (Gdx.input.isTouched()) {
			resume();
		}

		font.setColor(Color.BLACK);

		tb = font.getBounds("Hit back again to exit to main menu");
		font.drawMultiLine(batch, "Hit back again to exit to main menu",
				(Gdx.graphics.getWidth() / 2 - tb.width / 2),
				(Gdx.graphics.getHeight())
						- (Gdx.graphics.getHeight() / 2.7f));
		// Lives are drawn right to left, with icon i placed i icon widths left of width/1.055. For
		// example, at 1024 px wide with 3 lives the icons start near x 946, 921 and 896.
		for (int i = 1; i <= player.lifeCount; i++) {
			batch.draw(healthBar, ((Gdx.graphics.getWidth()) / 1.055f)
					- (healthBarSize.x * i),
					(Gdx.graphics.getHeight() / 1.28f), healthBarSize.x,
					healthBarSize.y);
		}
	}

	public void runGame(float delta) {

		
		// The music follows the sound setting every frame: it is stopped when sound is off and
		// restarted whenever sound is on and nothing is playing.
		if (!hkm.gs.isSound()) {
			if (bg_music.isPlaying()) {
				bg_music.stop();
			}
		} else if (!bg_music.isPlaying()) {
			bg_music.play();
		}

		// With lives left, play continues; at zero lives only the death sequence below runs.
		if (player.lifeCount > 0) {
			Gdx.gl.glClearColor(1f, 1f, 1f, 1f);
			Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

			// Each achievement is added only once, because the list is checked first. These two
			// need a level score of exactly 300 or 200 while all 3 lives remain.
			if (!level.getClearStatus()) {
				if (level.getScore() == 300 && player.lifeCount == 3) {
					if (!hkm.ingameAchievements.contains("Invincible")) {
						hkm.ingameAchievements.add("Invincible");
					}
				}

				if (level.getScore() == 200 && player.lifeCount == 3) {
					if (!hkm.ingameAchievements.contains("AreYouInvisible")) {
						hkm.ingameAchievements.add("AreYouInvisible");
					}
				}

				player.update(delta);
				// Polling overwrites the Down flags each frame, while the Up flags and the down
				// times change only in touchUp and touchDown.
				touch1Down = Gdx.input.isTouched();
				touch2Down = Gdx.input.isTouched(1);

				// With two fingers down, follow the one that touched last
				if (!touch1Up && !touch2Up && touch1Down && touch2Down) {
					// For example, pointer 0 down at 1000 ms and pointer 1 down at 1500 ms makes
					// pointer 1 steer; equal times move neither.
					if (touch1DownTime > touch2DownTime) {
						player.touchMove(0, delta);
					} else if (touch2DownTime > touch1DownTime) {
						player.touchMove(1, delta);
					}
				} else if (!touch1Up && !touch2Up && touch1Down && !touch2Down) {
					player.touchMove(0, delta);
				} else if (!touch1Up && touch2Up && touch1Down && !touch2Down) {
					player.touchMove(0, delta);
				} else if (touch1Up && !touch2Up && !touch1Down && touch2Down) {
					player.touchMove(1, delta);
				} else if (!touch1Up && !touch2Up && !touch1Down && touch2Down) {
					player.touchMove(1, delta);
				}

				level.drawLevelBG(batch);

				player.drawPlayer(batch);

				// A new iterator is made each frame to walk the current level's drops.
				dropsIterator = level.drops.iterator();

				for (int i = 1; i <= player.lifeCount; i++) {
					batch.draw(healthBar, ((Gdx.graphics.getWidth()) / 1.055f)
							- (healthBarSize.x * i),
							(Gdx.graphics.getHeight() / 1.28f), healthBarSize.x,
							healthBarSize.y);
				}

				// The loop stops as soon as endGame is set, so drops after the fatal hit are
				// neither updated nor drawn in that frame.
				while (dropsIterator.hasNext() && !endGame) {
					cur = dropsIterator.next();

					// Drops whose foodTexture is null are skipped entirely.
					if (cur.foodTexture != null) {
						cur.update();

						cur.draw(batch);

						if ((cur.foodTexture != null)
								&& player.getBounds().overlaps(cur.getBounds())) {
							// A hit drop's displacement is reset to height/153.6, which is 5 px on
							// a 768-pixel-high screen.
							cur.displacement = Gdx.graphics.getHeight() / 153.6f;
							// A coin raises both the level's score and the display's score; any
							// other drop costs one life, and losing the last one calls setDead.
							if (cur.isCoins) {
								cur.setScored();
								level.incScore();
								scoreManager.incScore();
								coin_hit.play();

							} else {
								player.lifeCount--;
								cur.setHitPoison();
								skull_hit.play();
								if (player.lifeCount == 0) {
									setDead();
								}
							}
						}
						cur = null;
					}
				}
				
				
				// On a level change, leftover drops are disposed, the old level is destroyed, and
				// a new one is built with the next number and the carried score.
				if (level.isLastDropGone()) {
					levelNumber++;
					System.out.println("Level cleared!");

					while (dropsIterator.hasNext()) {
						Drops cur = dropsIterator.next();
						cur.dispose();
					}

					level.setClearStatus();
					new_level_sound.play();

					// The score is read before destroyObject, so it carries over into the new
					// Level.
					score = level.getScore();

					level.destroyObject();
					level = null;

					scoreManager.incLevel();

					level = new Level(levelNumber, score);
					if (level.getLevel() == 6 && player.lifeCount == 3) {
						if (!hkm.ingameAchievements.contains("DodgyDonnie")) {
							hkm.ingameAchievements.add("DodgyDonnie");
						}
					}
					
					// lastLevelScore holds the score from the previous level change, so equality
					// here means no points were gained in the level just cleared.
					if (level.getScore() == lastLevelScore) {
						if (!hkm.ingameAchievements.contains("YouSlackerYou")) {
							hkm.ingameAchievements.add("YouSlackerYou");
						}
					}
					
					if (level.getScore() == 50 && level.getLevel() == 2) {
						if (!hkm.ingameAchievements.contains("WhatAStart")) {
							hkm.ingameAchievements.add("WhatAStart");
						}
					}
					
					lastLevelScore = level.getScore();
				}
			}
		} else {
			if (endGame) {
				player.update(delta);
				level.drawLevelBG(batch);
				player.drawPlayer(batch);
				bg_music.stop();
				finishEnd = System.currentTimeMillis();
				// Once 2000 ms have passed since setDead, the screen disposes itself and opens
				// GameOver with the final level score and number. render then sees that another
				// screen is set and returns before batch.end().
				if ((finishEnd - startEnd) >= 2000) {
					this.dispose();
					hkm.setScreen(new GameOver(hkm, level.getScore(), level.getLevel()));
					System.out.println("changed but still runs!!!!");
				}
			}
		}
	}

	public void destroyObject() {

	}

	@Override
	public void create() {

	}

	@Override
	public void render() {

	}

	@Override
	public boolean keyDown(int keycode) {

		// The first P or BACK pauses play and plays the pause sound; a second one while paused
		// disposes this screen and opens MainMenu. Every key is reported as handled.
		if (keycode == Keys.P || keycode == Keys.BACK) {
			if (isPaused) {
				//Handle leaving to main menu here
				this.dispose();
				hkm.setScreen(new MainMenu(hkm));
			} else {
				pause_sound.play();
				isPaused = true;
				state = State.PAUSE;
			}
		} else if (keycode == Keys.R) {
			
			resume();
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
		// A touch resumes a paused game and records which pointer went down and when; only
		// pointers 0 and 1 are tracked.
		if (isPaused) {
			resume();
		}
		if (pointer == 1) {
			touch2Down = true;
			touch2Up = false;
			touch2DownTime = System.currentTimeMillis();
		} else if (pointer == 0) {
			touch1Down = true;
			touch1Up = false;
			touch1DownTime = System.currentTimeMillis();
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		// Marking a pointer as up stops runGame from steering with it.
		if (pointer == 1) {
			touch2Up = true;
			touch2Down = false;
		} else if (pointer == 0) {
			touch1Up = true;
			touch1Down = false;
		}
		return true;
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
