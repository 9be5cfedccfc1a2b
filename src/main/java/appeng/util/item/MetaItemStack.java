/*
 * Wraps a Minecraft ItemStack as an AE item stack whose identity (item, damage, cleaned shared
 * tag) sits in an AEItemDef and whose counts sit in the AEStack base. The ItemStack constructor
 * strips energy-like tags, interns the rest as a shared tag and caches a hash. Copies reuse the
 * same definition object, so caches set on it (tooltip, display name, mod id) are shared, while
 * copyWithMeta copies the definition before changing its damage. encode and
 * loadItemStackFromStream write and read the same field order, and a lazily built wildcard copy
 * serves as the fuzzy form.
 */
package appeng.util.item;

import appeng.api.config.FuzzyMode;
import appeng.api.storage.StorageChannel;
import appeng.api.storage.data.IAEItemStack;
import appeng.api.storage.data.IAETagCompound;
import appeng.util.Platform;

import cpw.mods.fml.common.registry.GameData;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import io.netty.buffer.ByteBuf;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.security.InvalidParameterException;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.oredict.OreDictionary;

import su.ixneren.prices.common.item.IMetaItemStack;
import su.ixneren.prices.common.provider.MetaSerializableInputStream;
import su.ixneren.prices.common.provider.MetaSerializableOutputStream;

public class MetaItemStack extends AEStack<IAEItemStack> implements IMetaItemStack {

    /**
     * Shared by reference with every copy made by the copy constructor; mutating it affects all of
     * them.
     */
    private AEItemDef def;
    /**
     * For a normal stack this points to its wildcard copy; for that copy it points to itself.
     */
    private MetaItemStack fuzzyStack;

    private ItemStack cachedItemStack;

    /**
     * Integer.MIN_VALUE marks "not computed"; a real hash equal to it is simply recomputed on each
     * hashCode call.
     */
    private transient int myHash = Integer.MIN_VALUE;

    /**
     * Identity comes from def while counts come from source; the source's tag is reached only
     * through def, not copied.
     */
    private MetaItemStack(AEItemDef def, MetaItemStack source) {
        this.setDefinition(def);

        // We don't copy nbt, so no super
        this.setStackSize(source.getStackSize());
        this.setCraftable(source.isCraftable());
        this.setCountRequestable(source.getCountRequestable());
        this.setCountRequestableCrafts(source.getCountRequestableCrafts());
        this.setUsedPercent(source.getUsedPercent());
        this.reHash();
    }

    private MetaItemStack(MetaItemStack source) {
        this(source.getDefinition(), source);
    }

    // Tags stripped from the tag compound of incoming stacks
    public final static String[] TAGS_TO_DELETE = {"charge", "energyStorage", "storedEnergyRF", "Energy"};

    /**
     * Fills the definition's damage fields first, then cleans the tag, then sets counts, and only
     * hashes at the end, because the hash depends on the final damage and tag.
     */
    private MetaItemStack(ItemStack stack) {
        if (stack == null) throw new InvalidParameterException("null is not a valid ItemStack for MetaItemStack.");

        Item it = stack.func_77973_b();
        if (it == null) throw new InvalidParameterException("Contained item is null, thus not a valid ItemStack for MetaItemStack.");

        this.setDefinition(new AEItemDef(it));

        if (this.getDefinition().getItem() == null) {
            throw new InvalidParameterException("This ItemStack is bad, it has a null item.");
        }

        getDefinition().setDamageValue(getDefinition().getDamageValueHack(stack));
        getDefinition().setDisplayDamage(stack.func_77952_i());
        getDefinition().setMaxDamage(stack.func_77958_k());

        // Remove transient things, stash the tag compound
        NBTTagCompound tagCompound = stack.func_77978_p();

        // Null and empty tags are skipped entirely, leaving the definition without a tag.
        if (tagCompound != null && !tagCompound.func_82582_d()) {
            // If we have one of the tags which have to be deleted, create new clean tag
            boolean shouldRemoveSomething = false;

            for (String key : TAGS_TO_DELETE) {
                if (tagCompound.func_74764_b(key)) {
                    shouldRemoveSomething = true;
                    break;
                }
            }

            // The replacement compound is taken only when a listed key is present; otherwise the
            // removal loop below finds nothing to remove.
            if (shouldRemoveSomething)
                tagCompound = (NBTTagCompound) tagCompound.func_74737_b();

            for (String key : TAGS_TO_DELETE) {
                tagCompound.func_82580_o(key);
            }

            // A tag that held only stripped keys ends up empty and is dropped, so such a stack
            // matches the same item with no tag.
            if (!tagCompound.func_82582_d()) {
                getDefinition().setTagCompound((AESharedNBT) AESharedNBT.getSharedTagCompound(tagCompound, stack));
            }
        }

        this.setStackSize(stack.field_77994_a);
        this.setCraftable(false);
        this.setCountRequestable(0L);
        this.setCountRequestableCrafts(0L);
        this.setUsedPercent(0.0F);

        // Compute and cache hashCode.
        getDefinition().reHash();
        getDefinition().setIsOre(OreHelper.INSTANCE.isOre(stack));
        reHash();
    }

