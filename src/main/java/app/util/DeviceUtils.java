/*
 * Helpers for decoding and formatting values exchanged with a device: little-endian byte packing
 * and bit access, dotted IPv4 text to and from an unsigned 32-bit number, date parsing and
 * formatting, duration and MAC strings, and numeric codes mapped to labels. Two separate scales
 * turn readings into percent. percentToRaw and rawToPercent use a linear formula over a 0-1023 raw
 * range. lookupPercent and thresholdFor step through the shared thresholds table in 10-percent
 * steps and invert each other at its entries. ipToLong and longToIp are built on fourBytesToLong
 * and longToFourBytes, which store the lowest byte first.
 */
package app.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;
import log.Logger;

/**
 * Holds no instance state; the one shared table, thresholds, is only read, and lookupPercent and
 * thresholdFor agree only while it stays in non-decreasing order.
 */
public class DeviceUtils {

    // for printing byte as Hex string
    final protected static char[] hexDigits = "0123456789ABCDEF".toCharArray();

    /**
     * Convert a percent value to the raw 0-1023 range.
     */
    public static int percentToRaw(long percent) {
        // The raw value is the fraction of 1.2 reached after shifting the percent by 0.424, the
        // inverse of rawToPercent. Example: 0 percent gives 0.424 / 1.2 = 0.3533, times 1023
        // rounds to 361; 100 percent gives 1.049 / 1.2 * 1023, which rounds to 894. The result is
        // not clamped, so a percent above about 124 gives more than 1023.
        double percentUp = (((double)percent * 0.00625) + 0.424) / 1.2;
        return (int)Math.round(percentUp * 1023.0);
    }

    /** Returns two little-endian bytes as unsigned int
     *
     * @param byteArray byte array of length 2
     * @return integer value
     */
    public static int twoBytesToInt(byte[] byteArray) {
        // Null or a length other than 2 logs a warning and returns 0, so a 0 result does not by
        // itself mean the bytes held zero.
        if(byteArray == null){
            Logger.warn("Wrong call of function twoUnsignedBytesToInt. Input is null");
            return 0;
        }
        int len = byteArray.length;
        if(len != 2){
            Logger.warn( "Wrong call of function twoUnsignedBytesToInt");
            return 0;
        }
        int val = 0;
        for(int i = 0; i < len; i++){
            // Masking with 0xFFL keeps a negative byte unsigned before shifting, and byte i is
            // shifted by 8*i so the first byte is the low one. Example: {0x34, 0x12} gives 0x34 +
            // 0x1200 = 0x1234, which is 4660; intToTwoBytes produces this layout.
            val += (byteArray[i] & 0xFFL) << 8*i;
        }
        return val;
    }

    /** Returns byte as unsigned integer
     *
     * @param singleByte byte
     * @return integer value
     */
    public static int unsignedByte(byte singleByte){
        // Java bytes are signed; the mask widens without sign extension, so (byte)0xC0 gives 192
        // instead of -64.
        return singleByte & 0xFF;
    }

    /**
     *
     * @param timeInSec time in seconds
     * @return formatted time string (dd/MM/yyyy HH:mm:ss)
     */
    public static String formatTimestamp(long timeInSec){
        Date date = new Date(timeInSec*1000L); // *1000 is to convert seconds to milliseconds
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // cannot be shared safely across threads.
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss"); // the format of your date
        sdf.setTimeZone(TimeZone.getDefault());// give a timezone reference for formatting
        return sdf.format(date);
    }

