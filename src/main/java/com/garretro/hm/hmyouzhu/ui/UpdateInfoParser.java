/*
 * Update-check callback for MainActivity. parseJson turns the server's result object into an
 * UpdateAppBean with the update flag, new version, APK URL, log, size and constraint flag.
 * hasNewApp then shows the update dialog fragment.
 */
package com.garretro.hm.hmyouzhu.ui;

import com.vector.update_app.UpdateAppBean;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;
class UpdateInfoParser extends com.vector.update_app.UpdateCallback {
        final MainActivity activity;

        UpdateInfoParser(MainActivity activity2) {
            this.activity = activity2;
        }

        @Override
        protected UpdateAppBean parseJson(String json) {
            UpdateAppBean updateAppBean = new UpdateAppBean();
            try {
                JSONObject result = new JSONObject(json).optJSONObject("result");
                String verName = result.optString("newVersion");
                // Versions are compared as integers with dots removed: a server version of 1.2.3
                // gives 123 and a local 1.2.2 gives 122, so update is set to Yes; equal or lower
                // gives No.
                String localVersion = AppUtils.getVersionName(this.activity).replace(".", "");
                int i = Integer.valueOf(verName.replace(".", "")).intValue();
                updateAppBean.setUpdate(i > Integer.valueOf(localVersion).intValue() ? "Yes" : "No").setNewVersion(verName).setApkFileUrl(result.optString("apkFileUrl")).setUpdateLog(result.optString("updateLog")).setTargetSize(result.optString("targetSize")).setConstraint(result.optBoolean("constraint"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return updateAppBean;
        }

        @Override
        protected void hasNewApp(UpdateAppBean updateAppBean, com.vector.update_app.UpdateAppManager manager) {
            manager.showDialogFragment();
        }
    }
