/*
 * Three alignment choices, START, CENTER and END, in that declared order.
 */
package unnamed;

public enum Alignment {
    START, CENTER, END
}
