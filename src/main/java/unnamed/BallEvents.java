package unnamed;

/**
 * Events of the ball and the answers of the game state to them.
 */
public final class BallEvents {

    public enum Collision { NONE, FLOOR, CEILING, WALL, PADDLE, BLOCK, BLOCK_POWERUP }

    public enum Lives { RESET, LOSE }

    public enum ScoreMultiplier { LIFE, RESET, INC, DEC }

    public enum Score { LOSE, HIT, BRICK }

    /** VERT reverses the vertical motion (ceiling, floor, block), HORIZ the horizontal one (walls). */
    public enum Hit { VERT, HORIZ }

    public enum BallDirection { UP, DOWN, UP_LEFT, UP_RIGHT, DOWN_LEFT, DOWN_RIGHT, NONE }
}