    /**
     * Converts IP address to a long number made of its 4 bytes
     * @param ip IP address
     * @return IP address as long number
     */
    public static long ipToLong(String ip){
        // The pattern is a character class so the dot is literal. Fewer than four parts throws
        // ArrayIndexOutOfBoundsException, a non-numeric part throws NumberFormatException, and
        // parts after the fourth are ignored.
        String[] array = ip.split("[.]");
        byte[] bytes = new byte[4];
        bytes[3] = DeviceUtils.intToUnsignedByte(Integer.parseInt(array[0]));
        bytes[2] = DeviceUtils.intToUnsignedByte(Integer.parseInt(array[1]));
        bytes[1] = DeviceUtils.intToUnsignedByte(Integer.parseInt(array[2]));
        bytes[0] = DeviceUtils.intToUnsignedByte(Integer.parseInt(array[3]));
        return fourBytesToLong(bytes);
    }

    /**
     * Same result as lookupPercent, a table step rather than the linear formula used by
     * rawToPercent.
     */
    public static int getPercent(long voltage) {
        return lookupPercent(voltage);
    }

    /**
     * Reading at which each 10-percent step begins: index i marks the start of i*10 percent. The
     * 501 entries, indices 0 to 500 with 500 standing for 5000 percent, never decrease. Both
     * lookupPercent's linear search and thresholdFor depend on that order. Where a value repeats,
     * the lower of the equal indices is never returned by lookupPercent.
     */
    final static int[] thresholds = {
            0,
            210,
            274,
            311,
            337,
            358,
            374,
            388,
            401,
            411,
            421,
            430,
            438,
            445,
            452,
            458,
            464,
            470,
            475,
            480,
            485,
            489,
            493,
            497,
            501,
            505,
            509,
            512,
            515,
            519,
            522,
            525,
            528,
            530,
            533,
            536,
            538,
            541,
            543,
            546,
            548,
            550,
            552,
            555,
            557,
            559,
            561,
            563,
            565,
            567,
            568,
            570,
            572,
            574,
            575,
            577,
            579,
            580,
            582,
            584,
            585,
            587,
            588,
            590,
            591,
            592,
            594,
            595,
            597,
            598,
            599,
            601,
            602,
            603,
            604,
            606,
            607,
            608,
            609,
            610,
            611,
            613,
            614,
            615,
            616,
            617,
            618,
            619,
            620,
            621,
            622,
            623,
            624,
            625,
            626,
            627,
            628,
            629,
            630,
            631,
            632,
            633,
            634,
            635,
            635,
            636,
            637,
            638,
            639,
            640,
            641,
            641,
            642,
            643,
            644,
            645,
            645,
            646,
            647,
            648,
            649,
            649,
            650,
            651,
            652,
            652,
            653,
            654,
            654,
            655,
            656,
            657,
            657,
            658,
            659,
            659,
            660,
            661,
            661,
            662,
            663,
            663,
            664,
            665,
            665,
            666,
            667,
            667,
            668,
            668,
            669,
            670,
            670,
            671,
            671,
            672,
            673,
            673,
            674,
            674,
            675,
            675,
            676,
            677,
            677,
            678,
            678,
            679,
            679,
            680,
            680,
            681,
            682,
            682,
            683,
            683,
            684,
            684,
            685,
            685,
            686,
            686,
            687,
            687,
            688,
            688,
            689,
            689,
            690,
            690,
            691,
            691,
            692,
            692,
            693,
            693,
            694,
            694,
            694,
            695,
            695,
            696,
            696,
            697,
            697,
            698,
            698,
            699,
            699,
            699,
            700,
            700,
            701,
            701,
            702,
            702,
            702,
            703,
            703,
            704,
            704,
            704,
            705,
            705,
            706,
            706,
            707,
            707,
            707,
            708,
            708,
            709,
            709,
            709,
            710,
            710,
            711,
            711,
            711,
            712,
            712,
            712,
            713,
            713,
            714,
            714,
            714,
            715,
            715,
            715,
            716,
            716,
            717,
            717,
            717,
            718,
            718,
            718,
            719,
            719,
            719,
            720,
            720,
            720,
            721,
            721,
            721,
            722,
            722,
            722,
            723,
            723,
            724,
            724,
            724,
            725,
            725,
            725,
            726,
            726,
            726,
            726,
            727,
            727,
            727,
            728,
            728,
            728,
            729,
            729,
            729,
            730,
            730,
            730,
            731,
            731,
            731,
            732,
            732,
            732,
            732,
            733,
            733,
            733,
            734,
            734,
            734,
            735,
            735,
            735,
            735,
            736,
            736,
            736,
            737,
            737,
            737,
            738,
            738,
            738,
            738,
            739,
            739,
            739,
            740,
            740,
            740,
            740,
            741,
            741,
            741,
            741,
            742,
            742,
            742,
            743,
            743,
            743,
            743,
            744,
            744,
            744,
            744,
            745,
            745,
            745,
            746,
            746,
            746,
            746,
            747,
            747,
            747,
            747,
            748,
            748,
            748,
            748,
            749,
            749,
            749,
            749,
            750,
            750,
            750,
            750,
            751,
            751,
            751,
            751,
            752,
            752,
            752,
            752,
            753,
            753,
            753,
            753,
            754,
            754,
            754,
            754,
            755,
            755,
            755,
            755,
            756,
            756,
            756,
            756,
            756,
            757,
            757,
            757,
            757,
            758,
            758,
            758,
            758,
            759,
            759,
            759,
            759,
            759,
            760,
            760,
            760,
            760,
            761,
            761,
            761,
            761,
            762,
            762,
            762,
            762,
            762,
            763,
            763,
            763,
            763,
            763,
            764,
            764,
            764,
            764,
            765,
            765,
            765,
            765,
            765,
            766,
            766,
            766,
            766,
            766,
            767,
            767,
            767,
            767,
            768,
            768,
            768,
            768,
            768,
            769,
            769,
            769,
            769,
            769,
            770,
            770,
            770,
            770,
            770,
            771,
            771,
            771,
            771,
            771,
            772,
            772,
            772,
            772,
            772,
            773,
            773,
            773,
            773,
            773,
            774,
            774,
            774,
            774,
            774,
            775,
            775,
            775,
            775,
            775,
            776,
            776,
            776,
            776,
            776,
            776,
            777,
            777,
            777,
            777,
            777,
            778,
            778,
            778,
            778,
            778,
            779,
            779,
            779,
            779,
            779
    };
    /**
     * Picks the highest index whose threshold is at or below the reading and returns ten times it.
     * Example: 300 stops at index 3 (311 > 300) and returns 20; 274 also returns 20, while 273
     * stops at index 2 and returns 10.
     */
    public static int lookupPercent(long voltage) {
        int percent = 0;

        // 0% at zero and below
        if (voltage <= 0) {
            percent = 0;
        }

        // 780 and above reads as 5000%
        else if (voltage >= 780) {
            percent = 5000;
        }

        else {
            // above every threshold: the top of the scale
            percent = (thresholds.length - 1) * 10;

            // The search starts at 1 because thresholds[0] is 0 and every reading reaching here is
            // at least 1. A reading of 779 is not below any entry, so the loop ends without a
            // break and the preset 5000 stands.
            for (int i=1; i < thresholds.length; i++) {
                if (thresholds[i] > voltage) {
                    // search up to where the voltage fits in the scale, then add 10 times this as percent
                    percent = (i-1) * 10;
                    break;
                }
            }

        }

        return percent;
    }

