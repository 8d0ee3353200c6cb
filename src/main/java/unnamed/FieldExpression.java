/*
 * Expression node that refers to one FieldDescriptor. It renders as fld(path), builds its
 * evaluation step from the given context, and converts to a FieldProto carrying the descriptor's
 * path. Equality and hashing depend only on the descriptor, so two expressions built from equal
 * descriptors match.
 */
package unnamed;

import java.util.Objects;

/**
 * Describes an expression which corresponds to a field.
 */
public final class FieldExpression extends FieldExpressionBase {
  public static final FieldExpression DEFAULT;
  public final FieldDescriptor field;
  public final String fieldName;

  @Override
  public final String describe() {
    // For a descriptor whose asString() returns a.b, the result is fld(a.b).
    final String path = field.asString();
    final StringBuilder builder = new StringBuilder();
    builder.append("fld(");
    builder.append(path);
    builder.append(")");
    return builder.toString();
  }

  public FieldExpression(FieldDescriptor descriptor) {
    field = descriptor;
    fieldName = descriptor.asString();
  }

  @Override
  public final CredentialRequest createStep(EvalContext context) {
    return new StepImpl(3, this, context);
  }

  @Override
  public final FieldProto toProto(DataHolder holder) {
    AbstractByteInput builder = FieldProto.newBuilder();
    String path = field.asString();
    // copyOnWrite gives the builder its own message before the static setter writes the path into
    // builder.instance.
    builder.copyOnWrite();
    FieldProto.setPath(((FieldProto) builder.instance), path);
    return ((FieldProto) builder.build());
  }

  @Override
  public final boolean equals(Object other) {

    if (this == other) return true;
    if (!(other instanceof FieldExpression)) {
      return false;
    } else {
      other = ((FieldExpression) other).field;
      return Objects2.equal(field, other);
    }
  }

  @Override
  public final int hashCode() {
    return field.hashCode();
  }

  static {
    // Each requireNonNull makes class initialisation fail with NullPointerException if any of the
    // three descriptors is null.
    FieldExpression defaultExpression = new FieldExpression(Objects.requireNonNull(FieldDescriptor.DEFAULT_FIELD));
    DEFAULT = defaultExpression;
    FieldDescriptor descriptor = FieldDescriptor.ALTERNATE_FIELD;
    Objects.requireNonNull(descriptor);
    new FieldExpression(descriptor);
    descriptor = FieldDescriptor.EXTRA_FIELD;
    Objects.requireNonNull(descriptor);
    new FieldExpression(descriptor);
  }
}