    private void reHash() {
        AEItemDef def = this.getDefinition();
        // Item id in the upper bits, damage in the lower 16, then XOR with the shared tag's hash;
        // id 5 with damage 3 gives 5 << 16 | 3 = 327683 before the tag is mixed in.
        this.myHash = def.getItemID() << 16 | def.getDamageValue();
        this.myHash ^= MetaAEStackAccessor.getAeSharedNBTHash(def.getTagCompound());
    }

    @Nullable
    public static MetaItemStack create(ItemStack stack) {
        if (stack == null) return null;
        return new MetaItemStack(stack);
    }

    /**
     * Reads in exactly the order encode writes: string id, short damage, long amount, a boolean,
     * then the compressed tag only when that boolean is true.
     */
    public static IMetaItemStack loadItemStackFromStream(MetaSerializableInputStream stream) throws IOException {
        String mcId = stream.readString();
        short damage = stream.readShort();
        long amount = stream.readLong();
        NBTTagCompound stackNBT = stream.readBoolean() ? CompressedStreamTools.func_74794_a(stream) : null;

        // Returns null when the string id has no registered item or the rebuilt ItemStack is null,
        // so callers must handle a missing result.
        Item item = (Item) GameData.getItemRegistry().func_82594_a(mcId);
        if (item == null) return null;
        NBTTagCompound nbtForItemStack = new NBTTagCompound();
        nbtForItemStack.func_74777_a("id", (short) GameData.getItemRegistry().func_148757_b(item));
        nbtForItemStack.func_74777_a("Damage", damage);
        // The byte Count cannot hold the long amount, so it is written as 0 and the real amount
        // replaces the size after create.
        nbtForItemStack.func_74774_a("Count", (byte) 0);
        if (stackNBT != null) nbtForItemStack.func_74782_a("tag", stackNBT);

        ItemStack itemStack = ItemStack.func_77949_a(nbtForItemStack);

        if (itemStack == null) return null;
        MetaItemStack aeStack = MetaItemStack.create(itemStack);
        aeStack.setStackSize(amount);
        return aeStack;
    }

    @Override
    public void encode(MetaSerializableOutputStream stream) throws IOException {
        // Writes the string form of the item id, so loadItemStackFromStream can look the item up
        // by name instead of by number.
        stream.writeString(GameData.getItemRegistry().func_148750_c(this.getItem()));
        stream.writeShort(this.getItemDamage());
        stream.writeLong(this.getStackSize());

        boolean hasNBT = this.hasTagCompound();

        stream.writeBoolean(hasNBT);

        if (hasNBT) {
            CompressedStreamTools.func_74800_a((NBTTagCompound) this.getTagCompound(), stream);
        }
    }

    /**
     * Writes the tag as an int length followed by its compressed bytes, and writes nothing at all
     * when there is no tag.
     */
    void readNBT(ByteBuf buf) throws IOException {
        if (this.hasTagCompound()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(bytes);
            CompressedStreamTools.func_74800_a((NBTTagCompound) this.getTagCompound(), data);
            byte[] tagBytes = bytes.toByteArray();
            int size = tagBytes.length;
            buf.writeInt(size);
            buf.writeBytes(tagBytes);
        }

    }

