// Stand-in for MPAndroidChart 3.0.x (not served by a registry): only the members this app calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description text (not drawn by this stand-in).
 */
public class Description extends ComponentBase {
}
