// Realm stand-in: the sort and distinct steps for query results; new ones are empty, rows keep stored order.
package io.realm.internal.core;

import io.realm.internal.NativeContext;

public class DescriptorOrdering {
    public final long nativePtr = NativeContext.add(this);
}
