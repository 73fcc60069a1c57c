/*
 * Freezes the figures of one statistics render and replays them on click. The constructor stores
 * them in public final fields, and onClick hands them, together with the clicked view, to the
 * static save routine.
 */
package app.display.menu;

import android.view.View;

import app.device.DeviceView;

import java.util.ArrayList;

/**
 * Click handler of the statistics overview's "save to disk" button. It keeps the adapter, the
 * selection and the seven totals of the render that created it, and passes them unchanged to
 * {@link StatsAdapter#callSaveGraphDetails}.
 */
public final class TxBufferProcessor implements View.OnClickListener {
    public final StatsAdapter adapter;
    public final ArrayList<DeviceView> devices;
    public final double totalKwh;
    public final double totalPowerOnTime;
    public final long percentageWatt;
    public final double totalKwhSaved;
    public final int kwhCompareAt;
    public final long percentageCompare;
    public final double kwhCompareTotal;

    public TxBufferProcessor(StatsAdapter adapter, ArrayList<DeviceView> devices, double totalKwh, double totalPowerOnTime,
                             long percentageWatt, double totalKwhSaved, int kwhCompareAt, long percentageCompare,
                             double kwhCompareTotal) {
        this.adapter = adapter;
        // The list reference is kept, not copied, as the email button's lambda does.
        this.devices = devices;
        this.totalKwh = totalKwh;
        this.totalPowerOnTime = totalPowerOnTime;
        this.percentageWatt = percentageWatt;
        this.totalKwhSaved = totalKwhSaved;
        this.kwhCompareAt = kwhCompareAt;
        this.percentageCompare = percentageCompare;
        this.kwhCompareTotal = kwhCompareTotal;
    }

    @Override
    public void onClick(View v) {
        // The totals are primitives fixed at construction, but devices is a shared reference. A
        // click after the list changes therefore saves the list's current contents alongside the
        // old totals.
        StatsAdapter.callSaveGraphDetails(adapter, devices, totalKwh, totalPowerOnTime, percentageWatt, totalKwhSaved,
                kwhCompareAt, percentageCompare, kwhCompareTotal, v);
    }
}
