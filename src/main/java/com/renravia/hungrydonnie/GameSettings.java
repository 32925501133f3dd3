/*
 * Keeps two on/off preferences, sound and public scores, and moves them to and from a file with
 * Java object serialization. saveGameSettings writes an instance to a path; the static
 * restoreGameSettings reads one back and also keeps it in a shared static field, so errors are
 * printed rather than thrown.
 */
package com.renravia.hungrydonnie;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class GameSettings implements Serializable {
	private static final long serialVersionUID = 1L;
	private boolean sound;
	private boolean publicScores;
	/**
	 * Holds the last instance restoreGameSettings read; being static, it is not written into the
	 * saved file.
	 */
	private static GameSettings gs;

	/**
	 * New settings start with both options on, and each setter logs its value.
	 */
	public GameSettings() {
		setSound(true);
		setPublicScores(true);
	}

	public boolean isSound() {
		return this.sound;
	}

	public boolean isPublicScores() {
		return this.publicScores;
	}

	public void setSound(boolean sound) {
		this.sound = sound;
		System.out.println("setting sound to " + this.sound);

	}

	public void setPublicScores(boolean publicScores) {
		this.publicScores = publicScores;
		System.out.println("setting publicScores to " + this.publicScores);

	}

	public void saveGameSettings(String path) {
		ObjectOutputStream os;
		try {
			os = new ObjectOutputStream(new FileOutputStream(path));

			os.writeObject(this);

			System.out.println("Saved game settings in file:" + path);

			os.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public static GameSettings restoreGameSettings(String path) {
		ObjectInputStream is;
		try {
			is = new ObjectInputStream(new FileInputStream(path));

			try {
				gs = (GameSettings) is.readObject();
				System.out.println("Read object from file " + path
						+ " successfully!");
				is.close();
				return gs;
			} catch (ClassNotFoundException e) {

				e.printStackTrace();
				is.close();

			}
		} catch (FileNotFoundException e) {
			System.out.println("File: " + path + " does not exist");
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached after any caught failure: returns the previously restored instance, or null if
		// no restore has yet succeeded.
		return gs;
	}

}
