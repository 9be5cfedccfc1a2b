// Stand-in for the maker's SyncUtils: tasks queued here run at the start of the next server tick.
package su.ixneren.lib.api.server;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class SyncUtils {
    private static final Queue<Runnable> TASKS = new ConcurrentLinkedQueue<>();
    public static final Executor MAIN_THREAD_EXECUTOR = TASKS::add;

    static {
        FMLCommonHandler.instance().bus().register(new SyncUtils());
    }

    @SubscribeEvent
    public void onServerTick(TickEvent.ServerTickEvent e) {
        if (e.phase != TickEvent.Phase.START) return;
        for (Runnable r; (r = TASKS.poll()) != null; ) r.run();
    }
}
