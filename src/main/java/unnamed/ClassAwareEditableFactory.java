/*
 * Editable factory that builds a SpannableBuilder of editableClass when that static is set, and
 * otherwise falls back to the platform's default Editable.
 */
package unnamed;

import androidx.emoji2.text.SpannableBuilder;

import android.text.Editable;

public final class ClassAwareEditableFactory extends Editable.Factory {
    public static volatile ClassAwareEditableFactory instance;
    public static final Object lock = new Object();
    public static Class editableClass;

    @Override
    public final Editable newEditable(CharSequence charSequence) {
        // The static is read once into a local, so the null check and the create call use the same
        // class.
        Class editableClass = ClassAwareEditableFactory.editableClass;
        return editableClass == null ? super.newEditable(charSequence) : SpannableBuilder.create(editableClass, charSequence);
    }
}
