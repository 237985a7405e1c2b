package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Class that implements a Breakout game.
 */
public class BreakoutGame {
    /**
     * Logger tag.
     */
    private static final String TAG = BreakoutGame.class.getSimpleName();

    /**
     * Constants that aid the application in checking for conditions when a
     * constant is needed. Used when checking for flags and offsets.
     */
    private static final int NO_OFFSET = 0, NO_FLAG = 0;

    /**
     * Application context.
     */
    private final Context context;

    /**
     * Sound pool for the sounds of the game.
     */
    private final SoundPool soundPool;

    /**
     * Hashmap for the ids of sounds loaded into the Soundpool.
     */
    private final HashMap soundIds;

    /**
     * Ball sprite that bounces around the game world while the game is active.
     */
    private AngledBall ball;

    /**
     * Paddle object that can be moved using update.
     */
    private Paddle paddle;

    /**
     * Counts the repeated collisions of each type, used to detect a ball that
     * is stuck in an infinite loop.
     */
    private HashMap collisionCounts;

    /**
     * List of all power-ups that are visible in the game world.
     */
    private List powerups;

    private Block[][] blocks;

    private List projectiles;

    /**
     * Constructor creates a new BreakoutGame object with a SoundPool that
     * controls audio playback for the game.
     *
     * @param context Context for this application
     */
    public BreakoutGame(Context context) {
        this.context = context;
        this.soundPool = new SoundPool(4, //
                AudioManager.STREAM_MUSIC, //
                0);
        this.soundIds = new HashMap(4);

        initGame();
    }

    private void moveBalls() {
        // move any balls in the grid
        for (int i = 0; i < projectiles.size(); i++) {
            ((MovingPiece) projectiles.get(i)).advance();
        }
    }

    /**
     * Moves the paddle horizontally.
     *
     * @param x Horizontal paddle offset
     */
    public void update(final float x) {
        paddle.setOffsetX(x);
    }

    public void draw(final GL10 gl) {
        // Draw the paddle
        paddle.draw(gl);
        // Draw the ball
        ball.draw(gl);

        // draw blocks if they exist
        for (final Block[] row : blocks) {
            for (final Block block : row) {
                if (block != null) {
                    block.draw(gl);
                }
            }
        }

        if (powerups.size() > 0) {
            Iterator items = powerups.iterator();

            while (items.hasNext()) {
                ((BouncingSpriteGroup) items.next()).draw(gl);
            }
        }
    }

    public void tick() {
        BallEvents.Collision collision = updateCollisionCounts(resolveCollision());

        switch (collision) {
            case NONE:
                // do nothing
                break;
            case FLOOR:
                GameState.loseLife(BallEvents.Lives.LOSE);
                if (!GameState.isGameOver()) {
                    Log.i(TAG, Shape.decodeString("") + GameState.getLives());
                    // put a new ball into play
                    ball = new AngledBall(ColorPalette.WHITE_QUAD, 0.25f, 0.4f, 0.2f, 0.2f,
                            LevelConfig.speeds[GameState.getLevel()]);
                    GameState.applyMultiplier(BallEvents.ScoreMultiplier.LIFE);
                    GameState.setWaitingForTouch(true);
                    break;
                }
                Log.i(TAG, Shape.decodeString(""));
                break;
            case PADDLE:
                Log.d(TAG, Shape.decodeString("") + paddle.getOffsetX());
                GameState.applyMultiplier(BallEvents.ScoreMultiplier.DEC);
                // the ball bounces off at an angle that depends on where it hit the paddle
                float angle = paddle.getOffsetX() >= ball.getOffsetX()
                        ? 90.0f - computeAngle(ball.getOffsetX(), paddle.getOffsetX())
                        : (90.0f - computeAngle(paddle.getOffsetX(), ball.getOffsetX())) * -1.0f;
                ball.setAngle(angle);
                break;
            case CEILING:
                Log.d(TAG, Shape.decodeString(""));
                ball.bounce(BallEvents.Hit.VERT);
                Log.d(TAG, Shape.decodeString("") + ball.getSpeed());
                break;
            case WALL:
                Log.d(TAG, Shape.decodeString(""));
                ball.bounce(BallEvents.Hit.HORIZ);
                Log.d(TAG, Shape.decodeString("") + ball.getSpeed());
                break;
            case BLOCK:
                GameState.addScore(BallEvents.Score.BRICK);
                Log.i(TAG, Shape.decodeString("") + GameState.getMultiplier() + Shape.decodeString("")
                        + GameState.getScore());
                GameState.applyMultiplier(BallEvents.ScoreMultiplier.INC);
                ball.bounce(BallEvents.Hit.VERT);
                break;
            case BLOCK_POWERUP:
                GameState.addScore(BallEvents.Score.HIT);
                Log.i(TAG, Shape.decodeString("") + GameState.getMultiplier() + Shape.decodeString("")
                        + GameState.getScore());
                GameState.applyMultiplier(BallEvents.ScoreMultiplier.INC);
                ball.bounce(BallEvents.Hit.VERT);
                break;
            default:
                Log.e(TAG, Shape.decodeString(""));
                break;
        }

        updatePickups();
        moveBalls();
        ball.update();
    }

