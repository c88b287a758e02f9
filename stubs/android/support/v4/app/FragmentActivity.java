// Stand-in (not app code) for the old support-library class that Glide 3.7.0's Glide.with(..) overloads name: the app
// uses AndroidX, so this empty class only lets javac resolve those overloads (the app never passes one).
package android.support.v4.app;

public class FragmentActivity extends android.app.Activity {
}
