/*
 * Freezes one render's export inputs in a click handler and forwards them when the save button is
 * pressed. The totals are primitives copied into final fields and cannot change afterwards. The
 * device list is held by reference instead, so whatever that list contains at click time is what
 * gets exported.
 */
package app.output;

import android.view.View;

import app.device.DeviceView;

import java.util.ArrayList;

/**
 * Click handler of the statistics overview's "save to disk" button. It keeps the adapter, the
 * selection and the seven totals of the render that created it, and passes them unchanged to
 * {@link StatisticsAdapter#exportOverview}.
 */
public final class TxBufferProcessor implements View.OnClickListener {
    public final StatisticsAdapter adapter;
    /**
     * Not copied, so additions or removals made to this list after construction are visible at
     * click time.
     */
    public final ArrayList<DeviceView> devices;
    public final double totalKwh;
    public final double totalTime;
    public final long kWhReductionPer;
    public final double kWhReduction;
    public final int compareTo;
    public final long percVersusCompareKwh;
    public final double kwhVersusCompare;

    /**
     * Argument order matches exportOverview exactly. Several doubles and longs sit side by side,
     * so a swap would still compile.
     */
    public TxBufferProcessor(StatisticsAdapter adapter, ArrayList<DeviceView> devices, double totalKwh, double totalTime,
                             long kWhReductionPer, double kWhReduction, int compareTo, long percVersusCompareKwh,
                             double kwhVersusCompare) {
        this.adapter = adapter;
        this.devices = devices;
        this.totalKwh = totalKwh;
        this.totalTime = totalTime;
        this.kWhReductionPer = kWhReductionPer;
        this.kWhReduction = kWhReduction;
        this.compareTo = compareTo;
        this.percVersusCompareKwh = percVersusCompareKwh;
        this.kwhVersusCompare = kwhVersusCompare;
    }

    @Override
    public void onClick(View v) {
        // The target is static, so the adapter is passed explicitly, with the clicked view last.
        StatisticsAdapter.exportOverview(adapter, devices, totalKwh, totalTime, kWhReductionPer, kWhReduction, compareTo,
                percVersusCompareKwh, kwhVersusCompare, v);
    }
}
