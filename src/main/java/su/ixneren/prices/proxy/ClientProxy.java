package su.ixneren.prices.proxy;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.event.FMLInitializationEvent;

import net.minecraftforge.common.MinecraftForge;

import su.ixneren.prices.Reference;
import su.ixneren.prices.client.JoinEventListener;
import su.ixneren.prices.client.TooltipEventDevListener;
import su.ixneren.prices.client.TooltipEventListener;

/**
 * Client proxy: tooltip listeners go on the Forge bus, the join listener on the FML bus that
 * carries connection and tick events.
 */
public class ClientProxy extends CommonProxy {

	@Override
	public void init(FMLInitializationEvent event) {
		super.init(event);

		MinecraftForge.EVENT_BUS.register(new TooltipEventListener());
		FMLCommonHandler.instance().bus().register(new JoinEventListener());

		if (Reference.IS_DEV) {
			MinecraftForge.EVENT_BUS.register(new TooltipEventDevListener());
		}
	}

}
