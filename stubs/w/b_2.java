// Stand-in for AndroidX's ArrayMap (androidx.collection): a plain map.
package w;

import java.util.HashMap;

public class b_2<K, V> extends HashMap<K, V> {
}
