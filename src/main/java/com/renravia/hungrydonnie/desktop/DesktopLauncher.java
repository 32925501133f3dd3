/*
 * Desktop entry point: opens a 1024 by 768 window and starts the game with height before width,
 * without a files path or a Google Play resolver.
 */
package com.renravia.hungrydonnie.desktop;

import com.badlogic.gdx.backends.lwjgl.LwjglApplication;
import com.badlogic.gdx.backends.lwjgl.LwjglApplicationConfiguration;
import com.renravia.hungrydonnie.HungryDonnieMain;

public class DesktopLauncher {
	public static void main(String[] arg) {
		LwjglApplicationConfiguration config = new LwjglApplicationConfiguration();
		config.title = "Hungry Donnie";
		config.width = 1024;
		config.height = 768;
		new LwjglApplication(new HungryDonnieMain(768, 1024), config);
	}
}
