package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * One step of an ad request: runs on the event and its input; carries the ad configuration it was made for.
 */
public interface RequestStep {
    ListenableFuture execute(ReportEvent event, StepInput input);

    Object getExtra();

    AdResponseConfig getAdConfig();
}
