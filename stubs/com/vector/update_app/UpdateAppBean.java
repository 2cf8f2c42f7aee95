// Stand-in for update_app (com.vector.update_app, not served): what the server says about the newest version.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    private String update;
    private String newVersion;
    private String apkFileUrl;
    private String updateLog;
    private String targetSize;
    private boolean constraint;

    /** "Yes" when there is a newer version. */
    public UpdateAppBean setUpdate(String update) { this.update = update; return this; }

    public UpdateAppBean setNewVersion(String newVersion) { this.newVersion = newVersion; return this; }

    public UpdateAppBean setApkFileUrl(String apkFileUrl) { this.apkFileUrl = apkFileUrl; return this; }

    public UpdateAppBean setUpdateLog(String updateLog) { this.updateLog = updateLog; return this; }

    public UpdateAppBean setTargetSize(String targetSize) { this.targetSize = targetSize; return this; }

    /** True when the update may not be put off. */
    public UpdateAppBean setConstraint(boolean constraint) { this.constraint = constraint; return this; }

    public boolean isUpdate() { return "Yes".equals(update); }

    public String getNewVersion() { return newVersion; }

    public String getApkFileUrl() { return apkFileUrl; }

    public String getUpdateLog() { return updateLog; }

    public String getTargetSize() { return targetSize; }

    public boolean isConstraint() { return constraint; }
}
