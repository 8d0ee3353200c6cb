/*
 * Decides whether a response can be rendered in one of two ways and then renders it; mode is fixed
 * by the constructor used. Mode 0 handles custom tabs: it needs an Activity context and a
 * non-empty tab_url, and it runs CustomTabRenderStep on the executor. Mode 1 handles template
 * rendering: it needs a CustomRenderingHandler and a template id. It builds a
 * CustomRenderComponent, submits a render task through the pipeline's CUSTOM_RENDER_SYN and
 * CUSTOM_RENDER_ACK stages, and chains the component's ad load after the ack stage.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LoadTabUrlTask implements TabRenderer {
    public final int mode;
    public final Context context;
    /**
     * Each Object field holds a different type in each mode. The casts in each branch assume that
     * the matching constructor set the field.
     */
    public final Object dependencies;
    public final Object executor;
    public final Object service;
    public final Object adapterData;

    /**
     * Sets up mode 0 with the background Executor in executor, the CustomTabService in service and
     * the NativeAdGroup used for reporting in adapterData.
     */
    public LoadTabUrlTask(Context context, Executor bgExecutor, CustomTabComponentFactory webView, CustomTabService tabRenderer, NativeAdGroup cstmClientSignalsFacet) {
        this.mode = 0;
        this.context = context;
        this.dependencies = webView;
        this.executor = bgExecutor;
        this.service = tabRenderer;
        this.adapterData = cstmClientSignalsFacet;
    }

    @Override
    public final boolean isEligible(RenderRequest renderRequest, RenderData adapterServerSignal) {
        boolean eligible = false;
        switch (this.mode) {
            case 0: {
                Context context = this.context;
                // JSONObject.getString throws for a missing key. The catch then leaves url null,
                // which TextUtils.isEmpty treats as empty, so the request stays ineligible.
                if (context instanceof Activity && TabUtils.isCustomTab(context)) {
                    String url = null;
                    try {
                        url = adapterServerSignal.serverParameters.getString("tab_url");
                    } catch (Exception e) {
                        // A missing "tab_url" leaves the request ineligible.
                    }
                    if (!TextUtils.isEmpty(url)) {
                        eligible = true;
                    }
                }
                return eligible;
            }

            default: {
                // In mode 1 the executor field holds the CustomRenderingHandler. Without a
                // handler, or without a template id, the request is not eligible.
                if ((CustomRenderingHandler) this.executor != null) {
                    CustomRenderInfo info = adapterServerSignal.customRenderInfo;
                    if (info != null && info.templateId != null) {
                        eligible = true;
                    }
                }
                return eligible;
            }
        }
    }

    @Override
    public final ListenableFuture renderCustomTab(RenderRequest adapterRequest, RenderData adapterServerSignal) {
        switch (this.mode) {
            case 0: {
                AdFlag flag = AdFlags.customTabRenderReporting;
                // When the reporting flag is on, a report with action cstm_tbs_rndr is sent before
                // any rendering starts.
                if ((Boolean) AdSettings.instance.flags.get(flag)) {
                    ReportTask report = ((NativeAdGroup) this.adapterData).newTask();
                    report.addParam("action", "cstm_tbs_rndr");
                    report.report();
                }
                String string = null;
                try {
                    string = adapterServerSignal.serverParameters.getString("tab_url");
                } catch (Exception e) {
                    // Without a "tab_url" the tab is rendered with a null Uri.
                }
                // A missing tab_url passes a null Uri on to the render step rather than failing
                // here.
                Uri uri = string != null ? Uri.parse(string) : null;
                CustomTabConfig config = (CustomTabConfig) adapterRequest.response.config;
                // CustomTabRenderStep is chained after EmptyTask.EMPTY, so it runs through the
                // executor, and the returned future carries its result.
                return FutureUtils.transformAsync(EmptyTask.EMPTY, new CustomTabRenderStep(this, uri, adapterRequest, adapterServerSignal, config, 0), (Executor) this.executor);
            }

            default: {
                // A bare View built from the context, together with the first config entry, forms
                // the component's inputs. An empty configEntries list throws
                // IndexOutOfBoundsException here.
                View view = new View(this.context);
                ViewConfigurator configurator = ViewConfigurator.DEFAULT;
                AdConfigEntry configEntry = (AdConfigEntry) adapterServerSignal.configEntries.get(0);
                ModuleInputs moduleInputs = new ModuleInputs(view, null, configurator, configEntry);
                RequestContext requestContext = new RequestContext(adapterRequest, adapterServerSignal, null);
                CustomRenderComponentFactory factory = (CustomRenderComponentFactory) this.dependencies;
                CustomRenderComponent component = new CustomRenderComponent(factory.parentGraph, factory.appGraph, requestContext, moduleInputs);
                AdEventListeners eventListeners = (AdEventListeners) component.adEventListenersProvider.zzb();
                AdImpressionListeners impressionListeners = (AdImpressionListeners) component.impressionListenersProvider.zzb();
                AdRenderListeners renderListeners = (AdRenderListeners) component.renderListenersProvider.zzb();
                AdLoadListeners loadListeners = (AdLoadListeners) component.loadListenersProvider.zzb();
                AdVisibilityListeners visibilityListeners = (AdVisibilityListeners) component.visibilityListenersProvider.zzb();
                // Used here as a plain bundle of the five listener sets, with owner set to a new
                // AtomicBoolean(false). The same class is reused below for pipeline stages, where
                // its fields hold other things.
                ConnectionHolder2 connectionHolder2 = new ConnectionHolder2();
                connectionHolder2.owner = new AtomicBoolean(false);
                connectionHolder2.value = eventListeners;
                connectionHolder2.name = impressionListeners;
                connectionHolder2.input = renderListeners;
                connectionHolder2.prerequisites = loadListeners;
                connectionHolder2.result = visibilityListeners;
                CustomRenderInfo info = adapterServerSignal.customRenderInfo;
                String templateBody = info.templateBody;
                String templateId = info.templateId;
                CustomRenderRequest renderRequest = new CustomRenderRequest(connectionHolder2, templateBody, templateId);
                TaskPipeline pipeline = (TaskPipeline) this.adapterData;
                // Fails with NullPointerException before any task is submitted if no pipeline was
                // given.
                Objects.requireNonNull(pipeline);
                ReportTask renderTask = new ReportTask(4, this, renderRequest);
                TaskDispatcher dispatcher = (TaskDispatcher) this.service;
                TaskRunnable runnable = new TaskRunnable(renderTask, 7);
                EmptyTask noInput = TaskPipeline.IMMEDIATE;
                List list = Collections.EMPTY_LIST;
                // The render task is submitted at once, and its future becomes the input of the
                // CUSTOM_RENDER_SYN stage.
                ListenableFuture future = dispatcher.submit(runnable);
                PipelineStage stage = PipelineStage.CUSTOM_RENDER_SYN;
                ConnectionHolder2 synStage = new ConnectionHolder2(pipeline, stage, null, noInput, list, future);
                // The finished SYN stage is handed to its owning pipeline's stage method with
                // CUSTOM_RENDER_ACK, which yields the next stage whose fields are unpacked below.
                ConnectionHolder2 ackStage = ((TaskPipeline) synStage.owner).stage(synStage.finish(), PipelineStage.CUSTOM_RENDER_ACK);
                // The ad load starts here. Its wrapped future feeds the ResultMapper, which is
                // applied to the ack stage's result on the callback dispatcher.
                EmptyTask adFuture = FutureUtils.wrap(component.loadAd());
                ResultMapper mapper = new ResultMapper(2, adFuture);
                TaskDispatcher callbackDispatcher = ExecutorsHolder.callbackDispatcher;
                ListenableFuture ackResult = (ListenableFuture) ackStage.result;
                TaskPipeline owner = (TaskPipeline) ackStage.owner;
                Object value = ackStage.value;
                String name = (String) ackStage.name;
                ListenableFuture input = (ListenableFuture) ackStage.input;
                List prerequisites = (List) ackStage.prerequisites;
                ChainedTask chained = FutureUtils.transformAsync(ackResult, mapper, callbackDispatcher);
                // Rebuilds the ack stage with the chained future in place of its result and
                // returns what finish produces.
                return new ConnectionHolder2(owner, value, name, input, prerequisites, chained).finish();
            }
        }
    }

    /**
     * Sets up mode 1, storing the CustomRenderingHandler in executor, the TaskPipeline in
     * adapterData and the TaskDispatcher in service.
     */
    public LoadTabUrlTask(Context context, CustomRenderComponentFactory customTabsSignalGenerator, TaskPipeline pipeline, TaskDispatcher taskDispatcher, CustomRenderingHandler connectedListener) {
        this.mode = 1;
        this.context = context;
        this.dependencies = customTabsSignalGenerator;
        this.adapterData = pipeline;
        this.service = taskDispatcher;
        this.executor = connectedListener;
    }
}
