/*
 * Converts the 24-byte mesh packet to a Packet and back, and encrypts or decrypts whole packets.
 * The nested classes hold payload fields for single message types. To send, a caller fills a
 * Packet, calls toBytes, then calls encode with the user's four key words. On receipt, decrypt
 * comes first and parse then reads the clear bytes. computeAuthHash supplies the hash bytes for an
 * authorisation request, and no state is kept between calls.
 */
package app.util;

import device.messaging.MessageType;
import log.Logger;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Packet codec of the EOS mesh. A packet is 24 bytes, advertised as the manufacturer data under
 * the user's manufacturer id:
 * [0] type (MessageType ordinal), [1] sequence, [2] hops to live in the low nibble and flags in
 * the high nibble (set by a device that relays the packet), [3..6] destination id, [7..10] source
 * id (both little-endian, as DeviceUtils.longToFourBytes), [11..23] the 13-byte payload.
 * The whole packet is encrypted with AES-128 in counter mode under the user's static key (the four
 * words of UserInfo.key), so the encrypted packet keeps its length.
 */
public class EosPacketParser {

    private static final int PACKET_LENGTH = 24;
    private static final int PAYLOAD_OFFSET = 11;
    private static final int PAYLOAD_LENGTH = 13;

    /** Destination id that every device accepts. */
    public static final byte[] BROADCAST_ADDRESS = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};

    public static class Packet {
        public MessageType type;
        public byte sequence;
        /**
         * hops and flags share byte 2, so each must fit in four bits.
         */
        public byte hops;
        public byte flags;
        public byte[] destination = new byte[4];
        public byte[] source = new byte[4];
        public byte[] payload = new byte[PAYLOAD_LENGTH];

        public long getSenderId() { return DeviceUtils.fourBytesToLong(source); }
        public long getTargetId() { return DeviceUtils.fourBytesToLong(destination); }
        /**
         * The value is masked to 0..255, so a sequence stored as the byte -1 reads back as 255.
         */
        public int getSequence() { return sequence & 0xFF; }
        public MessageType getType() { return type; }
        /**
         * Values read by parse are already in 0..15. The mask also limits a value set directly on
         * the field.
         */
        public int getFlags() { return flags & 0x0F; }

        public byte[] toBytes() {
            byte[] bytes = new byte[PACKET_LENGTH];
            // type must be set. A null type, which parse gives for an unknown byte, throws a
            // NullPointerException here.
            bytes[0] = (byte) type.ordinal();
            bytes[1] = sequence;
            // For example, flags 2 and hops 5 give 0x25. A flags value above 15 loses its high
            // bits in the byte cast.
            bytes[2] = (byte) ((flags << 4) | (hops & 0x0F));
            System.arraycopy(destination, 0, bytes, 3, 4);
            System.arraycopy(source, 0, bytes, 7, 4);
            // A payload shorter than 13 bytes leaves the remaining bytes zero, and a longer one is
            // cut to 13.
            System.arraycopy(payload, 0, bytes, PAYLOAD_OFFSET, Math.min(payload.length, PAYLOAD_LENGTH));
            return bytes;
        }
    }

    /**
     * Too short a packet gives an empty Packet, whose sender and target are both 0. An unknown type
     * byte gives type null.
     */
    public static Packet parse(byte[] data) {
        Packet packet = new Packet();
        // Any bytes beyond the first 24 are ignored.
        if (data == null || data.length < PACKET_LENGTH) {
            return packet;
        }
        int type = data[0] & 0xFF;
        // The byte is read unsigned as 0..255 and used as an enum index, so the order of the
        // MessageType constants decides which byte means which type.
        packet.type = type < MessageType.values().length ? MessageType.values()[type] : null;
        packet.sequence = data[1];
        packet.hops = (byte) (data[2] & 0x0F);
        // The mask removes sign extension. For example, byte 0xA3 is -93; -93 >> 4 masked with
        // 0x0F gives flags 10, and the low nibble gives hops 3.
        packet.flags = (byte) ((data[2] >> 4) & 0x0F);
        packet.destination = Arrays.copyOfRange(data, 3, 7);
        packet.source = Arrays.copyOfRange(data, 7, 11);
        packet.payload = Arrays.copyOfRange(data, PAYLOAD_OFFSET, PAYLOAD_OFFSET + PAYLOAD_LENGTH);
        return packet;
    }

    public static byte[] encode(byte[] packetBytes, int[] key) {
        return crypt(Cipher.ENCRYPT_MODE, packetBytes, key);
    }

    public static byte[] decrypt(byte[] data, int[] key) {
        return crypt(Cipher.DECRYPT_MODE, data, key);
    }

    private static byte[] crypt(int mode, byte[] data, int[] key) {
        // Four ints written big-endian (ByteBuffer's default) make the 16 key bytes for AES-128. A
        // key with more than four words throws BufferOverflowException here, before the try.
        ByteBuffer keyBytes = ByteBuffer.allocate(16);
        for (int word : key) {
            keyBytes.putInt(word);
        }
        try {
            // CTR mode needs no padding, so the output has the same length as the input.
            // Encrypting and decrypting apply the same keystream XOR, so encode and decrypt differ
            // only in mode.
            Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
            cipher.init(mode, new SecretKeySpec(keyBytes.array(), "AES"), new IvParameterSpec(new byte[16]));
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            Logger.error("Packet cipher failed: " + e.getMessage());
            // On failure, callers get an empty array instead of an exception.
            return new byte[0];
        }
    }

    /**
     * First four bytes of the HMAC-SHA256 of data under the user's auth key. On failure the result
     * is empty, which PacketSender.sendRequestToAuthorize refuses.
     */
    public static byte[] computeAuthHash(byte[] data, byte[] authKey) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(authKey, "HmacSHA256"));
            // Only the first four of the 32 HMAC-SHA256 bytes are kept, matching the four hash
            // bytes of AuthRequest.
            return Arrays.copyOf(mac.doFinal(data), 4);
        } catch (GeneralSecurityException e) {
            Logger.error("Auth hash failed: " + e.getMessage());
            return new byte[0];
        }
    }

    /** Operation of REQUEST_TO_PERFORM_OPERATION; the ordinal is the byte sent. */
    public enum OperationType {
        /**
         * Adding or reordering constants changes the byte sent for every constant after that
         * point.
         */
        CLEAR_ALL_AUTHORIZED_DEVICES, FLICKER, FLICKER_1MIN, GO_TO_BOOTLOADER, PRECONFIG_CONF, PRECONFIG_STAT, RESET, UPDATE_HW_ID
    }

    /** REQUEST_TO_REPORT_PRESENCE: payload bytes 0 to 4 in field order. */
    public static class SearchRequest {
        public byte type;
        public byte flags;
        public byte options;
        public byte delay;
        public byte timeout;
    }

    /** REQUEST_TO_REPORT_AUTHORIZATION_STATUS: payload bytes 0 and 1. */
    public static class StatusRequest {
        public byte requestType;
        public byte flags;
    }

    /** REQUEST_TO_AUTHORIZE: four hash bytes, then network id, auth type and reserved. */
    public static class AuthRequest {
        public byte[] hash;
        public byte networkId;
        public byte authType;
        public byte reserved;
    }

    /**
     * These fields are holders only; nothing in this class packs them into a payload.
     */
    public static class ConfRequest {
        public byte[] target;
        public byte mode;
        public byte level;
        public byte fadeTime;
        public byte priority;
        public byte flags;
        public byte option;
        public byte[] duration;
    }

    /** SET_TO_SCENE: mode, four target bytes, scene, priority, flags, option, two duration bytes. */
    public static class SceneRequest {
        public byte[] target;
        public byte mode;
        public byte scene;
        public byte priority;
        public byte flags;
        public byte option;
        public byte[] duration;
    }

    /**
     * FALLBACK_MODE_INFO: mode, four target bytes, level, two delay bytes, priority, fade speed,
     * hold time, two duration bytes.
     */
    public static class FallbackRequest {
        public byte level;
        public byte[] target;
        public byte mode;
        public byte[] delay;
        public byte priority;
        public byte fadeSpeed;
        public byte holdTime;
        public byte[] duration;
    }

    /** REQUEST_TO_UPDATE_AUTH_DEVICE: flag, then two four-byte values. */
    public static class GenericRequest {
        public byte flag;
        public byte[] value;
        public byte[] zero;
    }

    /** DIGITNET_TO_DIGITS_REQUEST: two address bytes, then eleven data bytes. */
    public static class WritePricesCommand {
        public byte[] address;
        public byte[] data;
    }

    public static class UnauthorizeInfo {
        public byte flag;
        public byte[] userId;
    }
}
