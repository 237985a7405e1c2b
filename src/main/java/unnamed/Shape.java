/*
 * Base for flat quads drawn through OpenGL ES 1.x. Vertex and color arrays are copied into
 * native-order direct float buffers, and draw places the quad at offsetX and offsetY with a
 * uniform scale. Bounds read fixed vertex slots: index 0 and 4 give left and right x, and index 1
 * and 3 give bottom and top y, each scaled and added to the offset. Offsets set through the
 * constructor or setOffsetX are clamped into the GameState range.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public abstract class Shape {

    private static final int vertexCount = 4;
    private final FloatBuffer vertexBuffer;
    private final float[] vertices;
    public final String tag;
    private final float scale;
    public float offsetX;
    public float offsetY;
    private FloatBuffer colorBuffer;
    private float[] colors;

    public Shape(float[] vertices, float scale, float[] colors, float xPosition, float yPosition) {
        tag = getClass().getSimpleName();
        this.vertices = vertices;
        this.colors = colors;
        this.scale = scale;

        setOffsetX(xPosition);
        setOffsetY(yPosition);

        // Four bytes per float. Native byte order lets GL read the floats as written, and the
        // position is reset to 0 so drawing starts at the first value.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(this.vertices.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        vertexBuffer.put(this.vertices);
        ((Buffer) vertexBuffer).position(0);

        ByteBuffer cbb = ByteBuffer.allocateDirect(this.colors.length * 4);
        cbb.order(ByteOrder.nativeOrder());
        colorBuffer = cbb.asFloatBuffer();
        colorBuffer.put(this.colors);
        ((Buffer) colorBuffer).position(0);
    }

    /**
     * Clamps into the GameState y range; for example, with a maximum of 1 a value of 1.5 is stored
     * as 1. A NaN matches no branch and leaves offsetY unchanged.
     */
    private void setOffsetY(float yPosition) {
        if (yPosition >= GameState.getMinY() && yPosition <= GameState.getMaxY()) {
            offsetY = yPosition;
        } else if (yPosition < GameState.getMinY()) {
            offsetY = GameState.getMinY();
        } else if (yPosition > GameState.getMaxY()) {
            offsetY = GameState.getMaxY();
        }
    }

    public void draw(GL10 gl10) {
        gl10.glMatrixMode(GL10.GL_MODELVIEW);
        // Push, identity load and pop leave the modelview matrix unchanged for other shapes, and
        // make the position absolute rather than relative to any earlier transform.
        gl10.glPushMatrix();
        gl10.glLoadIdentity();
        gl10.glTranslatef(offsetX, offsetY, 0f);
        gl10.glScalef(scale, scale, scale);
        gl10.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl10.glEnableClientState(GL10.GL_COLOR_ARRAY);
        // Two floats per vertex and four per color, so one draw reads eight vertex values and
        // sixteen color values.
        gl10.glVertexPointer(2, GL10.GL_FLOAT, 0, vertexBuffer);
        gl10.glColorPointer(4, GL10.GL_FLOAT, 0, colorBuffer);
        gl10.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, vertexCount);
        gl10.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        gl10.glDisableClientState(GL10.GL_COLOR_ARRAY);
        gl10.glPopMatrix();
    }

    public float getScale() {
        return scale;
    }

    public float getSpanX() {
        return (vertices[4] - vertices[0]) * scale;
    }

    public float getLeft() {
        return getOffsetX() + scale * vertices[0];
    }

    public float getRight() {
        return getOffsetX() + scale * vertices[4];
    }

    public float getBottom() {
        return getOffsetY() + scale * vertices[1];
    }

    public void setOffsetX(float offsetX) {
        if (offsetX >= GameState.getMinX() && offsetX <= GameState.getMaxX()) {
            this.offsetX = offsetX;
        } else {
            if (offsetX < GameState.getMinX()) {
                this.offsetX = GameState.getMinX();
            } else if (offsetX > GameState.getMaxX()) {
                this.offsetX = GameState.getMaxX();
            }
        }
    }

    public float getOffsetY() {
        return offsetY;
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getHeight() {
        return (Math.abs(vertices[1]) + Math.abs(vertices[3])) * scale;
    }

    public void setColors(float[] colors) {
        this.colors = colors;

        ByteBuffer cbb = ByteBuffer.allocateDirect(this.colors.length * 4);
        cbb.order(ByteOrder.nativeOrder());
        colorBuffer = cbb.asFloatBuffer();
        colorBuffer.put(this.colors);
        ((Buffer) colorBuffer).position(0);
    }

    /**
     * Uses absolute values, so it matches getSpanX only when the left and right x values straddle
     * zero. Vertices -1 and 1 at scale 0.1 give 0.2 from both.
     */
    public float getWidth() {
        return (Math.abs(vertices[0]) + Math.abs(vertices[4])) * scale;
    }

    public float getSpanY() {
        return (vertices[3] - vertices[1]) * scale;
    }

    public float getTop() {
        return getOffsetY() + scale * vertices[3];
    }

    /**
     * XORs characters in pairs starting from the end: the last character with ',' and the one
     * before it with 'f', alternating. For a length of 3, indices 2 and 0 use ',' and index 1 uses
     * 'f'.
     */
    public static String decodeString(String xored) {
        char[] xoredArray = xored.toCharArray();
        char[] decoded = new char[xoredArray.length];

        for (int a = xoredArray.length - 1; a >= 0; a--) {
            decoded[a] = (char) (xored.charAt(a) ^ ',');
            a--;
            if(a < 0) {
                break;
            }
            decoded[a] = (char) (xored.charAt(a) ^ 'f');
        }

        return new String(decoded);
    }
}
