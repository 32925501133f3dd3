/*
 * Keeps an on/off flag per named achievement and persists the whole object to a file path with
 * Java serialization. A new instance starts with all 17 names set to false.
 * getAchievementObject(path) either deserializes a stored object from that path or, when the file
 * is absent, writes this instance there and returns the held object, creating a fresh one if none
 * is held. Because localAchievements is a plain field, saveAchievements writes it out together
 * with the map.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class LocalAchievements implements Serializable{
	
	/**
	 * Holds the object last restored or created by getAchievementObject; it is null until that
	 * method runs.
	 */
	LocalAchievements localAchievements = null;
	String path;
	HashMap <String, Boolean> achievementsStatus;
	
	public LocalAchievements(String path){
		this.path = path;
		this.achievementsStatus = new HashMap<String, Boolean>();
		initializeAchievementStatus();
	}
	
	/**
	 * Every key starts false, so a new object reports no achievement as earned.
	 */
	private void initializeAchievementStatus(){
		achievementsStatus.put("Basic", false);
		achievementsStatus.put("Amateur", false);
		achievementsStatus.put("DoubleCenturion", false);
		achievementsStatus.put("SemiProfessional", false);
		achievementsStatus.put("Professional", false);
		achievementsStatus.put("Classy", false);
		achievementsStatus.put("FastFingers", false);
		achievementsStatus.put("AreYouKiddingMe", false);
		achievementsStatus.put("Godlike", false);
		achievementsStatus.put("WhatAScrub", false);
		achievementsStatus.put("DodgyDonnie", false);
		achievementsStatus.put("WhatAStart", false);
		achievementsStatus.put("YouSlackerYou", false);
		achievementsStatus.put("WhoHiredYou", false);
		achievementsStatus.put("Invincible", false);
		achievementsStatus.put("AreYouInvisible", false);
		achievementsStatus.put("leaderboard", false);
	}

	public LocalAchievements getAchievementObject(String path){
		 if(Gdx.files.local(path).exists()) { 
			 // If the file exists but cannot be read, restoreAchievements leaves this field as it
			 // was, so the method can return null here.
			 this.localAchievements = restoreAchievements(path);
	 		System.out.println("Achievements exists. Reading file");
	    } else {
	 		System.out.println("High scores file does not exist. creating file now");
	 		// The file is written from this instance before localAchievements is filled, so what
	 		// is saved is this object's current map, not the new instance created below.
	 		this.saveAchievements(path);
		 	if(localAchievements == null){
		 		localAchievements = new LocalAchievements(path);
		 	}
	    }
		return localAchievements;
	}
	

	private LocalAchievements restoreAchievements(String path) {
	    // On a missing file, an I/O error or an unknown class, the exception is printed and the
	    // previously held localAchievements is returned unchanged; the stream is closed in finally
	    // even when readObject fails.
	    try {
	    	ObjectInputStream is = new ObjectInputStream(new FileInputStream(path));

			try {
				localAchievements = (LocalAchievements) is.readObject();
				System.out.println("Read object from file " + path + " successfully!");

			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				is.close();
			}

	    } catch (FileNotFoundException e) {
			System.out.println(path + " does not exist.");	
		} catch (IOException e) {
			e.printStackTrace();
		}
		return localAchievements;
	}
	
	public void saveAchievements(String path){
		try {
			// Serializes this whole object; failures are printed and not rethrown, so callers
			// cannot tell whether the write succeeded.
			ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(path));
			try {
				os.writeObject(this);
			} finally {
				os.close();
			}
			System.out.println("Saved highscores in file:" + path);
		} 
		catch (FileNotFoundException e) {
			e.printStackTrace();
		} 
		catch (IOException e) {
			e.printStackTrace();
		} 
	}
}
