package c;

import com.google.gson.reflect.TypeToken;

/**
 * Stand-in for a type whose name the code hides: the store of values of the type its Gson type
 * token names.
 */
public final class a_2<T> implements b_2<T> {
    private final TypeToken<T> type;

    public a_2(TypeToken<T> type) {
        this.type = type;
    }
}
