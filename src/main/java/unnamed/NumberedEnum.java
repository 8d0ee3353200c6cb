package unnamed;

/** An enum with a wire number (LogicalOperator). */
public interface NumberedEnum {
    int getNumber();
}
