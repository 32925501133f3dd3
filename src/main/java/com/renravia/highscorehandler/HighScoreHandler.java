/*
 * Loads and saves a HighScore table to a file path with Java serialization. getHSObject fills the
 * shared hs field, and saveHighScore writes whatever hs then holds, so a caller loads through
 * getHSObject first and saves with the same handler afterwards.
 */
package com.renravia.highscorehandler;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class HighScoreHandler {
	HighScore hs;

	/** Reads the table at path; makes an empty one and writes it when there is none. */
	public HighScore getHSObject(String path) {
		hs = restoreHighScores(path);
		if (hs == null) {
			hs = new HighScore();
			saveHighScore(path);
		}
		return hs;
	}

	public void saveHighScore(String path) {
		try {
			ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(path));
			os.writeObject(hs);
			System.out.println("Saved highscores in file:" + path);
			os.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when the file is missing or cannot be read or deserialized. getHSObject treats
	 * that as no table and writes an empty one over the path.
	 */
	public static HighScore restoreHighScores(String path) {
		try {
			ObjectInputStream is = new ObjectInputStream(new FileInputStream(path));
			HighScore hs = (HighScore) is.readObject();
			is.close();
			return hs;
		} catch (FileNotFoundException e) {
			System.out.println("File: " + path + " does not exist");
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return null;
	}
}