    /**
     * Linear inverse of percentToRaw: raw 361 gives 361 / 1023 * 1.2 - 0.424 = -0.0005, which
     * divided by 0.00625 rounds to 0; raw 1023 gives 0.776 / 0.00625 = 124.16, rounded to 124; raw
     * 0 gives -68.
     */
    public static int rawToPercent(long voltageNowRaw) {
        // map from raw (0-1023) to voltage
        // Max is 1.2v when raw = 1023, and min is -0.424v

        double voltageNow, percentUp;
        voltageNow = voltageNowRaw / 1023.0;
        voltageNow *= 1.2;
        voltageNow -= 0.424;

        percentUp = voltageNow / 0.00625;

        return (int)Math.round(percentUp);
    }


    /**
     * The long is cast to int before matching, so only its low 32 bits pick the case; codes 1 to 3
     * have labels and anything else, 0 included, is Unknown.
     */
    public static String describeMode(long mode){
        String result;
        switch((int)mode){
            case 1: result = "Internal only"; break;
            case 2: result = "External only"; break;
            case 3: result = "Internal and external"; break;
            default: result = "Unknown";
        }
        return result;
    }

    /**
     * Codes 1 to 4 are not in temperature order; any other code, 0 included, is Unknown.
     */
    public static String describeColorTemp(long colorTemp){
        String result;
        switch ((int)colorTemp){
            case 1: result = "4000K"; break;
            case 2: result = "3000K"; break;
            case 3: result = "5700K"; break;
            case 4: result = "5000K"; break;
            default: result = "Unknown";
        }
        return result;
    }

