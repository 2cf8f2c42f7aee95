/*
 * Callback interface with a single no-argument method, onDestroyView.
 */
package app.fragment;

public interface ViewDestroyListener {

    void onDestroyView();
}
