package zsz.com.commonlib.util;

/**
 * A point on a DrawView, in pixels.
 */
public class Coordinate {
	/**
	 * A plain mutable pair with no equals or hashCode, so two points compare by identity.
	 */
	public int x;
	public int y;

	public Coordinate(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
