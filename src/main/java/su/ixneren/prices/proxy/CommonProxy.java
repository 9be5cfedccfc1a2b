/*
 * Holds the Forge lifecycle hooks preInit, init and postInit; preInit hands an empty lambda to
 * Invoke.server, and the other two do nothing.
 */
package su.ixneren.prices.proxy;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import ru.justagod.cutter.invoke.Invoke;

public class CommonProxy {
	
	public void preInit(FMLPreInitializationEvent event) {
		Invoke.server(() -> {
			
		});
		
	}
	
	public void init(FMLInitializationEvent event) {
		
	}
	
	public void postInit(FMLPostInitializationEvent event) {
		
	}
	
}