    private void updatePickups() {
        for (int i = 0, size = powerups.size(); i < size; i++) {
            if (((BouncingSpriteGroup) powerups.get(i)).isActive()) {
                ((BouncingSpriteGroup) powerups.get(i)).update();
            }
        }
    }

    private void buildGrid(final int rows, final int cols, final float offsetX, float offsetY) {
        blocks = new Block[rows][cols];

        double result;

        float blockX;

        int dir;

        for (int x = 0; x < rows; x++) {
            blockX = offsetX;
            dir = 1;

            for (int y = 0; y < cols; y++) {
                // Change directions on next run
                dir *= -1;

                result = Math.random();

                if (result <= LevelConfig.ballBlockChances[GameState.getLevel()]
                        + LevelConfig.powerUpChances[GameState.getLevel()]
                        + LevelConfig.durableChances[GameState.getLevel()]) {
                    if (result <= LevelConfig.ballBlockChances[GameState.getLevel()]) {
                        // add ball to the grid
                        projectiles.add(blocks[x][y] = new MovingPiece(ColorPalette.GREEN_QUAD, //
                                blockX, //
                                offsetY, //
                                Block.Type.BALL, 3, x, y, LevelConfig.ballBlockSpeeds[GameState.getLevel()] * dir));
                    } else if (result - LevelConfig.ballBlockChances[GameState.getLevel()]
                            <= LevelConfig.powerUpChances[GameState.getLevel()]) {
                        // Add a powerup block to the grid
                        blocks[x][y] = new Block(ColorPalette.RED_QUAD, blockX, offsetY,
                                Block.Type.POWERUP);
                    } else {
                        // Add a durable block to the grid
                        blocks[x][y] = new Block(ColorPalette.GRAY_QUAD, blockX, offsetY, Block.Type.DURABLE);
                    }
                } else {
                    // Add a plain block to the grid
                    blocks[x][y] = new Block(ColorPalette.WHITE_QUAD, blockX, offsetY, Block.Type.PLAIN);
                }

                blockX += blocks[x][y].getWidth() + 0.01f;
            }

            offsetY += blocks[x][0].getHeight() + 0.01f;
        }
    }

    private float computeAngle(final float offsetX1, final float offsetX2) {
        return (offsetX1 - offsetX2) * 60.0f / (this.paddle.getSpanX() / 2.0f);
    }

    private void hitBlock(final int x, final int y) {
        blocks[x][y].hit();

        // Durable blocks turn white once they have been hit
        if (blocks[x][y].getType() == Block.Type.DURABLE) {
            blocks[x][y].setColors(ColorPalette.WHITE_QUAD);
        }
    }

