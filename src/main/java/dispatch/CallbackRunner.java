/*
 * A single Runnable that stands in for many small tasks. The constructor stores a target object
 * and an integer kind; run switches on kind, casts the target to the type that branch expects and
 * performs one action on it. Kinds 0 to 28 each have their own branch, and every other value falls
 * to the default, which treats the target as a Div2View. Only the code that constructs a runner
 * pairs kind with target, so a mismatch surfaces as a ClassCastException when run executes. Most
 * branches forward to one call, while the live data, process lifecycle and app start trace
 * branches hold their logic inline.
 */
package dispatch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransition;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.CoroutineWorker;
import androidx.work.multiprocess.RemoteCoroutineWorker;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.f;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.transport.TransportManager;
import com.google.firebase.perf.util.Constants;
import com.google.firebase.perf.v1.ApplicationProcessState;
import com.google.firebase.perf.v1.TraceMetric;
import com.monetization.ads.mediation.banner.d;
import com.monetization.ads.mediation.banner.e;
import com.vungle.ads.AnalyticsClient;
import com.vungle.ads.BaseAd;
import com.vungle.ads.internal.executor.VungleThreadPoolExecutor;
import com.vungle.ads.internal.load.BaseAdLoader;
import com.vungle.ads.internal.omsdk.OMInjector;
import com.vungle.ads.internal.session.UnclosedAdDetector;
import com.vungle.ads.internal.util.ActivityManager;
import com.yandex.div.core.view2.Div2View;
import com.yandex.div.core.view2.divs.widgets.ReleaseUtils;

import io.appmetrica.analytics.modulesapi.internal.client.ClientContext;
import io.appmetrica.analytics.reporterextension.internal.ReporterExtensionClientModuleEntryPoint;
import io.reactivex.rxjava3.android.MainThreadDisposable;

