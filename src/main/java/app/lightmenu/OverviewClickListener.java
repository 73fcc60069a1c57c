/*
 * Captures one render's adapter and export totals when constructed and replays them on click, so
 * the export sees the numbers that were on screen when the listener was made. The totals are
 * primitives copied into final fields, so later renders cannot change them. Only the adapter is
 * shared by reference.
 */
package app.lightmenu;

import android.view.View;

/**
 * Click handler of the statistics overview's export button. It keeps the adapter and the seven
 * totals of the render that created it, and passes them unchanged, in the same order, to
 * {@link StatsAdapter#saveOverviewAction}.
 */
public final class OverviewClickListener implements View.OnClickListener {
    public final StatsAdapter adapter;
    public final double totalKwh;
    public final double totalUptime;
    public final long percentReductionKwh;
    public final double kwhReduction;
    public final int compareWatts;
    public final long percentReductionVsKw;
    public final double kwCalculated;

    /**
     * Parameters arrive in the same order they are forwarded. Swapping two of the doubles here
     * would still compile but would export the wrong values.
     */
    public OverviewClickListener(StatsAdapter adapter, double totalKwh, double totalUptime, long percentReductionKwh,
                                 double kwhReduction, int compareWatts, long percentReductionVsKw, double kwCalculated) {
        this.adapter = adapter;
        this.totalKwh = totalKwh;
        this.totalUptime = totalUptime;
        this.percentReductionKwh = percentReductionKwh;
        this.kwhReduction = kwhReduction;
        this.compareWatts = compareWatts;
        this.percentReductionVsKw = percentReductionVsKw;
        this.kwCalculated = kwCalculated;
    }

    @Override
    public void onClick(View v) {
        // The target is static, so the adapter is passed explicitly, with the clicked view last.
        StatsAdapter.saveOverviewAction(adapter, totalKwh, totalUptime, percentReductionKwh, kwhReduction, compareWatts,
                percentReductionVsKw, kwCalculated, v);
    }
}
