// Stand-in for Applied Energistics 2 appeng.api.storage.StorageChannel: only the members the project calls.
package appeng.api.storage;

public enum StorageChannel { ITEMS, FLUIDS }
