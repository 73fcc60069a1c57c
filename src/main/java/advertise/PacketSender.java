/*
 * Builds mesh request packets and puts them on the application's transmit queue, from which
 * AdvertiseRunner takes and sends them. Each send method checks its inputs, logs and returns
 * without queuing anything when they are out of range, then fills a Packet with a message type, a
 * sequence number, the hop count, 4-byte destination and source ids and a 13-byte payload whose
 * unset bytes stay 0. Sequence numbers come from one static counter shared by all senders;
 * sendRequestToReportPresence alone can resend a cached value. unauthorizeAll clears local
 * authorization on devices and then sends one broadcast request.
 */
package advertise;

import static app.util.DeviceUtils.fourBytesToLong;
import static app.util.DeviceUtils.intToUnsignedByte;
import static app.util.DeviceUtils.longToFourBytes;
import static app.util.DeviceUtils.unsignedByte;

import app.device.AuthResult;
import app.device.DeviceView;
import app.device.ParamGroup;
import log.Logger;
import app.util.EosPacketParser;
import app.util.EosPacketParser.AuthRequest;
import app.util.EosPacketParser.OperationType;
import app.util.EosPacketParser.Packet;
import app.util.EosPacketParser.StatusRequest;
import app.util.EosPacketParser.SceneRequest;
import app.util.EosPacketParser.SearchRequest;
import app.util.EosPacketParser.UnauthorizeInfo;
import app.util.EosPacketParser.WritePricesCommand;
import com.obvetia.eosmanager.MainApplication;
import device.messaging.MessageType;
import device.type.DeviceModel;

import java.util.Random;

public class PacketSender {

    private static final Random random = new Random();

    /**
     * Counter behind nextSequence, starting at a random value from 0 to 254 when the class loads.
     */
    private static int sequence = random.nextInt(255);
    /**
     * Sequence number that sendRequestToReportPresence resends until it is called with
     * resetSequence true.
     */
    private static byte cachedSequence;

    // Returns the current sequence number and advances it, wrapping after 255
    private static byte nextSequence() {

        // For example, with sequence at 255 this returns the byte for 255 and leaves the counter
        // at 0; every sender shares the counter, so each call moves it on for all of them.
        int current = sequence;

        sequence ++;

        if (sequence == 256) {
            sequence = 0;
        }

        return intToUnsignedByte(current);
    }

    static {
        // Must stay below the sequence initializer: static code runs in text order, and above it
        // nextSequence would read 0 before the random value is assigned. It uses up the first
        // counter value.
        cachedSequence = nextSequence();
    }

    public static void sendDigitnetToDigitRequest(long destinationId, WritePricesCommand writePricesCommand, byte hopsToLive) {

        // Each sender repeats this check before taking a sequence number, so an over-limit count
        // leaves the counter untouched.
        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendDigitnetToDigitRequest");
            return;
        }

        Packet packet = new Packet();

        packet.type = MessageType.DIGITNET_TO_DIGITS_REQUEST;
        packet.sequence = nextSequence();
        packet.hops = hopsToLive;
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        // address needs at least 2 bytes and data at least 11, or the copy throws
        // ArrayIndexOutOfBoundsException.
        packet.payload = new byte[13];

        packet.payload[0] = writePricesCommand.address[0];
        packet.payload[1] = writePricesCommand.address[1];

        packet.payload[2] = writePricesCommand.data[0];
        packet.payload[3] = writePricesCommand.data[1];
        packet.payload[4] = writePricesCommand.data[2];
        packet.payload[5] = writePricesCommand.data[3];
        packet.payload[6] = writePricesCommand.data[4];
        packet.payload[7] = writePricesCommand.data[5];
        packet.payload[8] = writePricesCommand.data[6];
        packet.payload[9] = writePricesCommand.data[7];
        packet.payload[10]  = writePricesCommand.data[8];
        packet.payload[11]  = writePricesCommand.data[9];
        packet.payload[12]  = writePricesCommand.data[10];

