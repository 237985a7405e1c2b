package unnamed;

import android.util.Log;

public class GameState {
    private static boolean paused;
    //game state
    private static int multiplier;
    private static boolean gameOver;
    private static boolean waitingForTouch;
    private static int lives;
    private static int level;
    private static long score;
    private static float volume;
    //level bounds
    private static float minX;
    private static float maxX;
    private static float minY;
    private static float maxY;

    public static void setSoundOn(boolean on) {
        if (on)    setVolume(1.0f);
        else            setVolume(0.0f);
    }

    public static void setVolume(float v) {
    	// rejects values outside [0, 1] and NaN
    	if (!(v >= 0) || !(v <= 1)) {
    		Log.e(BreakoutGame.getTag(), LogoLauncher.decode("") + v);
    		volume = 0f;
    	} else {
    		volume = v;
    	}
    }

    public static void setLevel(int l) {
    	if (l < 0) {
    		Log.e(BreakoutGame.getTag(), XorDecoder.xorDecode("") + l);
    		level = 0;
    	} else {
    		level = l;
    	}
    }


    public static void loseLife(BallEvents.Lives status) {
		switch (status) {
			case RESET:
				gameOver = false;
				lives = LevelConfig.lives[level];
				break;
			case LOSE:
				if (lives > 0) {
					lives--;
				} else {
					gameOver = true;
				}
				break;
		}
    }

    public static void setPaused(boolean p) {
    	paused = p;
    }

    public static void setWaitingForTouch(boolean waiting) {
        waitingForTouch = waiting;
    }

    public static boolean isWaitingForTouch() {
        return waitingForTouch;
    }

    public static void setGameOver(boolean over) {
    	if (over)    score += lives * LevelConfig.lifeBonuses[level];
        gameOver = over;
    }

    public static void setBounds(float width, float height) {
        width /= 2;
        height /= 2;
        minX = 0 - width;
        maxX = 0 + width;
        minY = 0 - height;
        maxY = 0 + height;
    }

    public static void applyMultiplier(BallEvents.ScoreMultiplier r) {
        switch (r) {
            case LIFE:
            case RESET:
                multiplier = 1;
                break;
            case INC:
                if (multiplier < LevelConfig.multipliers[level]) {
                    multiplier *= 2;
                }
                break;
            case DEC:
                if (multiplier > 1) {
                    multiplier /= 2;
                }
                break;
        }
    }

    public static void addScore(BallEvents.Score status) {
        switch (status) {
            case LOSE:
            	score = 0;
            	break;
            case HIT:
                score += (LevelConfig.scoreSteps[level] * 2 * getMultiplier());
                break;
            case BRICK:
                score += (LevelConfig.scoreSteps[level] * getMultiplier());
                break;
        }
    }

    public static int getLives() {
        return lives;
    }

    public static int getMultiplier() {
        return multiplier;
    }

    public static boolean isGameOver() {
        return gameOver;
    }

    public static int getLevel() {
        return level;
    }

    public static long getScore() {
        return score;
    }

    public static boolean isPaused() {
        return paused;
    }

    public static float getMinX() {
        return minX;
    }

    public static float getMaxX() {
        return maxX;
    }

    public static float getMinY() {
        return minY;
    }

    public static float getMaxY() {
        return maxY;
    }

    public static float getVolume() {
        return volume;
    }
}