    /**
     * Codes 1 to 5 map to short labels; anything else, after the same int cast, is Unknown.
     */
    public static String describeTypeCode(long typeCode){
        String result;
        switch ((int)typeCode){
            case 1: result = "ES"; break;
            case 2: result = "T"; break;
            case 3: result = "N0"; break;
            case 4: result = "TX"; break;
            case 5: result = "L2"; break;
            default: result = "Unknown";
        }
        return result;
    }

    /**
     * Codes 1 to 7 have labels, 7 meaning no optic; anything else is Unknown.
     */
    public static String describeBeam(long beam){
        String result;
        switch ((int)beam){
            case 1: result = "Medium Beam"; break;
            case 2: result = "Rectangular Beam"; break;
            case 3: result = "Wide Beam"; break;
            case 4: result = "Street Light 01"; break;
            case 5: result = "Street Light 02"; break;
            case 6: result = "Street Light 03"; break;
            case 7: result = "No optic"; break;
            default: result = "Unknown";
        }
        return result;
    }

    /**
     * Unlike the other describe methods, the fallback is not Unknown: 0 and every code other than
     * 1 or 2 read as No PIR integrated.
     */
    public static String describePir(long pir){
        String result;
        switch ((int)pir){
            case 1: result = "Normal"; break;
            case 2: result = "XL"; break;
            default: result = "No PIR integrated";
        }
        return result;
    }

    public static String describeSymmetry(long symmetry){
        String result;
        switch ((int)symmetry){
            case 1: result = "Symmetric"; break;
            case 2: result = "Asymmetric"; break;
            default: result = "Unknown";
        }
        return result;
    }


    /** Returns 4 bytes as unsigned long
     *
     * @param byteArray byte array of length 4
     * @return long value
     */
    public static long fourBytesToLong(byte[] byteArray){
        // Null or a length other than 4 logs an error and returns 0, the same value four zero
        // bytes would give.
        if(byteArray == null){
            Logger.error("Wrong call of function fourUnsignedBytesToLong. Input is null");
            return 0;
        }
        int len = byteArray.length;
        if(len != 4){
            Logger.error( "Wrong call of function fourUnsignedBytesToLong");
            return 0;
        }
        long val = 0;
        for(int i = 0; i < len; i++){
           // Shifting the masked long keeps the top byte from turning the result negative, so the
           // range is 0 to 4294967295. Example: {0x0A, 0x01, 0xA8, 0xC0} gives 0xC0A8010A, which
           // is 3232235786.
           val += (byteArray[i] & 0xFFL) << 8*i;
        }
        return val;

    }

