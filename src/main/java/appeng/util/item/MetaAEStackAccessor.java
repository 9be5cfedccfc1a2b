/*
 * Gives outside code access to internals of the stack classes: an item's registry string, the
 * AEItemDef behind an AEItemStack or MetaItemStack, and the private cached hash of an AESharedNBT,
 * read through a Field found once when the class loads.
 */
package appeng.util.item;

import appeng.api.storage.data.IAEItemStack;

import cpw.mods.fml.common.registry.GameData;

import java.lang.reflect.Field;

import lombok.SneakyThrows;

import net.minecraft.item.Item;

/**
 * Utility class for accessing otherwise inaccessible internals of different (meta) stack classes.
 */
public final class MetaAEStackAccessor {

	/**
	 * Resolved once in the static block; a missing field fails class loading with a
	 * RuntimeException instead of failing on each call.
	 */
	private static final Field fieldNbtHash;

	static {
		try {
			fieldNbtHash = AESharedNBT.class.getDeclaredField("hash");
			fieldNbtHash.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}

	public static String getMCId(IAEItemStack stack) {
		Item item = stack.getItem();
		return GameData.getItemRegistry().func_148750_c(item);
	}

	public static AEItemDef getItemDef(IAEItemStack stack) {
		// Only these two stack types carry an AEItemDef here; any other IAEItemStack throws.
		if (stack instanceof AEItemStack) {
			return ((AEItemStack) stack).getDefinition();
		} else if (stack instanceof MetaItemStack) {
			return ((MetaItemStack) stack).getDefinition();
		} else {
			throw new UnsupportedOperationException();
		}

	}

	// Reads the private cached hash of the shared tag via reflection
	@SneakyThrows
	public static int getAeSharedNBTHash(AESharedNBT nbt) {
		// The instanceof test only fails for null, so a stack without a tag mixes 0 into its hash.
		if (!(nbt instanceof AESharedNBT)) {
			return  0;
		} else {
			return (Integer) fieldNbtHash.get(nbt);
		}
	}

	private MetaAEStackAccessor() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}

}
