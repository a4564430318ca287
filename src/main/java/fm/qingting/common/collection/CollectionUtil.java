/*
 * Builds small mutable collections in one call: an ArrayList holding the varargs in their given
 * order, or an ArrayMap or HashMap holding a single entry.
 */
package fm.qingting.common.collection;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class CollectionUtil {
	@SafeVarargs
    public static <T>  ArrayList<T> arrayListOf(T ...t) {
    	ArrayList<T> list = new ArrayList<>();
		// Null elements are added like any other.
		Collections.addAll(list, t);
		return list;
	}
	
	public static <K,V> ArrayMap<K,V> singletonArrayMap(K key, V v) {
		ArrayMap<K, V> arrayMap = new ArrayMap<>();
		arrayMap.put(key, v);
		return arrayMap;
	}
	
	public static <K,V> HashMap<K,V> singletonHashMap(K key, V v) {
		HashMap<K, V> hashMap = new HashMap<>();
		hashMap.put(key, v);
		return hashMap;
	}

}
