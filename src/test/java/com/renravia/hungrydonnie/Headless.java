/*
 * Builds the game on libGDX's headless backend and then replaces Gdx.graphics, Gdx.gl and
 * Gdx.input. The GL and Input proxies send every call to gl and input below. All state is static
 * and shared by every test in the JVM, including the captured input processor and text listener,
 * the handle counter and the deleted programs. Each test calls start first, which deletes the
 * three save files in the working directory so the game begins from defaults.
 */
package com.renravia.hungrydonnie;

import static org.junit.Assume.assumeTrue;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.GdxNativesLoader;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.HashSet;

/**
 * The game as DesktopLauncher makes it, on libGDX's headless backend: a 1024x768
 * screen, a GL that draws nothing (but hands out handles and refuses a disposed
 * batch), and an input the test presses. The test's own thread renders the frames.
 */
class Headless {
	/**
	 * These sizes are passed to HungryDonnieMain as (HEIGHT, WIDTH) and used in touch to flip y.
	 */
	static final int WIDTH = 1024, HEIGHT = 768;
	/**
	 * isKeyPressed answers from this set; start empties it.
	 */
	static final HashSet<Integer> keysPressed = new HashSet<Integer>();
	/**
	 * Holds handles passed to glDeleteProgram. A later glUseProgram with one of them throws, which
	 * makes drawing with a disposed batch fail the test.
	 */
	static final HashSet<Object> deletedPrograms = new HashSet<Object>();
	/**
	 * The counter is never reset, so handles stay distinct across tests in one JVM.
	 */
	static int handles;
	static InputProcessor processor;
	static Input.TextInputListener textInput;
	/**
	 * The load error is kept so that start can skip tests through assumeTrue, instead of failing
	 * the class initializer.
	 */
	static Throwable nativesMissing;

	static {
		try {
			GdxNativesLoader.load();
		} catch (Throwable t) {
			nativesMissing = t;
		}
	}

	static HungryDonnieMain start() {
		// A failed assumption marks the test as skipped, not failed.
		assumeTrue("libGDX 1.5.5 has no natives for " + System.getProperty("os.arch") + ": " + nativesMissing,
				nativesMissing == null);
		for (String bin : new String[] {"gamesettings.bin", "highscores.bin", "achievements.bin"}) {
			new File(bin).delete();
		}
		HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
		// A negative interval keeps the backend's own thread from rendering, so only frames
		// advances the game.
		config.renderInterval = -1;
		new HeadlessApplication(new ApplicationAdapter() {}, config);
		// These globals are set after the application is created, so they replace whatever the
		// backend installed. The fixed 1/60 s delta makes every frame advance the game equally.
		Gdx.graphics = new MockGraphics() {
			public int getWidth() { return WIDTH; }
			public int getHeight() { return HEIGHT; }
			public float getDeltaTime() { return 1 / 60f; }
		};
		Gdx.gl = Gdx.gl20 = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class[] {GL20.class}, Headless::gl);
		Gdx.input = (Input) Proxy.newProxyInstance(Input.class.getClassLoader(), new Class[] {Input.class}, Headless::input);
		// Clears what an earlier test left behind in the static state.
		keysPressed.clear();
		deletedPrograms.clear();
		HungryDonnieMain game = new HungryDonnieMain(HEIGHT, WIDTH);
		// create is called here directly, since the empty adapter above is what the application
		// runs.
		game.create();
		return game;
	}

	/** Started, past the splash, on the main menu. */
	static MainMenu mainMenu(HungryDonnieMain game) {
		// 130 frames are about 2.17 s of game time. StartTest shows the splash still up after 60
		// frames and the menu after 130.
		frames(game, 130);
		return (MainMenu) game.getScreen();
	}

	/** The main menu's Play button touched. */
	static GameScreen play(HungryDonnieMain game) {
		touch(mainMenu(game).buttonPlay);
		return (GameScreen) game.getScreen();
	}

	static void frames(HungryDonnieMain game, int count) {
		for (int i = 0; i < count; i++) {
			game.render();
		}
	}

	/** Touches the middle of an actor, as a player's finger would. */
	static void touch(Actor actor) {
		Vector2 middle = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		// Stage y grows upward while touch y grows downward. A middle at stage y 100 becomes touch
		// y 768 - 1 - 100 = 667.
		processor.touchDown((int) middle.x, HEIGHT - 1 - (int) middle.y, 0, 0);
	}

	static void press(int keycode) {
		processor.keyDown(keycode);
	}

	/** Runs what the game handed to the render thread (the answer to a text input). */
	static void runPosted() {
		((HeadlessApplication) Gdx.app).executeRunnables();
	}

	static Object gl(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glCreateShader") || name.equals("glCreateProgram") || name.equals("glGenTexture")) {
			// Each created shader, program or texture gets its own handle, counting up from 1.
			return ++handles;
		}
		if (name.equals("glDeleteProgram")) {
			deletedPrograms.add(args[0]);
		}
		if (name.equals("glUseProgram") && deletedPrograms.contains(args[0])) {
			throw new IllegalStateException("drawn with a disposed batch");
		}
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			((IntBuffer) args[2]).put(0, 1); // compiled and linked
		}
		// Any other call returns the zero value for its return type.
		return nothing(method.getReturnType());
	}

	static Object input(Object proxy, Method method, Object[] args) {
		switch (method.getName()) {
		case "setInputProcessor":
			// The processor the current screen installs is kept, so tests can send touches and
			// keys straight to it.
			processor = (InputProcessor) args[0];
			return null;
		case "getInputProcessor":
			return processor;
		case "isKeyPressed":
			return keysPressed.contains(args[0]);
		case "getTextInput":
			// The listener is kept so a test can answer the prompt with input or canceled.
			textInput = (Input.TextInputListener) args[0];
			return null;
		}
		return nothing(method.getReturnType());
	}

	/**
	 * A proxy must not return null for a primitive return type, or the call throws
	 * NullPointerException. These defaults cover the types handled here.
	 */
	static Object nothing(Class<?> type) {
		if (type == boolean.class) return false;
		if (type == int.class) return 0;
		if (type == long.class) return 0L;
		if (type == float.class) return 0f;
		if (type == String.class) return "";
		return null;
	}
}
