/*
 * Encodes one map entry as a two-field record: the key as field 1 and the value as field 2, each
 * using its FieldType from the entry descriptor. writeEntry emits both fields through
 * FieldCodec.b, and computeEntrySize adds the FieldCodec.c sizes for the same field numbers, so
 * the two methods must stay in step.
 */
package unnamed;

import java.io.IOException;

public final class MapEntryCodec {
    public final ModuleInputs entryDescriptor;

    public MapEntryCodec(FieldType fieldType, FieldType fieldType2, Object obj) {
        this.entryDescriptor = new ModuleInputs(7, fieldType, fieldType2, obj);
    }

    public static void writeEntry(CodedWriter codedWriter, ModuleInputs moduleInputs, Object obj, Object obj2) throws IOException {
        FieldType fieldType = (FieldType) moduleInputs.keyType;
        FieldType fieldType2 = (FieldType) moduleInputs.valueType;
        FieldCodec.b(codedWriter, fieldType, 1, obj);
        FieldCodec.b(codedWriter, fieldType2, 2, obj2);
    }

    public static int computeEntrySize(ModuleInputs moduleInputs, Object obj, Object obj2) {
        FieldType fieldType = (FieldType) moduleInputs.keyType;
        FieldType fieldType2 = (FieldType) moduleInputs.valueType;
        int keySize = FieldCodec.c(fieldType, 1, obj);
        return FieldCodec.c(fieldType2, 2, obj2) + keySize;
    }
}
