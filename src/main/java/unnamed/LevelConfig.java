/*
 * Tuning tables for the game, each holding four entries. The same index across arrays forms one
 * setting, so index 1 pairs a score step of 50, a life bonus of 2500 and a multiplier of 4.
 */
package unnamed;

public final class LevelConfig {

    /**
     * Only the first entry enables floor bounces.
     */
    public static final boolean[] floorBounces = {
            true,
            false,
            false,
            false
    };
    /**
     * Every entry starts with the same GameConstants.START_LIVES.
     */
    public static final int[] lives = {
            GameConstants.START_LIVES,
            GameConstants.START_LIVES,
            GameConstants.START_LIVES,
            GameConstants.START_LIVES
    };
    public static final int[] scoreSteps = {
            0,
            50,
            100,
            150
    };
    public static final int[] lifeBonuses = {
            0,
            2500,
            5000,
            15000
    };
    public static final int[] multipliers = {
            1,
            4,
            8,
            16
    };
    public static final float[] speeds = {
            0.01f,
            0.01f,
            0.015f,
            0.02f
    };
    public static final float[] durableChances = {
            0.1f,
            0.15f,
            0.25f,
            0.35f
    };
    public static final float[] powerUpChances = {
            0.1f,
            0.15f,
            0.1f,
            0.05f
    };
    public static final float[] ballBlockChances = {
            0.1f,
            0f,
            0.05f,
            0.1f
    };
    /**
     * This is zero at index 1, the same index whose ball-block chance is zero.
     */
    public static final float[] ballBlockSpeeds = {
            0.002f,
            0f,
            0.0035f,
            0.005f
    };
}
