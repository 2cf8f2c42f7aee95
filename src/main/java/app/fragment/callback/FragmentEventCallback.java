package app.fragment.callback;

import com.renvafen.fragmentation.BaseFragment;

/**
 * A listener that FragmentEventDispatcher tells of fragment events.
 */
public interface FragmentEventCallback {
    void onFragmentEvent(BaseFragment fragment);
}
