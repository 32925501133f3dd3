/*
 * Holds the main character's state: position, drawn size, lives, score, facing direction, and two
 * sprite-sheet animations cut from textures when it is built. Each call to update advances the run
 * timer. When the screen is not touched, update reads the A and D keys, moves the position by a
 * step scaled to the screen, and picks the current frame. touchMove does the same from the side of
 * the screen a touch pointer is on. drawPlayer then draws currentFrame at position and size and
 * resets bounds to that drawn rectangle. Once lifeCount is zero, update only lowers position.y on
 * each call.
 */
package com.renravia.hungrydonnie;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.io.Serializable;

//The player class for the main character

public class Player implements Serializable
{
	//Variables for player
	private static final long serialVersionUID = 1L;
	//Speed at which the player moves
	double displacement = Gdx.graphics.getWidth()/102.4f;
	
	int rightpos = 1, downpos = 1;

	Vector2 position;
	public Vector2 size;
	/**
	 * Last horizontal direction, "left" or "right"; it starts empty, which the still pose treats
	 * like facing right.
	 */
	String movement;
	public int lifeCount;
	
	//Player running textures
	Texture playerTexture;
	TextureRegion[] frames;
	private Animation animation;
	/**
	 * Run timer that update cycles between 0 and about 1; rounded, it picks one of two frames for
	 * each direction.
	 */
	float stateTime;
	TextureRegion currentFrame;
	Rectangle bounds;
	/**
	 * The run sheet is one column of four rows; frames 0 and 1 are used for left and frames 2 and
	 * 3 for right.
	 */
	private static final int row = 4, col = 1;
	
	
	//The player pose
	Texture playerStillTexture;
	TextureRegion[] framesStill;
	Animation animationStill;
	float stateTimeStill;
	private static final int rowStill = 6, colStill = 1;
	
	public int score;

	private float width;
	private float height;
	private float currentFrameWidth;
	private float currentFrameHeight;
	ShapeRenderer sr;
		
	public Player(Vector2 position) 
	{
		this.position = position;
		this.size = new Vector2();
		this.movement = "";
		this.lifeCount = 3;
		
		//Running player texture
		this.playerTexture = new Texture(Gdx.files.internal("data/dino-run-orange.png"));
		// Splits the sheet into equal cells and flattens them row by row, so a frame's index
		// equals its row.
		TextureRegion[][] tmp = TextureRegion.split(playerTexture, playerTexture.getWidth() / col, playerTexture.getHeight() / row);
		this.frames = new TextureRegion[row * col];
		int index = 0;
		for (int i=0; i<row; i++)
			for (int j=0; j<col; j++)
				frames[index++] = tmp[i][j];
		// Each frame lasts 1 time unit, so getKeyFrame(t) picks frame (int) t.
		this.animation = new Animation(1f, frames);
		this.stateTime = 0f;
		this.currentFrame = animation.getKeyFrame(0f);
		this.bounds = new Rectangle(position.x, position.y, playerTexture.getWidth() / col, playerTexture.getHeight() / row);
		
		//Stationary player texture
		this.playerStillTexture = new Texture(Gdx.files.internal("data/din-still-orange-full.png"));
		TextureRegion[][] tmpStill = TextureRegion.split(playerStillTexture, playerStillTexture.getWidth() / colStill, playerStillTexture.getHeight() / rowStill);
		this.framesStill = new TextureRegion[rowStill * colStill];
		int indexStill = 0;
		for (int i=0; i<rowStill; i++)
			for (int j=0; j<colStill; j++)
				framesStill[indexStill++] = tmpStill[i][j];
		this.animationStill = new Animation(1f, framesStill);
		this.stateTimeStill = 0f;
		this.currentFrame = animation.getKeyFrame(0f);
		
		this.score = 0;
		// Drawn size follows the screen width: on a 1024 px wide screen it is about 114 by 120.
		this.size.x = Gdx.graphics.getWidth()/9f;
		this.size.y = Gdx.graphics.getWidth()*.117f;
		
		this.width = currentFrame.getRegionWidth();
		this.height = currentFrame.getRegionHeight();
		
		// update uses half the region size for bounds.
		this.currentFrameWidth = currentFrame.getRegionWidth()/2f;
		this.currentFrameHeight = currentFrame.getRegionHeight()/2f;
				
		sr = new ShapeRenderer();
	}
	
