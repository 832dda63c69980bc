// Stand-in for the design library's TabLayout (not served here): TopActivity only declares a field of it.
package android.support.design.widget;

/**
 * Not a View here, unlike the design library's TabLayout.
 */
public class TabLayout {
}
