package unnamed;

public final class CoroutineResumeImpl extends yt2 {
    @Override
    public final Object invokeSuspend(Object result) {
        e47.z(result);
        return result;
    }

    public CoroutineResumeImpl(Continuation2 completion) {
        super(completion);
    }
}
