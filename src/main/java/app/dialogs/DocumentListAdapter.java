/*
 * Backs a ListView with the files in the folder returned by the BLE store, filtered by mode: PDF
 * documents (0), firmware zip archives (1) or map images (2). getCount and getView each list the
 * folder again and match names by extension. getView maps a row position to the position-th
 * matching name, so both methods depend on the listing coming back in the same order. Firmware
 * rows are labelled by parsing versions, device type and reset options out of the file name into a
 * FirmwareInfo, then passing it to formatLabel. PDF and map rows open the file in an external
 * viewer through the app's FileProvider when tapped.
 */
package app.dialogs;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.obvetia.eosmanager.MainApplication;
import com.obvetia.eosmanager.R;

import java.io.File;

import log.Logger;

public class DocumentListAdapter extends BaseAdapter {

    /**
     * Selects which file names are counted and shown. Any value other than 0, 1 or 2 gives an
     * empty list, because getCount then returns 0.
     */
    private final int mode;//mode=0 for PDF documents ; 1 for firmware files ; 2 for maps

    public DocumentListAdapter(int mode) {
        this.mode = mode;
    }

    @Override
    public int getCount() {
        // A null folder or a null listing (for example when the path is not a readable directory)
        // yields zero rows. Matching uses contains on the lower-cased name, so the extension may
        // appear anywhere: 'a.pdf.bak' is counted as a PDF.
        int count = 0;
        if (this.mode == 0) {
            File documentFolder = MainApplication.getBleStore().getFolder();
            if (documentFolder != null) {
                if (documentFolder.list() == null) {
                    return 0;
                }

                String[] documentlist = documentFolder.list();
                for (String file : documentlist) {
                    if (file.toLowerCase().contains(".pdf")) {
                        count++;
                    }
                }
            }
        }
        if (this.mode == 1) {
            File dfuFolder = MainApplication.getBleStore().getFolder();
            if (dfuFolder != null) {
                if (dfuFolder.list() == null) {
                    return 0;
                }

                String[] dfulist = dfuFolder.list();
                for (String file : dfulist) {
                    if (file.toLowerCase().contains(".zip")) {
                        count++;
                    }
                }
            }
        }
        if (this.mode == 2) {
            File mapsFolder = MainApplication.getBleStore().getFolder();
            if (mapsFolder != null) {
                if (mapsFolder.list() == null) {
                    return 0;
                }

                String[] maplist = mapsFolder.list();
                for (String file : maplist) {
                    // Any of three image extensions counts as a map. This test must stay identical
                    // to the one in getView, or row positions will point at the wrong file.
                    if ((file.toLowerCase().contains(".jpg")) || (file.toLowerCase().contains(".png")) || (file.toLowerCase().contains(".bmp"))) {
                        count++;
                    }
                }
            }
        }

        return count;

    }

