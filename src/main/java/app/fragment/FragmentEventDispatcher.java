/*
 * Routes a numbered fragment event to a shared list of callbacks. Only event 15 invokes them,
 * passing the fragment to each callback's onFragmentEvent in list order. Events 0 to 6 and 8 to 16
 * other than 15 only check that every callback is non-null. Event 7 and any other number do
 * nothing, and extraData is never read.
 */
package app.fragment;

import app.fragment.callback.FragmentEventCallback;

import android.os.Bundle;

import com.renvafen.fragmentation.BaseFragment;

import java.util.ArrayList;
import java.util.Objects;

public class FragmentEventDispatcher {

    /**
     * Held by reference, so callbacks that the owner adds or removes later take part in later
     * dispatches. Changing the list from inside a callback during a dispatch makes the for-each
     * iterator throw ConcurrentModificationException.
     */
    private ArrayList<FragmentEventCallback> callbacks;

    public FragmentEventDispatcher(ArrayList<FragmentEventCallback> callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * The event code alone selects the branch; fragment is used only by event 15.
     */
    public void dispatchEvent(int event, BaseFragment fragment, Bundle extraData) {
        switch (event) {
            case 0:
                // For this code, and for every code except 15, a null entry makes requireNonNull
                // throw NullPointerException, which ends the dispatch. Non-null entries are not
                // called.
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 1:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 2:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 3:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 4:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 5:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 6:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 8:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 9:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 10:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 11:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 12:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 13:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            case 14:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            // The only branch that notifies callbacks.
            case 15:
                for (FragmentEventCallback callback : callbacks) {
                    // A null entry throws NullPointerException here, and an exception thrown by
                    // one callback skips the callbacks after it.
                    callback.onFragmentEvent(fragment);
                }
                break;
            case 16:
                for (FragmentEventCallback callback : callbacks) {
                    Objects.requireNonNull(callback);
                }
                break;
            // Code 7 and any unknown code end up here and are ignored.
            default:
                break;
        }
    }
}
