package com.renravia.highscorehandler;

import java.io.Serializable;
import java.util.ArrayList;

public class HighScore implements Serializable {
	private static final long serialVersionUID = 1L;
	private ArrayList<String> names = new ArrayList<String>();
	private ArrayList<Integer> scores = new ArrayList<Integer>();

	/** Adds a name and its score, kept best first. */
	public void addScore(String name, int score) {
		int i = 0;
		while (i < scores.size() && scores.get(i) >= score) {
			i++;
		}
		names.add(i, name);
		scores.add(i, score);
	}

	/** The best n as lines "name - score", best first. */
	public String getRanks(int n) {
		String ranks = "";
		for (int i = 0; i < n && i < scores.size(); i++) {
			if (i > 0) {
				ranks += "\n";
			}
			ranks += names.get(i) + " - " + scores.get(i);
		}
		return ranks;
	}
}
