// Stand-in for the support library's Fragment (not served here): Glide 3.7.0's Glide.with overloads name it.
package android.support.v4.app;

public class Fragment {
}
