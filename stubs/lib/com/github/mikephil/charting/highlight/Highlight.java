// Stand-in for MPAndroidChart 3.0.x (not served by a registry): only the members this app calls.
package com.github.mikephil.charting.highlight;

/**
 * A selected value, passed to OnChartValueSelectedListener (this stand-in never selects one).
 */
public class Highlight {
}
