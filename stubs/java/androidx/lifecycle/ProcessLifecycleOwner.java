/*
 * Stand-in for androidx lifecycle-process (served only as an AAR): the process's lifecycle, which
 * keeps its observers. Nothing here moves it on from CREATED.
 */
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner s_Instance = new ProcessLifecycleOwner();

    private final Lifecycle lifecycle = new Lifecycle() {
        private final List<LifecycleObserver> observers = new ArrayList<>();

        @Override
        public void addObserver(LifecycleObserver observer) {
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return State.CREATED;
        }
    };

    public static ProcessLifecycleOwner get() {
        return s_Instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
