// Stand-in for the showcase library's focus shape: how FancyShowCaseView outlines the view it
// points at.
package unnamed;

public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
