package unnamed;

/** The reader of the user data (SEI) messages of a video stream: the tracks its captions go to. */
public final class ModuleInputs {
    public final Object sinks;

    public ModuleInputs(AtomSink[] sinks) {
        this.sinks = sinks;
    }
}
