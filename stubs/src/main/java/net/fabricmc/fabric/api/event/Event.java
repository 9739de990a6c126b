// Stand-in for Fabric API's Event: listeners in registration order.
package net.fabricmc.fabric.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

public class Event<T> {
    private final List<T> listeners = new ArrayList<>();

    public void register(T listener) {
        listeners.add(listener);
    }

    public void forEach(Consumer<T> call) {
        listeners.forEach(call);
    }

    /**
     * Fabric events expose invoker() instead; here the first result unlike proceed wins.
     */
    public <R> R invoke(Function<T, R> call, R proceed) {
        for (T listener : listeners) {
            R result = call.apply(listener);
            if (!result.equals(proceed)) return result;
        }
        return proceed;
    }
}