import app.callbacks.DispatchingListener;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CallbackRunner implements Runnable {
    /**
     * Selects the branch of run; it is final, so a given runner performs the same action every
     * time it runs.
     */
    public final int kind;
    /**
     * Object the selected branch casts and acts on; it must already have that branch's type when
     * run is called.
     */
    public final Object target;

    public CallbackRunner(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int computing = this.kind;
        Object obj = this.target;
        Object result = null;
        boolean computed = false;
        // Every branch returns right after its action, so control never falls through into the
        // next case.
        switch (computing) {
            case 0:
                ReporterExtensionClientModuleEntryPoint.b((ClientContext) obj);
                return;
            case 1:
                ((MainThreadDisposable) obj).a();
                return;
            case 2:
                FragmentTransition.c(4, (ArrayList) obj);
                return;
            case 3:
                Fragment.h((Fragment) obj);
                return;
            case 4:
                // Recomputes while the value is marked dirty and posts the last computed value.
                ComputableLiveData liveData = (ComputableLiveData) obj;
                AtomicBoolean dirty;
                do {
                    // Each outer pass first claims the running flag with compareAndSet(false,
                    // true); if another thread already holds it, this run stops and leaves the
                    // recomputation to that thread.
                    AtomicBoolean running = liveData.d;
                    dirty = liveData.c;
                    // Reset on every pass so that a pass which finds dirty already false computes
                    // nothing and ends the outer loop.
                    computed = false;
                    if (!running.compareAndSet(false, true)) {
                        break;
                    }
                    try {
                        // Each successful true-to-false swap consumes an invalidation, and setting
                        // dirty again during a computation makes the loop compute once more. For
                        // example, two invalidations that land during the first computation cause
                        // one extra computation, and only its result is posted.
                        while (dirty.compareAndSet(true, false)) {
                            result = liveData.a();
                            computed = true;
                        }
                        if (computed) {
                            liveData.b.i(result);
                        }
                    } finally {
                        // Released in finally so that an exception from the computation cannot
                        // leave the flag claimed and block every later run.
                        running.set(false);
                    }
                } while (computed && dirty.get());
                return;
            case 5:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.g;
                // ON_PAUSE goes out only when c is zero. That branch also sets d, so the check
                // below can send ON_STOP in the same run once b is zero, and sending ON_STOP sets
                // e.
                if (processLifecycleOwner.c == 0) {
                    processLifecycleOwner.d = true;
                    lifecycleRegistry.d(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.b == 0 && processLifecycleOwner.d) {
                    lifecycleRegistry.d(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.e = true;
                    return;
                }
                return;
            case 6:
                CoroutineWorker.a((CoroutineWorker) obj);
                return;
            case 7:
                int i = RemoteCoroutineWorker.h;
                RemoteCoroutineWorker remoteCoroutineWorker = (RemoteCoroutineWorker) obj;
                if (remoteCoroutineWorker.g.isCancelled()) {
                    remoteCoroutineWorker.f.f(null);
                    return;
                }
                return;
            case 8:
                AppLovinFullscreenActivity.b((AppLovinFullscreenActivity) obj);
                return;
            case 9:
                MessagingServiceImpl.d((CommunicatorMessageImpl) obj);
                return;
            case 10:
                MaxFullscreenAdImpl.i((MaxFullscreenAdImpl) obj);
                return;
            case 11:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) obj);
                return;
            case 12:
                com.applovin.impl.sdk.b.a((com.applovin.impl.sdk.b) obj);
                return;
            case 13:
                f.a((f) obj);
                return;
            case 14:
                l.b((l) obj);
                return;
            case 15:
                com.applovin.impl.sdk.network.b.d((com.applovin.impl.sdk.network.b) obj);
                return;
            case 16:
                MaxNativeAdView.c((MaxNativeAdView) obj);
                return;
            case 17:
                MaxAdPlacer.c((MaxAdPlacer) obj);
                return;
            case 18:
                WorkInitializer workInitializer = (WorkInitializer) obj;
                // Hands b a new DispatchingListener of kind 13 that wraps this same initializer.
                workInitializer.d.b(new DispatchingListener(workInitializer, 13));
                return;
            case 19:
                ((CarouselLayoutManager) obj).J1();
                return;
            case 20:
                ((MaterialBackOrchestrator) obj).a(true);
                return;
            case 21:
                // Builds the app start trace with its onCreate, onStart and onResume subtraces and sends it.
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                // The root trace spans timer f to timer i. The three subtraces below run f to g, g
                // to h and h to i, so they chain end to end over the same span as the root. Each
                // trace takes its start from one timer's b and its length from f called with the
                // next timer.
                TraceMetric.Builder builder = TraceMetric.z();
                builder.q(Constants.TraceNames.APP_START_TRACE_NAME.toString());
                builder.o(appStartTrace.f.b);
                builder.p(appStartTrace.f.f(appStartTrace.i));
                // A capacity of three matches the onCreate, onStart and onResume subtraces added
                // below.
                ArrayList subtraces = new ArrayList<>(3);
                TraceMetric.Builder onCreateBuilder = TraceMetric.z();
                onCreateBuilder.q(Constants.TraceNames.ON_CREATE_TRACE_NAME.toString());
                onCreateBuilder.o(appStartTrace.f.b);
                onCreateBuilder.p(appStartTrace.f.f(appStartTrace.g));
                subtraces.add(onCreateBuilder.build());
                TraceMetric.Builder onStartBuilder = TraceMetric.z();
                onStartBuilder.q(Constants.TraceNames.ON_START_TRACE_NAME.toString());
                onStartBuilder.o(appStartTrace.g.b);
                onStartBuilder.p(appStartTrace.g.f(appStartTrace.h));
                subtraces.add(onStartBuilder.build());
                TraceMetric.Builder onResumeBuilder = TraceMetric.z();
                onResumeBuilder.q(Constants.TraceNames.ON_RESUME_TRACE_NAME.toString());
                onResumeBuilder.o(appStartTrace.h.b);
                onResumeBuilder.p(appStartTrace.h.f(appStartTrace.i));
                subtraces.add(onResumeBuilder.build());
                builder.i(subtraces);
                builder.j(appStartTrace.j.e());
                TransportManager transportManager = appStartTrace.c;
                TraceMetric metric = builder.build();
                ApplicationProcessState state = ApplicationProcessState.FOREGROUND_BACKGROUND;
                // The finished metric and the FOREGROUND_BACKGROUND process state go into a task
                // submitted to the executor j, not into a direct call on the transport manager.
                transportManager.j.execute(new androidx.work.impl.b(transportManager, metric, state, 21));
                return;
            case 22:
                e.b((d) obj);
                return;
            case 23:
                AnalyticsClient.b((VungleThreadPoolExecutor) obj);
                return;
            case 24:
                BaseAd.b((BaseAd) obj);
                return;
            case 25:
                BaseAdLoader.a((BaseAdLoader) obj);
                return;
            case 26:
                OMInjector.a((OMInjector) obj);
                return;
            case 27:
                UnclosedAdDetector.b((UnclosedAdDetector) obj);
                return;
            case 28:
                ActivityManager.a((ActivityManager) obj);
                return;
            default:
                // Any kind outside 0 to 28 lands here, so the target must be a Div2View; it is
                // passed as both arguments of ReleaseUtils.a.
                ReleaseUtils releaseUtils = ReleaseUtils.a;
                Div2View div2View = (Div2View) obj;
                ReleaseUtils.a(div2View, div2View);
                return;
        }
    }
}
