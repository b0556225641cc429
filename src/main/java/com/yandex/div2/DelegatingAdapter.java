/*
 * Bundles several unrelated callback interfaces into one class whose only state is an immutable
 * integer code. A single small object can therefore serve as a value validator, an ad-inspector
 * close listener, a splash-screen keep condition, a throwing function, a Firebase component
 * factory and other callbacks. Each interface method switches on that code to choose a delegate or
 * rule, and a code with no matching case in a method takes that method's default branch. The
 * static helpers share no state: they build strings, combine hashes, fill maps, release resources
 * and hand a terminal error to a Reactive Streams subscriber. Nothing needs calling in a set
 * order, and an instance is ready once constructed.
 */
package com.yandex.div2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.telephony.SubscriptionManager;

import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.ads.AdInspectorError;
import com.google.android.gms.ads.OnAdInspectorClosedListener;
import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity;

import io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable;
import io.appmetrica.analytics.impl.B0;
import io.appmetrica.analytics.impl.B6;
import io.appmetrica.analytics.impl.G2;
import io.appmetrica.analytics.impl.Vd;
import io.appmetrica.analytics.impl.Xk;
import io.appmetrica.analytics.impl.cn;
import io.appmetrica.analytics.impl.ee;
import io.appmetrica.analytics.impl.l2;
import io.appmetrica.analytics.impl.ll;
import io.appmetrica.analytics.impl.qo;
import io.appmetrica.analytics.impl.ro;
import io.appmetrica.analytics.impl.to;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Flow;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import org.json.JSONObject;
import org.reactivestreams.Subscriber;

import timber.log.Timber;

public final class DelegatingAdapter implements ValueValidator, OnAdInspectorClosedListener, SplashScreen.KeepOnScreenCondition, FunctionWithThrowable, ee, B6, to, ComponentFactory {
    /**
     * Read by every switch below, and each method interprets it on its own. One value can hit a
     * named case in one method and the default in another: 16 picks the first JSON delegate but
     * the default branches of apply, create and the B0 method.
     */
    public final int variant;

    /**
     * The field is final, so the branches an instance takes are fixed for its whole life.
     */
    public DelegatingAdapter(int variant) {
        this.variant = variant;
    }

    // One hash-combining step: (hash + hash of flag) * multiplier.
    public static int combineHash(int hash, int multiplier, boolean flag) {
        // Boolean.hashCode gives 1231 for true and 1237 for false. For example, hash 5, multiplier
        // 31 and flag true give (1231 + 5) * 31 = 38316, and large inputs wrap around in int
        // arithmetic without an error.
        return (Boolean.hashCode(flag) + hash) * multiplier;
    }

    /**
     * Stores two entries and returns the second key boxed. If both keys are equal, the second
     * value replaces the first, and any earlier mapping for either key is overwritten.
     */
    public static Integer putPair(HashMap map, Integer firstKey, String firstValue, int secondKey, String secondValue) {
        map.put(firstKey, firstValue);
        // Boxing once lets the same Integer object serve as both the map key and the return value.
        Integer boxedSecondKey = secondKey;
        map.put(boxedSecondKey, secondValue);
        return boxedSecondKey;
    }

    /**
     * The list is rendered by its own toString. Prefix "items=", suffix ";" and a list of 1 and 2
     * give "items=[1, 2];", and a null list appends "null".
     */
    public static String surroundList(String prefix, String suffix, List list) {
        return new StringBuilder(prefix).append(list).append(suffix).toString();
    }

