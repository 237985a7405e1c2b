package unnamed;

public final class GameConstants {

	public static final BallEvents.Collision[] COLLISIONS = {
			BallEvents.Collision.WALL, BallEvents.Collision.PADDLE, BallEvents.Collision.BLOCK};

	public static final int BRICK_ROWS = 8;
	public static final float BRICK_WIDTH = 0.2f;
	public static final float PADDLE_WIDTH = 0.4f;
	public static final float BRICK_SPACING = 0.3f;
	public static final float BALL_SIZE = 0.25f;
	public static final float PADDLE_Y = -0.495f;
	public static final float FLOOR_Y = -0.7f;
	public static final float BALL_SPEED = 0.01f;
	public static final int BRICK_COLUMNS = 5;
	public static final int START_LIVES = 3;
	public static final float ASPECT_RATIO = 0.5625f;
	public static final int POINTS_PER_BRICK = 10;
	public static final float BRICK_HEIGHT = 0.2f;
	public static final int MAX_LEVEL = 15;
	public static final int START_LEVEL = 0;
	public static final float PADDLE_START_X = 0.0f;
	public static final float BALL_START_X = 0f;
}