    private void clearNeighbors(final int x, final int y) {
        for (int x1 = Math.max(x - 1, 0); x1 < Math.min(x + 2, blocks.length); x1++) {
            for (int y1 = Math.max(y - 1, 0); y1 < Math.min(y + 2, blocks[x].length); y1++) {
                if (blocks[x1][y1] != null) {
                    if (blocks[x1][y1].getHitPoints() == 0) {
                        if (blocks[x1][y1].getType() == Block.Type.BALL) {
                            // remove the ball from the moving balls
                            removeBall(x1, y1);
                        }
                        blocks[x1][y1] = null;
                        GameState.addScore(BallEvents.Score.BRICK);
                    } else {
                        hitBlock(x1, y1);
                    }
                }
            }
        }
    }

    // Check the ball against the game objects
    // 1. Floor, ceiling and walls
    // 2. Paddle
    // 3. Blocks
    private BallEvents.Collision resolveCollision() {
        updateBallCollisions();

        // Check if the ball hit the edge of the canvas
        if (ball.getBottom() <= GameState.getMinY() && !LevelConfig.floorBounces[GameState.getLevel()]) {
            return BallEvents.Collision.FLOOR;
        } else if (ball.getTop() >= GameState.getMaxY()) {
            return BallEvents.Collision.CEILING;
        } else if (ball.getBottom() <= GameState.getMinY() && LevelConfig.floorBounces[GameState.getLevel()]) {
            return BallEvents.Collision.CEILING;
        } else if (ball.getRight() >= GameState.getMaxX() || ball.getLeft() <= GameState.getMinX()) {
            return BallEvents.Collision.WALL;
        }
        // Check if the paddle and ball have collided
        else if (ball.getTop() >= paddle.getBottom() && //
                ball.getBottom() <= paddle.getTop() && //
                ball.getRight() >= paddle.getLeft() && //
                ball.getLeft() <= paddle.getRight()) {
            return BallEvents.Collision.PADDLE;
        } else {
            boolean boardCleared = true;

            // Check for collisions with each block
            for (int x = 0; x < blocks.length; x++) {
                // only the first block of a row is checked for vertical overlap
                boolean rowReached = false;

                for (int y = 0; y < blocks[x].length; y++) {
                    if (blocks[x][y] != null) {
                        if (!rowReached && (!(ball.getTop() >= blocks[x][y].getBottom())
                                || !(ball.getBottom() <= blocks[x][y].getTop()))) {
                            boardCleared = false;
                            break;
                        }

                        if (ball.getRight() >= blocks[x][y].getLeft() && ball.getLeft() <= blocks[x][y].getRight()) {
                            // find out what block was hit
                            Log.d(TAG, Shape.decodeString("") + x + Shape.decodeString("") + y
                                    + Shape.decodeString(""));
                            // decrement the durability of the block or remove
                            // it
                            if (blocks[x][y].getHitPoints() == 0) {
                                if (blocks[x][y].getType() == Block.Type.POWERUP) {
                                    // add new going up quad
                                    powerups.add(new BouncingSpriteGroup(8, blocks[x][y].getOffsetX(), //
                                            blocks[x][y].getOffsetY()));

                                    // clear neighbors because this is a
                                    // powerup
                                    clearNeighbors(x, y);

                                    return BallEvents.Collision.BLOCK_POWERUP;
                                } else if (blocks[x][y].getType() == Block.Type.BALL) {
                                    // remove the ball from the moving balls
                                    removeBall(x, y);
                                }

                                blocks[x][y] = null;
                            } else {
                                hitBlock(x, y);
                            }
                            return BallEvents.Collision.BLOCK;
                        }

                        rowReached = true;
                        boardCleared = false;
                    }
                }
            }

            GameState.setGameOver(boardCleared);
        }

        return BallEvents.Collision.NONE;
    }

    private void removeBall(final int x, final int y) {
        for (int i = 0, size = projectiles.size(); i < size; i++) {
            if (((MovingPiece) projectiles.get(i)).isAt(x, y)) {
                projectiles.remove(i);
                break;
            }
        }
    }

