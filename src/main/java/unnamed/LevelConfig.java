package unnamed;

public final class LevelConfig {

    public static final boolean[] enabled = {
            true,
            false,
            false,
            false
    };
    public static final int[] spawnIndices = {
            3,
            3,
            3,
            3
    };
    public static final int[] scoreSteps = {
            0,
            50,
            100,
            150
    };
    public static final int[] scoreThresholds = {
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
    public static final float[] sizes = {
            0.1f,
            0.15f,
            0.25f,
            0.35f
    };
    public static final float[] spacings = {
            0.1f,
            0.15f,
            0.1f,
            0.05f
    };
    public static final float[] offsets = {
            0.1f,
            0f,
            0.05f,
            0.1f
    };
    public static final float[] accelerations = {
            0.002f,
            0f,
            0.0035f,
            0.005f
    };
}