    /** Parse string and return Date object
     *
     * @param rawDate date string
     * @return Date object
     */
    public static Date parseDate(String rawDate){
        // DateFormat.parse reads from the start of the string and ignores trailing text, so a
        // string with a time after the date still parses, at midnight of that day in the default
        // time zone.
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        // When parsing throws, this preset current time is what gets returned; the failure only
        // shows in the log as a warning.
        Date date = new Date();
        try {
            date  = dateFormatter.parse(rawDate);
        } catch (ParseException e) {
            Logger.warn("Date parsing went wrong");
        }
        return date;
    }

    /** Parse string and return DateTime object
     *
     * @param rawDateTime date time string
     * @return Date object with time
     */
    public static Date parseDateTime(String rawDateTime) {
        DateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // As in parseDate, a ParseException leaves the current time in place, logged here as an
        // error; the time fields are required, so a date with no time fails.
        Date date = new Date();
        try {
            date = dateFormatter.parse(rawDateTime);
        } catch (ParseException e) {
            Logger.error("Date parsing went wrong");
        }
        return date;
    }

    /** Return 0 for off and 1 for on.
     *
     * @param bytes byte array of any length
     * @param pos bit position
     */
    public static int getBit(byte[] bytes, int pos){
        // Bit positions count from the low bit of bytes[0] upward: pos 10 selects bytes[1] and bit
        // 2 within it. A pos past the array's end throws ArrayIndexOutOfBoundsException.
        int posByte = pos/8;
        int posBit = pos%8;
        byte valByte = bytes[posByte];
        // The shift binds tighter than the mask, so the sign-extended byte is shifted first; with
        // posBit at most 7 the mask still leaves exactly the chosen bit, 0 or 1.
        int valInt = valByte>>posBit & 0x0001;
        return valInt;
    }

    /**
     * For null or empty input the result has min Long.MAX_VALUE, max Long.MIN_VALUE and average 0,
     * so a caller can recognise that case by min exceeding max.
     */
    public static Stats computeStats(ArrayList<Long> vals){
        Stats results = new Stats();
        results.min = Long.MAX_VALUE;
        results.max = Long.MIN_VALUE;
        results.average = 0;

        if(vals == null || vals.isEmpty()) return results;

        double sum = 0;
        for(long val : vals){
            results.min = Math.min(results.min, val);
            results.max = Math.max(results.max, val);
            sum += val;
        }
        // The mean is summed in double and truncated toward zero by the int cast: {1, 2, 4} gives
        // 7 / 3 = 2.33, stored as 2.
        sum = sum/vals.size();
        results.average = (int) sum;
        return results;
    }

    /**
     * Plain holder filled by computeStats, which overwrites all three fields; a field still
     * holding Long.MAX_VALUE prints as unknown through formatMinutes or formatSeconds.
     */
    public static class Stats{
        public long min;
        public long max;
        public long average;

        public Stats(){
            min = Long.MAX_VALUE;
            max = Long.MAX_VALUE;
            average = Long.MAX_VALUE;
        }
    }

    /** Returns two bytes of integer value
     *
     * @param val integer to convert
     * @return bytes array of size 2
     */
    public static byte[] intToTwoBytes(int val){
        // Low byte first, matching twoBytesToInt; bits above 16 are dropped, so 0x12345 becomes
        // {0x45, 0x23}. The 0xFF starting values are always overwritten.
        byte[] bytes = {(byte)0xFF, (byte)0xFF};
        bytes[0] = (byte)(val & 0xFF);
        bytes[1] = (byte)((val>>8) & 0xFF);
        return bytes;
    }

    /** Returns integer as unsigned byte
     *
     * @param value  input value in the range -1 to 255
     * @return byte represents the integer value if in the range from -1 to 255.
     * If input outside this range, then -1 will be returned and error message will be printed.
     */
    public static byte intToUnsignedByte(int value){
        // -1 is accepted because the cast maps it to 0xFF, the same byte as 255. In-range values
        // above 127 come back negative as Java bytes, e.g. 200 becomes -56, and unsignedByte
        // restores 200. Out-of-range input also yields 0xFF, after a warning.
        if(value < -1 || value > 255){
            Logger.warn("Wrong call of function intToUsignedByte");
            return (byte)(0xFF);
        }
        return (byte) value;
    }

