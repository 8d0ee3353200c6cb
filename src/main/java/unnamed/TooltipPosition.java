package unnamed;

/**
 * Side of the anchor view on which a tooltip is shown.
 */
public enum TooltipPosition {
    LEFT,
    RIGHT,
    TOP,
    BOTTOM
}
