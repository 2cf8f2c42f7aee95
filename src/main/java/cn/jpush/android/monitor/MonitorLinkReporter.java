/*
 * Turns a MonitorLinkEvent into a final monitoring URL and hands a GET for it to
 * CoreHelper.execute. Type 1 links go out as given, type 2 links have their placeholders filled
 * from the event, and any other type leaves the link empty, so nothing is sent. Failures while
 * building the link and failures during the request are both caught and logged.
 */
package cn.jpush.android.monitor;

import android.content.Context;
import android.support.v4.media.CommonHelpers;
import android.text.TextUtils;

import cn.jpush.android.core.CoreHelper;
import cn.jpush.android.helper.Logger;
import cn.jpush.android.helper.Task;
import cn.jpush.android.net.HttpRequester;

public class MonitorLinkReporter {
    public static void report(Context context, MonitorLinkEvent monitorLinkEvent) {
        try {
            final String monitorLink = monitorLinkEvent.getMonitorLink();
            int linkType = monitorLinkEvent.getLinkType();
            // Stays empty for link types other than 1 and 2, which makes the emptiness check below
            // skip the request.
            String link = "";
            String reportLink;
            if (linkType != 1) {
                if (linkType == 2) {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    stringBuilder.append(monitorLinkEvent.getActionId());
                    // Example: the template a=__ACTION_ID__&d=__IMPRESSION_DURATION__ with action
                    // id 3 and duration 1500 becomes a=3&d=1500; with the default action id -1 the
                    // __ACTION_ID__ token stays as it is. A null template throws here and is
                    // logged by the outer catch.
                    link = monitorLink.replace("__ACTION_ID__", monitorLinkEvent.getActionId() > 0 ? stringBuilder.toString() : "__ACTION_ID__");
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    stringBuilder.append(monitorLinkEvent.getExposureDuration());
                    link = link.replace("__IMPRESSION_DURATION__", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    // Unset coordinates are -1, so the down tokens become "-1" rather than being
                    // removed.
                    stringBuilder.append(monitorLinkEvent.getTouchCoordinate().getTouchDownX());
                    link = link.replace("__DOWN_X__", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    stringBuilder.append(monitorLinkEvent.getTouchCoordinate().getTouchDownY());
                    link = link.replace("__DOWN_Y__", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    stringBuilder.append(monitorLinkEvent.getTouchCoordinate().getTouchUpX());
                    reportLink = link.replace("", stringBuilder.toString());
                    stringBuilder = new StringBuilder();
                    stringBuilder.append("");
                    stringBuilder.append(monitorLinkEvent.getTouchCoordinate().getTouchUpY());
                    link = reportLink.replace("", stringBuilder.toString());
                }
                reportLink = link;
            } else {
                reportLink = monitorLink;
            }
            Logger.debug("JMonitorLinkReporter", "monitor link report, type: " + linkType + ", link: " + monitorLink + ", reportLink: " + reportLink);
            // Also catches a null type 1 link and the empty result for unknown types, so no
            // request is made for either.
            if (!TextUtils.isEmpty(reportLink)) {
                // reportLink is assigned on several paths and so is not effectively final; the
                // anonymous Task needs this final copy to capture it.
                final String finalReportLink = reportLink;
                CoreHelper.execute(context, new Task() {
                    @Override
                    public void run() {
                        try {
                            // Errors from the request are caught inside the Task itself, so a
                            // failed GET is logged and never propagates out of the task.
                            Logger.debug("JMonitorLinkReporter", "onReport response: " + HttpRequester.get(finalReportLink, 3, 5000L));
                        } catch (Throwable e) {
                            CommonHelpers.logError(e, CommonHelpers.newBuilder("monitor link report failed, error: "), "JMonitorLinkReporter");
                        }
                    }
                });
            }
        } catch (Throwable e) {
            CommonHelpers.logError(e, CommonHelpers.newBuilder("report failed, error: "), "JMonitorLinkReporter");
        }
    }
}
