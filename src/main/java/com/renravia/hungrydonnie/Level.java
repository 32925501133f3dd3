/*
 * Builds one level's state from its number: fall speed, the list of drops and which are poison,
 * the background image, and running score and miss counts. The constructor computes speed, coins
 * and poison before createDrops(), which depends on all three. The final drop is kept in lastDrop
 * so isLastDropGone() can report when it has no position. destroyObject() releases the background
 * and drop textures held by the level.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class Level {

	private int level;
	public float speed;
	public int coins;
	public int poison;
	public String background;
	private boolean clear_status;
	private int score;
	public Texture bg;
	private int bg_num;
	private static final int MAX_BG = 17;
	public Drops lastDrop;
	public ArrayList<Drops> drops;
	public static final int time_in_seconds = 120;
	int miss_counter = 0;
	
	 public Level(int level, int score){
		 this.level = level;
		 // The level term is divided by height and again by 384, so it barely moves speed; e.g.
		 // height 768, level 10 gives 5 + 10/768/384, about 5.00003, against a cap of 768/48 = 16.
		 this.speed = Gdx.graphics.getHeight() / 153.6f + ((float) this.level / Gdx.graphics.getHeight() / 384.0f);
		 if(this.speed > Gdx.graphics.getHeight() / 48.0f){
			 this.speed = Gdx.graphics.getHeight() / 48.0f;
		 }
		 // E.g. level 3 gives 62 drops and a poison count of 15, which getPoisonLocation uses to
		 // space poison drops.
		 this.coins = (this.level * 4) + 50;
		 this.poison = this.level * 5;
		 this.clear_status = false;
		 this.score = score;
		 bg_num = getbgNum(level);
		 this.bg = new Texture(Gdx.files.internal("data/bg/bg"+ bg_num + ".jpg"));
		 this.bg.setWrap(Texture.TextureWrap.ClampToEdge, Texture.TextureWrap.ClampToEdge);
		 this.drops = createDrops(); 
	 }
	 
	 // Wraps the level number into the range of available backgrounds
	 private int getbgNum(int bg_num) {
		 // Subtracts MAX_BG until the result is at most 17; e.g. 40 becomes 23 and then 6, 34
		 // becomes 17, and 18 becomes 1.
		 if((bg_num - MAX_BG) > MAX_BG){
			 return getbgNum(bg_num - MAX_BG);
		 } else if(bg_num > MAX_BG){
			 return (bg_num - MAX_BG);
		 } else
			return bg_num;
	}

	
	private ArrayList<Drops> createDrops() {
			   		
		this.drops = new ArrayList<Drops>();
		// Drops start at 0 and are spaced a quarter screen height apart, so on height 768 drop i
		// starts at (i-1)*192; the last flag is false at poison positions.
		for(int i = 1; i <= this.coins; i++){
			if(getPoisonLocation(i)){
				this.drops.add(new Drops(((i-1) * Gdx.graphics.getHeight() / 4), this.speed, false));
			}else{
				this.drops.add(new Drops(((i-1) * Gdx.graphics.getHeight() / 4), this.speed, true));
			}
		}
		
		this.lastDrop = this.drops.get(this.coins - 1);
		return this.drops;
	}

	private boolean getPoisonLocation(int i) {

    	// Every k-th drop is poison, where k = (coins + poison) / poison in integer math; e.g.
    	// level 3 gives (62+15)/15 = 5, so drops 5, 10, ... 60 are poison, 12 in all.
    	int poison_factor = ((this.coins + this.poison) / this.poison);
    	if (i % poison_factor == 0){
    		return true;
    	} else return false;
	}

	public int getScore(){
		return this.score;
	}
	
	public int incScore(){
		return ++this.score;
	}
	
	public boolean getClearStatus(){
		return this.clear_status;
	}
	
	public void setClearStatus(){
		this.clear_status = true;
	}

	public boolean isLastDropGone() {
		// True when no last drop was set or its position has been cleared to null.
		if(this.lastDrop == null){
			return true;
		}
		else if (this.lastDrop.position == null){
			return true;
		}
		else return false;
	}

	public void drawLevelBG(SpriteBatch batch) {

		batch.draw(this.bg,0,0,Gdx.graphics.getWidth(),Gdx.graphics.getHeight());

	}

	public void destroyObject() {
		this.bg.dispose();
		// Only drops that still hold a food texture are disposed before the list is emptied.
		for (Drops drop : this.drops) {
			if (drop.foodTexture != null) {
				drop.dispose();
			}
		}
		this.drops.clear();
	}
	
	public void setMissCounter(){
		// Increments by one per call; clearMissCounter() is the only way back to 0.
		this.miss_counter++;
	}
	
	public int getMissCounter(){
		return this.miss_counter;
	}
	
	public void clearMissCounter(){
		this.miss_counter = 0;
	}

	public int getLevel() {
		return this.level;
	}
	
}
