/*
 * Dialog button listener that closes the dialog whichever button was pressed.
 */
package com.garretro.hm.hmyouzhu.ui.pay;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
