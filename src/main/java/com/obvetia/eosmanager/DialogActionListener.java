/*
 * Captures eleven values at construction and, when a dialog button is clicked, forwards all of
 * them unchanged, together with the clicked dialog and button index, to
 * AuthCallback.storeLoginUser.
 */
package com.obvetia.eosmanager;

import android.content.DialogInterface;

import java.util.Date;

/**
 * Dialog onclick listener that captures the method parameters for later use.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final int id;
    public final byte[] data;
    public final long size;
    public final String name;
    public final int[] ids;
    public final int count;
    public final Date date;
    public final int type;
    public final int flags;
    public final String label;
    public final int mode;

    public DialogActionListener(int id, byte[] data, long size, String name, int[] ids, int count, Date date, int type, int flags, String label, int mode) {
        this.id = id;
        this.data = data;
        this.size = size;
        this.name = name;
        this.ids = ids;
        this.count = count;
        this.date = date;
        this.type = type;
        this.flags = flags;
        this.label = label;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The eleven stored fields go first, in constructor order, followed by the dialog and the
        // which index that the click supplies.
        AuthCallback.storeLoginUser(id, data, size, name, ids, count, date, type, flags, label, mode, dialog, which);
    }
}
