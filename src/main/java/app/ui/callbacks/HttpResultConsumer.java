/*
 * Rx consumer passing each emitted item, cast to HttpResult, plus the stored resId to the
 * activity's static deleteItem. Selector 0 expects a WDCGActivity; any other value a WDRZActivity,
 * else the cast throws.
 */
package app.ui.callbacks;

import com.renvafen.fragmentation.BaseActivity;
import com.garretro.hm.hmyouzhu.model.HttpResult;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDCGActivity;
import com.garretro.hm.hmyouzhu.ui.newbyeight.WDRZActivity;

import io.reactivex.functions.Consumer;

/** Adapter for calling a method that receives one parameter */
public record HttpResultConsumer(BaseActivity activity, int resId, int i)
    implements Consumer {

  @Override
  public void accept(Object t) {
    switch (i) {
      case 0 -> WDCGActivity.deleteItem((WDCGActivity) activity, resId, (HttpResult) t);
      default -> WDRZActivity.deleteItem((WDRZActivity) activity, resId, (HttpResult) t);
    }
  }
}
