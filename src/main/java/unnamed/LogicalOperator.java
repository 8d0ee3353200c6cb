/*
 * Maps each operator to a fixed integer; UNRECOGNIZED holds -1, but getNumber throws for it
 * instead of returning that value.
 */
package unnamed;

/** Logical operator with its wire number. */
public enum LogicalOperator implements NumberedEnum {
  OPERATOR_UNSPECIFIED(0),

  AND(1),

  OR(2),
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    return this.value;
  }

  LogicalOperator(int value) {
    this.value = value;
  }

  public final int value;
}
