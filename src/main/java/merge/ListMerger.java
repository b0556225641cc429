/*
 * A BinaryOperator that merges two lists by appending the second into the first and returning the
 * first, the shape a stream collector's combiner takes.
 */
package merge;

import java.util.List;
import java.util.Set;
import java.util.function.BinaryOperator;
import java.util.stream.Collector;

import org.apache.commons.lang3.stream.Streams;

public final class ListMerger implements BinaryOperator {
    public final int mode;

    public ListMerger(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object first, Object second) {
        int i = this.mode;
        List list = (List) first;
        List other = (List) second;
        switch (i) {
            case 0:
                Set<Collector.Characteristics> characteristics = Streams.ArrayCollector.a;
                // The first list is changed in place, so it must support addAll. For example, [a,
                // b] and [c] leave the first list as [a, b, c] and the second unchanged. Both
                // modes merge the same way.
                list.addAll(other);
                return list;
            default:
                Set<Collector.Characteristics> legacyCharacteristics = org.apache.commons.lang3.Streams.ArrayCollector.a;
                list.addAll(other);
                return list;
        }
    }
}
