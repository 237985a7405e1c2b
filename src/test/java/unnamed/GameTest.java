/*
 * Robolectric tests of the game logic and of the play screen's rendering path. A recording GL10,
 * built as a dynamic proxy, keeps the translation of each shape drawn since the last clear, so
 * tests read positions as drawn: index 0 is the paddle, 1 the ball, and the blocks follow.
 * Reflection helpers read and replace private fields anywhere up the class chain, which lets
 * emptyGame and ball set up a board and a ball exactly. The tests cover level setup, scoring and
 * the multiplier, durable and power-up blocks, moving ball-blocks, walls, ceiling, floor and
 * lives, clearing the board, and a ball stuck in one collision. GameState is static, so each test
 * sets the level before a new game is built.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import classic_game.PlayActivity;
import classic_game.game.GameSurfaceView;

import com.gkl.coin.ricochet.R;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /** What the game drew on the last frame: one translation a shape, paddle first, then the ball. */
    public static final List<float[]> drawn = new ArrayList<>();

    /** A GL10 that only records where shapes are drawn. */
    public static GL10 gl() {
        // glClear starts a new frame's list, and each glTranslatef adds its x and y; every other
        // GL call does nothing and returns null.
        return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[]{GL10.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("glClear")) drawn.clear();
                    if (method.getName().equals("glTranslatef")) drawn.add(new float[]{(float) args[0], (float) args[1]});
                    return null;
                });
    }

    /**
     * Looks for the field on the class, then on each superclass in turn; if the name is found
     * nowhere, the chain passes Object and the call on a null class throws.
     */
    private static Field declared(Class<?> type, String name) throws Exception {
        try {
            Field f = type.getDeclaredField(name);
            // Lets the tests read and write private fields.
            f.setAccessible(true);
            return f;
        } catch (NoSuchFieldException e) {
            return declared(type.getSuperclass(), name);
        }
    }

    public static Object field(Object owner, String name) throws Exception {
        return declared(owner.getClass(), name).get(owner);
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        declared(owner.getClass(), name).set(owner, value);
    }

    @Test
    public void playsThroughTheRendererOfTheView() throws Exception {
        GameState.setLevel(2);
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class).setup().get();
        GameSurfaceView view = activity.findViewById(R.id.surface);
        GameRenderer renderer = (GameRenderer) field(view, "renderer");
        GL10 gl = gl();
        renderer.onSurfaceCreated(gl, null);
        // A 1080 by 1920 screen sets up the projection that touches are mapped through.
        renderer.onSurfaceChanged(gl, 1080, 1920);

        renderer.onDrawFrame(gl);
        // 82 shapes: the paddle, the ball and the level's 80 blocks.
        assertEquals(82, drawn.size());
        float[] ball = drawn.get(1);
        renderer.onDrawFrame(gl);
        assertArrayEquals("the ball waits for a touch", ball, drawn.get(1), 0f);

        // A touch lets the ball go; after one frame its y is lower than before.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 540, 1500, 0));
        renderer.onDrawFrame(gl);
        assertTrue(drawn.get(1)[1] < ball[1]);

        // x 810 is three quarters of the way across 1080 pixels, which the test expects to map to
        // a paddle x of 0.5.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 810, 1500, 0));
        // The move is queued on the GL thread; a second event queued after it runs later, so once
        // the latch opens the paddle target is set before the next frame.
        CountDownLatch latch = new CountDownLatch(1);
        view.queueEvent(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        renderer.onDrawFrame(gl);
        assertEquals("the paddle follows the finger", 0.5f, drawn.get(0)[0], 1e-4f);
    }

    @Test
    public void newGameHasTheLevelsGridLivesAndScore() {
        GameState.setLevel(3);
        BreakoutGame game = new BreakoutGame(RuntimeEnvironment.getApplication());
        assertEquals(3, GameState.getLives());
        assertEquals(0, GameState.getScore());
        assertEquals(1, GameState.getMultiplier());
        assertTrue(GameState.isWaitingForTouch());
        assertFalse(GameState.isGameOver());
        drawn.clear();
        game.draw(gl());
        // paddle, ball and 8 rows of 10 blocks, side by side across the field
        assertEquals(82, drawn.size());
        // The first block's x is -0.495 and the tenth's is 0.495, so over nine gaps the centres
        // are 0.99 / 9 = 0.11 apart, which leaves 0.01 between blocks 0.1 wide.
        assertEquals(-0.495f, drawn.get(2)[0], 1e-5f);
        assertEquals(0.495f, drawn.get(11)[0], 1e-5f);
        // The top of the last block, its centre plus half of its 0.05 height, must stay below y 1.
        assertTrue(drawn.get(81)[1] + 0.025f < 1f);
    }

    /**
     * A game of the level with no ball-blocks and one far block in the top corner, which keeps
     * the board from being cleared; its ball let go.
     */
    private static BreakoutGame emptyGame(int level) throws Exception {
        GameState.setLevel(level);
        BreakoutGame game = new BreakoutGame(RuntimeEnvironment.getApplication());
        ((List<?>) field(game, "projectiles")).clear();
        Block[][] blocks = new Block[8][10];
        blocks[7][9] = new Block(ColorPalette.WHITE_QUAD, 0.5f, 0.9f, Block.Type.PLAIN);
        set(game, "blocks", blocks);
        // Lets the ball move on the next tick without a touch.
        GameState.setWaitingForTouch(false);
        return game;
    }

    /** Puts a ball at x, y that moves vertically, up or down. */
    private static AngledBall ball(BreakoutGame game, float x, float y, boolean up) throws Exception {
        AngledBall ball = new AngledBall(ColorPalette.WHITE_QUAD, x, up ? y - 0.01f : y + 0.01f, x, y, 0.01f);
        set(game, "ball", ball);
        return ball;
    }

    private static Block[][] blocks(BreakoutGame game) throws Exception {
        return (Block[][]) field(game, "blocks");
    }

    @Test
    public void blocksScoreByMultiplierAndDurableOnesTakeTwoHits() throws Exception {
        BreakoutGame game = emptyGame(1);
        Block[][] blocks = blocks(game);
        Block durable = blocks[0][0] = new Block(ColorPalette.GRAY_QUAD, 0f, 0.3f, Block.Type.DURABLE);
        blocks[0][5] = new Block(ColorPalette.WHITE_QUAD, 0.5f, 0.3f, Block.Type.PLAIN);

        // The ball at y 0.26 moves up toward the block's lower edge at 0.3 - 0.025 = 0.275, so
        // this tick hits it.
        AngledBall ball = ball(game, 0f, 0.26f, true);
        game.tick();
        // A durable block survives its first hit and changes to the white colours.
        assertSame(durable, blocks[0][0]);
        assertSame(ColorPalette.WHITE_QUAD, field(durable, "colors"));
        assertTrue("the block sends the ball down", ball.getOffsetY() < 0.26f);
        // Each hit scores 50 times the multiplier, and the multiplier then doubles: 50 × 1 = 50,
        // and the multiplier becomes 2.
        assertEquals(50, GameState.getScore());
        assertEquals(2, GameState.getMultiplier());
        game.tick();

        ball(game, 0f, 0.26f, true);
        game.tick();
        assertNull(blocks[0][0]);
        // The second hit adds 50 × 2 = 100 and removes the block; the multiplier doubles to 4.
        assertEquals(50 + 100, GameState.getScore());
        assertEquals(4, GameState.getMultiplier());
        game.tick();

        ball(game, 0.5f, 0.26f, true);
        // The third hit adds 50 × 4 = 200, for 350 in all.
        game.tick();
        assertEquals("the multiplier stops at the level's maximum", 4, GameState.getMultiplier());
        assertEquals(150 + 200, GameState.getScore());

        // A ball moving down at y -0.66 meets the paddle, which halves the multiplier from 4 to 2
        // and sends the ball up.
        ball = ball(game, 0f, -0.66f, false);
        game.tick();
        assertEquals("the paddle halves the multiplier", 2, GameState.getMultiplier());
        assertTrue(ball.getOffsetY() > -0.66f);
    }

    @Test
    public void powerUpScoresDoubleClearsNeighboursAndBursts() throws Exception {
        BreakoutGame game = emptyGame(1);
        Block[][] blocks = blocks(game);
        blocks[0][0] = new Block(ColorPalette.WHITE_QUAD, -0.11f, 0.3f, Block.Type.PLAIN);
        blocks[0][1] = new Block(ColorPalette.RED_QUAD, 0f, 0.3f, Block.Type.POWERUP);
        Block durable = blocks[1][1] = new Block(ColorPalette.GRAY_QUAD, 0f, 0.36f, Block.Type.DURABLE);
        // One hit on the power-up also reaches the plain block beside it at -0.11 and the durable
        // block above it at 0.36; the durable block drops from 1 hit point to 0 but stays.
        ball(game, 0f, 0.26f, true);
        game.tick();
        assertNull(blocks[0][0]);
        assertNull(blocks[0][1]);
        assertEquals(0, durable.getHitPoints());
        // 200 in all for the three blocks from one hit, with the power-up scoring double.
        assertEquals(50 + 50 + 100, GameState.getScore());
        assertEquals(1, ((List<?>) field(game, "powerups")).size());

        // A particle on its own: ten updates must move it ten times its first step, so its
        // vertical speed stays constant.
        BouncingSprite particle = new BouncingSprite(ColorPalette.RED_QUAD, 0f, 0f);
        particle.update();
        float step = particle.getOffsetY();
        for (int i = 1; i < 10; i++) particle.update();
        assertEquals("a particle flies on, up or down", 10 * step, particle.getOffsetY(), 1e-5f);
    }

    @Test
    public void ballBlocksTurnAtTheEdgesAndAtOtherBlocks() throws Exception {
        BreakoutGame game = emptyGame(3);
        Block[][] blocks = blocks(game);
        List<MovingPiece> pieces = (List<MovingPiece>) field(game, "projectiles");
        MovingPiece atEdge = new MovingPiece(ColorPalette.GREEN_QUAD, 0.96f, 0.3f, Block.Type.BALL, 3, 0, 9, 0.005f);
        MovingPiece atBlock = new MovingPiece(ColorPalette.GREEN_QUAD, 0f, 0.36f, Block.Type.BALL, 3, 1, 0, 0.005f);
        blocks[0][9] = atEdge;
        blocks[1][0] = atBlock;
        blocks[1][1] = new Block(ColorPalette.WHITE_QUAD, 0.09f, 0.36f, Block.Type.PLAIN);
        pieces.add(atEdge);
        pieces.add(atBlock);
        // The ball starts low at the left, away from the pieces, so only the pieces' own turns are
        // tested.
        ball(game, -0.5f, -0.3f, true);
        for (int i = 0; i < 4; i++) game.tick();
        // With steps of 0.005, a net change of -0.01 over four ticks means one step one way and
        // three the other, for both pieces.
        assertEquals(0.95f, atEdge.getOffsetX(), 1e-5f);
        assertEquals(-0.01f, atBlock.getOffsetX(), 1e-5f);
    }

    @Test
    public void wallsTurnTheBallSidewaysAndTheCeilingDown() throws Exception {
        BreakoutGame game = emptyGame(1);
        AngledBall ball = new AngledBall(ColorPalette.WHITE_QUAD, 0.95f, 0f, 0.98f, 0.01f, 0.01f);
        set(game, "ball", ball);
        // The first tick reaches the wall, and the second shows the new direction.
        game.tick();
        float x = ball.getOffsetX();
        game.tick();
        assertTrue("moves left after the wall", ball.getOffsetX() < x);

        ball = ball(game, -0.5f, 0.98f, true);
        game.tick();
        assertTrue("moves down after the ceiling", ball.getOffsetY() < 0.98f);
    }

    @Test
    public void theFloorCostsALifeUntilTheGameIsOver() throws Exception {
        BreakoutGame game = emptyGame(1);
        // Raises the multiplier to 2 first, so its reset to 1 when the ball is lost can be seen.
        GameState.applyMultiplier(BallEvents.ScoreMultiplier.INC);
        ball(game, 0.5f, -0.98f, false);
        game.tick();
        assertEquals(2, GameState.getLives());
        assertEquals(1, GameState.getMultiplier());
        assertTrue("a new ball waits for a touch", GameState.isWaitingForTouch());
        // The game ends on the fourth fall from three lives: the lives go 3, 2, 1, 0, and then the
        // game is over.
        for (int lives = 2; lives >= 0; lives--) {
            assertFalse(GameState.isGameOver());
            ball(game, 0.5f, -0.98f, false);
            game.tick();
        }
        assertTrue("no lives left: over", GameState.isGameOver());

        // Level 0 is practice: the floor bounces the ball and costs no life.
        game = emptyGame(0);
        AngledBall ball = ball(game, 0.5f, -0.98f, false);
        game.tick();
        assertEquals("practice: the floor bounces", 3, GameState.getLives());
        assertTrue(ball.getOffsetY() > -0.98f);
    }

    @Test
    public void clearingTheBoardEndsTheGameWithABonus() throws Exception {
        BreakoutGame game = emptyGame(2);
        blocks(game)[7][9] = null;
        blocks(game)[0][0] = new Block(ColorPalette.WHITE_QUAD, 0f, 0.3f, Block.Type.PLAIN);
        ball(game, 0f, 0.26f, true);
        game.tick();
        // The cleared board is found on the tick after the last block goes, not on the same tick.
        assertFalse(GameState.isGameOver());
        game.tick();
        assertTrue(GameState.isGameOver());
        // The bonus's factor of 3 matches the lives still held; it adds 3 × 5000 = 15000 to the
        // block's 100.
        assertEquals(100 + 3 * 5000, GameState.getScore());
    }

    @Test
    public void aBallStuckInOneCollisionIsPutBack() throws Exception {
        BreakoutGame game = emptyGame(1);
        // a ball with no speed on the paddle hits it on every tick
        set(game, "ball", new AngledBall(ColorPalette.WHITE_QUAD, 0f, -0.66f, 0f, -0.66f, 0f));
        int ticks = 0;
        // Capped at 200 ticks, so a ball that is never put back fails the test instead of looping
        // forever.
        while (!GameState.isWaitingForTouch() && ticks < 200) {
            game.tick();
            ticks++;
        }
        assertTrue(GameState.isWaitingForTouch());
        // More than 100 ticks pass before the ball is put back, so a short run of repeated hits is
        // allowed; afterwards the paddle's count is back to 0.
        assertTrue(ticks > 100);
        assertEquals(0, ((Map<?, ?>) field(game, "collisionCounts")).get(BallEvents.Collision.PADDLE));
    }
}
