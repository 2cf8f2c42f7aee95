package app.ui.listeners;

import android.view.View;

import com.garretro.hm.hmyouzhu.ui.person.RegisterFragment;

/**
 * Left title button clicks; kind picks the screen the target is: 15 steps the register screen back.
 */
public final class TitleLeftClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TitleLeftClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 15:
                RegisterFragment.onTitleLeftClick((RegisterFragment) target, view);
                break;
        }
    }
}
