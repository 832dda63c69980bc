// Stand-in for the support library's FragmentManager (not served here): Glide 3.7.0's RequestManagerRetriever names it.
package android.support.v4.app;

public class FragmentManager {
}
