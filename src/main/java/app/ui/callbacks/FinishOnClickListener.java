/*
 * Click listener that finishes the held activity on any click, ignoring the clicked view.
 */
package app.ui.callbacks;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.newbyeight.RuZhuActivity_copy;

public record FinishOnClickListener(RuZhuActivity_copy activity) implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    activity.finish();
  }
}
