/*
 * Names the packet types exchanged with devices. Each constant's ordinal is its type byte, so the
 * order of the list is fixed by the wire format. A new type must be appended or placed to match
 * the device numbering.
 */
package device.messaging;

/**
 * Type of a packet (EosPacketParser.Packet.type); the ordinal is the type byte on the air. The
 * requests are what PacketSender sends, the reports what devices send back to the app, with these
 * payloads (multi-byte values little-endian):
 * REPORT_PRESENCE: [0] manufacturer (DeviceType value), [1] type id, [2] firmware generation,
 * [3] network id, [4..7] group bits, [8..11] last-seen value hashed into authorize requests,
 * [12] map id.
 * REPORT_AUTHORIZATION_STATUS: [0] AuthResult ordinal, [1] 1 if the device authorizes this user.
 * REPORT_ITEMS: laid out as REQUEST_TO_WRITE_ITEMS: [0] ParamGroup ordinal, [1..4] item ids
 * (0xFF unused), [5..12] four two-byte values; an item longer than two bytes takes two slots with
 * the same id, low half first.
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
    REQUEST_TO_UPDATE_AUTH_DEVICE,
    REQUEST_TO_WRITE_ITEMS,
    SET_TO_SCENE,
    /**
     * Reports start at type byte 12. REPORT_ITEMS is 14, and REQUEST_TO_WRITE_ITEMS, which shares
     * its layout, is 10.
     */
    REPORT_PRESENCE,
    REPORT_AUTHORIZATION_STATUS,
    REPORT_ITEMS
}
