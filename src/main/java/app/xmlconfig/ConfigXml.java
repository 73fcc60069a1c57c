/*
 * Converts between a list of Device records and an XML document rooted at config. Each Device
 * holds three ids and a list of Conf type, id and value triples. The static write walks the list
 * with an XmlSerializer and reports success as a boolean. The instance method read pulls the same
 * structure back with an XmlPullParser, filling the devices and text fields as it goes. Every
 * number is written with Long.toString and read with Long.parseLong, so a file written here reads
 * back into equal values.
 */
package app.xmlconfig;

import android.util.Xml;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ConfigXml {

//    <config>
//        <device>
//            <uniqueid>1</uniqueid>
//            <devicetype>3</devicetype>
//            <companyid>3</companyid>
//            <conf>
//                <type>5</type>
//                <id>5</id>
//                <value>1</value>
//            </conf>
//        </device>
//    </config>

    public static class Conf {
        public long type;
        public long id;
        public long value;
    }

    public static class Device {
        public long uniqueId;
        public long deviceType;
        public long companyId;
        /**
         * This list must be non-null when passed to write, which iterates it directly. The read
         * method gives each device its own list.
         */
        public ArrayList<Conf> confs;
    }

    /**
     * This list is replaced at the start of each read call and again at each config start tag, so
     * only devices after the last config start tag are returned.
     */
    private ArrayList<Device> devices = new ArrayList<>();
    /**
     * Holds the trimmed content of the latest text event. A value element's end tag parses
     * whatever this holds at that moment.
     */
    private String text;


    /**
     * Returns true only after the whole document is written and flushed and the stream is closed.
     * Any exception, including a NullPointerException from null devices or confs, returns false,
     * and on that path the stream stays open for the caller.
     */
    public static boolean write(FileOutputStream os, ArrayList<Device> devices) {
        boolean ret = false;

        XmlSerializer serializer = Xml.newSerializer();

        try {
            serializer.setOutput(os, "UTF-8");
            // Declares the document standalone and UTF-8, matching the encoding passed to
            // setOutput.
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "config");

            for (Device device : devices) {
                serializer.startTag("", "device");

                serializer.startTag("", "uniqueid");
                serializer.text(Long.toString(device.uniqueId));
                serializer.endTag("", "uniqueid");

                serializer.startTag("", "devicetype");
                serializer.text(Long.toString(device.deviceType));
                serializer.endTag("", "devicetype");

                serializer.startTag("", "companyid");
                serializer.text(Long.toString(device.companyId));
                serializer.endTag("", "companyid");

                for (Conf conf : device.confs) {
                    serializer.startTag("", "conf");

                    serializer.startTag("", "type");
                    serializer.text(Long.toString(conf.type));
                    serializer.endTag("", "type");

                    serializer.startTag("", "id");
                    serializer.text(Long.toString(conf.id));
                    serializer.endTag("", "id");

                    serializer.startTag("", "value");
                    serializer.text(Long.toString(conf.value));
                    serializer.endTag("", "value");

                    serializer.endTag("", "conf");
                }

                serializer.endTag("", "device");
            }

            serializer.endTag("", "config");
            serializer.endDocument();
            serializer.flush();
            os.close();

            ret = true;
        } catch (Exception e){
            // any failure is reported as false
        }

        return ret;

    }

    /**
     * Returns the devices parsed from the stream. An XmlPullParserException or IOException is
     * printed, and the devices completed so far are returned. A NumberFormatException from a
     * non-numeric value is not caught and reaches the caller.
     */
    public ArrayList<Device> read(InputStream is) {
        devices = new ArrayList<>();

        long uniqueId;
        long deviceType;
        long companyId;

        long type;
        long id;
        long value;

        ArrayList<Conf> confs = new ArrayList<>();

        try {
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xml = factory.newPullParser();
            xml.setInput(is, null);

            // Long.MAX_VALUE marks a value that never appeared. For example, a conf with no id
            // element is stored with id equal to Long.MAX_VALUE.
            uniqueId = Long.MAX_VALUE;
            deviceType = Long.MAX_VALUE;
            companyId = Long.MAX_VALUE;
            type = Long.MAX_VALUE;
            id = Long.MAX_VALUE;
            value = Long.MAX_VALUE;

            for (int eventType = xml.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xml.next()) {
                String tagname = xml.getName();

                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        if (tagname.equalsIgnoreCase("config")){
                            devices = new ArrayList<>();
                        } else if (tagname.equalsIgnoreCase("device")){
                            // A fresh list per device keeps each Device from sharing the previous
                            // one's confs. The ids are reset so that a missing field does not
                            // inherit the previous device's value.
                            confs = new ArrayList<>();
                            uniqueId = Long.MAX_VALUE;
                            deviceType = Long.MAX_VALUE;
                            companyId = Long.MAX_VALUE;
                        } else if (tagname.equalsIgnoreCase("conf")){
                            // Resetting on each conf stops a conf with no value element from
                            // copying the previous conf's value.
                            type = Long.MAX_VALUE;
                            id = Long.MAX_VALUE;
                            value = Long.MAX_VALUE;
                        }
                        break;

                    case XmlPullParser.TEXT:
                        // Whitespace between tags also arrives as text and overwrites this field.
                        // A value still parses correctly because its own text is the last text
                        // event before its end tag.
                        text = xml.getText();
                        text = text.trim();

                        break;
                    case XmlPullParser.END_TAG:
                        if (tagname.equalsIgnoreCase("uniqueid")) {
                            uniqueId = Long.parseLong(text);
                        } else if (tagname.equalsIgnoreCase("devicetype")) {
                            deviceType = Long.parseLong(text);
                        } else if (tagname.equalsIgnoreCase("companyid")) {
                            companyId = Long.parseLong(text);
                        } else if (tagname.equalsIgnoreCase("type")) {
                            type = Long.parseLong(text);
                        } else if (tagname.equalsIgnoreCase("id")) {
                            id = Long.parseLong(text);
                        } else if (tagname.equalsIgnoreCase("value")) {
                            value = Long.parseLong(text);
                        } else if (tagname.equalsIgnoreCase("conf")){
                            Conf conf = new Conf();
                            conf.type = type;
                            conf.id = id;
                            conf.value = value;
                            confs.add(conf);
                        } else if (tagname.equalsIgnoreCase("device")){
                            Device device = new Device();
                            device.uniqueId = uniqueId;
                            device.companyId = companyId;
                            device.deviceType = deviceType;
                            device.confs = confs;
                            devices.add(device);
                        }
                        break;
                }
            }
        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }

        return devices;
    }

}
