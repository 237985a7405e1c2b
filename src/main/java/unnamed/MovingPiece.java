/*
 * Block that slides horizontally by speed each time its frame countdown runs out, reversing at the
 * play-area edges or on overlap with another block. checkEdges, collideWith and reverseSpeed only
 * set the speed's sign, and they do nothing while the countdown is above zero. A bounce marks
 * reversed, so the next step advance takes is twice as long.
 */
package unnamed;

import android.util.Log;

public class MovingPiece extends Block {

    private final int row;
    private final int column;
    /**
     * Number of calls to wait between steps. With delay 2 the piece waits two advance calls and
     * then moves on the third, fifth, seventh call and so on.
     */
    private final int delay;
    private int countdown;
    private float speed;
    private boolean reversed = false;

    public MovingPiece(float[] colors, float x, float y, Type type, int delay, int row, int column, float speed) {
        super(colors, x, y, type);

        this.row = row;
        this.column = column;
        this.delay = delay;
        this.countdown = delay;
        this.speed = speed;
    }

    public int getColumn() {
        return column;
    }

    /**
     * At the right edge the speed's sign is made positive, and at the left edge negative; a speed
     * already of that sign is left alone. Either way, reversed is set and the method returns true.
     */
    public boolean checkEdges() {
        if (countdown > 0) return false;

        if (getRight() >= GameState.getMaxX() || getLeft() <= GameState.getMinX()) {

            if (getRight() >= GameState.getMaxX()) {

                if (speed < 0) {
                    speed *= -1;
                }

                Log.v(tag, XorDecoder.xorDecode("") + row + Shape.decodeString("") + column + XorDecoder.xorDecode(""));
            } else {

                if (speed > 0) {
                    speed *= -1;
                }
                Log.v(tag, Shape.decodeString("") + row + XorDecoder.xorDecode("") + column + Shape.decodeString(""));
            }

            reversed = true;
            return true;
        }

        return false;
    }

    public boolean collideWith(Block piece) {
        if (countdown > 0) return false;

        if (getTop() >= piece.getBottom()
                && getBottom() <= piece.getTop()
                && getRight() >= piece.getLeft()
                && getLeft() <= piece.getRight()) {


            // The sign depends on which piece has the smaller left edge, so an equal left edge
            // takes the negative branch.
            if (getLeft() < piece.getLeft()) {

                if (speed < 0) {
                    speed *= -1;
                }

                Log.v(tag, Shape.decodeString("") + row + XorDecoder.xorDecode("") + column + Shape.decodeString(""));
            } else {

                if (speed > 0) {
                    speed *= -1;
                }

                Log.v(tag, XorDecoder.xorDecode("") + row + Shape.decodeString("") + column + XorDecoder.xorDecode(""));
            }

            reversed = true;
            return true;
        }

        return false;
    }

    public boolean isAt(int row, int column) {
        return this.row == row && this.column == column;
    }

    public void reverseSpeed() {
        if (countdown == 0) {
            Log.v(tag, XorDecoder.xorDecode("") + row + Shape.decodeString("") + column + XorDecoder.xorDecode(""));
            speed *= -1;
        }
    }

    public int getRow() {
        return row;
    }

    public void advance() {
        if (countdown == 0) {

            // After a bounce, one step uses double speed and then halves it back. With speed -0.01
            // the offset moves by -0.02, and speed returns to -0.01.
            if (reversed) {
                speed *= 2;
            }

            Log.v(tag, Shape.decodeString("") + row + XorDecoder.xorDecode("") + column + Shape.decodeString("") + speed + XorDecoder.xorDecode("") + offsetX);
            offsetX += speed;

            if (reversed) {
                speed /= 2;
                reversed = false;
            }

            countdown = delay;
        }

        countdown -= 1;
    }
}
