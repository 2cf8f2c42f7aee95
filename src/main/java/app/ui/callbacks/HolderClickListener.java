package app.ui.callbacks;

import android.view.View;

import com.renvafen.adapter.recyclerview.CommonAdapter;
import com.renvafen.adapter.recyclerview.base.ViewHolder;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDRZAdapter;
import com.garretro.hm.hmyouzhu.ui.newbyseven.ZSGAdapter;

/** Forwards a click on a holder's view to the adapter method selected by {@code i}. */
public record HolderClickListener(CommonAdapter adapter, ViewHolder holder, int i)
    implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    // Zero opens WDRZAdapter's delete confirmation and any other value opens ZSGAdapter's
    // certification. The adapter must be of that type.
    switch (i) {
      case 0 -> WDRZAdapter.onDeleteClick((WDRZAdapter) adapter, holder, v);
      default -> ZSGAdapter.openCertification((ZSGAdapter) adapter, holder, v);
    }
  }
}