    /**
     * Appends to the caller's builder, so the result includes whatever the builder already held. A
     * builder holding "id=" with 42 and ";" yields "id=42;", and the builder keeps that text
     * afterwards.
     */
    public static String appendLongAndBuild(StringBuilder builder, long value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * The caller's builder is changed in place and its whole content is returned, with the list
     * written through its toString, as in the long variant above.
     */
    public static String appendListAndBuild(StringBuilder builder, List list, String suffix) {
        builder.append(list);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * ExceptionHelper.terminate swaps the terminal marker into the errors holder and returns the
     * throwable gathered so far. Errors added later are no longer accumulated, and the subscriber
     * receives the gathered error.
     */
    public static void signalError(AtomicThrowable owner, AtomicThrowable errors, Subscriber subscriber) {
        subscriber.onError(ExceptionHelper.terminate(errors));
    }

    // Releases the resource; executors are shut down and awaited, keeping the interrupt status.
    public static void closeResource(AutoCloseable closeable) throws Exception {
        // The parameter is typed AutoCloseable, so any non-null argument is closed here and the
        // method returns. A null argument matches none of the checks and ends at the
        // IllegalArgumentException.
        if (closeable instanceof AutoCloseable) {
            closeable.close();
            return;
        }
        if (closeable instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) closeable;
            // The shared common pool is left alone and the method returns without waiting, since
            // shutting it down would affect every user of that pool.
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    int interrupted = 0;
                    // Waits in one-day slices until the executor reports termination. The first
                    // interrupt escalates to shutdownNow, and later interrupts are swallowed while
                    // waiting continues.
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (interrupted == 0) {
                                service.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    // The caught InterruptedException cleared the thread's flag, so it is set
                    // again here, after the loop, so callers still see the interrupt. Setting it
                    // inside the loop would make every further awaitTermination throw at once.
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        // TypedArray, MediaMetadataRetriever and MediaDrm each need their own release call; any
        // other object reaches the IllegalArgumentException.
        if (closeable instanceof TypedArray) {
            ((TypedArray) closeable).recycle();
            return;
        }
        if (closeable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) closeable).release();
            return;
        }
        if (!(closeable instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm) closeable).release();
    }

    /**
     * Booleans are written as "true" or "false", so labels "a=" and ", b=" with true and false
     * append "a=true, b=false". Nothing is returned; the caller reads the builder.
     */
    public static void appendFlags(StringBuilder builder, String firstLabel, boolean first, String secondLabel, boolean second) {
        builder.append(firstLabel);
        builder.append(first);
        builder.append(secondLabel);
        builder.append(second);
    }

    // Always throws.
    public static void rejectSubscriber(Flow.Subscriber subscriber) {
        // `throw null` raises a NullPointerException before the subscriber is touched.
        throw null;
    }

    // Releases the stream; executors are shut down and awaited, keeping the interrupt status.
    public static void closeStream(Stream stream) throws Exception {
        // A Stream is itself AutoCloseable, so a non-null stream is closed here, which runs its
        // registered close handlers. Null falls through every check to the
        // IllegalArgumentException.
        if (stream instanceof AutoCloseable) {
            stream.close();
            return;
        }
        if (stream instanceof ExecutorService) {
            ExecutorService service = (ExecutorService) stream;
            if (service != ForkJoinPool.commonPool()) {
                boolean terminated = service.isTerminated();
                if (!terminated) {
                    service.shutdown();
                    int interrupted = 0;
                    // Same loop as in closeResource: one-day waits until terminated, with
                    // shutdownNow called only on the first interrupt.
                    while (!terminated) {
                        try {
                            terminated = service.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (interrupted == 0) {
                                service.shutdownNow();
                                interrupted = 1;
                            }
                        }
                    }
                    // The interrupt flag is restored only after the loop, so awaitTermination is
                    // not interrupted again immediately.
                    if (interrupted != 0) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (stream instanceof TypedArray) {
            ((TypedArray) stream).recycle();
            return;
        }
        if (stream instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) stream).release();
            return;
        }
        if (!((Object) stream instanceof MediaDrm)) {
            throw new IllegalArgumentException();
        }
        ((MediaDrm) (Object) stream).release();
    }

    @Override // com.google.android.gms.ads.OnAdInspectorClosedListener
    public void onAdInspectorClosed(AdInspectorError adInspectorError) {
        PhSecretSettingsActivity.Companion companion = PhSecretSettingsActivity.Companion;
        Timber.Forest forest = Timber.Forest;
        // A missing error object and an error without a message both fall back to the fixed text,
        // so the log call never receives null.
        String message = adInspectorError != null ? adInspectorError.getMessage() : null;
        if (message == null) {
            message = "Error opening AdMob ad inspector";
        }
        forest.c(message);
    }

    @Override
    public Xk a(B0 b0) {
        // Code 11 chooses the first delegate; every other code, including those meant for other
        // interfaces, takes the second.
        switch (this.variant) {
            case 11:
                return Vd.a(b0);
            default:
                return Vd.b(b0);
        }
    }

    @Override // androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition
    public boolean shouldKeepOnScreen() {
        // Returning true keeps the splash screen visible for as long as this condition stays
        // installed, because the splash library checks it whenever it is about to draw.
        return true;
    }

    @Override
    public JSONObject a(JSONObject jSONObject, JSONObject jSONObject2) {
        // Only code 16 takes the first delegate; both JSON objects are passed on in the same
        // order.
        switch (this.variant) {
            case 16:
                return qo.a(jSONObject, jSONObject2);
            default:
                return ro.a(jSONObject, jSONObject2);
        }
    }

    @Override
    public boolean a(Throwable th) {
        // The code is ignored here, and every instance forwards the throwable to the same
        // delegate.
        return l2.a(th);
    }

    @Override // com.yandex.div.internal.parser.ValueValidator
    public boolean isValid(Object obj) {
        // The input must be a Long: null raises a NullPointerException on unboxing, and any other
        // type raises a ClassCastException.
        long longValue = ((Long) obj).longValue();
        // Each branch reads its parser's static field, which initializes that parser class.
        switch (this.variant) {
            // All three branches apply the same rule, so 0 passes and -1 fails whatever the code;
            // the code only decides which parser class is touched.
            case 0: {
                Expression.ConstantExpression defaultValue = DivWrapContentSizeConstraintSizeJsonParser.a;
                return longValue >= 0;
            }
            case 1: {
                DelegatingAdapter validator = IndexDestinationJsonParser.a;
                return longValue >= 0;
            }
            default: {
                DelegatingAdapter validator = OffsetDestinationJsonParser.a;
                return longValue >= 0;
            }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Each branch casts the argument to the type its delegate expects: code 10 expects an
        // ActivityManager, 13 an Activity, and all others a SubscriptionManager. A mismatched
        // object fails with a ClassCastException.
        switch (this.variant) {
            case 10:
                return G2.c((ActivityManager) obj);
            case 13:
                return cn.b((Activity) obj);
            default:
                return ll.b((SubscriptionManager) obj);
        }
    }

    @Override // com.google.firebase.components.ComponentFactory
    public Object create(ComponentContainer componentContainer) {
        // Codes 23, 24 and 25 pick specific registrar factories, and any other code uses the
        // default transport factory. Firebase calls the chosen factory with the component
        // container to build the instance.
        switch (this.variant) {
            case 23:
                return AbtRegistrar.a(componentContainer);
            case 24:
                return TransportRegistrar.c(componentContainer);
            case 25:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }
}
