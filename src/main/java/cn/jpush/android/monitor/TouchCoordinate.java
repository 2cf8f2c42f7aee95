/*
 * Holds the press and release points of a touch, with chained setters that return this. Every
 * coordinate starts at -1 to mean unset, and MonitorLinkReporter writes that -1 into a link when
 * no real value was given.
 */
package cn.jpush.android.monitor;

public class TouchCoordinate {
    /**
     * Default for all four fields; MonitorLinkEvent.getTouchCoordinate returns an instance with
     * every field at this value when no coordinate was attached.
     */
    private int touchDownX = -1;
    private int touchDownY = -1;
    private int touchUpX = -1;
    private int touchUpY = -1;

    public int getTouchDownX() {
        return this.touchDownX;
    }

    public TouchCoordinate setTouchDownX(int touchDownX) {
        this.touchDownX = touchDownX;
        return this;
    }

    public int getTouchDownY() {
        return this.touchDownY;
    }

    public TouchCoordinate setTouchDownY(int touchDownY) {
        this.touchDownY = touchDownY;
        return this;
    }

    public int getTouchUpX() {
        return this.touchUpX;
    }

    public TouchCoordinate setTouchUpX(int touchUpX) {
        this.touchUpX = touchUpX;
        return this;
    }

    public int getTouchUpY() {
        return this.touchUpY;
    }

    public TouchCoordinate setTouchUpY(int touchUpY) {
        this.touchUpY = touchUpY;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n JTouchCoordinate{\n touchDownX=");
        stringBuilder.append(this.touchDownX);
        stringBuilder.append("\n , touchDownY=");
        stringBuilder.append(this.touchDownY);
        stringBuilder.append("");
        stringBuilder.append(this.touchUpX);
        stringBuilder.append("");
        stringBuilder.append(this.touchUpY);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
