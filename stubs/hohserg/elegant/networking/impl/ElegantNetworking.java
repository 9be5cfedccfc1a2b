// Stand-in for the ElegantNetworking mod: registers providers and serializers found by the FML scan and delivers packets in this JVM.
package hohserg.elegant.networking.impl;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.discovery.ASMDataTable;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import hohserg.elegant.networking.api.IByteBufSerializable;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

@Mod(modid = "elegant_networking")
public class ElegantNetworking {
    private static final Map<Class<?>, String> modids = new ConcurrentHashMap<>();
    private static final Map<Class<?>, ISerializer<Object>> serializers = new ConcurrentHashMap<>();

    @Mod.EventHandler
    @SuppressWarnings("unchecked")
    public void preInit(FMLPreInitializationEvent e) throws Exception {
        for (ASMDataTable.ASMData d : e.getAsmData().getAll(PacketProviderMark.class.getName())) {
            IPacketProvider p = (IPacketProvider) Class.forName(d.getClassName()).getDeclaredConstructor().newInstance();
            modids.put(p.getPacketClass(), p.modid());
        }
        for (ASMDataTable.ASMData d : e.getAsmData().getAll(SerializerMark.class.getName())) {
            Class<?> c = Class.forName(d.getClassName());
            serializers.put(c.getAnnotation(SerializerMark.class).packetClass(), (ISerializer<Object>) c.getDeclaredConstructor().newInstance());
        }
    }

    /**
     * Packets never leave this JVM: the copy read back from the buffer is handed straight to the
     * receiver instead of going over a network channel as in the mod.
     */
    public static Object roundTrip(IByteBufSerializable packet) {
        ISerializer<Object> s = serializers.get(packet.getClass());
        if (s == null || !modids.containsKey(packet.getClass())) throw new IllegalStateException("Unregistered packet " + packet.getClass().getName());
        ByteBuf buf = Unpooled.buffer();
        s.serialize(packet, buf);
        return s.unserialize(buf);
    }

    public static EntityPlayerMP serverPlayer() {
        String name = Minecraft.func_71410_x().field_71439_g.func_70005_c_();
        for (EntityPlayerMP p : MinecraftServer.func_71276_C().func_71203_ab().field_72404_b)
            if (p.func_70005_c_().equals(name)) return p;
        throw new IllegalStateException("No server player " + name);
    }
}