    /**
     * Sizes and requestable counts add up, craftable is true if either side is, and used percents
     * are summed; a null argument changes nothing.
     */
    @Override
    public void add(IAEItemStack option) {
        if (option == null) return;

        this.incStackSize(option.getStackSize());
        this.setCountRequestable(this.getCountRequestable() + option.getCountRequestable());
        this.setCraftable(this.isCraftable() || option.isCraftable());
        this.setCountRequestableCrafts(this.getCountRequestableCrafts() + option.getCountRequestableCrafts());
        this.setUsedPercent(this.getUsedPercent() + option.getUsedPercent());
    }

    /**
     * Count is written as 0 and the real long size goes under "Cnt", so sizes beyond a byte
     * survive.
     */
    public void writeToNBT(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.field_150901_e.func_148757_b(this.getDefinition().getItem()));
        tag.func_74774_a("Count", (byte) 0);
        tag.func_74772_a("Cnt", this.getStackSize());
        tag.func_74772_a("Req", this.getCountRequestable());
        tag.func_74757_a("Craft", this.isCraftable());
        tag.func_74777_a("Damage", (short)this.getDefinition().getDamageValue());
        if (this.getDefinition().getTagCompound() != null) {
            tag.func_74782_a("tag", this.getDefinition().getTagCompound());
        } else {
            // Removing "tag" keeps a reused compound from carrying a stale tag from an earlier
            // stack.
            tag.func_82580_o("tag");
        }

        // ReqMade and UsedPercent are written only when nonzero, so they are absent for zero
        // values.
        if (this.getCountRequestableCrafts() != 0L) {
            tag.func_74772_a("ReqMade", this.getCountRequestableCrafts());
        }