    /**
     * Initializes the objects needed to start a new game.
     */
    private void initGame() {
        powerups = new ArrayList();
        projectiles = new ArrayList();

        // Set the playfield dimensions
        GameState.setBounds(2.0f, //
                2.0f);

        // Set the state of the ready flag for the game
        // Give the user a chance to move the paddle
        GameState.setWaitingForTouch(true);

        GameState.setGameOver(false);
        GameState.loseLife(BallEvents.Lives.RESET);
        GameState.addScore(BallEvents.Score.LOSE);
        GameState.applyMultiplier(BallEvents.ScoreMultiplier.RESET);

        // Initialize the array that is used for detecting
        // if the ball gets stuck in an infinite loop
        collisionCounts = new HashMap();

        // Initialize each count to zero because this is a new game
        for (final BallEvents.Collision collision : GameConstants.COLLISIONS) {
            collisionCounts.put(collision, 0);
        }

        // init objects that are always in the game
        paddle = new Paddle(ColorPalette.WHITE_QUAD, 0.0f,
                -0.7f);

        Log.d(TAG, Shape.decodeString("") + paddle.getBottom() + Shape.decodeString("") + paddle.getTop()
                + Shape.decodeString("") + paddle.getLeft() + Shape.decodeString("") + paddle.getRight());

        // init the ball in game and set default initial hit
        ball = new AngledBall(ColorPalette.WHITE_QUAD, 0.25f,
                0.4f, 0.2f,
                0.2f, LevelConfig.speeds[GameState.getLevel()]);

        Log.d(TAG, Shape.decodeString("") + ball.getBottom() + Shape.decodeString("") + ball.getTop()
                + Shape.decodeString("") + ball.getLeft() + Shape.decodeString("") + ball.getRight());

        buildGrid(8, 10, //
                -0.495f, 0.3f);

        powerups = new ArrayList();
    }

    public static String getTag() {
        return TAG;
    }

    private BallEvents.Collision updateCollisionCounts(final BallEvents.Collision collision) {
        for (final Iterator iterator = collisionCounts.entrySet().iterator(); iterator.hasNext();) {
            final Map.Entry<BallEvents.Collision, Integer> entry = (Map.Entry<BallEvents.Collision, Integer>) iterator
                    .next();

            final BallEvents.Collision value = entry.getKey();
            final int flag = entry.getValue();

            if (flag > 100) {
                Log.e(TAG, Shape.decodeString("") + value.name() + Shape.decodeString(""));
                ball = new AngledBall(ColorPalette.WHITE_QUAD, //
                        0.25f, //
                        0.4f, //
                        0.2f, //
                        0.2f, //
                        LevelConfig.speeds[GameState.getLevel()]);
                entry.setValue(NO_OFFSET);

                GameState.setWaitingForTouch(true);

                return BallEvents.Collision.NONE;
            } else if (value == collision && flag > NO_FLAG) {
                Log.d(TAG, Shape.decodeString("") + value.name() + Shape.decodeString(""));
                entry.setValue(flag + 1);
                return BallEvents.Collision.NONE;
            } else if (value == collision) {
                entry.setValue(flag + 1);
            } else if (flag > NO_FLAG) {
                entry.setValue(flag - 1);
            }
        }

        return collision;
    }

    private void updateBallCollisions() {
        MovingPiece ball;

        Block block;

        int x = 0, y = 0, z = 0;
        boolean status = false;

        // check each ball with position in the grid
        // against blocks in the row and column
        for (int i = 0, size = projectiles.size(); i < size; i++) {
            ball = (MovingPiece) projectiles.get(i);

            x = ball.getRow();
            y = ball.getColumn();

            for (z = 0, status = false; z < 10; z++) {
                // do not check collisions for the ball will position x,y
                if (z == y) {
                    continue;
                }

                block = blocks[x][z];

                if (block != null && ball.collideWith(block)) {
                    Log.v(TAG, Shape.decodeString("") + x + Shape.decodeString("") + y
                            + Shape.decodeString(""));

                    ball.reverseSpeed();
                    status = true;

                    break;
                }
            }

            if (!status && ball.checkEdges()) {
                ball.reverseSpeed();
            }
        }
    }
}