        MainApplication.enqueueTx(packet);
    }

    public static void sendFallbackPacket(long destinationId, EosPacketParser.FallbackRequest info, byte hopsToLive) {

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendFallbackPacket");
            return;
        }

        Packet packet = new Packet();

        packet.type = MessageType.FALLBACK_MODE_INFO;
        packet.sequence = nextSequence();
        packet.hops = hopsToLive;
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        packet.payload = new byte[13];

        // The layout fills all 13 bytes: mode, 4 target bytes, level, 2 delay bytes, three single
        // bytes, then 2 duration bytes.
        packet.payload[0] = info.mode;

        // target needs at least 4 bytes and delay and duration at least 2, or the copy throws
        // ArrayIndexOutOfBoundsException.
        packet.payload[1] = info.target[0];
        packet.payload[2] = info.target[1];
        packet.payload[3] = info.target[2];
        packet.payload[4] = info.target[3];

        packet.payload[5] = info.level;

        packet.payload[6] = info.delay[0];
        packet.payload[7] = info.delay[1];

        packet.payload[8] = info.priority;
        packet.payload[9] = info.fadeSpeed;
        packet.payload[10] = info.holdTime;

        packet.payload[11] = info.duration[0];
        packet.payload[12] = info.duration[1];

        MainApplication.enqueueTx(packet);
    }

    public static void sendRequestToAuthorize(long destinationId, AuthRequest info, int hopsToLive) {

        // A network id of zero or a hash that is not exactly four bytes drops the request.
        if (unsignedByte(info.networkId) == 0 || info.hash.length != 4) {
            Logger.warn("Wrong use of function sendRequestToAuthorize");
            return;
        }

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendRequestToReportPresence");
            return;
        }

        Logger.info("Send request to authorize to " + destinationId);

        Packet packet = new Packet();

        packet.type = MessageType.REQUEST_TO_AUTHORIZE;
        packet.sequence = nextSequence();
        packet.hops = intToUnsignedByte(hopsToLive);
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        packet.payload = new byte[13];

        // hash is known to be 4 bytes from the check above; only payload bytes 0 to 6 are set and
        // bytes 7 to 12 stay 0.
        packet.payload[0] = info.hash[0];
        packet.payload[1] = info.hash[1];
        packet.payload[2] = info.hash[2];
        packet.payload[3] = info.hash[3];

        packet.payload[4] = info.networkId;

        packet.payload[5] = info.authType;
        packet.payload[6] = info.reserved;


        MainApplication.enqueueTx(packet);
    }

    public static void sendRequestToBroadcastItemBitstring(long destinationId, ParamGroup group, byte group_number, byte[] data, int hopsToLive) {

        // data must hold exactly the 12 bytes that fill payload bytes 1 to 12 and group_number
        // must be at most 31; this is the only sender that also rejects zero hops.
        if (data.length != 12 || group_number > 31 || hopsToLive == 0) {
            Logger.warn("Wrong use of sendRequestToBroadcastItemBitstring");
            return;
        }

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendRequestToReportPresence");
            return;
        }

        Logger.warn("sendRequestToBroadcastItemBitstring to " + destinationId);

        Packet packet = new Packet();

        packet.type = MessageType.REQUEST_TO_BROADCAST_ITEM_BITSTRING;
        packet.sequence = nextSequence();
        packet.hops = intToUnsignedByte(hopsToLive);
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        packet.payload = new byte[13];

        packet.payload[0] = 0;

        // ParamGroup ordinal in the upper five bits, the page bits (item id / 96) in the lower three
        packet.payload[0] = (byte)(group_number | ((group.ordinal()) << 3));

        packet.payload[1] = data[0];
        packet.payload[2] = data[1];
        packet.payload[3] = data[2];
        packet.payload[4] = data[3];
        packet.payload[5] = data[4];
        packet.payload[6] = data[5];
        packet.payload[7] = data[6];
        packet.payload[8] = data[7];
        packet.payload[9] = data[8];
        packet.payload[10] = data[9];
        packet.payload[11] = data[10];
        packet.payload[12] = data[11];

        MainApplication.enqueueTx(packet);
    }

    public static void sendRequestToPerformOperation(long destinationId, OperationType operationInfo, int hopsToLive) {

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendRequestToReportPresence");
            return;
        }

        Packet packet = new Packet();

        packet.type = MessageType.REQUEST_TO_PERFORM_OPERATION;
        packet.sequence = nextSequence();
        packet.hops = intToUnsignedByte(hopsToLive);
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        // Only payload byte 0 carries data; operationInfo gets no range check.
        packet.payload = new byte[13];

        // The operation is sent as its enum ordinal, so reordering the OperationType constants
        // changes the byte on the air.
        packet.payload[0] = (byte)operationInfo.ordinal();

        MainApplication.enqueueTx(packet);
    }

    public static void sendRequestToReportAuthorizationStatus(long destinationId, StatusRequest info, int hopsToLive) {

        // Created before the hop check, but when the check fails nothing is queued and no sequence
        // number is taken.
        Packet packet = new Packet();

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendRequestToReportPresence");
            return;
        }

        Logger.warn("Send request to report authorization status to " + destinationId);

        packet.type = MessageType.REQUEST_TO_REPORT_AUTHORIZATION_STATUS;
        packet.sequence = nextSequence();
        packet.hops = intToUnsignedByte(hopsToLive);
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        packet.payload = new byte[13];

        // Only the first two payload bytes carry data; bytes 2 to 12 stay 0.
        packet.payload[0] = info.requestType;
        packet.payload[1] = info.flags;

        MainApplication.enqueueTx(packet);
    }

    public static void sendRequestToReportPresence(long destinationId, SearchRequest searchRequest, int hopsToLive, boolean resetSequence) {
        Packet packet = new Packet();

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendRequestToReportPresence");
            return;
        }

        Logger.warn("Send request to report presence to " + destinationId);

        // With resetSequence false the number cached at the last reset, or at class load, is sent
        // again, so repeated searches go out under one sequence; true first takes the next number
        // from the shared counter, which also moves it on for every other sender.
        if (resetSequence) {
            cachedSequence = nextSequence();
        }

        packet.type = MessageType.REQUEST_TO_REPORT_PRESENCE;
        packet.sequence = cachedSequence;
        packet.hops = intToUnsignedByte(hopsToLive);
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        packet.payload = new byte[13];

        packet.payload[0] = searchRequest.type;
        packet.payload[1] = searchRequest.flags;
        packet.payload[2] = searchRequest.options;
        packet.payload[3] = searchRequest.delay;
        packet.payload[4] = searchRequest.timeout;

        MainApplication.enqueueTx(packet);
    }

    public static void sendRequestToTest(long targetId, byte hopsToLive) {

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendRequestToReportPresence");
            return;
        }

        Packet packet = new Packet();

        packet.type = MessageType.REQUEST_TO_TEST;
        packet.sequence = nextSequence();
        packet.hops = hopsToLive;
        packet.destination = longToFourBytes(targetId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        // The payload is a fixed first byte with the other 12 bytes left 0.
        packet.payload = new byte[13];
        packet.payload[0] = 2;

        MainApplication.enqueueTx(packet);
    }

    public static void sendRequestToUnauthorize(long destinationId, UnauthorizeInfo info, int hopsToLive) {

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendRequestToReportPresence");
            return;
        }

        Packet packet = new Packet();

        packet.type = MessageType.REQUEST_TO_UNAUTHORIZE;
        packet.sequence = nextSequence();
        packet.hops = intToUnsignedByte(hopsToLive);
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        packet.payload = new byte[13];

        // The payload carries the current user's id read from the user store; of info, only flag
        // is used.
        byte[] userId =  longToFourBytes(MainApplication.getUserStore().getUserId());
        packet.payload[0] = userId[0];
        packet.payload[1] = userId[1];
        packet.payload[2] = userId[2];
        packet.payload[3] = userId[3];

        packet.payload[4] = info.flag;

        MainApplication.enqueueTx(packet);
    }

    public static void sendRequestToWriteItems(long destinationId, ParamGroup group, byte value1, byte value2, byte value3, byte value4, byte[] value5, byte[] value6, byte[] value7, byte[] value8, int hopsToLive) {

        // Each of value5 to value8 must be exactly 2 bytes, since with the group ordinal and
        // value1 to value4 they fill all 13 payload bytes.
        if (value5.length != 2 || value6.length != 2 || value7.length != 2 || value8.length != 2) {
            Logger.warn("Wrong use of function sendRequestToWriteItems.");
            return;
        }

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendRequestToReportPresence");
            return;
        }

        Packet packet = new Packet();

        packet.type = MessageType.REQUEST_TO_WRITE_ITEMS;
        packet.sequence = nextSequence();
        packet.hops = intToUnsignedByte(hopsToLive);
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        packet.payload = new byte[13];

        // The group goes out as its enum ordinal, so reordering the ParamGroup constants changes
        // this byte.
        packet.payload[0] = (byte)group.ordinal();
        packet.payload[1] = value1;
        packet.payload[2] = value2;
        packet.payload[3] = value3;
        packet.payload[4] = value4;
        packet.payload[5] = value5[0];
        packet.payload[6] = value5[1];
        packet.payload[7] = value6[0];
        packet.payload[8] = value6[1];
        packet.payload[9] = value7[0];
        packet.payload[10] = value7[1];
        packet.payload[11] = value8[0];
        packet.payload[12] = value8[1];

        MainApplication.enqueueTx(packet);
    }

    public static void sendGenericDeviceRequest(long srcId, long targetId, EosPacketParser.GenericRequest info, byte hopsToLive) {
        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendGenericDeviceRequest");
            return;
        }

        Packet packet = new Packet();

        packet.type = MessageType.REQUEST_TO_UPDATE_AUTH_DEVICE;
        packet.sequence = nextSequence();
        packet.hops = hopsToLive;
        packet.destination = longToFourBytes(targetId);
        // Unlike the other senders, the source id comes from srcId rather than the user store.
        packet.source = longToFourBytes(srcId);

        packet.payload = new byte[13];

        packet.payload[0] = info.flag;

        // value and zero each need at least 4 bytes; payload bytes 9 to 12 stay 0.
        packet.payload[1] = info.value[0];
        packet.payload[2] = info.value[1];
        packet.payload[3] = info.value[2];
        packet.payload[4] = info.value[3];

        packet.payload[5] = info.zero[0];
        packet.payload[6] = info.zero[1];
        packet.payload[7] = info.zero[2];
        packet.payload[8] = info.zero[3];

        MainApplication.enqueueTx(packet);
    }

    public static void sendSetToScene(long destinationId, SceneRequest sceneInfo, byte hopsToLive) {

        if (hopsToLive > 15) {
            Logger.warn("Wrong hopsTolive for sendDigitnetToDigitRequest");
            return;
        }

        Packet packet = new Packet();

        packet.type = MessageType.SET_TO_SCENE;
        packet.sequence = nextSequence();
        packet.hops = hopsToLive;
        packet.destination = longToFourBytes(destinationId);
        packet.source = longToFourBytes(MainApplication.getUserStore().getUserId());

        packet.payload = new byte[13];

        // target needs 4 bytes and duration 2; payload bytes 11 and 12 stay 0.
        packet.payload[0] = sceneInfo.mode;

        packet.payload[1] = sceneInfo.target[0];
        packet.payload[2] = sceneInfo.target[1];
        packet.payload[3] = sceneInfo.target[2];
        packet.payload[4] = sceneInfo.target[3];

        packet.payload[5] = sceneInfo.scene;
        packet.payload[6] = sceneInfo.priority;
        packet.payload[7] = sceneInfo.flags;
        packet.payload[8] = sceneInfo.option;

        packet.payload[9]  = sceneInfo.duration[0];
        packet.payload[10] = sceneInfo.duration[1];

        MainApplication.enqueueTx(packet);
    }

    public static void unauthorizeAll() {

        boolean wasAuthorized = false;

        Logger.info("Starting to unauthorize all devices");

        // Walks the device collection by index, reading its size on each pass; wasAuthorized is
        // set as soon as one device is changed.
        for (int i = 0; i < MainApplication.getDevices().size(); ++i) {
            DeviceView entry = MainApplication.getDevices().valueAt(i);

            if (!entry.isAuthorized()) {
                continue;
            }
            // Demo devices keep their authorization
            if (entry.getType() == DeviceModel.BEVER_LUCI_DEMO_SECOND_GEN || entry.getType() == DeviceModel.BEVER_AMBIENTE_DEMO_SECOND_GEN) {
                continue;
            }

            wasAuthorized = true;
            entry.setAuthorized(false);
            entry.setState(AuthResult.NOTHING_RECEIVED);
        }

        // At most one request goes out, to the broadcast address, and only when at least one
        // device was changed here; if none were, nothing is sent.
        if (wasAuthorized) {
            UnauthorizeInfo info = new UnauthorizeInfo();

            info.userId = longToFourBytes(MainApplication.getUserStore().getUserId());
            info.flag = 0;

            // Local state is already cleared at this point, so if the configured hop limit is
            // above 15, sendRequestToUnauthorize drops the packet while the devices stay marked
            // unauthorized.
            PacketSender.sendRequestToUnauthorize(fourBytesToLong(EosPacketParser.BROADCAST_ADDRESS), info, MainApplication.getNetworkState().getHopLimit());
        }
    }
}