        if (this.getUsedPercent() != 0.0F) {
            tag.func_74776_a("UsedPercent", this.getUsedPercent());
        }

    }

    public boolean fuzzyComparison(Object st, FuzzyMode mode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public IAEItemStack copy() {
        return new MetaItemStack(this);
    }

    @Override
    public IAEItemStack empty() {
        // The reset runs on a copy, so this stack keeps its counts while the copy shares its
        // definition.
        IAEItemStack dup = copy();
        dup.reset();
        return dup;
    }

    @Override
    public IAETagCompound getTagCompound() {
        return getDefinition().getTagCompound();
    }

    public boolean isItem() {
        return true;
    }

    public boolean isFluid() {
        return false;
    }

    public StorageChannel getChannel() {
        return StorageChannel.ITEMS;
    }

    @Override
    public ItemStack getItemStack() {
        // The long size is clamped to int, so 5,000,000,000 becomes 2,147,483,647.
        ItemStack stack = new ItemStack(this.getDefinition().getItem(), (int) Math.min(Integer.MAX_VALUE, this.getStackSize()), this.getDefinition().getDamageValue());
        // The tag is copied so edits to the returned ItemStack do not reach the shared definition
        // tag.
        if (this.getDefinition().getTagCompound() != null)
            stack.func_77982_d(this.getDefinition().getTagCompound().getNBTTagCompoundCopy());
        return stack;
    }

    @Override
    public Item getItem() {
        return this.getDefinition().getItem();
    }

    @Override
    public int getItemDamage() {
        return this.getDefinition().getDamageValue();
    }

    public boolean sameOre(IAEItemStack is) {
        throw new UnsupportedOperationException();
    }

    public boolean isSameType(IAEItemStack otherStack) {
        if (otherStack == null) return false;
        // Compares whole definitions; other IAEItemStack types make getItemDef throw.
        return getDefinition().equals(MetaAEStackAccessor.getItemDef(otherStack));
    }

    public boolean isSameType(ItemStack otherStack) {
        if (otherStack == null) return false;

        return getDefinition().isItem(otherStack);
    }

    @Override
    public int hashCode() {
        if (this.myHash == Integer.MIN_VALUE) {
            this.reHash();
        }

        return this.myHash;
    }

    @Override
    public boolean equals(Object ia) {
        // For AE stacks only the definitions are compared, so counts and craftable flags do not
        // affect equality.
        if (ia instanceof IAEItemStack) {
            return MetaAEStackAccessor.getItemDef((IAEItemStack) ia).equals(getDefinition());
        } else if (ia instanceof ItemStack) {
            ItemStack other = (ItemStack) ia;
            if (other.func_77973_b() == getDefinition().getItem() && other.func_77960_j() == getDefinition().getDamageValue()) {
                NBTTagCompound ta = getDefinition().getTagCompound();
                NBTTagCompound tb = other.func_77978_p();
                if (ta == tb) {
                    return true;
                }

                // Missing and empty tags count as equal
                if (ta == null && tb == null || ta != null && ta.func_82582_d() && tb == null
                        || tb != null && tb.func_82582_d() && ta == null
                        || ta != null && ta.func_82582_d() && tb != null && tb.func_82582_d()) {
                    return true;
                }

                // Past the empty-tag cases, one side without a tag means the other has a non-empty
                // tag, so they differ.
                if (ta == null && tb != null || ta != null && tb == null) {
                    return false;
                }

                // Shared tags are unique per content, so identity decides
                if (AESharedNBT.isShared(tb)) {
                    return ta == tb;
                }

                return Platform.NBTEqualityTest(ta, tb);
            }
        }

        return false;
    }

    @Override
    public String toString() {
        return this.getItemStack().toString();
    }

    /**
     * The tooltip is built once and stored on the shared definition, so later calls and copies
     * reuse it.
     */
    @SideOnly(Side.CLIENT)
    public List<String> getToolTip() {
        if (this.getDefinition().getTooltip() != null) {
            return this.getDefinition().getTooltip();
        }

        return this.getDefinition().setTooltip(Platform.getTooltip(this.getItemStack()));
    }

    @Override
    public String getDisplayName() {
        // Cached on the definition the same way as the tooltip.
        if (this.getDefinition().getDisplayName() == null) {
            this.getDefinition().setDisplayName(Platform.getItemDisplayName(this.getItemStack()));
        }

        return this.getDefinition().getDisplayName();
    }

    /**
     * Built once per stack; its damage is OreDictionary.WILDCARD_VALUE, so with id 5 its hash
     * starts from 5 << 16 | 32767 = 360447.
     */
    @Override
    public IMetaItemStack fuzzy() {
        if (fuzzyStack == null) {
            fuzzyStack = (MetaItemStack) copyWithMeta(OreDictionary.WILDCARD_VALUE);
            fuzzyStack.fuzzyStack = fuzzyStack;
        }
        return fuzzyStack;
    }

    @Override
    public IMetaItemStack copyWithMeta(int meta) {
        // The definition is copied before the damage changes, so the source and its other copies
        // keep their own damage and hash.
        AEItemDef def = this.def.copy();
        def.setDamageValue(meta);
        def.reHash();

        return new MetaItemStack(def, this);
    }

    @Override
    public boolean isSyntheticFuzzyStack() {
        // True only for a stack built by fuzzy(), since its fuzzyStack points to itself while a
        // source stack's points to another object.
        return this == fuzzyStack;
    }

    @Override
    public ItemStack getCachedItemStack() {
        // Built on first use and kept, so later changes to this stack's size are not reflected in
        // the cached ItemStack.
        if (cachedItemStack == null) cachedItemStack = getItemStack();
        return cachedItemStack;
    }

    public String getModID() {
        // The identifier is looked up once and stored on the definition; a null identifier or mod
        // id yields "** Null".
        if (this.getDefinition().getUniqueID() != null) {
            return this.getModName(this.getDefinition().getUniqueID());
        }

        return this.getModName(this.getDefinition().setUniqueID(GameRegistry.findUniqueIdentifierFor(this.getDefinition().getItem())));
    }

    private String getModName(GameRegistry.UniqueIdentifier uniqueIdentifier) {
        if (uniqueIdentifier == null) {
            return "** Null";
        }

        return uniqueIdentifier.modId == null ? "** Null" : uniqueIdentifier.modId;
    }

    /**
     * Any non-null ore value stored by the ItemStack constructor counts as an ore.
     */
    public boolean isOre() {
        return this.getDefinition().getIsOre() != null;
    }

    /**
     * Writes the item's numeric id and damage as two shorts, with no tag and no size.
     */
    void writeIdentity(ByteBuf buf) throws IOException {
        buf.writeShort(Item.field_150901_e.func_148757_b(this.getDefinition().getItem()));
        buf.writeShort(this.getItemDamage());
    }

    @Override
    public boolean hasTagCompound() {
        return this.getDefinition().getTagCompound() != null;
    }

    public AEItemDef getDefinition() {
        return this.def;
    }

    private AEItemDef setDefinition(AEItemDef value) {
        this.def = value;
        return value;
    }

}
