// Stand-in for ElegantNetworking's IByteBufSerializable marker.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
