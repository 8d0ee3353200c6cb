package unnamed;

/**
 * Shrunk name: one entry of the profile data ProfileManager keeps (its secondary array).
 */
public class lk4 {
}
