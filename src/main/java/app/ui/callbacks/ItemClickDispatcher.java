package app.ui.callbacks;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.renvafen.adapter.recyclerview.MultiItemTypeAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyeight.QuPaiZhaoFragment;
import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuNewActivity;
import com.garretro.hm.hmyouzhu.ui.newbyseven.GZFBActivity;
import com.garretro.hm.hmyouzhu.ui.order.OrderDetailFragment_copy;
import com.garretro.hm.hmyouzhu.ui.order.ToInstallFragment;
import com.garretro.hm.hmyouzhu.ui.order.ToMeasureFragment;

import java.util.List;

import app.dialog.ActionSheetDialog;

/** Dispatches item clicks to the target method selected by {@code i}. */
public record ItemClickDispatcher(Object target, Object p, int i)
    implements MultiItemTypeAdapter.OnItemClickListener, ActionSheetDialog.ItemClickListener {

  @Override
  public void onItemClick(View view, int position) {
    // The selector chooses the handler. p must be the type that handler casts to: a
    // GridLayoutManager, except cases 1 and 3, which need a List<String>. Values not listed fall to
    // ToMeasureFragment.
    switch (i) {
      case 0 -> QuPaiZhaoFragment.previewImages((QuPaiZhaoFragment) target,
          (GridLayoutManager) p, view, position);
      case 1 -> RuZhuNewActivity.onCompanyTypeItemClick((RuZhuNewActivity) target,
          (List<String>) p, view, position);
      case 2 -> GZFBActivity.showPreview((GZFBActivity) target, (GridLayoutManager) p, view,
          position);
      case 3 -> RuZhuNewActivity.onBuildTypeItemClick((RuZhuNewActivity) target, (List<String>) p,
          view, position);
      case 4 -> ToInstallFragment.showImagePreview((ToInstallFragment) target,
          (GridLayoutManager) p, view, position);
      default -> ((ToMeasureFragment) target).previewMeasurePhoto((GridLayoutManager) p, view,
          position);
    }
  }

  @Override
  public void onItemClick2(int which) {
    // This path ignores the selector and needs target and p to be OrderDetailFragment_copy and
    // String.
    OrderDetailFragment_copy.openBaiduMap((OrderDetailFragment_copy) target, (String) p, which);
  }
}
