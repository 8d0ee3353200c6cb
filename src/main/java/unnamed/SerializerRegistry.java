/*
 * Keeps four lookup tables (serializers, parsers, key serializers and key parsers) in a
 * RegistrySnapshot held by an AtomicReference. Each register method is synchronized and works
 * copy-on-write. It builds a RegistryBuilder from the current snapshot, adds the entry to one map,
 * and publishes a new snapshot built from it. Re-registering a key succeeds only when the very
 * same object is passed again; any other entry for that key throws GeneralSecurityException. The
 * static INSTANCE is created with one default serializer and one default key serializer.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializerRegistry {
    public final AtomicReference state;
    public static final SerializerRegistry INSTANCE;

    public SerializerRegistry() {
        super();
        this.state = new AtomicReference(new RegistrySnapshot(new RegistryBuilder(0)));
    }

    static {
        SerializerRegistry registry;
        try {
            registry = new SerializerRegistry();
            registry.registerSerializer(new EntryPair(KeyFormatFactory.class, OutputFormat.DEFAULT));
            registry.registerKeySerializer(new SerializerEntry(SerializerType.class, SerializationMode.DEFAULT));
        } catch (Exception exc) {
            // Logging and swallowing the exception keeps class initialization from failing with an
            // error.
            Logs.error(exc);
            // A failed registration leaves the shared instance unset.
            registry = null;
        }
        INSTANCE = registry;
    }

    public final synchronized void registerSerializer(EntryPair entryPair) throws GeneralSecurityException {
        // Every register method is synchronized on this registry, so two registrations cannot both
        // start from the same snapshot and have one overwrite the other's result.
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot)this.state.get());
        HashMap serializers = builder.serializers;
        if (serializers.containsKey(entryPair.objectClass)) {
            EntryPair existingPair = (EntryPair)serializers.get(entryPair.objectClass);
            // Both equals and reference identity must hold. An equal but distinct EntryPair for
            // the same class is therefore rejected like a different one, while passing the same
            // object again changes nothing.
            if (existingPair.equals(entryPair) && entryPair == existingPair) {
            } else {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + entryPair.objectClass.toString());
            }
        } else {
            serializers.put(entryPair.objectClass, entryPair);
        }
        // This line is also reached for an identical duplicate, so a new snapshot is published
        // even when no map changed.
        this.state.set(new RegistrySnapshot(builder));
    }

    public final synchronized void registerParser(TypedName typedName) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot)this.state.get());
        HashMap parsers = builder.parsers;
        // Parsers are keyed by the TypedName's name string rather than by a class.
        String name = typedName.name;
        if (parsers.containsKey(name)) {
            TypedName existingName = (TypedName)parsers.get(name);
            if (!existingName.equals(typedName) || typedName != existingName) {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + name);
            }
        } else {
            parsers.put(name, typedName);
        }
        this.state.set(new RegistrySnapshot(builder));
    }

    public final synchronized void registerKeySerializer(SerializerEntry entry) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot)this.state.get());
        HashMap serializers = builder.keySerializers;
        if (serializers.containsKey(entry.serializerClass)) {
            SerializerEntry existingEntry = (SerializerEntry)serializers.get(entry.serializerClass);
            if (existingEntry.equals(entry) && entry == existingEntry) {
            } else {
                throw new GeneralSecurityException("Attempt to register non-equal serializer for already existing object of type: " + entry.serializerClass.toString());
            }
        } else {
            serializers.put(entry.serializerClass, entry);
        }
        this.state.set(new RegistrySnapshot(builder));
    }

    public final synchronized void registerKeyParser(ParserEntry entry) throws GeneralSecurityException {
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot)this.state.get());
        HashMap keyParsers = builder.keyParsers;
        String str = entry.name;
        if (keyParsers.containsKey(str)) {
            ParserEntry existingEntry = (ParserEntry)keyParsers.get(str);
            if (existingEntry.equals(entry) && entry == existingEntry) {
            } else {
                throw new GeneralSecurityException("Attempt to register non-equal parser for already existing object of type: " + str);
            }
        } else {
            keyParsers.put(str, entry);
        }
        this.state.set(new RegistrySnapshot(builder));
    }
}
