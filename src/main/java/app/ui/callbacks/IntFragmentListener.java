/*
 * Action-sheet listener routing a choice to the held fragment. Selector 0 hands position and the
 * chosen index to a QuPaiZhaoFragment; any other value makes a ToMeasureFragment request storage
 * permission for position, ignoring the index.
 */
package app.ui.callbacks;

import com.garretro.hm.hmyouzhu.base.MVPBaseFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.QuPaiZhaoFragment;
import com.garretro.hm.hmyouzhu.ui.order.ToMeasureFragment;

import app.dialog.ActionSheetDialog;

/** Adapter for calling a method that receives one parameter */
public record IntFragmentListener(MVPBaseFragment fragment, int position, int i)
    implements ActionSheetDialog.ItemClickListener {

  @Override
  public void onItemClick2(int which) {
    switch (i) {
      case 0 -> QuPaiZhaoFragment.onChooseFromAlbum((QuPaiZhaoFragment) fragment, position, which);
      default -> ((ToMeasureFragment) fragment).requestStoragePermission(position);
    }
  }
}
