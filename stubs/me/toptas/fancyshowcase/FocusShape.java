// Stand-in for the showcase library's focus shape: how FancyShowCaseView outlines the view it
// points at.
package me.toptas.fancyshowcase;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
