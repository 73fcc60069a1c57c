/*
 * Shows the locally stored license token counts for one email as a fixed two-row list: a "pack"
 * header row and a row with five per-feature counts. The token row reads the first row of the
 * local license database cursor for that email, writes columns one to five into five text views
 * and shows "0" in each when there is no row. Every call to getView inflates a new view and does
 * not reuse the recycled one.
 */
package license;

import android.app.Activity;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvetia.eosmanager.R;

import log.Logger;

import app.database.LicenseDatabase;

/**
 * Adapter for the license dialog about the local license tokens
 */
public class CurrentLicenseAdapter extends BaseAdapter
{
    /**
     * The activity supplies the layout inflater and the string resources, and the email selects
     * which local license row is read.
     */
    private final Activity  activity;
    private final String    email;

    /**
     * Constructor of the adapter
     *
     * @param activity Parent activity
     */
    public CurrentLicenseAdapter(
        Activity activity,
        String   email)
    {
        this.activity = activity;
        this.email    = email;
    }

    /**
     * The count is always two: position 0 is the header and position 1 is the token row.
     */
    public int getCount()
    {
        return 2;
    }

    /**
     * Items carry no data of their own, so the boxed position is returned.
     */
    public Object getItem(
        int position)
    {
        return position;
    }

    public long getItemId(
        int position)
    {
        return position;
    }

    //======================================================================================
    public View getView(
        int position,
        View cv,
        ViewGroup parent)
    {
        View         returnView;
        TextView     tv;

        // The recycled view cv is never reused, so the header is inflated again on each call.
        if (position == 0)
        {
            returnView =
                activity.getLayoutInflater()
                    .inflate(
                        R.layout.groupfeature_listview_header,
                        parent,
                        false);

            ((TextView) returnView.findViewById(R.id.feature_list_header_txt)).setText(
                activity.getString(R.string.pack) + ":");

            return returnView;
        }
        else
        {
            returnView =
                activity.getLayoutInflater().inflate(
                    R.layout.groupfeature_listview_tokens,
                    parent,
                    false);

            ((TextView) returnView.findViewById(R.id.groupfeat_title)).setText(
                activity.getString(R.string.licenses) + ":");

            // Get the views
            TextView feature1 =
                (TextView) returnView.findViewById(R.id.feature_1_nrtokens_text);
            TextView feature2 =
                (TextView) returnView.findViewById(R.id.feature_2_nrtokens_text);
            TextView feature3 =
                (TextView) returnView.findViewById(R.id.feature_3_nrtokens_text);
            TextView feature4 =
                (TextView) returnView.findViewById(R.id.feature_4_nrtokens_text);
            TextView feature5 =
                (TextView) returnView.findViewById(R.id.feature_5_nrtokens_text);

            // The cursor is asked for again on every getView call, so after notifyDataSetChanged
            // the counts reflect the database as it is at that moment.
            Cursor tokenCur = LicenseDatabase.getInstance()
                .getLicenseCursor(email);

            // On a fresh cursor moveToNext moves to the first row, and only that row is read, even
            // if the email matches more than one row.
            if (tokenCur.moveToNext())
            {
                Logger.debug("User is available");
                // Get the per feature tokens
                int feature1Count = tokenCur.getInt(
                    tokenCur
                        .getColumnIndexOrThrow(
                            "col_feature1_licenses"));
                int feature2Count = tokenCur.getInt(
                    tokenCur
                        .getColumnIndexOrThrow(
                            "col_feature2_licenses"));
                int feature3Count = tokenCur.getInt(
                    tokenCur
                        .getColumnIndexOrThrow(
                            "col_feature3_licenses"));
                int feature4Count = tokenCur.getInt(
                    tokenCur
                        .getColumnIndexOrThrow(
                            "col_feature4_licenses"));
                int feature5Count = tokenCur.getInt(
                    tokenCur
                        .getColumnIndexOrThrow(
                            "col_feature5_licenses"));

                feature1.setText(Integer
                    .toString(feature1Count));
                feature2.setText(Integer
                    .toString(feature2Count));
                feature3.setText(Integer
                    .toString(feature3Count));
                feature4.setText(Integer
                    .toString(feature4Count));
                feature5.setText(Integer
                    .toString(feature5Count));
            }
            else
            {
                // With no local row for the email, all five fields show "0" instead of keeping
                // whatever text the layout had.
                Logger.debug("User is not available locally");
                feature1.setText("0");
                feature2.setText("0");
                feature3.setText("0");
                feature4.setText("0");
                feature5.setText("0");
            }

            // The cursor is closed on both paths once its values have been copied into the text
            // views.
            tokenCur.close();
        }

        return returnView;
    }
}
