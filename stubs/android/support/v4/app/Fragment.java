// Stand-in for the support library's Fragment, which Glide 3.8.0's with(...) overloads name: javac must
// see the class to choose an overload. The app uses androidx fragments, so nothing creates this one.
package android.support.v4.app;

public class Fragment {
}
