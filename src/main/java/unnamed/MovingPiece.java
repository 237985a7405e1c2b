package unnamed;

import android.util.Log;

public class MovingPiece extends Block {

    private final int column;
    private final int row;
    private final int delay;
    private int countdown;
    private float speed;
    private boolean reversed = false;

    public MovingPiece(float[] data, float width, float height, Type type, int delay, int column, int row, float speed) {
        super(data, width, height, type);

        this.column = column;
        this.row = row;
        this.delay = delay;
        this.countdown = delay;
        this.speed = speed;
    }

    public int getRow() {
        return row;
    }

    public boolean checkEdges() {
        if (countdown > 0) return false;

        if (getRight() >= GameState.getMaxX() || getLeft() <= GameState.getMinX()) {

            if (getRight() >= GameState.getMaxX()) {

                if (speed < 0) {
                    speed *= -1;
                }

                Log.v(tag, XorDecoder.xorDecode("") + column + Shape.decodeString("") + row + XorDecoder.xorDecode(""));
            } else {

                if (speed > 0) {
                    speed *= -1;
                }
                Log.v(tag, Shape.decodeString("") + column + XorDecoder.xorDecode("") + row + Shape.decodeString(""));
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


            if (getLeft() < piece.getLeft()) {

                if (speed < 0) {
                    speed *= -1;
                }

                Log.v(tag, Shape.decodeString("") + column + XorDecoder.xorDecode("") + row + Shape.decodeString(""));
            } else {

                if (speed > 0) {
                    speed *= -1;
                }

                Log.v(tag, XorDecoder.xorDecode("") + column + Shape.decodeString("") + row + XorDecoder.xorDecode(""));
            }

            reversed = true;
            return true;
        }

        return false;
    }

    public boolean isAt(int column, int row) {
        return this.column == column && this.row == row;
    }

    public void reverseSpeed() {
        if (countdown == 0) {
            Log.v(tag, XorDecoder.xorDecode("") + column + Shape.decodeString("") + row + XorDecoder.xorDecode(""));
            speed *= -1;
        }
    }

    public int getColumn() {
        return column;
    }

    public void advance() {
        if (countdown == 0) {

            if (reversed) {
                speed *= 2;
            }

            Log.v(tag, Shape.decodeString("") + column + XorDecoder.xorDecode("") + row + Shape.decodeString("") + speed + XorDecoder.xorDecode("") + offsetX);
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
