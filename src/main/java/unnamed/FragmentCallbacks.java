package unnamed;

/**
 * Marks the screens of this version that take their presenter's results (the positions dialog, the
 * team players list, the team settings). It declares nothing; the presenters hold such a screen
 * in their callbacks field.
 */
public interface FragmentCallbacks {
}
