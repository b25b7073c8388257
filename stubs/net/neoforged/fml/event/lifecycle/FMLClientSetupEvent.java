// Stand-in for NeoForge's FMLClientSetupEvent.
package net.neoforged.fml.event.lifecycle;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

public class FMLClientSetupEvent extends Event implements IModBusEvent {
    private final List<Runnable> work = new ArrayList<>();

    public void runEnqueuedWork() { work.forEach(Runnable::run); }

    public CompletableFuture<Void> enqueueWork(Runnable task) {
        work.add(task);
        // The returned future is already complete even though the task has not run yet; in
        // NeoForge it completes when the work runs.
        return CompletableFuture.completedFuture(null);
    }
}
