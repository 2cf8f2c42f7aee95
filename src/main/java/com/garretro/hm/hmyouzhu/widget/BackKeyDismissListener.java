/*
 * Stateless dialog key listener that consumes the back key by returning true, which stops the
 * dialog's default back handling; other keys pass through.
 */
package com.garretro.hm.hmyouzhu.widget;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyDismissListener implements DialogInterface.OnKeyListener {
   public static final BackKeyDismissListener INSTANCE = new BackKeyDismissListener();

   private BackKeyDismissListener() {
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      return keyCode == KeyEvent.KEYCODE_BACK;
   }
}
