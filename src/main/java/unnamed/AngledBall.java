package unnamed;

import android.util.Log;

public class AngledBall extends Shape {

	private boolean vertical;
	private float slope;
	private float targetX;
	private float targetY;
	private final float speed;

	private static final float SCALE = 0.1f;
	private static final float[] VERTICES = {-0.25f, -0.25f,
			-0.25f, 0.25f,  0.25f, -0.25f, 0.25f, 0.25f};

	public AngledBall(float[] color, float targetX, float targetY,
					  float startX, float startY,
					  float speed) {
		super(VERTICES, SCALE, color, startX, startY);
		this.targetX = targetX; this.targetY = targetY;
		vertical = offsetX == targetX;
		if (!vertical) {
			slope = (offsetY - targetY) / (offsetX - targetX);
		}
		this.speed = speed;
	}

	public void setAngle(float degrees) {
		if (degrees == 90f) {
			vertical = true;
			targetX = offsetX;
			bounce(BallEvents.Hit.VERT);
		} else {
			vertical = false;
			slope = (float)Math.tan(Math.toRadians(degrees));
			float cx = offsetX;
			float cy = offsetY;
			offsetX = projectX(offsetX, offsetY, targetY);
			offsetY = targetY;
			targetX = cx;
			targetY = cy;
		}
	}

	public float getSpeed() {
		return speed;
	}

	public float getSlope() {
		return slope;
	}

	public float getAngle() {
		return (float)(90 - Math.abs(Math.toDegrees(Math.atan(slope))));
	}

	private float projectY(final float ix, final float iy, final float x) {
		return iy + slope * (x - ix);
	}

	private float projectX(final float ix, final float iy, final float y) {
		return ix + (y - iy) / slope;
	}

	public void bounce(BallEvents.Hit side) {
		if (vertical) {
			final float tmp = targetY;
			targetY = offsetY;
			offsetY = tmp;
		} else {
			slope *= -1;
			final float cx = offsetX;
			final float cy = offsetY;
			switch (side) {
				case HORIZ:
					offsetY = projectY(offsetX, offsetY, targetX);
					offsetX = targetX;
					break;
				case VERT:
					offsetX = projectX(offsetX, offsetY, targetY);
					offsetY = targetY;
					break;
			}
			targetX = cx;
			targetY = cy;
		}
	}

	// Direction of travel from the previous point (target) to the current offset.
	private BallEvents.BallDirection direction() {
		if (offsetX > targetX && offsetY > targetY)
			return BallEvents.BallDirection.UP_RIGHT;

		if (offsetX > targetX && offsetY < targetY)
			return BallEvents.BallDirection.DOWN_RIGHT;

		if (offsetX < targetX && offsetY > targetY)
			return BallEvents.BallDirection.UP_LEFT;

		if (offsetX < targetX && offsetY < targetY)
			return BallEvents.BallDirection.DOWN_LEFT;

		if (offsetX == targetX && offsetY > targetY)
			return BallEvents.BallDirection.UP;

		if (offsetX == targetX && offsetY < targetY)
			return BallEvents.BallDirection.DOWN;

		return BallEvents.BallDirection.NONE;
	}

	public void update() {
		float cx;
		float cy;
		final BallEvents.BallDirection direction = direction();
		switch (direction) {
			case DOWN:
				targetY = offsetY;
				offsetY = offsetY - speed;
				break;
			case UP:
				targetY = offsetY;
				offsetY = offsetY + speed;
				break;
			case UP_RIGHT:
			case DOWN_RIGHT:
				targetX = offsetX;
				targetY = offsetY;
				if (Math.abs(slope) <= 1f) {
					cx = offsetX + speed;
					cy = projectY(offsetX, offsetY, cx);
					offsetX = cx;
					offsetY = cy;
				} else {
					if (direction == BallEvents.BallDirection.UP_RIGHT) {
						cy = offsetY + speed;
						cx = projectX(offsetX, offsetY, cy);
					} else {
						cy = offsetY - speed;
						cx = projectX(offsetX, offsetY, cy);
					}

					offsetX = cx;
					offsetY = cy;
				}
				break;
			case UP_LEFT:
			case DOWN_LEFT:
				targetX = offsetX;
				targetY = offsetY;
				if (Math.abs(slope) <= 1f) {
					cx = offsetX - speed;
					cy = projectY(offsetX, offsetY, cx);
					offsetX = cx;
					offsetY = cy;
				} else {
					if (direction == BallEvents.BallDirection.UP_LEFT) {
						cy = offsetY + speed;
						cx = projectX(offsetX, offsetY, cy);
						offsetX = cx;
						offsetY = cy;
					} else {
						cy = offsetY - speed;
						cx = projectX(offsetX, offsetY, cy);
						offsetX = cx;
						offsetY = cy;
					}
				}
				break;
			case NONE:
				break;
		}
		Log.v(tag, decodeString("") + offsetX + LogoLauncher.decode("") + offsetY);
	}
}
