// Stand-in for the support library's FragmentActivity, which Glide 3.8.0's with(...) overloads name:
// javac must see the class to choose an overload. The app uses androidx activities.
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