    /**
     * Changes the passed array in place and returns that same array, numbering bits as getBit
     * does; pos 10 ORs 0x04 into bytes[1].
     */
    public static byte[] setBit(byte[] bytes, int pos){
        int posByte = pos/8;
        int posBit = pos%8;
        byte oldByte = bytes[posByte];
        oldByte = (byte) ((int)(0xFF & (1<<posBit)) | ((int)oldByte));
        bytes[posByte] = oldByte;
        return bytes;
    }

    /**
     *
     * @param ip string representing IP address
     * @return true if string is IP address and false otherwise
     */
    public static boolean isIpAddress(String ip){
        // True exactly when splitting on literal dots gives four pieces, the same split ipToLong
        // uses, so a true result means ipToLong finds parts 0 to 3.
        String[] ipNumbers = ip.split("[.]");
        return ipNumbers.length == 4;
    }

    /**
     * Mirror of setBit: ANDs the byte with the inverted mask, in place on the caller's array; pos
     * 3 clears bit 3 of bytes[0], turning 0xFF into 0xF7.
     */
    public static byte[] clearBit(byte[] bytes, int pos){
        int posByte = pos/8;
        int posBit = pos%8;
        byte oldByte = bytes[posByte];
        oldByte = (byte) (oldByte & ~(1<<posBit));
        bytes[posByte] = oldByte;
        return bytes;
    }

    /** Converts long value to byte array of length 4
     *
     * @param value long value
     * @return four bytes
     */
    public static byte[] longToFourBytes(long value){
        // Inverse of fourBytesToLong: lowest byte first, bits above 32 dropped, so a negative long
        // or one above 4294967295 keeps only its low 32 bits.
        byte[] bytes = {(byte)0xFF, (byte)0xFF, (byte)0xFF, (byte)0xFF};
        bytes[0] = (byte)(value & 0xFFL);
        bytes[1] = (byte)((value>>8) & 0xFFL);
        bytes[2] = (byte)((value>>16) & 0xFFL);
        bytes[3] = (byte)((value>>24) & 0xFFL);
        return bytes;
    }

    public static String longToIp(long ipLong){
        byte[] ipBytes =  longToFourBytes(ipLong);
        int first = DeviceUtils.unsignedByte(ipBytes[0]);
        int second = DeviceUtils.unsignedByte(ipBytes[1]);
        int third = DeviceUtils.unsignedByte(ipBytes[2]);
        int fourth = DeviceUtils.unsignedByte(ipBytes[3]);
        return fourth + "." + third + "." + second + "." + first;
    }

    /**
     * Inverse of lookupPercent: for a multiple of 10 from 10 to 4990, returns the lowest reading
     * that lookupPercent maps to that percent or more. Other values are truncated to a step first,
     * so 25 uses index 2 and returns 274.
     */
    public static int thresholdFor(long value) {
        if (value <= 0) {
            return 0;
        }

        if (value >= 5000) {
            return 780;
        }

        // The cast applies to value before the division; value is below 5000 here, so the index is
        // at most 499.
        int valueAsInt = (int)value/10;
        if (valueAsInt >= thresholds.length) {
            return 780;
        }
        return thresholds[valueAsInt];
    }

    /**
     * The lowest reading at which a lux level begins, as thresholdFor gives it.
     */
    public static int luxToAdc(int lux) {
        // lux is passed straight through as the percent argument, so lux 10 gives 210, lux 0 or
        // below gives 0 and lux 5000 or more gives 780.
        return thresholdFor(lux);
    }

