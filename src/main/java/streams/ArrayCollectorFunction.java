/*
 * A Function whose action is fixed by mode at construction. Mode 0 invokes the function held by a
 * captured ClientDelegateLambda and ignores the argument. Any other mode turns a List into an
 * Object array for an ArrayCollector: the commons-lang3 stream package's collector for mode 1, and
 * the older top-level Streams class's for the rest. These are the same two ArrayCollector classes
 * that ListMerger's modes read.
 */
package streams;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collector;

import org.apache.commons.lang3.stream.Streams;

public final class ArrayCollectorFunction implements Function {
    public final int mode;
    public final Object target;

    public ArrayCollectorFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.mode;
        Object captured = this.target;
        switch (i) {
            case 0:
                return ((ClientDelegateLambda) captured).function.invoke();
            case 1:
                Streams.ArrayCollector arrayCollector = (Streams.ArrayCollector) captured;
                List list = (List) obj;
                Set<Collector.Characteristics> characteristics = Streams.ArrayCollector.a;
                // getClass() throws NullPointerException on a null captured collector before the
                // list is touched.
                arrayCollector.getClass();
                return list.toArray((Object[]) Array.newInstance(null, list.size()));
            default:
                org.apache.commons.lang3.Streams.ArrayCollector legacyCollector = (org.apache.commons.lang3.Streams.ArrayCollector) captured;
                List items = (List) obj;
                Set<Collector.Characteristics> legacyCharacteristics = org.apache.commons.lang3.Streams.ArrayCollector.a;
                // Same null check as the mode 1 branch, here on the legacy collector.
                legacyCollector.getClass();
                return items.toArray((Object[]) Array.newInstance(null, items.size()));
        }
    }
}