	public void update(float delta) 
	{
		// With no lives left, update only sinks y by 3 per call until it drops below -100. From
		// the y of 100 set by playerDeathAnim, that takes 67 calls and ends at -101.
		if(lifeCount != 0)
		{	
			//Setting the bounds of the player
			bounds.set(position.x, position.y, currentFrameWidth, currentFrameHeight);
			
			//Advancing the running animation time
			if (stateTime < 1f)
				stateTime +=  Gdx.graphics.getDeltaTime()*8f;
			else
				stateTime = 0f;
	
			// Keys are read only while the screen is not touched. The run timer above advances
			// either way, and that is what animates the frames touchMove picks.
			if(!Gdx.input.isTouched())
			{			
				if (Gdx.input.isKeyPressed(Input.Keys.A)) 
				{	
					movement = "left";
					
					// Holds x at the left edge instead of stepping past it.
					if((position.x <= 0))
					{
						position.x = 0;
					}
					else
					{
						// The step is the screen width / 102.4, so about 10 px per call on a 1024
						// px wide screen.
						position.x -= displacement;
					}
					
					// Rounding maps a timer below 0.5 to frame 0 and the rest to frame 1; for
					// example, 0.6 gives frame 1.
					currentFrame = animation.getKeyFrame(Math.round(stateTime) + 0);
				}				
				else if (Gdx.input.isKeyPressed(Input.Keys.D)) 
				{
					movement = "right";
					
					// Moves only while the right edge, x + size.x, is not past the screen width.
					if((position.x + size.x > Gdx.graphics.getWidth()))
					{
					}
					else
					{
						position.x += displacement;
					}
					// An offset of 2 picks the right-facing frames 2 and 3.
					currentFrame = animation.getKeyFrame(Math.round(stateTime) + 2);
				}
				else 
				{
					//If the player just stops, play the still pose facing the last direction
					
					if (stateTimeStill < 2f)
						stateTimeStill +=  Gdx.graphics.getDeltaTime()*8f;
					else
						stateTimeStill = 0f;
					
					// The still timer runs to about 2 before resetting, so facing right shows
					// frames 0 to 2 and the +3 offset shows frames 3 to 5 for left; for example,
					// 1.5 + 3 picks frame 4.
					if(movement.matches("left"))
						currentFrame = animationStill.getKeyFrame(stateTimeStill + 3);
					else
						currentFrame = animationStill.getKeyFrame(stateTimeStill);
				}
			}
		}
		else if(position.y >= -100)
		{
			position.y -= 3;
		}		
	}
	
	public void touchMove(int touchInt, float delta) 
	{
		// A pointer left of the centre moves left and one right of it moves right; a touch exactly
		// on the centre does nothing.
		if (Gdx.input.getX(touchInt)<Gdx.graphics.getWidth()/2)
		{
			movement = "left";
			
			// Steps only while x is not negative, so x can end up to one step below 0.
			if((position.x  < 0))
			{
			}
			else
			{
				position.x -= displacement;
			}
			currentFrame = animation.getKeyFrame(Math.round(stateTime) + 0);
		}
		else if (Gdx.input.getX(touchInt)>Gdx.graphics.getWidth()/2)
		{
			movement = "right";
			
			if((position.x + size.x  > Gdx.graphics.getWidth()))
			{
			}
			else
			{
				position.x += displacement;
			}
			currentFrame = animation.getKeyFrame(Math.round(stateTime) + 2);
		}
	}
	
	//Getters and setters for the different properties	
	public Vector2 getPosition() 
	{
		return position;
	}

	public Rectangle getBounds() 
	{
		return bounds;
	}

	public void setBounds(Rectangle bounds) 
	{
		this.bounds = bounds;
	}

	public Texture getCharacter() 
	{
		return playerTexture;
	}

	public Animation getAnimation() 
	{
		return animation;
	}

	public void setAnimation(Animation animation) 
	{
		this.animation = animation;
	}

	public TextureRegion[] getFrames() 
	{
		return frames;
	}

	public void setFrames(TextureRegion[] frames) 
	{
		this.frames = frames;
	}

	public TextureRegion getCurrentFrame() 
	{
		return currentFrame;
	}

	public void setCurrentFrame(TextureRegion currentFrame) 
	{
		this.currentFrame = currentFrame;
	}
	
	public void drawPlayer(SpriteBatch batch)
	{
		// Draws at size rather than the region's pixel size, and the next line makes bounds match.
		batch.draw(this.getCurrentFrame(), this.getPosition().x, this.getPosition().y, size.x, size.y);
		bounds.set(this.getPosition().x, this.getPosition().y, size.x, size.y);
	}

	public void playerDeathAnim()
	{
		// Starting height for the fall that update performs once lifeCount is 0.
		position.y = 100;
	}
	
	public void dispose()
	{
		// Releases the two textures and the ShapeRenderer and nulls position and other fields, so
		// update and drawPlayer must not be called afterwards.
		displacement = 0;
		position = null;
		lifeCount = 0;
		rightpos = 0;
		downpos = 0;
		animation = null;
		playerTexture.dispose();
		frames = null;
		stateTime = 0;
		currentFrame = null;
		playerStillTexture.dispose();
		framesStill = null;
		animationStill = null;
		stateTimeStill = 0;
		bounds = null;
		movement = null;
		score = 0;
		size = null;
		sr.dispose();
	}
}