    @Override
    public Object getItem(int position) {
        // Items are identified only by their row position; no file object is handed back.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so every row
        // repeats the folder listing and the name parsing.
        LayoutInflater li = (LayoutInflater) MainApplication.getMainActivity().getLayoutInflater();
        convertView = li.inflate(R.layout.doc_listview_item, parent, false);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.doc_image);
        TextView nameView = (TextView) convertView.findViewById(R.id.doc_name);
        String filename;
        // count advances only on matching names, so position 2 selects the third matching name;
        // non-matching files are skipped without moving it.
        int count = 0;
        if (this.mode == 0) {
            imageView.setImageResource(R.drawable.pdf_icon);
            File documentFolder = MainApplication.getBleStore().getFolder();
            if (documentFolder == null || documentFolder.list() == null) {
                // Returned when the folder or its listing is null at render time; the row keeps
                // only its PDF icon.
                Logger.error("Missing docs. This should never happen here");
                return convertView;
            }

            String[] documentlist = documentFolder.list();

            filename = "";
            for (String file : documentlist) {
                if (file.toLowerCase().contains(".pdf")) {
                    if (position == count) {
                        nameView.setText(file);
                        filename = file;
                        break;
                    }
                    count++;
                }
            }

            // Copied into a final local because the lambda can only capture effectively final
            // variables.
            final String finalFilename = filename;
            convertView.setOnClickListener(v -> {
                openPdf(documentFolder, finalFilename, v);
            });
        }
        // Firmware rows get no click listener; they only show a parsed label and an icon.
        if (this.mode == 1) {
            File dfuFolder = MainApplication.getBleStore().getFolder();
            if (dfuFolder == null || dfuFolder.list() == null) {
                Logger.error("Missing dfus. This should never happen here");
                return convertView;
            }

            String[] dfulist = dfuFolder.list();

            for (String file : dfulist) {
                if (file.toLowerCase().contains(".zip")) {
                    if (position == count) {
                        FirmwareInfo f = new FirmwareInfo();
                        f.fileName = file;
                        // Only names containing both 'update' and '.zip' are parsed. Any other zip
                        // keeps the default type and no versions, so its label reads ' (
                        // UnknownType )'.
                        if (file.contains("update") && file.contains(".zip")) {
                            // version parts are shared between the application, softdevice and bootloader parsing
                            String majorText = "";
                            String minorText = "";
                            // Example: for 'lc02-update-a-3-7.zip', indexOf("a-") finds index 12,
                            // so major runs from 14 to the dash at 15, giving '3'. No dash follows
                            // index 16, so minor ends at the first dot and gives '7', making the
                            // application version 3.7.
                            if (file.contains("-a-")) {
                                int beginAppMajor = file.indexOf("a-");
                                beginAppMajor += 2;
                                int endAppMajor = file.indexOf("-", beginAppMajor);
                                int beginAppMinor = endAppMajor+1;
                                int endAppMinor = file.indexOf("-", beginAppMinor);
                                int endFileNoDFU = file.indexOf(".");
                                if (endAppMajor != -1)  majorText = file.substring(beginAppMajor, endAppMajor);
                                if (endAppMinor != -1)  minorText = file.substring(beginAppMinor, endAppMinor);
                                else if (endFileNoDFU != -1)   minorText = file.substring(beginAppMinor, endFileNoDFU);
                                // A section is recorded only if both texts are non-empty and parse
                                // as integers. A parse failure is printed and leaves that
                                // section's has flag false.
                                if (!majorText.equals("") && !minorText.equals("")) {
                                    try {
                                        int amajor = Integer.parseInt(majorText);
                                        int aminor = Integer.parseInt(minorText);
                                        f.appMajor = amajor;
                                        f.appMinor = aminor;
                                        f.hasApplication = true;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }

                                }
                            }
                            // Same scheme for the softdevice, anchored on '-s-'. Because majorText
                            // and minorText carry over from the application section, a missing
                            // dash here leaves that section's earlier text in place.
                            if (file.contains("-s-")) {
                                int beginSdMajor = file.indexOf("-s-");
                                beginSdMajor += 3;
                                int endSdMajor = file.indexOf("-", beginSdMajor);
                                int beginSdMinor = endSdMajor+1;
                                int endSdMinor = file.indexOf("-", beginSdMinor);
                                int endFileNoDFU = file.indexOf(".");
                                if (endSdMajor != -1)  majorText = file.substring(beginSdMajor, endSdMajor);
                                if (endSdMinor != -1)  minorText = file.substring(beginSdMinor, endSdMinor);
                                else if (endFileNoDFU != -1)   minorText = file.substring(beginSdMinor, endFileNoDFU);
                                if (!majorText.equals("") && !minorText.equals("")) {
                                    try {
                                        int smajor = Integer.parseInt(majorText);
                                        int sminor = Integer.parseInt(minorText);
                                        f.softdeviceMajor = smajor;
                                        f.softdeviceMinor = sminor;
                                        f.hasSoftdevice = true;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Bootloader versions use the '-b-' marker with the same rule: stop at
                            // the next dash, or else at the first dot.
                            if (file.contains("-b-")) {
                                int beginBootloaderMajor = file.indexOf("-b-");
                                beginBootloaderMajor += 3;
                                int endBootloaderMajor = file.indexOf("-", beginBootloaderMajor);
                                int beginBootloaderMinor = endBootloaderMajor+1;
                                int endBootloaderMinor = file.indexOf("-", beginBootloaderMinor);
                                int endFileNoDFU = file.indexOf(".");
                                if (endBootloaderMajor != -1)  majorText = file.substring(beginBootloaderMajor, endBootloaderMajor);
                                if (endBootloaderMinor != -1)  minorText = file.substring(beginBootloaderMinor, endBootloaderMinor);
                                else if (endFileNoDFU != -1)   minorText = file.substring(beginBootloaderMinor, endFileNoDFU);
                                if (!majorText.equals("") && !minorText.equals("")) {
                                    try {
                                        int bmajor = Integer.parseInt(majorText);
                                        int bminor = Integer.parseInt(minorText);
                                        f.bootloaderMajor = bmajor;
                                        f.bootloaderMinor = bminor;
                                        f.hasBootloader = true;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            // Type checks run in sequence and a later match replaces an earlier
                            // one, so their order decides the result. A name containing both
                            // 'lc02' and 'dali' ends up as Dali Bridge, and 'leafcontrol' wins
                            // over every check above it.
                            if (file.contains("lc02") && file.contains("rev3")) {
                                f.type = "Luci EOS Old Rev3";
                            } else if (file.contains("lc02") && file.contains("rev9")) {
                                f.type = "Luci EOS Old Rev9";
                            } else if (file.contains("lc02") && file.contains("first")) {
                                f.type = "Luci EOS1";
                            } else if (file.contains("lc02") && file.contains("rgb")) {
                                f.type = "Luci RGB";
                            } else if (file.contains("lc02")) {
                                f.type = "Luci";
                            }
                            // 'plbstreet' also contains 'plb', hence the explicit exclusion, which
                            // lets street-light builds be typed by the next block.
                            if (file.contains("ac01") && file.contains("plb") && !file.contains("plbstreet") && file.contains("first")) {
                                f.type = "Ambiente EOS1";
                            } else if (file.contains("ac01") && file.contains("plb") && !file.contains("plbstreet")) {
                                f.type = "Ambiente EOS2";
                            }
                            if (file.contains("ac01") && file.contains("plbstreet") && file.contains("first")) {
                                f.type = "Ambiente EOS1 StreetLight";
                            } else if (file.contains("ac01") && file.contains("plbstreet")) {
                                f.type = "Ambiente EOS2 StreetLight";
                            }
                            if (file.contains("ac01") && file.contains("only") && file.contains("first")) {
                                f.type = "EOS1 Bridge SingleIn";
                            } else if (file.contains("ac01") && file.contains("only")) {
                                f.type = "EOS2 Bridge SingleIn";
                            }
                            if (file.contains("ac01") && file.contains("eb01") && file.contains("first")) {
                                f.type = "EOS1 IO Bridge";
                            } else if (file.contains("ac01") && file.contains("eb01")) {
                                f.type = "EOS2 IO Bridge";
                            }
                            if (file.contains("leaf16")) {
                                f.type = "LeafCarrier 16";
                            }
                            if (file.contains("dali")) {
                                f.type = "Dali Bridge";
                            }
                            if (file.contains("supply")) {
                                f.type = "EOS Power Supply";
                            }
                            if (file.contains("pir")) {
                                f.type = "EOS PIR";
                            }
                            if (file.contains("module")) {
                                f.type = "CubiQ";
                            }
                            if (file.contains("avio")) {
                                f.type = "Avio";
                            }
                            // The '868' marker separates the long-range RF03 build from the 2.4GHz
                            // one.
                            if (file.contains("rf03") && file.contains("868")) {
                                f.type = "RF03 Long-Range";
                            } else if (file.contains("rf03")) {
                                f.type = "RF03 2.4GHz";
                            }
                            if (file.contains("digitalinputs") || file.contains("digitalin")) {
                                f.type = "Digital Input Bridge";
                            }
                            if (file.contains("digitaloutputs") || file.contains("digitalout")) {
                                f.type = "Digital Output Bridge";
                            }
                            if (file.contains("eosconnected") || file.contains("eosconnnected")) {
                                f.type = "EOS Connected Bridge";
                            }
                            if (file.contains("batterypack")) {
                                f.type = "Battery Pack";
                            }
                            if (file.contains("leafcontrol")) {
                                f.type = "Leaf Carrier";
                            }
                            //find reset settings
                            if (file.contains("noreset")) f.noDataReset = true;
                            // Reset markers are collected independently of one another;
                            // formatLabel decides which of them appear.
                            if (file.contains("resetall")) f.resetAll = true;
                            if (file.contains("resetconf")) f.resetConf = true;
                            if (file.contains("resetinfo")) f.resetInfo = true;
                            if (file.contains("resetstat")) f.resetStat = true;
                        }
                        // Icons are chosen by substring of the resolved type. Types such as Dali
                        // Bridge or Leaf Carrier match none of these tests and keep the layout's
                        // default image.
                        nameView.setText(formatLabel(f));
                        if (f.type.contains("Luci"))
                            imageView.setImageResource(R.drawable.luci_unselected);
                        if (f.type.contains("Ambiente"))
                            imageView.setImageResource(R.drawable.ambiente_unselected);
                        if (f.type.contains("Bridge SingleIn"))
                            imageView.setImageResource(R.drawable.bridgesingle_unselected);
                        if (f.type.contains("IO Bridge"))
                            imageView.setImageResource(R.drawable.bridgeio_unselected);
                        if (f.type.contains("LeafCarrier"))
                            imageView.setImageResource(R.drawable.leaf_carrier_unselected);
                        // Stops at the requested position; matches before it only advance count.
                        break;
                    }
                    count++;
                }
            }
        }
        if (this.mode == 2) {
            imageView.setImageResource(R.drawable.ic_action_map);
            File mapsFolder = MainApplication.getBleStore().getFolder();
            if (mapsFolder == null || mapsFolder.list() == null) {
                Logger.error("Missing docs. This should never happen here");
                return convertView;
            }

            String[] maplist = mapsFolder.list();
            filename = "";
            for (String file : maplist) {
                if ((file.toLowerCase().contains(".jpg")) || (file.toLowerCase().contains(".png")) || (file.toLowerCase().contains(".bmp"))) {
                    if (position == count) {
                        // Example: 'plan-LOC12-a.png' yields the text between '-LOC' and the next
                        // dash, '12'. 'plan-LOCHall.png' has no later dash, so the text runs to
                        // the next dot and gives 'Hall'. The row shows the localised location
                        // label followed by that text.
                        if (file.contains("-LOC")) {
                            //now extract location
                            int beginLoc = file.indexOf("-LOC");
                            beginLoc += 4;
                            int endLoc = file.indexOf("-", beginLoc);
                            int fileType = file.indexOf(".", beginLoc);
                            if (endLoc != -1)
                                filename = file.substring(beginLoc, endLoc);
                            else
                                filename = file.substring(beginLoc, fileType);
                            String locName = MainApplication.getMainActivity().getString(R.string.location);
                            nameView.setText(locName + ": " + filename);
                            // filename is reset to the full name so the click handler opens the
                            // real file rather than the extracted location text.
                            filename = file;
                        } else {
                            // Images without a '-LOC' tag are listed under the custom map label
                            // with their full file name.
                            String customName = MainApplication.getMainActivity().getString(R.string.custom_map);
                            nameView.setText(customName + ": " + file);
                            filename = file;
                        }

                        break;
                    }
                    count++;
                }
            }

            final String finalFilename = filename;
            convertView.setOnClickListener(v -> {
                openImage(mapsFolder, finalFilename, v);
            });
        }

        return convertView;
    }

    /**
     * Joins the folder and the name into a path, wraps it in a content URI under the app's
     * FileProvider authority, and starts a chooser for PDF viewers. NO_HISTORY keeps the viewer
     * out of the back stack, and the read grant lets the chosen app open the URI. The view
     * argument is not read.
     */
    private static void openPdf(File docDir, String filename, View v) {
        File file = new File(docDir + "/" + filename);

        Intent target = new Intent(Intent.ACTION_VIEW);
        // The viewer reads the file through the app's FileProvider, with a read grant.
        target.setDataAndType(FileProvider.getUriForFile(MainApplication.getMainActivity(), "com.obvetia.eosmanager.provider", file), "application/pdf");
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The try covers only starting the chooser. A missing handler gets the install hint, and
        // any other exception gets the open-manually message.
        Intent intent = Intent.createChooser(target, "Open File");
        try {
            MainApplication.getMainActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Instruct the user to install a PDF reader here, or something
            Toast.makeText(MainApplication.getMainActivity(), "Please install PDF reader to open this file", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(MainApplication.getMainActivity(), "Unable to open file within this app. Please open manually from your local storage", Toast.LENGTH_SHORT).show();
        }
    }

    private static void openImage(File docDir, String filename, View v) {
        File file = new File(docDir + "/" + filename);

        Intent target = new Intent(Intent.ACTION_VIEW);
        target.setDataAndType(FileProvider.getUriForFile(MainApplication.getMainActivity(), "com.obvetia.eosmanager.provider", file), "image/*");
        target.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_GRANT_READ_URI_PERMISSION);

        Intent intent = Intent.createChooser(target, "Open File");
        try {
            MainApplication.getMainActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Instruct the user to install an image viewer
            Toast.makeText(MainApplication.getMainActivity(), "Please install image viewer to open this file", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(MainApplication.getMainActivity(), "Unable to show file.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Parts appear in the order application, bootloader, softdevice, each only when its has flag
     * is set, followed by the type in parentheses; the result starts with a space. For application
     * 3.7 of type Luci the label is ' Application v3.7 ( Luci )'.
     */
    private String formatLabel(FirmwareInfo info) {
        String label = "";
        if (info.hasApplication)    label += " Application v" + info.appMajor+ "."+ info.appMinor;
        if (info.hasBootloader)    label += " Bootloader v" + info.bootloaderMajor + "." + info.bootloaderMinor;
        if (info.hasSoftdevice)    label += " Softdevice v" + info.softdeviceMajor + "." + info.softdeviceMinor;
        label += " ( " + info.type;
        // Reset options exclude one another in this order: no data reset hides all the others, and
        // reset all hides the individual ones. Otherwise each of conf, info and stat is appended
        // if set.
        if (info.noDataReset) {
            label += ", No data reset";
        } else if (info.resetAll) {
            label += ", Reset all";
        } else {
            if (info.resetConf) label += ", Reset conf";
            if (info.resetInfo) label += ", Reset info";
            if (info.resetStat) label += ", Reset stat";
        }
        label += " )";
        return label;
    }
    /**
     * Holder filled while parsing one firmware name. The version ints stay 0 unless the matching
     * has flag is set, and type stays 'UnknownType' when no naming rule matches.
     */
    private static class FirmwareInfo {
        int appMajor;
        int appMinor;
        boolean hasSoftdevice = false;
        int softdeviceMajor;
        int softdeviceMinor;
        boolean hasBootloader = false;
        int bootloaderMajor;
        int bootloaderMinor;
        boolean hasApplication = false;
        String type = "UnknownType";
        boolean noDataReset = false;
        boolean resetAll = false;
        boolean resetConf = false;
        boolean resetStat = false;
        boolean resetInfo = false;
        String fileName;
    }
}
