package device.messaging;

/**
 * Type of a packet (Packet.type), one per request PacketSender builds, in the order its send
 * methods use them.
 */
public enum MessageType {
    DIGITNET_TO_DIGITS_REQUEST,
    FALLBACK_MODE_INFO,
    REQUEST_TO_AUTHORIZE,
    REQUEST_TO_BROADCAST_ITEM_BITSTRING,
    REQUEST_TO_PERFORM_OPERATION,
    REQUEST_TO_REPORT_AUTHORIZATION_STATUS,
    REQUEST_TO_REPORT_PRESENCE,
    REQUEST_TO_TEST,
    REQUEST_TO_UNAUTHORIZE,
    REQUEST_TO_WRITE_ITEMS,
    REQUEST_TO_UPDATE_AUTH_DEVICE,
    SET_TO_SCENE
}
