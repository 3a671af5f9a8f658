/*
 * Stand-in for the immutable list that Play Billing's code calls under this obfuscated name (not
 * served to this build): q(item) is a list of that one item.
 */
package r.d.b.b;

import java.util.Collections;
import java.util.List;

public final class g {
    public static <E> List<E> q(E item) {
        return Collections.singletonList(item);
    }
}
