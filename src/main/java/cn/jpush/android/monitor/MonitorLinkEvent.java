/*
 * Carries one monitoring-link report for MonitorLinkReporter: a link type, the link template, an
 * action id, an exposure duration and touch coordinates. Each setter returns this, so an event can
 * be built in one chained expression.
 */
package cn.jpush.android.monitor;

public class MonitorLinkEvent {
    /**
     * -1 means no action; the reporter fills __ACTION_ID__ only when this value is above zero, so
     * the default leaves the placeholder in the link.
     */
    private int actionId = -1;
    private long exposureDuration;
    private int linkType;
    private String monitorLink;
    private long playDuration;
    private TouchCoordinate touchCoordinate;

    public int getLinkType() {
        return this.linkType;
    }

    public MonitorLinkEvent setLinkType(int linkType) {
        this.linkType = linkType;
        return this;
    }

    public MonitorLinkEvent setExposureDuration(long exposureDuration) {
        this.exposureDuration = exposureDuration;
        return this;
    }

    public MonitorLinkEvent setTouchCoordinate(TouchCoordinate touchCoordinate) {
        this.touchCoordinate = touchCoordinate;
        return this;
    }

    public MonitorLinkEvent setMonitorLink(String monitorLink) {
        this.monitorLink = monitorLink;
        return this;
    }

    public MonitorLinkEvent setActionId(int actionId) {
        this.actionId = actionId;
        return this;
    }

    public String getMonitorLink() {
        return this.monitorLink;
    }

    public int getActionId() {
        return this.actionId;
    }

    public long getExposureDuration() {
        return this.exposureDuration;
    }

    /**
     * Never returns null: with no coordinate set it returns a new TouchCoordinate with all fields
     * at -1. That instance is not stored, so each call builds another one, and the reporter can
     * read its fields without a null check.
     */
    public TouchCoordinate getTouchCoordinate() {
        if (this.touchCoordinate == null) {
            return new TouchCoordinate();
        }
        return this.touchCoordinate;
    }

    /**
     * actionId is printed under the label transferType, and an unset touchCoordinate shows as null
     * here even though the getter never returns null.
     */
    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("\n JMonitorLinkEvent{\n linkType=");
        stringBuilder.append(this.linkType);
        stringBuilder.append(", \n monitorLink=");
        stringBuilder.append(this.monitorLink);
        stringBuilder.append(", \n transferType=");
        stringBuilder.append(this.actionId);
        stringBuilder.append(", \n exposureDuration=");
        stringBuilder.append(this.exposureDuration);
        stringBuilder.append(", \n playDuration=");
        stringBuilder.append(this.playDuration);
        stringBuilder.append(", \n touchCoordinate=");
        stringBuilder.append(this.touchCoordinate);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
