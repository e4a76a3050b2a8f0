// Stand-in for MPAndroidChart 3.0 (not served here): only the members the app calls.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        Linear
    }
}
