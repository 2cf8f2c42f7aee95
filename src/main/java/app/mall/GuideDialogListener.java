/*
 * Stateless singleton CommonGuideDialog callback that declares no members of its own, so INSTANCE
 * can be shared.
 */
package app.mall;

import com.garretro.hm.hmyouzhu.widget.CommonGuideDialog;

public final class GuideDialogListener implements CommonGuideDialog.GuideDialogCallback {

    public static final GuideDialogListener INSTANCE = new GuideDialogListener();

    private GuideDialogListener() {
    }

}