    /**
     * Long.MAX_VALUE is the unknown sentinel, the default a new Stats holds. Example: 1501 minutes
     * is 1 day with 61 left, then 1 hour with 1 left, giving "1d/1h/1m".
     */
    public static String formatMinutes(long input) {

        if (input == Long.MAX_VALUE) return "unknown";

        if (input == 0) return "0m";

        int days = 0;
        int hours = 0;
        int mins = 0;

        if (input > 1440) {
            // more than a day

            days = (int)(input / 1440l);

            input -= days * 1440;
        }


        if (input > 60) {
            // more than an hour

            hours = (int)(input / 60l);

            input -= hours * 60;

        }

        mins = (int)input;



        String str = "";

        // Each part appears only when nonzero, and a slash goes before a part only if an earlier
        // part was written, so 120 minutes gives "2h" with no trailing slash.
        if (days >= 1) {
            str = days + "d";
        }

        if (hours >= 1) {
            if (days >= 1) str += "/";

            str += hours + "h";
        }


        if (mins >= 1) {
            if (days >= 1 || hours >= 1) str += "/";

            str += mins + "m";
        }

        return str;
    }

    /**
     * Example: if leftSide is 0xAABBCCDD and rightSide is 0xEEFF, the result is
     * "aa:bb:cc:dd:ee:ff", lowercase because Long.toHexString and Integer.toHexString produce
     * lowercase digits.
     */
    public static String formatMacAddress(long macAddressDecimal){
        // the value is split at a decimal factor of 100000: the quotient holds
        // the first 8 hex digits and the remainder the last 4 hex digits

        long leftSide = macAddressDecimal / 100000l;
        long rightSide = macAddressDecimal - (leftSide * 100000l);
        String leftSideHex = Long.toHexString(leftSide);
        String rightSideHex = Integer.toHexString((int)rightSide);

        // toHexString drops leading zeros, so the check passes only when leftSide is at least
        // 0x10000000 and rightSide lies from 0x1000 to 0xFFFF; anything else, a negative input
        // included, yields the invalid text.
        if (! ((leftSideHex.length()==8) && (rightSideHex.length()==4))) {
            return "Invalid MAC address";
        }
        else {
            // put the string back together with char 1 and 2 , then colon, then char 3 and 4, colon, char 5 and 6 and so on
            String str = leftSideHex.substring(0, 2) + ":" + leftSideHex.substring(2, 4) + ":" + leftSideHex.substring(4, 6) + ":" + leftSideHex.substring(6, 8) + ":" + rightSideHex.substring(0, 2) + ":" + rightSideHex.substring(2, 4);
            return str;
        }
    }

    /**
     * Same scheme as formatMinutes with seconds added: 90061 seconds is 1 day with 3661 left, then
     * 1 hour with 61 left, then 1 minute with 1 left, giving "1d/1h/1m/1s".
     */
    public static String formatSeconds(long input) {

        if (input == Long.MAX_VALUE) return "unknown";

        if (input == 0) return "0s";

        int days = 0;
        int hours = 0;
        int mins = 0;
        int secs = 0;

        if (input > 86400) {
            // more than a day

            days = (int)(input / 86400l);

            input -= days * 86400;
        }


        if (input > 3600) {
            // more than an hour

            hours = (int)(input / 3600l);

            input -= hours * 3600;
        }


        if (input > 60) {
            // more than a minute

            mins = (int)(input / 60l);

            input -= mins * 60;

        }

        secs = (int)input;


        String str = "";

        if (days >= 1) {
            str = days + "d";
        }

        if (hours >= 1) {
            if (days >= 1) str += "/";

            str += hours + "h";
        }


        if (mins >= 1) {
            if (days >= 1 || hours >= 1) str += "/";

            str += mins + "m";
        }

        // A slash is written only when some earlier part was, so 3605 seconds gives "1h/5s" with
        // the empty minutes part skipped.
        if (secs >= 1) {
            if (days >= 1 || hours >= 1 || mins >= 1) str += "/";

            str += secs + "s";
        }

        return str;
    }



}
